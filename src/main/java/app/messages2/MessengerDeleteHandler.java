/*
 * Answers a long press on a conversation row with a confirmation AlertDialog on the fragment's
 * activity. Yes hands the message to a MessengerDeleteListener, and No cancels through the shared
 * MessengerCancelListener. setCancelable(true) also lets back or an outside tap dismiss it without
 * deleting.
 */
package app.messages2;

import androidx.appcompat.app.AlertDialog;

import app.adapter.ChatAdapter;
import model.ChatMessage;

public final class MessengerDeleteHandler implements ChatAdapter.DeleteListener {
    public final MessengerChatFragment fragment;

    @Override
    public final void onMessageLongClick(ChatMessage chatMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
        builder.setMessage("Are You sure you want to delete this Conversation");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new MessengerDeleteListener(this, chatMessage));
        builder.setNegativeButton("No", MessengerCancelListener.INSTANCE);
        builder.create().show();
    }

    public MessengerDeleteHandler(MessengerChatFragment dbPresentersFragment) {
        this.fragment = dbPresentersFragment;
    }
}
