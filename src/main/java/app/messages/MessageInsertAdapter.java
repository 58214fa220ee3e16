/*
 * Binds the fields of one ChatMessage to the eleven placeholders of an INSERT OR REPLACE into
 * all_messages_model; Room's insertion adapter supplies the compiled statement and calls bind
 * before running it.
 */
package app.messages;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.ChatMessage;

public final class MessageInsertAdapter extends EntityInsertionAdapter<ChatMessage> {
    public MessageInsertAdapter(final RoomDatabase db) {
        super(db);
    }

    // An id of 0 is bound as NULL so that SQLite assigns a new row id.
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `all_messages_model` (`id`,`sending_text`,`user_color`,`sending_number`,`sendind_date`,`sending_time`,`sending_name`,`isRead`,`setDelet`,`byt_icon`,`appType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Each index must line up with the column list in createQuery: 1 is id, 5 is sendind_date from
     * sendingDate, 10 is byt_icon and 11 is appType. Absent strings and icon bytes are bound as
     * SQL NULL.
     */
    @Override
    public void bind(final SupportSQLiteStatement stmt, final ChatMessage entity) {
        int _argIndex = 1;
        // With a nonzero id, INSERT OR REPLACE overwrites the existing row that has that id.
        stmt.bindLong(_argIndex, entity.id);
        _argIndex = 2;
        if (entity.sendingText == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, entity.sendingText);
        }
        _argIndex = 3;
        if (entity.userColor == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, entity.userColor);
        }
        _argIndex = 4;
        if (entity.sendingNumber == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, entity.sendingNumber);
        }
        _argIndex = 5;
        if (entity.sendingDate == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, entity.sendingDate);
        }
        _argIndex = 6;
        if (entity.sendingTime == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, entity.sendingTime);
        }
        _argIndex = 7;
        if (entity.sendingName == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, entity.sendingName);
        }
        _argIndex = 8;
        stmt.bindLong(_argIndex, entity.isRead);
        _argIndex = 9;
        final int _tmp;
        // deleted is stored as 1 or 0 in setDelet, and the DAO reads any nonzero value back as
        // true.
        _tmp = entity.deleted ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 10;
        if (entity.iconBytes == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindBlob(_argIndex, entity.iconBytes);
        }
        _argIndex = 11;
        stmt.bindLong(_argIndex, entity.appType);
    }
}
