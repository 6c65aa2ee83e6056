/* Stand-in for the persistence library's query: SQL with its arguments. */
package b.p;

import android.database.sqlite.SQLiteProgram;

public class m {
    public final String sql;
    public final Object[] args;

    private m(String sql, int count) {
        this.sql = sql;
        this.args = new Object[count];
    }

    public static m G(String sql, int count) {
        return new m(sql, count);
    }

    public void k(int index, long value) {
        args[index - 1] = value;
    }

    public void j(int index, String value) {
        args[index - 1] = value;
    }

    public void v(int index) {
        args[index - 1] = null;
    }

    /** Releases the query; nothing is pooled here. */
    public void H() {
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) program.bindLong(i + 1, (Long) args[i]);
            else if (args[i] instanceof String) program.bindString(i + 1, (String) args[i]);
            else program.bindNull(i + 1);
        }
    }
}
