/* Stand-in for the persistence library's SupportSQLiteStatement: a framework SQLiteStatement. */
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A class over SQLiteStatement here, where the library declares an interface.
 */
public class SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
