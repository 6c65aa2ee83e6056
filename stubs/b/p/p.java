/* Stand-in for the persistence library's shared statement: one compiled statement, reused while free. */
package b.p;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class p {
    /** The shared statement is in use. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final k db;
    /** The shared statement. */
    public b.r.a.f c;

    public p(k db) {
        this.db = db;
    }

    /** The SQL. */
    public abstract String c();

    /** Acquires the shared statement, or a new one while it is in use. */
    public b.r.a.f a() {
        if (!a.compareAndSet(false, true)) return new b.r.a.f(db.database().compileStatement(c()));
        if (c == null) c = new b.r.a.f(db.database().compileStatement(c()));
        return c;
    }

    void release(b.r.a.f statement) {
        if (statement == c) a.set(false);
    }
}
