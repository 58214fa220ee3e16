package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import g1.t_2;
import g1.v_2;

import i1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import k1.f_2;

import model.ChatMessage;

/**
 * Maps rows of all_messages_model to ChatMessage. The readers look each column up by name, so
 * names such as "sendind_date" and "setDelet" must match the table exactly as spelled.
 */
public final class MessageDaoImpl implements MessageDao {
    public final t_2 database;

    public final MessageInsertAdapter insertAdapter;

    public final UpdateReadStatement updateReadStatement;

    public final DeleteByTextStatement deleteByTextStatement;

    public final DeleteByNameStatement deleteByNameStatement;

    public final UpdateReadByNameStatement updateReadByNameStatement;

    /**
     * Each statement holder is built once per instance and is shared by every later call on this
     * object.
     */
    public MessageDaoImpl(final t_2 database) {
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
     * INSERT OR REPLACE means a row with an existing id is replaced, not rejected. o() is reached
     * only when f() returns normally, while k() runs on every path.
     */
    @Override
    public void insert(final ChatMessage message) {
        database.b();
        database.c();
        try {
            insertAdapter.f(message);
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public LiveData<List<ChatMessage>> observeAll() {
        // There is no ORDER BY, so SQLite fixes no order for this list. getAll sorts by
        // sending_time instead.
        final v_2 _statement = v_2.p("select * from all_messages_model",0);
        // The table array names what the query reads. Keep it in step with the SQL if the query
        // changes.
        return database.e.c(new String[]{"all_messages_model"}, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() {
                final Cursor _cursor = database.n(_statement);
                try {
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    final int _cursorIndexOfSendingText = b_2.a(_cursor, "sending_text");
                    final int _cursorIndexOfUserColor = b_2.a(_cursor, "user_color");
                    final int _cursorIndexOfSendingNumber = b_2.a(_cursor, "sending_number");
                    final int _cursorIndexOfSendindDate = b_2.a(_cursor, "sendind_date");
                    final int _cursorIndexOfSendingTime = b_2.a(_cursor, "sending_time");
                    final int _cursorIndexOfSendingName = b_2.a(_cursor, "sending_name");
                    // isRead is read as a plain int with no null check, unlike the text columns
                    // above.
                    final int _cursorIndexOfIsRead = b_2.a(_cursor, "isRead");
                    final int _cursorIndexOfSetDelet = b_2.a(_cursor, "setDelet");
                    final int _cursorIndexOfBytIcon = b_2.a(_cursor, "byt_icon");
                    final int _cursorIndexOfAppType = b_2.a(_cursor, "appType");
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
                        // Any nonzero value counts as deleted. The insert adapter only ever writes
                        // 1 or 0.
                        _tmp = _cursor.getInt(_cursorIndexOfSetDelet);
                        _tmpSetDelet = _tmp != 0;
                        final int _tmpAppType;
                        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                        // The constructor order differs from the column order: userColor is the
                        // last argument here but the third column in the table.
                        _item = new ChatMessage(_tmpSendingText,_tmpSendingNumber,_tmpSendindDate,_tmpSendingTime,_tmpSendingName,_tmpIsRead,_tmpSetDelet,_tmpAppType,_tmpUserColor);
                        // id and iconBytes are not constructor arguments, so they are set on the
                        // object after it is built.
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

            // _statement is built once and used by every call(). It is released only here, never
            // inside call().
            @Override
            public final void finalize() {
                _statement.s();
            }
        });
    }

    /**
     * A null name binds NULL, and `sending_name = NULL` is never true in SQL. So null yields an
     * empty list, not the rows that have no name.
     */
    @Override
    public LiveData<List<ChatMessage>> observeByName(final String name) {
        final v_2 _statement = v_2.p("select * from all_messages_model WHERE sending_name = ?",1);
        int _argIndex = 1;
        if (name == null) {
            _statement.y(_argIndex);
        } else {
            _statement.o(_argIndex, name);
        }
        return database.e.c(new String[]{"all_messages_model"}, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() {
                final Cursor _cursor = database.n(_statement);
                try {
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    final int _cursorIndexOfSendingText = b_2.a(_cursor, "sending_text");
                    final int _cursorIndexOfUserColor = b_2.a(_cursor, "user_color");
                    final int _cursorIndexOfSendingNumber = b_2.a(_cursor, "sending_number");
                    final int _cursorIndexOfSendindDate = b_2.a(_cursor, "sendind_date");
                    final int _cursorIndexOfSendingTime = b_2.a(_cursor, "sending_time");
                    final int _cursorIndexOfSendingName = b_2.a(_cursor, "sending_name");
                    final int _cursorIndexOfIsRead = b_2.a(_cursor, "isRead");
                    final int _cursorIndexOfSetDelet = b_2.a(_cursor, "setDelet");
                    final int _cursorIndexOfBytIcon = b_2.a(_cursor, "byt_icon");
                    final int _cursorIndexOfAppType = b_2.a(_cursor, "appType");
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
                _statement.s();
            }
        });
    }

    /**
     * Only the first matching row is read. With several rows for one name there is no ORDER BY, so
     * which number is returned is not fixed. The result is null both when no row matches and when
     * the stored number is NULL.
     */
    @Override
    public String getNumberByName(final String name) {
        final v_2 _statement = v_2.p("select sending_number from all_messages_model where sending_name = ?",1);
        int _argIndex = 1;
        if (name == null) {
            _statement.y(_argIndex);
        } else {
            _statement.o(_argIndex, name);
        }
        database.b();
        final Cursor _cursor = database.n(_statement);
        try {
            final String _result;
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
            _cursor.close();
            // Unlike the observers, this statement is used once, so it is released on every call.
            _statement.s();
        }
    }

    /**
     * Returns 0 when no row matches, which cannot be told apart from a stored 0. A null name
     * matches no row.
     */
    @Override
    public int getReadStatus(final String name) {
        final v_2 _statement = v_2.p("select isRead from all_messages_model where sending_name = ?",1);
        int _argIndex = 1;
        if (name == null) {
            _statement.y(_argIndex);
        } else {
            _statement.o(_argIndex, name);
        }
        database.b();
        final Cursor _cursor = database.n(_statement);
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
            _statement.s();
        }
    }

    /**
     * isRead is bound first and the name second, matching the placeholder order of the UPDATE.
     * Every row with that name changes.
     */
    @Override
    public void setReadStatus(final String name, final int isRead) {
        database.b();
        final f_2 _stmt = updateReadByNameStatement.a();
        int _argIndex = 1;
        _stmt.T(_argIndex, isRead);
        _argIndex = 2;
        if (name == null) {
            _stmt.y(_argIndex);
        } else {
            _stmt.o(_argIndex, name);
        }
        database.c();
        try {
            _stmt.u();
            database.o();
        } finally {
            database.k();
            updateReadByNameStatement.d(_stmt);
        }
    }

    /**
     * Runs the same SQL as setReadStatus with isRead fixed at 0, through a separate statement
     * holder.
     */
    @Override
    public void markUnread(final String name) {
        database.b();
        final f_2 _stmt = updateReadStatement.a();
        int _argIndex = 1;
        _stmt.T(_argIndex,  0);
        _argIndex = 2;
        if (name == null) {
            _stmt.y(_argIndex);
        } else {
            _stmt.o(_argIndex, name);
        }
        database.c();
        try {
            _stmt.u();
            database.o();
        } finally {
            database.k();
            updateReadStatement.d(_stmt);
        }
    }

    /**
     * LIKE treats % and _ in text as wildcards and ignores ASCII case, so one call can remove rows
     * whose text only resembles the argument. A null text matches nothing.
     */
    @Override
    public int deleteByText(final String text) {
        database.b();
        final f_2 _stmt = deleteByTextStatement.a();
        int _argIndex = 1;
        if (text == null) {
            _stmt.y(_argIndex);
        } else {
            _stmt.o(_argIndex, text);
        }
        database.c();
        try {
            final int _result = _stmt.u();
            database.o();
            return _result;
        } finally {
            database.k();
            deleteByTextStatement.d(_stmt);
        }
    }

    /**
     * Works like deleteByText but on sending_name. For example, "bob" also removes rows named
     * "Bob".
     */
    @Override
    public int deleteByName(final String name) {
        database.b();
        final f_2 _stmt = deleteByNameStatement.a();
        int _argIndex = 1;
        if (name == null) {
            _stmt.y(_argIndex);
        } else {
            _stmt.o(_argIndex, name);
        }
        database.c();
        try {
            final int _result = _stmt.u();
            database.o();
            return _result;
        } finally {
            database.k();
            deleteByNameStatement.d(_stmt);
        }
    }

    /**
     * sending_time is bound and read as a string, so the order follows SQLite's comparison of the
     * stored values. Compared as text, "9:05" sorts after "10:00".
     */
    @Override
    public List<ChatMessage> getAll() {
        final v_2 _statement = v_2.p("select * from all_messages_model ORDER BY sending_time ASC",0);
        database.b();
        final Cursor _cursor = database.n(_statement);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfSendingText = b_2.a(_cursor, "sending_text");
            final int _cursorIndexOfUserColor = b_2.a(_cursor, "user_color");
            final int _cursorIndexOfSendingNumber = b_2.a(_cursor, "sending_number");
            final int _cursorIndexOfSendindDate = b_2.a(_cursor, "sendind_date");
            final int _cursorIndexOfSendingTime = b_2.a(_cursor, "sending_time");
            final int _cursorIndexOfSendingName = b_2.a(_cursor, "sending_name");
            final int _cursorIndexOfIsRead = b_2.a(_cursor, "isRead");
            final int _cursorIndexOfSetDelet = b_2.a(_cursor, "setDelet");
            final int _cursorIndexOfBytIcon = b_2.a(_cursor, "byt_icon");
            final int _cursorIndexOfAppType = b_2.a(_cursor, "appType");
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
            _statement.s();
        }
    }
}
