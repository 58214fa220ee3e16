/*
 * Describes an event destination through abstract getters and is built through Builder.
 */
package app.transport;

import app.payload.DeliveryPriority;

/** Where events go: a transport's name, its priority and optional extras. */
public abstract class EventContext {
    public abstract String getName();

    public abstract DeliveryPriority getPriority();

    public abstract byte[] getExtras();

    /** A builder with the DEFAULT priority and no extras. */
    public static Builder builder() {
        // Only priority is preset here; the name comes from setName.
        EventContextImpl.Builder builder = new EventContextImpl.Builder();
        builder.priority = DeliveryPriority.DEFAULT;
        return builder;
    }

    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract EventContext build();
    }
}
