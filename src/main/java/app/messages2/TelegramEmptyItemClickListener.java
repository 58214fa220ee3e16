/*
 * Ignores item clicks; the placeholder adapter from onViewCreated uses it until the first update
 * replaces that adapter.
 */
package app.messages2;

import android.view.View;

import app.adapter.ChatAdapter;
import model.ChatMessage;

public final class TelegramEmptyItemClickListener implements ChatAdapter.ItemClickListener {
    @Override
    public final void onItemClick(View v, int position, ChatMessage chatMessage) {

    }
}
