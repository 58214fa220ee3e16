/*
 * Holds two longs, start and end; no order between them is checked.
 */
package app.metrics;

/** A range from start to end (e.g. of row ids or times). */
public final class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
