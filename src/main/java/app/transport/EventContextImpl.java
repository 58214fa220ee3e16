/*
 * An immutable EventContext value. The builder gathers name, priority and extras in public fields,
 * and build() hands them unchanged to the constructor, whose fields the getters return. Nothing is
 * validated, so any field the builder never set arrives as null.
 */
package app.transport;

import app.payload.DeliveryPriority;

/** The EventContext its builder makes. */
public final class EventContextImpl extends EventContext {
    public final String name;
    public final DeliveryPriority priority;
    /**
     * The array is stored and returned by reference. A change made to it through the builder, the
     * constructor's caller or getExtras shows in every holder.
     */
    public final byte[] extras;

    public EventContextImpl(String name, DeliveryPriority priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public DeliveryPriority getPriority() {
        return priority;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    public static final class Builder extends EventContext.Builder {
        public String name;
        public DeliveryPriority priority;
        public byte[] extras;

        @Override
        public EventContext.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public EventContextImpl build() {
            // Each call makes a new instance from the builder's current fields, so two builds
            // share the same extras array.
            return new EventContextImpl(name, priority, extras);
        }
    }
}
