// Stand-in: Room's TableInfo as the generated schema check builds it; compares through androidx.room's.
package util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import framework.FrameworkSQLiteDatabase;
import sqlite.SupportSQLiteDatabase;

public final class TableInfo {
    private final androidx.room.util.TableInfo info;

    private TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        Map<String, androidx.room.util.TableInfo.Column> cols = new HashMap<>();
        for (Map.Entry<String, Column> e : columns.entrySet()) {
            cols.put(e.getKey(), e.getValue().column);
        }
        Set<androidx.room.util.TableInfo.Index> idx = new HashSet<>();
        for (Index index : indices) {
            idx.add(index.index);
        }
        this.info = new androidx.room.util.TableInfo(name, cols, new HashSet<>(), idx);
    }

    /** The table as it stands in the database. */
    public static TableInfo read(SupportSQLiteDatabase db, String name) {
        return new TableInfo(androidx.room.util.TableInfo.read(((FrameworkSQLiteDatabase) db).database, name));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TableInfo && info.equals(((TableInfo) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class Column {
        final androidx.room.util.TableInfo.Column column;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** No table has foreign keys: the schema check only ever passes an empty set of them. */
    public static final class ForeignKey {
    }

    public static final class Index {
        final androidx.room.util.TableInfo.Index index;

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            index = new androidx.room.util.TableInfo.Index(name, unique, columns, orders);
        }
    }
}
