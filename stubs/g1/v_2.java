// Stand-in: the shrunk name of Room's RoomSQLiteQuery as the DAO calls it; hands on to androidx.room.
package g1;

import androidx.room.RoomSQLiteQuery;

public final class v_2 {
    public final RoomSQLiteQuery query;

    private v_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static v_2 p(String sql, int argumentCount) {
        return new v_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void y(int index) {
        query.bindNull(index);
    }

    public void o(int index, String value) {
        query.bindString(index, value);
    }

    public void s() {
        query.release();
    }
}
