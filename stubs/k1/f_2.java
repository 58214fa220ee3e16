// Stand-in: the shrunk name of SupportSQLiteStatement as the DAO calls it; hands on to androidx.sqlite.
package k1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void T(int index, long value) {
        statement.bindLong(index, value);
    }

    public void y(int index) {
        statement.bindNull(index);
    }

    public void o(int index, String value) {
        statement.bindString(index, value);
    }

    public void d0(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public int u() {
        return statement.executeUpdateDelete();
    }
}
