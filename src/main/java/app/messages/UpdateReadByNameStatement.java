package app.messages;

import g1.t_2;
import g1.z;

/**
 * Binds isRead first, then the exact sending_name to match.
 */
public final class UpdateReadByNameStatement extends z {
    public UpdateReadByNameStatement(final t_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "UPDATE all_messages_model SET isRead = ? WHERE sending_name = ?";
    }
}
