/*
 * Runs the event store's SQLite helpers against a real database opened through StoreFactory under
 * Robolectric. Before every test, fillStore seeds three transport contexts and three events with
 * raw inserts, so ids, priorities, extras and timestamps are known exactly. Each test applies one
 * helper to the shared db handle and checks its result against those rows.
 */
package app.eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.inject.InstanceSource;
import app.metrics.TimeRange;
import app.payload.DeliveryPriority;
import app.sync.SyncException;
import app.transport.EventContext;
import app.transport.EventContextImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    static final byte[] EXTRAS = {1, 2, 3};
    Context context;
    EventDatabase store;
    SQLiteDatabase db;

    @Before
    public void fillStore() {
        context = RuntimeEnvironment.getApplication();
        // The lambda gives StoreFactory the Robolectric application as its Context. db comes from
        // the same store, so the seeded rows and the helper queries use one database.
        store = new EventDatabase((StoreDatabaseHelper) new StoreFactory((InstanceSource<Context>) () -> context).get());
        db = store.getDatabase();
        // The tests rely on these rows getting ids 1, 2 and 3 in order: cct is 1, fll is 2 and
        // idle is 3. The three events below also become ids 1, 2 and 3.
        long plain = insertContext("cct", 0, null);
        // The assertions pair stored priority 0 with DEFAULT, 1 with VERY_LOW and 2 with HIGHEST.
        long withExtras = insertContext("fll", 2, Base64.encodeToString(EXTRAS, Base64.DEFAULT));
        insertContext("idle", 1, null);
        // Context 1 gets two t1 events, at 100 and 5000 ms, and context 2 gets one t2 event at 200
        // ms; idle gets none.
        insertEvent(plain, "t1", 100);
        insertEvent(plain, "t1", 5000);
        insertEvent(withExtras, "t2", 200);
    }

    long insertContext(String name, int priority, String extras) {
        ContentValues values = new ContentValues();
        values.put("backend_name", name);
        values.put("priority", priority);
        values.put("extras", extras);
        return db.insert("transport_contexts", null, values);
    }

    void insertEvent(long contextId, String transport, long timestampMs) {
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", transport);
        values.put("timestamp_ms", timestampMs);
        db.insert("events", null, values);
    }

    static EventContext context(String name, DeliveryPriority priority, byte[] extras) {
        // The cast reaches EventContextImpl.Builder, whose priority and extras fields are set
        // directly before build.
        EventContextImpl.Builder builder = (EventContextImpl.Builder) EventContext.builder().setName(name);
        builder.priority = priority;
        builder.extras = extras;
        return builder.build();
    }

    boolean hasEvents(EventContext eventContext) {
        // ContextLookup is applied to db as a function, and its result is read as whether a stored
        // context equal in name, priority and extras has any events.
        return (Boolean) new ContextLookup(store, eventContext).apply(db);
    }

    @Test
    public void contextLookupFindsContextsWithEvents() {
        assertEquals(true, hasEvents(context("cct", DeliveryPriority.DEFAULT, null)));
        assertEquals(true, hasEvents(context("fll", DeliveryPriority.HIGHEST, EXTRAS)));
        // stored without events; stored with other extras or priority; never stored
        assertEquals(false, hasEvents(context("idle", DeliveryPriority.VERY_LOW, null)));
        assertEquals(false, hasEvents(context("fll", DeliveryPriority.HIGHEST, null)));
        assertEquals(false, hasEvents(context("cct", DeliveryPriority.HIGHEST, null)));
        assertEquals(false, hasEvents(context("none", DeliveryPriority.DEFAULT, null)));
    }

    @Test
    public void contextReaderAndRowIdRangeReadWhatWasStored() {
        // ORDER BY _id keeps the list in insertion order, so indexes 0, 1 and 2 are cct, fll and
        // idle.
        List<EventContext> contexts = (List<EventContext>) EventDatabase.withCursor(db.rawQuery(
                "SELECT _id, backend_name, priority, extras FROM transport_contexts ORDER BY _id", null),
                RecordCursorMapper.CONTEXT_READER);
        assertEquals(3, contexts.size());
        assertEquals("cct", contexts.get(0).getName());
        assertNull(contexts.get(0).getExtras());
        assertEquals("fll", contexts.get(1).getName());
        assertSame(DeliveryPriority.HIGHEST, contexts.get(1).getPriority());
        assertArrayEquals(EXTRAS, contexts.get(1).getExtras());
        assertSame(DeliveryPriority.VERY_LOW, contexts.get(2).getPriority());

        // The events newer than 150 ms are id 2 (5000) and id 3 (200), so MIN(_id) is 2 and
        // becomes range.start. The 9 passed to RowIdReader becomes range.end.
        TimeRange range = (TimeRange) EventDatabase.withCursor(
                db.rawQuery("SELECT MIN(_id) FROM events WHERE timestamp_ms > ?", new String[]{"150"}), new RowIdReader(9));
        assertEquals(2, range.start);
        assertEquals(9, range.end);
    }

    @Test
    public void oldEventDeleteRemovesOldRowsAndCountsDropsPerTransport() {
        insertEvent(1, "t2", 300);
        // With the extra id-4 t2 event at 300 ms and a cutoff of 1000, the rows at 100, 200 and
        // 300 are removed and only the 5000 row stays. The deleter therefore returns 3, and the
        // drops are one for t1 and two for t2.
        assertEquals(3, new OldEventDeleter(store, 1000).apply(db));
        assertEquals(1, (int) (Integer) EventDatabase.withCursor(db.rawQuery("SELECT COUNT(*) FROM events", null),
                c -> ((android.database.Cursor) c).moveToNext() ? ((android.database.Cursor) c).getInt(0) : -1));
        android.database.Cursor drops = db.rawQuery(
                "SELECT log_source, events_dropped_count FROM log_event_dropped WHERE reason = 1 ORDER BY log_source", null);
        assertEquals(2, drops.getCount());
        drops.moveToNext();
        assertEquals("t1 1", drops.getString(0) + " " + drops.getInt(1));
        drops.moveToNext();
        assertEquals("t2 2", drops.getString(0) + " " + drops.getInt(1));
        drops.close();

        // A second round drops one more t1 event, and the t1 count goes from 1 to 2. Counts add to
        // the existing row for that log_source rather than starting again.
        insertEvent(1, "t1", 10);
        new OldEventDeleter(store, 1000).apply(db);
        assertEquals(2, (int) (Integer) EventDatabase.withCursor(
                db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 't1'", null),
                c -> ((android.database.Cursor) c).moveToNext() ? ((android.database.Cursor) c).getInt(0) : -1));
    }

    @Test
    public void metadataIsGroupedByContext() {
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (1, 'k', 'a'), (1, 'k2', 'b'), (3, 'k', 'c')");
        java.util.Map<Long, java.util.Set<EventDatabase.KeyValue>> grouped = new java.util.HashMap<>();
        EventDatabase.withCursor(db.rawQuery("SELECT event_id, name, value FROM event_metadata", null), new GroupingCursorHandler(grouped));
        assertEquals(2, grouped.size());
        // Set equality here needs KeyValue instances with the same name and value to be equal.
        assertEquals(java.util.Set.of(new EventDatabase.KeyValue("k", "a"), new EventDatabase.KeyValue("k2", "b")), grouped.get(1L));
        assertEquals(java.util.Set.of(new EventDatabase.KeyValue("k", "c")), grouped.get(3L));
    }

    @Test
    public void timeoutMapperThrowsWithItsCause() {
        RuntimeException cause = new RuntimeException("lock");
        // TimeoutMapper is expected to throw rather than return, carrying the given exception
        // unchanged as the cause.
        SyncException e = assertThrows(SyncException.class, () -> TimeoutMapper.INSTANCE.apply(cause));
        assertSame(cause, e.getCause());
    }

    @Test
    public void installerNameIsMadeSafeOrEmpty() {
        // With no installer recorded the name is empty. Once it is set to "store app/2", the space
        // and the slash come back as underscores.
        assertEquals("", RecordCursorMapper.INSTALLER_NAME.getInstallerName(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "store app/2");
        assertEquals("store_app_2", RecordCursorMapper.INSTALLER_NAME.getInstallerName(context));
    }
}
