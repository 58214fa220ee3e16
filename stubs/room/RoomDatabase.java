// Stand-in: Room's RoomDatabase as the generated database class sees it (members under shrunk names);
// hands on to androidx.room, which finds and builds the <name>_Impl class.
package room;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.List;
import java.util.Map;

import framework.FrameworkSQLiteDatabase;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    /** The open database, set by the open callback. */
    public volatile SupportSQLiteDatabase a;

    /** Callbacks told when the database opens. */
    public List<Callback> g;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    /** The auto-migrations of the schema. */
    public abstract List f();

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        return createOpenHelper(new DatabaseConfiguration(config));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return f();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("the database class declares no table clearing");
    }

    /** Starts the invalidation tracker on the opened database. */
    public void l(SupportSQLiteDatabase db) {
        mDatabase = ((FrameworkSQLiteDatabase) db).database;
        internalInitInvalidationTracker(mDatabase);
    }

    public abstract static class Callback {
        /** Called when the database opens. */
        public void a(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        /** Queries may run on the main thread. */
        public boolean h;
        /** A version change needs a migration (false: the tables are rebuilt). */
        public boolean i = true;
        /** A downgrade may rebuild the tables. */
        public boolean j;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T build() {
            androidx.room.RoomDatabase.Builder<T> builder = androidx.room.Room.databaseBuilder(context, klass, name);
            if (h) {
                builder.allowMainThreadQueries();
            }
            if (!i) {
                builder.fallbackToDestructiveMigration();
            } else if (j) {
                builder.fallbackToDestructiveMigrationOnDowngrade();
            }
            return builder.build();
        }
    }
}
