// Stand-in: SupportSQLiteOpenHelper as the generated Room code builds it; hands on to androidx.sqlite.
package sqlite;

import android.content.Context;

public interface SupportSQLiteOpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {

    final class Configuration {
        public final Context context;
        public final String name;
        public final androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback;
        public final boolean useNoBackupDirectory;

        public Configuration(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }
    }

    final class Factory {
        private final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory;

        public Factory(androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public SupportSQLiteOpenHelper create(Configuration config) {
            final androidx.sqlite.db.SupportSQLiteOpenHelper helper = factory.create(
                    androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                            .name(config.name)
                            .callback(config.callback)
                            .noBackupDirectory(config.useNoBackupDirectory)
                            .build());
            return new SupportSQLiteOpenHelper() {
                @Override
                public String getDatabaseName() {
                    return helper.getDatabaseName();
                }

                @Override
                public void setWriteAheadLoggingEnabled(boolean enabled) {
                    helper.setWriteAheadLoggingEnabled(enabled);
                }

                @Override
                public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
                    return helper.getWritableDatabase();
                }

                @Override
                public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
                    return helper.getReadableDatabase();
                }

                @Override
                public void close() {
                    helper.close();
                }
            };
        }
    }
}
