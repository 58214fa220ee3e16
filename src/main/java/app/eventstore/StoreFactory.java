package app.eventstore;

import android.content.Context;

import app.inject.InstanceSource;

public final class StoreFactory implements InstanceSource {

    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<String> nameProvider;
    public final InstanceSource<Integer> limitProvider;

    /**
     * Only the context source is injected; the name and limit sources are fixed shared singletons.
     */
    public StoreFactory(InstanceSource contextProvider) {
        nameProvider = DbNameProvider.SingletonHolder.INSTANCE;
        limitProvider = TelegramDateComparator.SingletonHolder.INSTANCE;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a new helper; unboxing means a null limit throws here.
        return new StoreDatabaseHelper(this.contextProvider.get(), nameProvider.get(), limitProvider.get().intValue());
    }
}
