/* Stand-in for the background work library's periodic work request. */
package b.v;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

public class n {
    public final Class<? extends ListenableWorker> workerClass;
    public final long intervalMillis;

    n(Class<? extends ListenableWorker> workerClass, long intervalMillis) {
        this.workerClass = workerClass;
        this.intervalMillis = intervalMillis;
    }

    public static class a_2 {
        private final n request;

        /** An interval under fifteen minutes, zero included, is raised to fifteen minutes. */
        public a_2(Class<? extends ListenableWorker> workerClass, long interval, TimeUnit unit) {
            request = new n(workerClass, Math.max(unit.toMillis(interval), TimeUnit.MINUTES.toMillis(15)));
        }

        /** Builds the request. */
        public n a() {
            return request;
        }
    }
}
