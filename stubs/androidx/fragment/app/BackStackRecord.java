/* Stand-in for the fragment library's BackStackRecord: a framework fragment transaction. */
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager fm) {
        transaction = fm.manager.beginTransaction();
    }

    public void add(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    public int commit() {
        return transaction.commit();
    }

    /** Adds a fragment; container 0 means none. */
    public void add(int containerId, Fragment fragment, String tag, int command) {
        transaction.add(containerId, fragment, tag);
    }

    /** Commits, allowing state loss or not. */
    public int commit(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
