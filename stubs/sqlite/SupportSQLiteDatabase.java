// Stand-in: the database type the generated Room code is handed; FrameworkSQLiteDatabase implements it.
package sqlite;

public interface SupportSQLiteDatabase {
}
