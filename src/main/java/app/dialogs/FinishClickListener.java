/*
 * Finishes the held activity when any dialog button is pressed; this handler does not dismiss the
 * dialog itself.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public FinishClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
