// Stand-in: Room's DatabaseConfiguration as the generated database class reads it; wraps androidx.room's.
package room;

import android.content.Context;

import sqlite.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final androidx.room.DatabaseConfiguration source;
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;

    public DatabaseConfiguration(androidx.room.DatabaseConfiguration source) {
        this.source = source;
        this.context = source.context;
        this.name = source.name;
        this.sqliteOpenHelperFactory = new SupportSQLiteOpenHelper.Factory(source.sqliteOpenHelperFactory);
    }
}
