/*
 * Names the reasons for dropped events and the integer codes stored for them.
 */
package app.metrics;

/** Events the store dropped without sending them, counted per transport and reason. */
public final class DroppedEvent {
    private DroppedEvent() {
    }

    /** Why events were dropped; code is what the store keeps. */
    public enum Reason {
        /**
         * Codes are fixed values, not ordinals, so reordering the constants does not change stored
         * data.
         */
        MESSAGE_TOO_OLD(1),
        MAX_RETRIES_REACHED(4);

        public final int code;

        Reason(int code) {
            this.code = code;
        }
    }
}
