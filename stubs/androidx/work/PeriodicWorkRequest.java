/* Stand-in for the background work library's periodic work request. */
package androidx.work;

import java.util.concurrent.TimeUnit;

public class PeriodicWorkRequest {
    public final Class<? extends ListenableWorker> workerClass;
    public final long intervalMillis;

    PeriodicWorkRequest(Class<? extends ListenableWorker> workerClass, long intervalMillis) {
        this.workerClass = workerClass;
        this.intervalMillis = intervalMillis;
    }

    public static class Builder {
        private final PeriodicWorkRequest request;

        /** An interval under fifteen minutes, zero included, is raised to fifteen minutes. */
        public Builder(Class<? extends ListenableWorker> workerClass, long interval, TimeUnit unit) {
            request = new PeriodicWorkRequest(workerClass, Math.max(unit.toMillis(interval), TimeUnit.MINUTES.toMillis(15)));
        }

        public PeriodicWorkRequest build() {
            return request;
        }
    }
}
