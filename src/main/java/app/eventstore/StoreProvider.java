/*
 * Hands out the StoreConfig held in StoreModule.CONFIG through one shared instance.
 */
package app.eventstore;

import java.util.Objects;

import app.inject.InstanceSource;

public final class StoreProvider implements InstanceSource {

    @Override
    public final Object get() {
        StoreConfig config = StoreModule.CONFIG;
        // A null config fails here with NullPointerException instead of being returned.
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    /**
     * The shared instance is created when the holder class is first used.
     */
    public static final class SingletonHolder {
        public static final StoreProvider INSTANCE = new StoreProvider();
    }
}
