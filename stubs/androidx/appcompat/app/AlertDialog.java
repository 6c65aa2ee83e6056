/* Stand-in for the appcompat library's AlertDialog: hands on to the framework's. */
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController l = new AlertController();

    protected AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l.o = getButton(BUTTON_POSITIVE);
    }

    public static class Builder {
        public final AlertController.b_2 a;

        public Builder(Context context) {
            a = new AlertController.b_2(context);
        }

        public Builder d(int title) {
            a.d = a.a.getText(title);
            return this;
        }

        public Builder c(int text, OnClickListener listener) {
            a.g = a.a.getText(text);
            a.h = listener;
            return this;
        }

        public Builder b(int text, OnClickListener listener) {
            a.i = a.a.getText(text);
            a.j = listener;
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a);
            dialog.setTitle(a.d);
            if (a.f != null) dialog.setMessage(a.f);
            if (a.q != null) dialog.setView(a.q);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            dialog.setCancelable(a.m);
            return dialog;
        }
    }
}
