// Stand-in: the shrunk name under which the DAO calls Room's RoomDatabase; hands on to androidx.room.
package g1;

import android.database.Cursor;

import androidx.room.RoomDatabase;

public abstract class t_2 extends RoomDatabase {
    /** The tracker that createInvalidationTracker() made while the super constructor ran. */
    public final room.InvalidationTracker e = (room.InvalidationTracker) getInvalidationTracker();

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void o() {
        setTransactionSuccessful();
    }

    public void k() {
        endTransaction();
    }

    public Cursor n(v_2 query) {
        return query(query.query);
    }
}
