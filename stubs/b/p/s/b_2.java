/* Stand-in for the persistence library's query helper. */
package b.p.s;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import b.p.k;
import b.p.m;

public class b_2 {
    /** Runs the query with its arguments bound by type. */
    public static Cursor b(k db, m query, boolean maybeCopy, CancellationSignal signal) {
        return db.database().rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
