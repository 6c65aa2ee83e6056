/* Stand-in for the background work library's manager: runs work on one scheduled thread. */
package b.v.v;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class l {
    private static l instance;

    final Context context;
    final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /** Unique work by name. */
    final Map<String, Future<?>> work = new HashMap<>();
    public final b.v.v.t.q.b_2 h = new b.v.v.t.q.b_2(executor);

    private l(Context context) {
        this.context = context;
        executor.setRemoveOnCancelPolicy(true);
    }

    /** Called from the Application's onCreate. */
    public static synchronized void initialize(Context context) {
        instance = new l(context.getApplicationContext());
    }

    /** The instance, or null when not initialised. */
    public static synchronized l a() {
        return instance;
    }

    /** Cancels the unique work of that name. */
    public synchronized void cancel(String name) {
        Future<?> future = work.remove(name);
        if (future != null) future.cancel(false);
    }
}
