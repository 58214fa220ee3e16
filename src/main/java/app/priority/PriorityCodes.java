/*
 * Maps priorities to ints and back by ordinal.
 */
package app.priority;

import app.payload.DeliveryPriority;

/** The codes priorities are stored under: their order in DeliveryPriority. */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static DeliveryPriority fromCode(int code) {
        DeliveryPriority[] priorities = DeliveryPriority.values();
        // With three priorities only 0 to 2 are valid; 3 or -1 throws IllegalArgumentException.
        if (code < 0 || code >= priorities.length) {
            throw new IllegalArgumentException("Unknown priority code " + code);
        }
        return priorities[code];
    }

    public static int toCode(DeliveryPriority priority) {
        return priority.ordinal();
    }
}
