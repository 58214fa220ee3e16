/*
 * Handles a tap on an Instagram conversation row by opening the message detail screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import app.adapter.ChatAdapter;
import app.messages2.InstaChatFragment;
import model.ChatMessage;

/**
 * Opens the Instagram sender's messages (type 3).
 */
public final class InstaItemListener implements ChatAdapter.ItemClickListener {
    public final InstaChatFragment fragment;

    public InstaItemListener(InstaChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, ChatMessage message) {
        Intent intent = new Intent(fragment.getActivity(), UnseenMessageDetailActivity.class);
        // The extras carry the sender's name, color and icon bytes, plus type 3 to pick the
        // Instagram messages.
        intent.putExtra("mName", message.sendingName);
        intent.putExtra("colorText", message.userColor);
        intent.putExtra("imageByte", message.iconBytes);
        intent.putExtra("type", 3);
        // The chat is selected on the fragment's view model before the screen starts.
        fragment.viewModel.selectChat(message.sendingName);
        fragment.startActivity(intent);
    }
}
