/* Stand-in for the core library's ContextCompat under its short name. */
package b.g.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
