/* Stand-in for the background work library's manager: runs work on one scheduled thread. */
package androidx.work.impl;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;

    final Context context;
    final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /** Unique work by name. */
    final Map<String, Future<?>> work = new HashMap<>();
    public final WorkManagerTaskExecutor workTaskExecutor = new WorkManagerTaskExecutor(executor);

    private WorkManagerImpl(Context context) {
        this.context = context;
        executor.setRemoveOnCancelPolicy(true);
    }

    /** Called from the Application's onCreate. */
    public static synchronized void initialize(Context context) {
        instance = new WorkManagerImpl(context.getApplicationContext());
    }

    /** The instance, or null when not initialised. */
    public static synchronized WorkManagerImpl getInstance() {
        return instance;
    }

    /** Cancels the unique work of that name. */
    public synchronized void cancel(String name) {
        Future<?> future = work.remove(name);
        if (future != null) future.cancel(false);
    }
}
