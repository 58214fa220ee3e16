// Stand-in: the framework database under the name the generated Room code casts to; wraps androidx.sqlite's.
package framework;

import sqlite.SupportSQLiteDatabase;

public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final androidx.sqlite.db.SupportSQLiteDatabase database;

    public FrameworkSQLiteDatabase(androidx.sqlite.db.SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** Runs one SQL statement that returns no rows. */
    public void n(String sql) {
        database.execSQL(sql);
    }
}
