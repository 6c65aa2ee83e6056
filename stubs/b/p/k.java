/* Stand-in for the persistence library's database base class: transactions over android.database.sqlite. */
package b.p;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public abstract class k {
    public final SQLiteOpenHelper helper;
    /** Hands out the queries that run again when a write ends. */
    public final h e = new h();

    public k(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    /** Refuses the main thread. */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void c() {
        database().beginTransaction();
    }

    /** Marks the transaction successful. */
    public void n() {
        database().setTransactionSuccessful();
    }

    /** Ends the transaction; the last one to end runs the live queries again. */
    public void f() {
        SQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) e.refresh();
    }
}
