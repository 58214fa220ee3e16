/*
 * Stored by ordinal, so reordering these constants changes stored codes.
 */
package app.payload;

/** How urgently a transport context's events are sent. */
public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
