package app.dialogs;

import android.content.DialogInterface;

import b.b.c.j;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final j activity;

    public FinishClickListener(j activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes the held activity whichever button was pressed.
        activity.finish();
    }
}
