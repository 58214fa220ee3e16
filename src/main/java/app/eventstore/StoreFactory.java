package app.eventstore;

import android.content.Context;

import app.inject.InstanceSource;

public final class StoreFactory implements InstanceSource {

    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<String> nameProvider;
    public final InstanceSource<Integer> schemaVersionProvider;

    /**
     * Only the context source is injected; the name and schema version sources are fixed shared singletons.
     */
    public StoreFactory(InstanceSource contextProvider) {
        nameProvider = DbNameProvider.SingletonHolder.INSTANCE;
        schemaVersionProvider = SchemaVersionProvider.SingletonHolder.INSTANCE;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a new helper; unboxing means a null version throws here.
        return new StoreDatabaseHelper(this.contextProvider.get(), nameProvider.get(), schemaVersionProvider.get().intValue());
    }
}
