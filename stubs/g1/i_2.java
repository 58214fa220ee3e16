// Stand-in: the shrunk name of Room's EntityInsertionAdapter as the DAO calls it; hands on to androidx.room.
package g1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import k1.f_2;

public abstract class i_2 extends EntityInsertionAdapter<Object> {
    public i_2(t_2 db) {
        super(db);
    }

    /** The INSERT statement. */
    public abstract String c();

    /** Binds the entity into the statement. */
    public abstract void e(f_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        e(new f_2(statement), entity);
    }

    public void f(Object entity) {
        insert(entity);
    }
}
