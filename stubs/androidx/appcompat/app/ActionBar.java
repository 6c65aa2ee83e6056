/* Stand-in for the appcompat library's ActionBar: hands on to the framework's. */
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void n(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void o(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void p(int icon) {
        bar.setIcon(icon);
    }
}
