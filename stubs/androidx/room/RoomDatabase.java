/* Stand-in for the persistence library's database base class: transactions over android.database.sqlite. */
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public abstract class RoomDatabase {
    public final SQLiteOpenHelper helper;
    /** Hands out the queries that run again when a write ends. */
    public final InvalidationTracker invalidationTracker = new InvalidationTracker();

    public RoomDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    /** Refuses the main thread. */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    /** Ends the transaction; the last one to end runs the live queries again. */
    public void endTransaction() {
        SQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) invalidationTracker.refresh();
    }
}
