package app.messages;

import g1.t_2;
import g1.z;

/**
 * LIKE on the name, so wildcards apply and ASCII case is ignored.
 */
public final class DeleteByNameStatement extends z {
    public DeleteByNameStatement(final t_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "delete from all_messages_model where sending_name like ?";
    }
}
