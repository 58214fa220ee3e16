/*
 * Holds one shared StoreConfig for the store's parts.
 */
package app.eventstore;

/** Where the event store's parts get their settings. */
public final class StoreModule {
    public static final StoreConfig CONFIG = new StoreConfig();

    private StoreModule() {
    }
}
