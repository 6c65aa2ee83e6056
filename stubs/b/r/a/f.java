/* Stand-in for the persistence library's statement: a framework SQLiteStatement. */
package b.r.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    public final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void k(int index, long value) {
        statement.bindLong(index, value);
    }

    public void j(int index, String value) {
        statement.bindString(index, value);
    }

    public void v(int index) {
        statement.bindNull(index);
    }

    /** Runs an update or delete. */
    public int o() {
        return statement.executeUpdateDelete();
    }
}
