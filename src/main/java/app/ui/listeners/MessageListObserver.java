/*
 * Serves three callers, and each callback casts owner to a different type. As a LiveData observer
 * for the detail activity, it rebuilds the message list, adapter and recycler setup on every
 * emission. As the main menu's activity-result callback, it stores a picked folder uri and opens
 * the status saver. As the chat adapter's item-click listener in the all-messages fragment, it
 * reports the clicked conversation to the view model. A callback invoked with the wrong owner
 * throws ClassCastException.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messages3.AllMessagesFragment;
import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.StatusSaverMainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.ChatAdapter;
import adapters.MessageAdapter;
import model.ChatMessage;
import drawer.DrawerHolder;
import viewmodels.MessageViewModel;

public final class MessageListObserver implements Observer, ChatAdapter.ItemClickListener, ActivityResultCallback {
    public final Object owner;

    public MessageListObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        UnseenMessageDetailActivity detailActivity = (UnseenMessageDetailActivity) owner;
        List emitted = (List) t;
        Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        // A null emission keeps the previous messages, but the adapter and recycler are still
        // rebuilt below.
        if (!(emitted == null)) {
            ArrayList messages = detailActivity.messages;
            Intrinsics.checkNotNull(messages);
            // The shared list is cleared and refilled, so after each emission it holds exactly the
            // emitted items in the same order. messages must already be non-null.
            messages.clear();
            Iterator it = emitted.iterator();
            while (it.hasNext()) {
                ChatMessage chatMessage = (ChatMessage) it.next();
                Log.d("clogx_daoMain", "onChanged: " + chatMessage.sendingName + "     " + chatMessage.sendingText + "         " + chatMessage.sendingTime + "         " + chatMessage.sendingDate + "       " + chatMessage.isRead + "            " + chatMessage.nextDeleted);
                Log.d("clogx_daoMain", "onChanged:            " + chatMessage);
                // Each emitted item is copied into a new ChatMessage, so later edits to list
                // entries don't touch the emitted objects.
                ChatMessage copy = new ChatMessage(chatMessage.sendingText, chatMessage.sendingName, chatMessage.sendingTime, chatMessage.sendingName, chatMessage.isRead, chatMessage.sendingDate, chatMessage.appType, chatMessage.iconBytes);
                messages.add(copy);
            }
        }
        ArrayList list = detailActivity.messages;
        // A new layout manager, adapter and set of listeners is created on every emission, and
        // each replaces the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(detailActivity);
        RecyclerView recycler = detailActivity.recyclerView;
        Intrinsics.checkNotNull(recycler);
        recycler.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler.getContext(), layoutManager.getOrientation());
        // One divider: later emissions keep the first one instead of stacking more.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(dividerItemDecoration);
        }
        // The adapter is built over the activity's messages list and its selected state. Its
        // delete and detail callbacks are attached before the adapter goes on the recycler.
        detailActivity.adapter = new MessageAdapter(detailActivity, list, detailActivity.selected);
        MessageAdapter adapter = detailActivity.adapter;
        adapter.deleteListener = new ConfirmDeleteCallback(detailActivity);
        adapter.detailListener = new MessageDetailCallback(detailActivity);
        try {
            // flag the message that comes right before each deleted one
            if (adapter.items.size() > 1) {
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).sendingText.equals("This message was deleted")) {
                        if (i > 0) {
                            adapter.items.get(i - 1).nextDeleted = true;
                        }
                    } else {
                        adapter.items.get(i).nextDeleted = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        recycler.setAdapter(adapter);
        Intrinsics.checkNotNull(list);
        // Scrolls to the last entry of the list, so the view opens at its end.
        recycler.scrollToPosition(list.size() - 1);
    }

    @Override
    public final void onActivityResult(Object t) {
        AppMainMenuActivity menuActivity = (AppMainMenuActivity) owner;
        ActivityResult result = (ActivityResult) t;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // The activity result is checked before anything is read from it.
        Intrinsics.checkNotNullParameter(result, "result");
        // Any result other than RESULT_OK leaves everything unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Uri dataUri = data != null ? data.getData() : null;
            // A successful result without data or without a uri fails here, before any permission
            // is taken or any preference is written.
            Intrinsics.checkNotNull(dataUri);
            // Taking read access persistably keeps it for
            // the picked uri across restarts.
            menuActivity.getContentResolver().takePersistableUriPermission(dataUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(menuActivity);
            Uri data2 = data.getData();
            Intrinsics.checkNotNull(data2);
            // The picked uri is stored as a string under "B_WHATSAPP_D_PATH" in the default
            // preferences.
            sharedPreferences.edit().putString("B_WHATSAPP_D_PATH", data2.toString()).apply();
            SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(menuActivity);
            // The key is read back right away. Only a non-empty stored value goes on to close the
            // drawer and open the status saver.
            if (!Intrinsics.areEqual(sharedPreferences2.getString("B_WHATSAPP_D_PATH", ""), "")) {
                DrawerHolder config = menuActivity.drawerHolder;
                if (!(config == null)) {
                    DrawerLayout drawerLayout = config.drawerLayout;
                    if (!(drawerLayout == null)) {
                        drawerLayout.closeDrawers();
                    }
                }
                try {
                    // "package" is written before the status saver screen starts. A failure in
                    // either step is printed and swallowed.
                    PreferenceManager.getDefaultSharedPreferences(menuActivity).edit().putString("package", "com.whatsapp.w4b").apply();
                    menuActivity.startActivity(new Intent(menuActivity, StatusSaverMainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position, ChatMessage chatMessage) {
        AllMessagesFragment fragment = (AllMessagesFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(chatMessage, "model");
        MessageViewModel messageViewModel = fragment.viewModel;
        // The fragment's viewModel must be set before any item can be clicked, or this throws.
        Intrinsics.checkNotNull(messageViewModel);
        messageViewModel.onConversationClicked(chatMessage.sendingName);
    }
}
