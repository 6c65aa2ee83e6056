/* Stand-in for the background work library's task executor. */
package b.v.v.t.q;

import java.util.concurrent.Executor;

public class b_2 {
    public final Executor a;

    public b_2(Executor executor) {
        a = executor;
    }
}
