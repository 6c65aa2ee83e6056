/* Stand-in for the appcompat library's ActionBar: hands on to the framework's. */
package androidx.appcompat.app;

/**
 * Concrete here, unlike appcompat's abstract `ActionBar`.
 */
public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setIcon(int icon) {
        bar.setIcon(icon);
    }
}
