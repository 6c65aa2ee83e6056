/* Stand-in for the persistence library's SharedSQLiteStatement: one compiled statement, reused while free. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    /** The shared statement is in use. */
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final RoomDatabase db;
    /** The shared statement. */
    public SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase db) {
        this.db = db;
    }

    /** The SQL. */
    public abstract String createQuery();

    /** Acquires the shared statement, or a new one while it is in use. */
    public SupportSQLiteStatement acquire() {
        if (!inUse.compareAndSet(false, true)) return new SupportSQLiteStatement(db.database().compileStatement(createQuery()));
        if (statement == null) statement = new SupportSQLiteStatement(db.database().compileStatement(createQuery()));
        return statement;
    }

    void release(SupportSQLiteStatement statement) {
        if (statement == this.statement) inUse.set(false);
    }
}
