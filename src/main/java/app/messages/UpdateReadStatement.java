/*
 * Supplies a shared update with two arguments, isRead then sending_name, whose SQL matches
 * UpdateReadByNameStatement's text.
 */
package app.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateReadStatement extends SharedSQLiteStatement {
    public UpdateReadStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE all_messages_model SET isRead = ? WHERE sending_name = ?";
    }
}
