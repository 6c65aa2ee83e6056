/*
 * Stores "disclaimer" as true in the given preferences, then dismisses the dialog; the same result
 * follows whichever button was pressed.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DisclaimerClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences preferences;

    public DisclaimerClickListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply writes asynchronously, so the dialog closes without waiting for the disk.
        preferences.edit().putBoolean("disclaimer", true).apply();
        dialog.dismiss();
    }
}
