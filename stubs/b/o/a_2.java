/* Stand-in for the persistence library's cursor and date helpers under their short names. */
package b.o;

import android.database.Cursor;

import java.util.Date;

public class a_2 {
    public static int I(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    public static Long B(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date H(Long time) {
        return time == null ? null : new Date(time);
    }
}
