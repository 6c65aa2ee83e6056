/* Stand-in for the appcompat library's ThemedSpinnerAdapter and its helper: the framework's. */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.LayoutInflater;

public interface ThemedSpinnerAdapter extends android.widget.ThemedSpinnerAdapter {
    class Helper {
        public final Context context;
        public final LayoutInflater inflater;
        /** The drop-down inflater, when a drop-down theme is set. */
        public LayoutInflater dropDownInflater;

        public Helper(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
    }
}
