/*
 * Reads a long from the first column of the cursor's first row and pairs it with the fixed end
 * value in a TimeRange.
 */
package app.eventstore;

import android.database.Cursor;

import app.metrics.TimeRange;

public final class RowIdReader implements EventDatabase.Function {
    public final long end;

    public RowIdReader(long end) {
        this.end = end;
    }

    @Override
    public final Object apply(Object obj) {
        long end = this.end;
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new TimeRange(cursor.getLong(0), end);
    }
}
