/* Stand-in for the persistence library's EntityInsertionAdapter. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    /** Binds the entity. */
    public abstract void bind(SupportSQLiteStatement statement, T value);

    /** Inserts and returns the row id. */
    public final long insertAndReturnId(T value) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, value);
            return statement.statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
