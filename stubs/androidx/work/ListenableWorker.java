/* Stand-in for the background work library's worker base and its result. */
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class a_2 {
        /** Success. */
        public static class c_2 extends a_2 {
        }
    }
}
