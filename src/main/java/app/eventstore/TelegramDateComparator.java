package app.eventstore;

import app.inject.InstanceSource;

/**
 * The event store's schema version (StoreFactory's "limit" source). The name is shared with
 * nothing here: app.messages2 has its own TelegramDateComparator.
 */
public final class TelegramDateComparator implements InstanceSource<Integer> {
    @Override
    public Integer get() {
        return 1;
    }

    public static final class SingletonHolder {
        public static final TelegramDateComparator INSTANCE = new TelegramDateComparator();
    }
}
