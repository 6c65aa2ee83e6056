/* Stand-in for the fragment library's DialogFragment: shows the dialog that onCreateDialog builds while the fragment is added. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public boolean dismissed;
    /** Shown by this fragment's own transaction. */
    public boolean shownByMe;
    public Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dismissed = true;
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && !dismissed) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
