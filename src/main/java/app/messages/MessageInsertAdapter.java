package app.messages;

import g1.i_2;
import g1.t_2;

import k1.f_2;

import model.ChatMessage;

/**
 * Binds a ChatMessage into the INSERT. Each index below must equal its column's position in the
 * column list.
 */
public final class MessageInsertAdapter extends i_2 {
    public MessageInsertAdapter(final t_2 db) {
        super(db);
    }

    // An id of 0 is bound as NULL so that SQLite assigns a new row id.
    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `all_messages_model` (`id`,`sending_text`,`user_color`,`sending_number`,`sendind_date`,`sending_time`,`sending_name`,`isRead`,`setDelet`,`byt_icon`,`appType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void e(final f_2 stmt, final Object o) {
        final ChatMessage entity = (ChatMessage) o;
        int _argIndex = 1;
        stmt.T(_argIndex, entity.id);
        _argIndex = 2;
        if (entity.sendingText == null) {
            stmt.y(_argIndex);
        } else {
            stmt.o(_argIndex, entity.sendingText);
        }
        _argIndex = 3;
        // userColor is the third column here but the last constructor argument when rows are read
        // back.
        if (entity.userColor == null) {
            stmt.y(_argIndex);
        } else {
            stmt.o(_argIndex, entity.userColor);
        }
        _argIndex = 4;
        if (entity.sendingNumber == null) {
            stmt.y(_argIndex);
        } else {
            stmt.o(_argIndex, entity.sendingNumber);
        }
        _argIndex = 5;
        if (entity.sendingDate == null) {
            stmt.y(_argIndex);
        } else {
            stmt.o(_argIndex, entity.sendingDate);
        }
        _argIndex = 6;
        if (entity.sendingTime == null) {
            stmt.y(_argIndex);
        } else {
            stmt.o(_argIndex, entity.sendingTime);
        }
        _argIndex = 7;
        if (entity.sendingName == null) {
            stmt.y(_argIndex);
        } else {
            stmt.o(_argIndex, entity.sendingName);
        }
        _argIndex = 8;
        stmt.T(_argIndex, entity.isRead);
        _argIndex = 9;
        final int _tmp;
        // Stored as 1 or 0. Readers treat any nonzero value as deleted.
        _tmp = entity.deleted ? 1 : 0;
        stmt.T(_argIndex, _tmp);
        _argIndex = 10;
        if (entity.iconBytes == null) {
            stmt.y(_argIndex);
        } else {
            stmt.d0(_argIndex, entity.iconBytes);
        }
        _argIndex = 11;
        stmt.T(_argIndex, entity.appType);
    }
}
