package app.messages2;

import androidx.appcompat.app.b_2;
import androidx.appcompat.app.AlertDialog;

import app.adapter.ChatAdapter;
import model.ChatMessage;

/**
 * Asks for confirmation before deleting a conversation.
 */
public final class ChatDeleteHandler implements ChatAdapter.DeleteListener {
    public final ChatListFragment fragment;

    public ChatDeleteHandler(ChatListFragment conversationListFragment) {
        this.fragment = conversationListFragment;
    }

    @Override
    public void onMessageLongClick(ChatMessage e) {
        b_2.a_2 alertDialogBuilder =
                new b_2.a_2(fragment.q());

        b_2.Params params = alertDialogBuilder.a;
        params.f = "Are You sure you want to delete this Conversation";
        params.k = true;
        // The listener gets this handler so it can reach the fragment's view model, adapter and
        // list.
        alertDialogBuilder.c("Yes", new DeleteConfirmListener(this, e));
        alertDialogBuilder.b(CancelListener.INSTANCE);

        AlertDialog alertDialog = alertDialogBuilder.a();
        alertDialog.show();
    }
}
