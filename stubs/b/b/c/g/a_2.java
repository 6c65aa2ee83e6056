/* Stand-in for the appcompat library's AlertDialog builder under its short name. */
package b.b.c.g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class a_2 extends AlertDialog.Builder {
    public a_2(Context context) {
        super(context);
    }
}
