/* Stand-in for the persistence library's update-or-delete adapter. */
package b.p;

public abstract class e_2<T> extends p {
    public e_2(k db) {
        super(db);
    }

    /** Binds the entity. */
    public abstract void e(b.r.a.f statement, T value);

    /** Updates or deletes and returns the rows changed. */
    public final int f(T value) {
        b.r.a.f statement = a();
        try {
            e(statement, value);
            return statement.o();
        } finally {
            release(statement);
        }
    }
}
