/* Stand-in for the persistence library's EntityDeletionOrUpdateAdapter. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    /** Binds the entity. */
    public abstract void bind(SupportSQLiteStatement statement, T value);

    /** Updates or deletes and returns the rows changed. */
    public final int handle(T value) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, value);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
