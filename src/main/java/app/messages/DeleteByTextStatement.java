package app.messages;

import g1.t_2;
import g1.z;

/**
 * LIKE makes % and _ wildcards and ignores ASCII letter case.
 */
public final class DeleteByTextStatement extends z {
    public DeleteByTextStatement(final t_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "delete from all_messages_model where sending_text like ?";
    }
}
