/* Stand-in for the persistence library's DBUtil. */
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class DBUtil {
    /** Runs the query with its arguments bound by type. */
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.database().rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
