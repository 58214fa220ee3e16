/*
 * On a chat-row click, marks the sender as the selected chat in the fragment's view model and
 * opens the unseen-message detail screen with the sender's name, text color and icon bytes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import app.adapter.ChatAdapter;
import app.messages2.MessengerChatFragment;
import model.ChatMessage;

/**
 * Opens the Messenger sender's messages (type 2).
 */
public final class MessengerItemListener implements ChatAdapter.ItemClickListener {
    public final MessengerChatFragment fragment;

    public MessengerItemListener(MessengerChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, ChatMessage message) {
        // The fragment's activity is the intent's context, so the fragment must be attached when a
        // row is clicked.
        Intent intent = new Intent(fragment.getActivity(), UnseenMessageDetailActivity.class);
        intent.putExtra("mName", message.sendingName);
        intent.putExtra("colorText", message.userColor);
        intent.putExtra("imageByte", message.iconBytes);
        intent.putExtra("type", 2);
        fragment.viewModel.selectChat(message.sendingName);
        fragment.startActivity(intent);
    }
}
