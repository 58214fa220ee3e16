/*
 * Answers whether any stored event belongs to a given context. It first resolves the context's id
 * on the supplied database and returns FALSE when there is none; otherwise it runs an existence
 * query and hands the cursor to CursorFunctions.ANY_ROW through withCursor.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import app.transport.EventContext;
import app.util.CursorFunctions;

public final class ContextLookup implements EventDatabase.Function {
    public final EventDatabase store;
    public final EventContext context;

    public ContextLookup(EventDatabase store, EventContext context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = this.store;
        EventContext eventContext = this.context;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Long contextId = eventDatabase.findContextId(database, eventContext);
        // A context without an id cannot own events, so the query is skipped; LIMIT 1 is enough
        // because only existence matters.
        return contextId == null ? Boolean.FALSE : (Boolean) EventDatabase.withCursor(eventDatabase.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), CursorFunctions.ANY_ROW);
    }
}
