/* Stand-in for the background work library's cancel-by-name task. */
package b.v.v.t;

import b.v.v.l;

public class b_2 implements Runnable {
    private final l manager;
    private final String name;

    public b_2(l manager, String name, boolean reschedule) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        manager.cancel(name);
    }
}
