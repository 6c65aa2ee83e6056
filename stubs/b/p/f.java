/* Stand-in for the persistence library's insertion adapter. */
package b.p;

public abstract class f<T> extends p {
    public f(k db) {
        super(db);
    }

    /** Binds the entity. */
    public abstract void e(b.r.a.f statement, T value);

    /** Inserts and returns the row id. */
    public final long g(T value) {
        b.r.a.f statement = a();
        try {
            e(statement, value);
            return statement.statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
