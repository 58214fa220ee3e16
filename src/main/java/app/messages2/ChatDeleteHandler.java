/*
 * Long-press handler for ChatAdapter rows that shows a Yes/No dialog; only Yes, through a
 * DeleteConfirmListener holding this handler and the pressed message, triggers the delete.
 */
package app.messages2;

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
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(fragment.getActivity());

        alertDialogBuilder.setMessage("Are You sure you want to delete this Conversation");
        // Cancelable, so Back dismisses the dialog without deleting anything.
        alertDialogBuilder.setCancelable(true);
        // The listener reaches the fragment, its view model and adapter through this handler's
        // fragment field.
        alertDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this, e));
        alertDialogBuilder.setNegativeButton("No", CancelListener.INSTANCE);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
