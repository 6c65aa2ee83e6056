/* Stand-in for the fragment library's Fragment: the framework's. */
package androidx.fragment.app;

import android.app.Activity;

public class Fragment extends android.app.Fragment {
    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }
}
