/*
 * Deletes every event whose timestamp falls before a cutoff, after first reporting per transport
 * how many events are lost, and returns the number of rows deleted.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public final class OldEventDeleter implements EventDatabase.Function {
    public final EventDatabase store;
    public final long cutoffMs;

    public OldEventDeleter(EventDatabase store, long cutoffMs) {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = this.store;
        long cutoff = this.cutoffMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventDatabase);
        // The same argument array feeds the count and the delete, so both cover exactly the same
        // rows.
        String[] args = {String.valueOf(cutoff)};
        // Counting has to run before the delete, since the rows are gone afterwards;
        // StorageResultHandler records each group as MESSAGE_TOO_OLD.
        EventDatabase.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new StorageResultHandler(eventDatabase));
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
    }
}
