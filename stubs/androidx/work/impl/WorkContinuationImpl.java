/* Stand-in for the background work library's unique work continuation. */
package androidx.work.impl;

import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WorkContinuationImpl {
    private final WorkManagerImpl manager;
    private final String name;
    private final List<? extends PeriodicWorkRequest> requests;

    /** Policy 1 replaces earlier work of the same name. */
    public WorkContinuationImpl(WorkManagerImpl manager, String name, int policy, List<? extends PeriodicWorkRequest> requests, List<WorkContinuationImpl> parents) {
        this.manager = manager;
        this.name = name;
        this.requests = requests;
    }

    /** Enqueues: runs the worker at once, then once per interval. */
    public void enqueue() {
        synchronized (manager) {
            // The policy and parents are ignored, so work of that name is always cancelled first,
            // whatever policy is passed, unlike the library.
            manager.cancel(name);
            for (PeriodicWorkRequest request : requests) {
                manager.work.put(name, manager.executor.scheduleAtFixedRate(() -> {
                    try {
                        ((Worker) request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                                .newInstance(manager.context, new WorkerParameters())).doWork();
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }, 0, request.intervalMillis, TimeUnit.MILLISECONDS));
            }
        }
    }
}
