package app.eventstore;

/** The event store's settings, as StoreProvider hands them out. */
public final class StoreConfig {
}
