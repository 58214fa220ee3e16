/*
 * Immutable value holding an event's transport data, its millisecond timestamp and its context;
 * AutoValue generates the concrete class.
 */
package app.eventstore;

import com.google.auto.value.AutoValue;

import app.transport.EventContext;
import app.transport.EventData;

@AutoValue
public abstract class EventRecord {
    public abstract EventData getTransport();
    public abstract long getTimestampMs();
    public abstract EventContext getContext();
}
