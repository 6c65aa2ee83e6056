/* Stand-in for the persistence library's RoomSQLiteQuery: SQL with its arguments. */
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int count) {
        this.sql = sql;
        this.args = new Object[count];
    }

    /**
     * Each call builds a new query, where the library reuses pooled ones.
     */
    public static RoomSQLiteQuery acquire(String sql, int count) {
        return new RoomSQLiteQuery(sql, count);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    /** Releases the query; nothing is pooled here. */
    public void release() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) program.bindLong(i + 1, (Long) args[i]);
            else if (args[i] instanceof String) program.bindString(i + 1, (String) args[i]);
            else program.bindNull(i + 1);
        }
    }
}
