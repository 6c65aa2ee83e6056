/* Stand-in for the fragment library's DialogFragment: shows the dialog that y0 builds while the fragment is added. */
package b.j.b;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class l extends androidx.fragment.app.Fragment implements DialogInterface.OnDismissListener {
    /** Dismissed. */
    public boolean q0;
    /** Shown by this fragment's own transaction. */
    public boolean r0;
    public Dialog dialog;

    public Dialog y0(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = y0(null);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface d) {
        q0 = true;
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && !q0) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
