/*
 * Implements the abstract database for Room: createOpenHelper builds a SQLite helper whose
 * delegate creates the single messages table, its composite index and the schema identity row. The
 * same delegate checks the on-disk table against the expected columns and index when the database
 * is opened. createInvalidationTracker watches only that table for changes. messageDao lazily
 * builds one MessageDaoImpl tied to this instance and returns the same object afterwards. Room
 * drives the order: the helper is created first, and its onOpen later stores the connection and
 * starts the tracker before the user callbacks run.
 */
package com.syrito.unssenwhatsappstatus.BlueTick.RoomDataBase;

import android.content.Context;

import app.messages.MessageDao;
import app.messages.MessageDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class clogx_databaseCentral_Impl extends clogx_databaseCentral {
    /**
     * Volatile so the unlocked null check in messageDao sees a fully built DAO published by
     * another thread.
     */
    public volatile MessageDaoImpl _messageDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1; the two strings after the delegate are the
        // identity hash and the legacy hash that RoomOpenHelper compares with the hash stored in
        // the file when the database opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // id autoincrements; isRead, setDelet and appType are NOT NULL integers, while the
                // text columns and the byt_icon BLOB may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `all_messages_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sending_text` TEXT, `user_color` TEXT, `sending_number` TEXT, `sendind_date` TEXT, `sending_time` TEXT, `sending_name` TEXT, `isRead` INTEGER NOT NULL, `setDelet` INTEGER NOT NULL, `byt_icon` BLOB, `appType` INTEGER NOT NULL)");
                // Covers ten columns in this order, leaving out appType; onValidateSchema expects
                // exactly this name and column list.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_all_messages_model_id_sending_text_sending_number_sendind_date_sending_time_sending_name_isRead_setDelet_byt_icon_user_color` ON `all_messages_model` (`id`, `sending_text`, `sending_number`, `sendind_date`, `sending_time`, `sending_name`, `isRead`, `setDelet`, `byt_icon`, `user_color`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity row that RoomOpenHelper reads back on later opens; its hash
                // must equal the identity hash passed to the helper, or the open is treated as a
                // schema mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f280ea6c25e91012f8d78f9daff8a22')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only the messages table is dropped; the loop below only null-checks each
                // registered callback and invokes none of them.
                _db.execSQL("DROP TABLE IF EXISTS `all_messages_model`");
                if (clogx_databaseCentral_Impl.this.mCallbacks != null) {
                    int _size = clogx_databaseCentral_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(clogx_databaseCentral_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (clogx_databaseCentral_Impl.this.mCallbacks != null) {
                    int _size = clogx_databaseCentral_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // As in dropAllTables, registered callbacks are only null-checked here, so
                        // none receives onCreate.
                        Objects.requireNonNull(clogx_databaseCentral_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The opened database is stored on the instance before the callbacks in mCallbacks are
                // given it.
                clogx_databaseCentral_Impl.this.mDatabase = _db;
                // The tracker is set up on this connection before the user callbacks get onOpen,
                // so anything those callbacks trigger can be tracked.
                clogx_databaseCentral_Impl.this.internalInitInvalidationTracker(_db);
                if (clogx_databaseCentral_Impl.this.mCallbacks != null) {
                    int _size = clogx_databaseCentral_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        clogx_databaseCentral_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {

            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before migration steps alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Sized for the 11 columns; each Column takes name, type, notNull, primary key
                // position (1 only for id, 0 otherwise), default value and creation source.
                final HashMap<String, TableInfo.Column> _columnsAllMessagesModel = new HashMap<String, TableInfo.Column>(11);
                _columnsAllMessagesModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAllMessagesModel.put("sending_text", new TableInfo.Column("sending_text", "TEXT", false, 0, null, 1));
                _columnsAllMessagesModel.put("user_color", new TableInfo.Column("user_color", "TEXT", false, 0, null, 1));
                _columnsAllMessagesModel.put("sending_number", new TableInfo.Column("sending_number", "TEXT", false, 0, null, 1));
                _columnsAllMessagesModel.put("sendind_date", new TableInfo.Column("sendind_date", "TEXT", false, 0, null, 1));
                _columnsAllMessagesModel.put("sending_time", new TableInfo.Column("sending_time", "TEXT", false, 0, null, 1));
                _columnsAllMessagesModel.put("sending_name", new TableInfo.Column("sending_name", "TEXT", false, 0, null, 1));
                _columnsAllMessagesModel.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsAllMessagesModel.put("setDelet", new TableInfo.Column("setDelet", "INTEGER", true, 0, null, 1));
                _columnsAllMessagesModel.put("byt_icon", new TableInfo.Column("byt_icon", "BLOB", false, 0, null, 1));
                _columnsAllMessagesModel.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllMessagesModel = new HashSet<TableInfo.ForeignKey>(0);
                // One expected index: non-unique, same ten columns as in createAllTables, all
                // ascending.
                final HashSet<TableInfo.Index> _indicesAllMessagesModel = new HashSet<TableInfo.Index>(1);
                _indicesAllMessagesModel.add(new TableInfo.Index("index_all_messages_model_id_sending_text_sending_number_sendind_date_sending_time_sending_name_isRead_setDelet_byt_icon_user_color", false, Arrays.asList("id", "sending_text", "sending_number", "sendind_date", "sending_time", "sending_name", "isRead", "setDelet", "byt_icon", "user_color"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoAllMessagesModel = new TableInfo("all_messages_model", _columnsAllMessagesModel, _foreignKeysAllMessagesModel, _indicesAllMessagesModel);
                // TableInfo.equals compares columns, foreign keys and indices, so a missing
                // column, a changed nullability or a different index name all fail validation.
                final TableInfo _existingAllMessagesModel = TableInfo.read(_db, "all_messages_model");
                if (!_infoAllMessagesModel.equals(_existingAllMessagesModel)) {
                    // The message holds both expected and found schemas, and RoomOpenHelper fails
                    // the open with it.
                    return new RoomOpenHelper.ValidationResult(false, "all_messages_model(com.syrito.unssenwhatsappstatus.BlueTick.Model.AllMessageModel).\n"
                            + " Expected:\n" + _infoAllMessagesModel + "\n"
                            + " Found:\n" + _existingAllMessagesModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9f280ea6c25e91012f8d78f9daff8a22", "9e4758f2a8941dd9bb04b8e61a4773b2");
        final Context _context = config.context;
        final String _name = config.name;
        // Room's configuration must carry a context before any SQLite helper can be built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory supplied through Room's configuration builds the actual helper; no database
        // file is opened until the helper is first used.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only all_messages_model is observed; there are no shadow or view tables to map onto it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_messages_model");
    }

    @Override
    public void clearAllTables() {
        // Any call fails, so clearing data has to go through other means such as DAO queries.
        throw new UnsupportedOperationException("the database class declares no table clearing");
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations exist, so with the destructive fallback set in getInstance, a version
        // change recreates the table.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // MessageDao declares no type converters, so an empty list is registered for it.
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final MessageDao messageDao() {
        // Double-checked locking: after the first call the volatile read returns the cached DAO
        // without locking, and only the first concurrent callers synchronize, with the second null
        // check keeping it to one MessageDaoImpl.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }
}
