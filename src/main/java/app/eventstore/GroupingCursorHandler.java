/*
 * Plays one of two roles, chosen by what owner is. As a cursor function, owner is a Map from
 * context id to a set of KeyValue pairs, and each row (id, key, value) is added to its id's set.
 * As a click listener, owner is a ChatListFragment, and a tapped message selects that chat in the
 * view model and opens UnseenMessageDetailActivity with the sender's name, colour, icon bytes and
 * type 8.
 */
package app.eventstore;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapter.ChatAdapter;
import app.messages2.ChatListFragment;
import model.ChatMessage;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class GroupingCursorHandler implements EventDatabase.Function, ChatAdapter.ItemClickListener {
    public final Object owner;

    public GroupingCursorHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.owner;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long contextId = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(contextId));
            // The first row seen for a context id creates its set; later rows with the same id add
            // to that set.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(contextId), set);
            }
            set.add(new EventDatabase.KeyValue(cursor.getString(1), cursor.getString(2)));
        }
        // Results are written into the owner map, so the return value carries nothing.
        return null;
    }

    @Override
    public final void onItemClick(View view, int i, ChatMessage chatMessage) {
        // The cast fails with ClassCastException when this instance was built around the map.
        ChatListFragment chatListFragment = (ChatListFragment) this.owner;
        Objects.requireNonNull(chatListFragment);
        Intent intent = new Intent(chatListFragment.getActivity(), UnseenMessageDetailActivity.class);
        intent.putExtra("mName", chatMessage.sendingName);
        intent.putExtra("colorText", chatMessage.userColor);
        intent.putExtra("imageByte", chatMessage.iconBytes);
        // Type 8 tells the detail screen which list opened it; the Telegram list in
        // MessageClickListener passes 7.
        intent.putExtra("type", 8);
        chatListFragment.viewModel.selectChat(chatMessage.sendingName);
        chatListFragment.startActivity(intent);
    }
}
