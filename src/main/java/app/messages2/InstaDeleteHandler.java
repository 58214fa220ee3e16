package app.messages2;

import androidx.appcompat.app.b_2;

import app.adapter.ChatAdapter;
import model.ChatMessage;

public final class InstaDeleteHandler implements ChatAdapter.DeleteListener {
    public final InstaChatFragment fragment;

    @Override
    public final void onMessageLongClick(ChatMessage chatMessage) {
        b_2.a_2 builder = new b_2.a_2(this.fragment.q());
        builder.a.f = "Are You sure you want to delete this Conversation";
        builder.a.k = true;
        // The "Yes" choice carries this exact message, so the key deleted is the one the row
        // requested.
        builder.c("Yes", new InstaDeleteListener(this, chatMessage));
        builder.b(InstaCancelListener.INSTANCE);
        builder.a().show();
    }

    public InstaDeleteHandler(InstaChatFragment dbPresentersFragment) {
        this.fragment = dbPresentersFragment;
    }
}
