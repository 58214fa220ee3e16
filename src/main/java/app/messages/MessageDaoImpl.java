/*
 * Reads and writes rows of the all_messages_model table as ChatMessage objects through one
 * RoomDatabase. Writes go through the insert adapter or through one of four shared prepared
 * statements held in fields. Each shared statement is acquired, bound, run inside a transaction
 * and released in a finally block. One-shot reads acquire a pooled RoomSQLiteQuery, map the
 * cursor, and release both before returning. The two observe methods instead hand their query to
 * the invalidation tracker, so the returned LiveData re-runs it whenever the table changes. The
 * three methods that build full ChatMessage objects map rows the same way, so a new column needs
 * matching edits in each of them and in MessageInsertAdapter.
 */
package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.ChatMessage;

public final class MessageDaoImpl implements MessageDao {
    /**
     * Every query, transaction and shared statement in this class goes through this one database
     * instance.
     */
    public final RoomDatabase database;

    /**
     * Binds a ChatMessage to the INSERT OR REPLACE statement that insert runs.
     */
    public final MessageInsertAdapter insertAdapter;

    /**
     * Used only by markUnread, which always binds 0 as the isRead value.
     */
    public final UpdateReadStatement updateReadStatement;

    public final DeleteByTextStatement deleteByTextStatement;

    public final DeleteByNameStatement deleteByNameStatement;

    /**
     * Used by setReadStatus, which binds a caller-given isRead value.
     */
    public final UpdateReadByNameStatement updateReadByNameStatement;

    /**
     * Each statement wrapper is created once here against the same database, so its compiled
     * statement is reused across calls rather than rebuilt each time.
     */
    public MessageDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new MessageInsertAdapter(database);
        new AtomicBoolean(false);
        this.updateReadStatement = new UpdateReadStatement(database);
        this.deleteByTextStatement = new DeleteByTextStatement(database);
        this.deleteByNameStatement = new DeleteByNameStatement(database);
        new AtomicBoolean(false);
        this.updateReadByNameStatement = new UpdateReadByNameStatement(database);
        new AtomicBoolean(false);
    }

    /**
     * INSERT OR REPLACE means a row with an existing id is replaced, not rejected. setTransactionSuccessful() is reached
     * only when insert() returns normally, while endTransaction() runs on every path.
     */
    @Override
    public void insert(final ChatMessage message) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(message);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns LiveData that runs the select when observed and again whenever a write such as
     * insert or deleteByName invalidates all_messages_model.
     */
    @Override
    public LiveData<List<ChatMessage>> observeAll() {
        // The query is acquired once here and reused for every re-run, so it must stay unreleased
        // for as long as the Callable can still be called.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from all_messages_model",0);
        // The table name tells the tracker which writes make the result stale; false means each
        // run is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"all_messages_model"}, false, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() {
                // Each run opens a fresh cursor on the shared query; nothing is bound because the
                // SQL has no placeholders.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are looked up by name once per run, so the mapping does not
                    // depend on column order; a missing column makes getColumnIndexOrThrow throw
                    // instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSendingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_text");
                    final int _cursorIndexOfUserColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color");
                    final int _cursorIndexOfSendingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_number");
                    final int _cursorIndexOfSendindDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendind_date");
                    final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_time");
                    final int _cursorIndexOfSendingName = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_name");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfSetDelet = CursorUtil.getColumnIndexOrThrow(_cursor, "setDelet");
                    final int _cursorIndexOfBytIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "byt_icon");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    // The list is presized to the row count; an empty table gives an empty list,
                    // never null.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final String _tmpSendingText;
                        // Each text column is checked for NULL first, so a stored NULL becomes a
                        // Java null field.
                        if (_cursor.isNull(_cursorIndexOfSendingText)) {
                            _tmpSendingText = null;
                        } else {
                            _tmpSendingText = _cursor.getString(_cursorIndexOfSendingText);
                        }
                        final String _tmpUserColor;
                        if (_cursor.isNull(_cursorIndexOfUserColor)) {
                            _tmpUserColor = null;
                        } else {
                            _tmpUserColor = _cursor.getString(_cursorIndexOfUserColor);
                        }
                        final String _tmpSendingNumber;
                        if (_cursor.isNull(_cursorIndexOfSendingNumber)) {
                            _tmpSendingNumber = null;
                        } else {
                            _tmpSendingNumber = _cursor.getString(_cursorIndexOfSendingNumber);
                        }
                        final String _tmpSendindDate;
                        if (_cursor.isNull(_cursorIndexOfSendindDate)) {
                            _tmpSendindDate = null;
                        } else {
                            _tmpSendindDate = _cursor.getString(_cursorIndexOfSendindDate);
                        }
                        final String _tmpSendingTime;
                        if (_cursor.isNull(_cursorIndexOfSendingTime)) {
                            _tmpSendingTime = null;
                        } else {
                            _tmpSendingTime = _cursor.getString(_cursorIndexOfSendingTime);
                        }
                        final String _tmpSendingName;
                        if (_cursor.isNull(_cursorIndexOfSendingName)) {
                            _tmpSendingName = null;
                        } else {
                            _tmpSendingName = _cursor.getString(_cursorIndexOfSendingName);
                        }
                        final int _tmpIsRead;
                        // isRead and appType are read as plain ints with no NULL check.
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final boolean _tmpSetDelet;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSetDelet);
                        // Any nonzero setDelet value counts as true, so a stored 2 also becomes
                        // true.
                        _tmpSetDelet = _tmp != 0;
                        final int _tmpAppType;
                        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        // The constructor takes every field except id and icon bytes, which are
                        // set afterwards; its argument order differs from the column order, with
                        // user color last.
                        _item = new ChatMessage(_tmpSendingText,_tmpSendingNumber,_tmpSendindDate,_tmpSendingTime,_tmpSendingName,_tmpIsRead,_tmpSetDelet,_tmpAppType,_tmpUserColor);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // The row key is copied onto the object, so inserting the same object
                        // again replaces this row instead of adding a new one.
                        _item.id = _tmpId;
                        if (_cursor.isNull(_cursorIndexOfBytIcon)) {
                            _item.iconBytes = null;
                        } else {
                            _item.iconBytes = _cursor.getBlob(_cursorIndexOfBytIcon);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query stays acquired for the next
                    // re-run.
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The pooled query goes back to Room's pool only when the garbage collector
                // finalizes this Callable.
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as observeAll but limited to one sender; the result still refreshes on any
     * write to the table, not only on writes to matching rows.
     */
    @Override
    public LiveData<List<ChatMessage>> observeByName(final String name) {
        // The name is bound once, before the LiveData exists, so every re-run uses the name given
        // at creation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from all_messages_model WHERE sending_name = ?",1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and sending_name = NULL is never true, so that LiveData
        // always delivers an empty list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"all_messages_model"}, false, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSendingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_text");
                    final int _cursorIndexOfUserColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color");
                    final int _cursorIndexOfSendingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_number");
                    final int _cursorIndexOfSendindDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendind_date");
                    final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_time");
                    final int _cursorIndexOfSendingName = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_name");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfSetDelet = CursorUtil.getColumnIndexOrThrow(_cursor, "setDelet");
                    final int _cursorIndexOfBytIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "byt_icon");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final String _tmpSendingText;
                        if (_cursor.isNull(_cursorIndexOfSendingText)) {
                            _tmpSendingText = null;
                        } else {
                            _tmpSendingText = _cursor.getString(_cursorIndexOfSendingText);
                        }
                        final String _tmpUserColor;
                        if (_cursor.isNull(_cursorIndexOfUserColor)) {
                            _tmpUserColor = null;
                        } else {
                            _tmpUserColor = _cursor.getString(_cursorIndexOfUserColor);
                        }
                        final String _tmpSendingNumber;
                        if (_cursor.isNull(_cursorIndexOfSendingNumber)) {
                            _tmpSendingNumber = null;
                        } else {
                            _tmpSendingNumber = _cursor.getString(_cursorIndexOfSendingNumber);
                        }
                        final String _tmpSendindDate;
                        if (_cursor.isNull(_cursorIndexOfSendindDate)) {
                            _tmpSendindDate = null;
                        } else {
                            _tmpSendindDate = _cursor.getString(_cursorIndexOfSendindDate);
                        }
                        final String _tmpSendingTime;
                        if (_cursor.isNull(_cursorIndexOfSendingTime)) {
                            _tmpSendingTime = null;
                        } else {
                            _tmpSendingTime = _cursor.getString(_cursorIndexOfSendingTime);
                        }
                        final String _tmpSendingName;
                        if (_cursor.isNull(_cursorIndexOfSendingName)) {
                            _tmpSendingName = null;
                        } else {
                            _tmpSendingName = _cursor.getString(_cursorIndexOfSendingName);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final boolean _tmpSetDelet;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSetDelet);
                        _tmpSetDelet = _tmp != 0;
                        final int _tmpAppType;
                        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        _item = new ChatMessage(_tmpSendingText,_tmpSendingNumber,_tmpSendindDate,_tmpSendingTime,_tmpSendingName,_tmpIsRead,_tmpSetDelet,_tmpAppType,_tmpUserColor);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.id = _tmpId;
                        if (_cursor.isNull(_cursorIndexOfBytIcon)) {
                            _item.iconBytes = null;
                        } else {
                            _item.iconBytes = _cursor.getBlob(_cursorIndexOfBytIcon);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Releases the pooled query, with its bound name, when this Callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns sending_number from the first matching row, or null; no match and a stored NULL give
     * the same null to the caller.
     */
    @Override
    public String getNumberByName(final String name) {
        // Selecting one column lets the value be read at index 0 without a name lookup.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select sending_number from all_messages_model where sending_name = ?",1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            final String _result;
            // With no ORDER BY, SQLite decides which matching row comes first, so a sender with
            // several messages can yield the number from any of them.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the found and the
            // not-found path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns isRead from the first row for this sender; no match and a null name both give 0, the
     * same value as a stored 0.
     */
    @Override
    public int getReadStatus(final String name) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select isRead from all_messages_model where sending_name = ?",1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes isRead onto every row with this sender name, for example setReadStatus(x, 1) marks
     * all of x's messages; a null name matches no row and changes nothing.
     */
    @Override
    public void setReadStatus(final String name, final int isRead) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, and the release in the finally block
        // returns it so later calls can reuse it.
        final SupportSQLiteStatement _stmt = updateReadByNameStatement.acquire();
        int _argIndex = 1;
        // Placeholders follow the SQL text: 1 is the new isRead value and 2 is the sender name.
        _stmt.bindLong(_argIndex, isRead);
        _argIndex = 2;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        // The update runs in its own transaction, and when it ends, the invalidation tracker can
        // refresh observers of the table.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released only after endTransaction, so it is not handed to another
            // call while this transaction is still open.
            updateReadByNameStatement.release(_stmt);
        }
    }

    /**
     * Sets isRead to 0 on every row with this sender name, using a separate shared statement from
     * the one setReadStatus uses.
     */
    @Override
    public void markUnread(final String name) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateReadStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex,  0);
        _argIndex = 2;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateReadStatement.release(_stmt);
        }
    }

    /**
     * Deletes rows whose sending_text matches text as a LIKE pattern and returns how many were
     * removed; with no % or _ in text, it matches whole values and ignores ASCII letter case.
     */
    @Override
    public int deleteByText(final String text) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByTextStatement.acquire();
        int _argIndex = 1;
        if (text == null) {
            // A null text binds NULL, and LIKE NULL matches no row, so the call returns 0.
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, text);
        }
        database.beginTransaction();
        try {
            // The count is kept before commit; if the delete throws, setTransactionSuccessful is
            // skipped, endTransaction rolls back, and the exception propagates in place of a
            // count.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteByTextStatement.release(_stmt);
        }
    }

    /**
     * Works like deleteByText but matches against sending_name, so a pattern of a prefix followed
     * by % removes every sender whose name starts with that prefix.
     */
    @Override
    public int deleteByName(final String name) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByNameStatement.acquire();
        int _argIndex = 1;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteByNameStatement.release(_stmt);
        }
    }

    /**
     * Reads every row once on the calling thread, unlike observeAll, which returns LiveData and
     * re-runs on changes.
     */
    @Override
    public List<ChatMessage> getAll() {
        // Rows are sorted by the stored sending_time value, which the insert adapter binds as a
        // string.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from all_messages_model ORDER BY sending_time ASC",0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSendingText = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_text");
            final int _cursorIndexOfUserColor = CursorUtil.getColumnIndexOrThrow(_cursor, "user_color");
            final int _cursorIndexOfSendingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_number");
            final int _cursorIndexOfSendindDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendind_date");
            final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_time");
            final int _cursorIndexOfSendingName = CursorUtil.getColumnIndexOrThrow(_cursor, "sending_name");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSetDelet = CursorUtil.getColumnIndexOrThrow(_cursor, "setDelet");
            final int _cursorIndexOfBytIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "byt_icon");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatMessage _item;
                final String _tmpSendingText;
                if (_cursor.isNull(_cursorIndexOfSendingText)) {
                    _tmpSendingText = null;
                } else {
                    _tmpSendingText = _cursor.getString(_cursorIndexOfSendingText);
                }
                final String _tmpUserColor;
                if (_cursor.isNull(_cursorIndexOfUserColor)) {
                    _tmpUserColor = null;
                } else {
                    _tmpUserColor = _cursor.getString(_cursorIndexOfUserColor);
                }
                final String _tmpSendingNumber;
                if (_cursor.isNull(_cursorIndexOfSendingNumber)) {
                    _tmpSendingNumber = null;
                } else {
                    _tmpSendingNumber = _cursor.getString(_cursorIndexOfSendingNumber);
                }
                final String _tmpSendindDate;
                if (_cursor.isNull(_cursorIndexOfSendindDate)) {
                    _tmpSendindDate = null;
                } else {
                    _tmpSendindDate = _cursor.getString(_cursorIndexOfSendindDate);
                }
                final String _tmpSendingTime;
                if (_cursor.isNull(_cursorIndexOfSendingTime)) {
                    _tmpSendingTime = null;
                } else {
                    _tmpSendingTime = _cursor.getString(_cursorIndexOfSendingTime);
                }
                final String _tmpSendingName;
                if (_cursor.isNull(_cursorIndexOfSendingName)) {
                    _tmpSendingName = null;
                } else {
                    _tmpSendingName = _cursor.getString(_cursorIndexOfSendingName);
                }
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final boolean _tmpSetDelet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSetDelet);
                _tmpSetDelet = _tmp != 0;
                final int _tmpAppType;
                _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                _item = new ChatMessage(_tmpSendingText,_tmpSendingNumber,_tmpSendindDate,_tmpSendingTime,_tmpSendingName,_tmpIsRead,_tmpSetDelet,_tmpAppType,_tmpUserColor);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                if (_cursor.isNull(_cursorIndexOfBytIcon)) {
                    _item.iconBytes = null;
                } else {
                    _item.iconBytes = _cursor.getBlob(_cursorIndexOfBytIcon);
                }
                _result.add(_item);
            }
            // An empty table yields an empty list.
            return _result;
        } finally {
            _cursor.close();
            // Unlike in observeAll, the query is released right away, because nothing runs it
            // again.
            _statement.release();
        }
    }
}
