/* Stand-in for the background work library's worker base and its result. */
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class Result {
        public static class Success extends Result {
        }
    }
}
