/*
 * Holds EventDatabase.Function constants shared across the event store; the private constructor
 * keeps it from being instantiated.
 */
package app.util;

import app.eventstore.CountCheck;
import app.eventstore.EventDatabase;

/** Shared cursor functions of the event store. */
public final class CursorFunctions {
    /** True when the cursor has at least one row. */
    public static final EventDatabase.Function ANY_ROW = CountCheck.ROW_CHECK;

    private CursorFunctions() {
    }
}
