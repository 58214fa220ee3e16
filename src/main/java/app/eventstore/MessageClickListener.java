/*
 * Plays one of two roles, chosen by what owner is. As a cursor function, owner is an
 * EventDatabase, and each row (count, transport name) is recorded as dropped for
 * MAX_RETRIES_REACHED. As a click listener, owner is a TelegramChatFragment, and a tapped message
 * selects that chat and opens UnseenMessageDetailActivity with type 7.
 */
package app.eventstore;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapter.ChatAdapter;
import app.messages2.TelegramChatFragment;
import app.metrics.DroppedEvent;
import model.ChatMessage;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import java.util.Objects;

public final class MessageClickListener implements ChatAdapter.ItemClickListener, EventDatabase.Function {
    public final Object owner;

    public MessageClickListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.owner;
        Cursor cursor = (Cursor) obj;
        // A null owner fails here with NullPointerException before any row is read.
        Objects.requireNonNull(eventDatabase);
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            // One call per row, e.g. a row (3, "x") records a count of 3 for transport x.
            eventDatabase.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, transportName);
        }
        return null;
    }

    @Override
    public final void onItemClick(View view, int i, ChatMessage chatMessage) {
        TelegramChatFragment telegramChatFragment = (TelegramChatFragment) this.owner;
        Objects.requireNonNull(telegramChatFragment);
        Intent intent = new Intent(telegramChatFragment.getActivity(), UnseenMessageDetailActivity.class);
        intent.putExtra("mName", chatMessage.sendingName);
        intent.putExtra("colorText", chatMessage.userColor);
        intent.putExtra("imageByte", chatMessage.iconBytes);
        // Type 7 marks the Telegram list; ChatListFragment's listener passes 8 instead.
        intent.putExtra("type", 7);
        telegramChatFragment.viewModel.selectChat(chatMessage.sendingName);
        telegramChatFragment.startActivity(intent);
    }
}
