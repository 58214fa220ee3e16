// Stand-in: Room's DBUtil under the name the generated database class calls; hands on to androidx.room.
package util;

import framework.FrameworkSQLiteDatabase;
import sqlite.SupportSQLiteDatabase;

public final class DBUtil {
    private DBUtil() {
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(((FrameworkSQLiteDatabase) db).database);
    }
}
