package app.messages2;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import adapters.ChatAdapter;
import models.ChatMessage;

/**
 * Asks for confirmation before deleting a conversation.
 */
public final class ChatDeleteHandler implements ChatAdapter.DeleteListener {
    public final ChatListFragment fragment;

    public ChatDeleteHandler(ChatListFragment conversationListFragment) {
        this.fragment = conversationListFragment;
    }

    @Override
    public void onDelete(ChatMessage e) {
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(fragment.q());

        AlertController.AlertParams params = alertDialogBuilder.P;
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
