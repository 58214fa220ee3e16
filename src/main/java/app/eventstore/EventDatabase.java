/*
 * Reads and writes the event store through the helper's writable database. findContextId looks up
 * a transport context by name, priority code and Base64 extras. recordDropped keeps one running
 * count per transport and reason. Cursor work goes through withCursor so every cursor is closed.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.metrics.DroppedEvent;
import app.priority.PriorityCodes;
import app.transport.EventContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The event store: transport contexts, their events and the events' metadata, and per-transport
 * counts of dropped events, in the database of a StoreDatabaseHelper. Its work is done by
 * Functions applied to the database or to a cursor.
 */
public final class EventDatabase {
    public final StoreDatabaseHelper helper;

    public EventDatabase(StoreDatabaseHelper helper) {
        this.helper = helper;
    }

    /** One step over the store: applied to an SQLiteDatabase, a Cursor or a Throwable. */
    public interface Function {
        Object apply(Object obj);
    }

    /** One metadata entry of an event. */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof KeyValue && key.equals(((KeyValue) o).key) && value.equals(((KeyValue) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    /**
     * Every call goes through the helper, which opens or creates the database on first use.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Applies the function to the cursor, then closes the cursor. */
    public static Object withCursor(Cursor cursor, Function function) {
        // The cursor is closed even when the function throws.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the stored transport context equal to context, or null when it is not stored. */
    public Long findContextId(SQLiteDatabase database, EventContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        List<String> args = new ArrayList<>();
        args.add(context.getName());
        // Priority is matched by its code, e.g. DEFAULT as "0".
        args.add(String.valueOf(PriorityCodes.toCode(context.getPriority())));
        if (context.getExtras() != null) {
            selection.append(" and extras = ?");
            // Extras are matched as Base64 text with DEFAULT flags, so they must have been stored
            // with the same encoding to be found.
            args.add(Base64.encodeToString(context.getExtras(), Base64.DEFAULT));
        } else {
            // Null extras need "is null", since "= ?" never matches a null column in SQL.
            selection.append(" and extras is null");
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        // Only the first matching row's id is returned, or null when the cursor is empty.
        return (Long) withCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Adds count to the events of the transport dropped for reason. */
    public void recordDropped(int count, DroppedEvent.Reason reason, String transportName) {
        SQLiteDatabase database = getDatabase();
        Object[] key = {transportName, reason.code};
        // The insert creates the row with count 0 only when the (log_source, reason) key is new,
        // and the update then adds count, so calls adding 3 and then 2 leave 5.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, transportName, reason.code});
    }
}
