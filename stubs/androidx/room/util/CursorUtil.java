/* Stand-in for the persistence library's CursorUtil. */
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
