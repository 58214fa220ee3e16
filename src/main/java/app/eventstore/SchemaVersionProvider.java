/*
 * Supplies the event store's schema version, always 1, through an InstanceSource; a nested holder
 * keeps one shared instance.
 */
package app.eventstore;

import app.inject.InstanceSource;

/** The event store's schema version. */
public final class SchemaVersionProvider implements InstanceSource<Integer> {
    @Override
    public Integer get() {
        return 1;
    }

    public static final class SingletonHolder {
        public static final SchemaVersionProvider INSTANCE = new SchemaVersionProvider();
    }
}
