/* Stand-in for the appcompat library's AlertDialog: hands on to the framework's. */
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

/**
 * Extends the framework's `AlertDialog` here; appcompat's `AlertDialog` extends `AppCompatDialog`.
 */
public class AlertDialog extends android.app.AlertDialog {
    public final AlertController alert = new AlertController();

    protected AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alert.positiveButton = getButton(BUTTON_POSITIVE);
    }

    public static class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        public Builder setTitle(int title) {
            params.title = params.context.getText(title);
            return this;
        }

        public Builder setPositiveButton(int text, OnClickListener listener) {
            params.positiveButtonText = params.context.getText(text);
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, OnClickListener listener) {
            params.negativeButtonText = params.context.getText(text);
            params.negativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(params.context);
            dialog.setTitle(params.title);
            if (params.message != null) dialog.setMessage(params.message);
            if (params.view != null) dialog.setView(params.view);
            if (params.positiveButtonText != null) dialog.setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
            if (params.negativeButtonText != null) dialog.setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
            if (params.neutralButtonText != null) dialog.setButton(BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
            // Unlike appcompat, this stub sets no cancel, dismiss or key listeners and does not
            // turn on canceling by an outside touch.
            dialog.setCancelable(params.cancelable);
            return dialog;
        }
    }
}
