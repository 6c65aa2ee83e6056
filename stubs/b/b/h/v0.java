/* Stand-in for the appcompat library's ThemedSpinnerAdapter and its helper: the framework's. */
package b.b.h;

import android.content.Context;
import android.view.LayoutInflater;

public interface v0 extends android.widget.ThemedSpinnerAdapter {
    class a_2 {
        public final Context a;
        public final LayoutInflater b;
        /** The drop-down inflater, when a drop-down theme is set. */
        public LayoutInflater c;

        public a_2(Context context) {
            a = context;
            b = LayoutInflater.from(context);
        }
    }
}
