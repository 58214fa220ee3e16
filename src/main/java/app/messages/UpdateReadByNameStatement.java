/*
 * Supplies the shared update that sets isRead, bound first, on every row whose sending_name equals
 * the second argument.
 */
package app.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateReadByNameStatement extends SharedSQLiteStatement {
    public UpdateReadByNameStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE all_messages_model SET isRead = ? WHERE sending_name = ?";
    }
}
