/* Stand-in for the background work library's task executor. */
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public class WorkManagerTaskExecutor {
    public final Executor backgroundExecutor;

    public WorkManagerTaskExecutor(Executor executor) {
        backgroundExecutor = executor;
    }
}
