package app.transport;

/** An event as a transport sends it. */
public abstract class EventData {
}
