/* Stand-in for the appcompat library's AlertController: the dialog's buttons and the builder's parameters. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertController {
    /** The positive button, once the dialog shows. */
    public Button o;

    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
        public View q;

        public b_2(Context context) {
            a = context;
        }
    }
}
