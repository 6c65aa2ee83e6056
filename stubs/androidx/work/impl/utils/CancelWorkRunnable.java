/* Stand-in for the background work library's cancel-by-name task. */
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

public class CancelWorkRunnable implements Runnable {
    private final WorkManagerImpl manager;
    private final String name;

    public CancelWorkRunnable(WorkManagerImpl manager, String name, boolean reschedule) {
        // The reschedule flag is ignored here.
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        manager.cancel(name);
    }
}
