/* Stand-in for the appcompat library's AlertController: the dialog's buttons and the builder's parameters. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertController {
    /** The positive button, once the dialog shows. */
    public Button positiveButton;

    public static class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public boolean cancelable = true;
        public View view;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
