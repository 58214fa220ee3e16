package app.payload;

/** The format an event's payload is encoded in, by name (e.g. "proto"). */
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
