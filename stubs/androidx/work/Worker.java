/* Stand-in for the background work library's synchronous worker. */
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
    }

    /** Does the work on the work executor. */
    public abstract Result doWork();
}
