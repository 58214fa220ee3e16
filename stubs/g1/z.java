// Stand-in: the shrunk name of Room's SharedSQLiteStatement as the DAO calls it; hands on to androidx.room.
package g1;

import androidx.room.SharedSQLiteStatement;

import k1.f_2;

public abstract class z extends SharedSQLiteStatement {
    public z(t_2 db) {
        super(db);
    }

    /** The SQL of the statement. */
    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void d(f_2 statement) {
        release(statement.statement);
    }
}
