/*
 * Supplies the fixed database file name events.db.
 */
package app.eventstore;

import app.inject.InstanceSource;

/** The event store's database file name. */
public final class DbNameProvider implements InstanceSource<String> {
    @Override
    public String get() {
        return "events.db";
    }

    /**
     * Holds the single shared instance, created when the holder class is first used.
     */
    public static final class SingletonHolder {
        public static final DbNameProvider INSTANCE = new DbNameProvider();
    }
}
