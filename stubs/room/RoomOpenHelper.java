// Stand-in: Room's RoomOpenHelper whose Delegate has shrunk method names; hands on to androidx.room.
package room;

import framework.FrameworkSQLiteDatabase;
import sqlite.SupportSQLiteDatabase;

public class RoomOpenHelper extends androidx.room.RoomOpenHelper {
    public RoomOpenHelper(DatabaseConfiguration config, final Delegate delegate, String identityHash, String legacyHash) {
        super(config.source, new androidx.room.RoomOpenHelper.Delegate(delegate.version) {
            @Override
            protected void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                delegate.a(new FrameworkSQLiteDatabase(db));
            }

            @Override
            protected void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                delegate.b(new FrameworkSQLiteDatabase(db));
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                delegate.c();
            }

            @Override
            protected void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                delegate.d(new FrameworkSQLiteDatabase(db));
            }

            @Override
            protected void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                delegate.e();
            }

            @Override
            protected void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                delegate.f(new FrameworkSQLiteDatabase(db));
            }

            @Override
            protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                ValidationResult result = delegate.g(new FrameworkSQLiteDatabase(db));
                return new androidx.room.RoomOpenHelper.ValidationResult(result.isValid, result.expectedFoundMsg);
            }
        }, identityHash, legacyHash);
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates the tables. */
        public abstract void a(SupportSQLiteDatabase db);

        /** Drops the tables. */
        public abstract void b(SupportSQLiteDatabase db);

        /** The database was created. */
        public abstract void c();

        /** The database was opened. */
        public abstract void d(SupportSQLiteDatabase db);

        /** After a migration. */
        public abstract void e();

        /** Before a migration. */
        public abstract void f(SupportSQLiteDatabase db);

        /** Checks the schema on disk against the entities. */
        public abstract ValidationResult g(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
