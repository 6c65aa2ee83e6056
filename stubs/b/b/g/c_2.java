/* Stand-in for the appcompat library's ContextThemeWrapper: the framework's. */
package b.b.g;

import android.content.Context;
import android.content.res.Resources;

public class c_2 extends android.view.ContextThemeWrapper {
    public c_2(Context context, Resources.Theme theme) {
        super(context, theme);
    }
}
