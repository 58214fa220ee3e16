// Stand-in: the shrunk name of Room's CursorUtil as the DAO calls it; hands on to androidx.room.
package i1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
