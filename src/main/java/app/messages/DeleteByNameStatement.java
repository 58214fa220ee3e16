/*
 * Supplies the shared delete statement that removes every message row whose sending_name matches
 * one bound LIKE pattern.
 */
package app.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByNameStatement extends SharedSQLiteStatement {
    public DeleteByNameStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "delete from all_messages_model where sending_name like ?";
    }
}
