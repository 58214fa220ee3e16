package app.messages;

import g1.t_2;
import g1.z;

/**
 * Same SQL as UpdateReadByNameStatement; markUnread binds isRead 0 through it.
 */
public final class UpdateReadStatement extends z {
    public UpdateReadStatement(final t_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "UPDATE all_messages_model SET isRead = ? WHERE sending_name = ?";
    }
}
