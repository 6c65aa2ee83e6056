/* Stand-in for the background work library's unique work continuation. */
package b.v.v;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import android.content.Context;

import b.v.n;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class g {
    private final l manager;
    private final String name;
    private final List<? extends n> requests;

    /** Policy 1 replaces earlier work of the same name. */
    public g(l manager, String name, int policy, List<? extends n> requests, List<g> parents) {
        this.manager = manager;
        this.name = name;
        this.requests = requests;
    }

    /** Enqueues: runs the worker at once, then once per interval. */
    public void a() {
        synchronized (manager) {
            manager.cancel(name);
            for (n request : requests) {
                manager.work.put(name, manager.executor.scheduleAtFixedRate(() -> {
                    try {
                        ((Worker) request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                                .newInstance(manager.context, new WorkerParameters())).g();
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }, 0, request.intervalMillis, TimeUnit.MILLISECONDS));
            }
        }
    }
}
