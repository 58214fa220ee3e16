package app.payload;

/** The format an event's payload is encoded in. */
public final class PayloadFormat {
}
