/* Stand-in for the persistence library's invalidation tracker: live queries, run again after each write. */
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InvalidationTracker {
    /** Where the live queries run. */
    public static final ExecutorService queryExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "db-query");
        thread.setDaemon(true);
        return thread;
    });

    private final Set<Query<?>> queries = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * The tables and inTransaction are ignored, so any write reruns every observed query, while
     * the library reruns only queries on changed tables.
     */
    public <T> LiveData<T> createLiveData(String[] tables, boolean inTransaction, Callable<T> call) {
        Query<T> query = new Query<>(call);
        queries.add(query);
        return query;
    }

    void refresh() {
        synchronized (queries) {
            for (Query<?> query : queries) {
                if (query.hasObservers()) query.run();
            }
        }
    }

    static class Query<T> extends LiveData<T> {
        final Callable<T> call;

        Query(Callable<T> call) {
            this.call = call;
        }

        @Override
        protected void onActive() {
            run();
        }

        void run() {
            queryExecutor.execute(() -> {
                try {
                    postValue(call.call());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }
}
