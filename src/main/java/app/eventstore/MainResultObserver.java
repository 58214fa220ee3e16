/*
 * Plays one of two roles, chosen by what owner is. As an observer for AllMessagesFragment, each
 * non-null list shows the progress bar, rebuilds the fragment's messages list from it, logs the
 * new size and starts a LoadMessagesTask on that list. As an activity result callback for
 * AppMainMenuActivity, a successful pick is granted persistent read access and stored under
 * WHATSAPP_D_PATH. The stored value is then read back, the package preference is set and
 * StatusSaverMainActivity is started.
 */
package app.eventstore;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.messages3.AllMessagesFragment;
import model.ChatMessage;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.StatusSaverMainActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.util.ArrayList;
import java.util.List;

public final class MainResultObserver implements Observer, ActivityResultCallback {
    public final Object owner;

    public MainResultObserver(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        AllMessagesFragment allMessagesFragment = (AllMessagesFragment) owner;
        List<ChatMessage> list = (List) t;
        Intrinsics.checkNotNullParameter(allMessagesFragment, "this$0");
        // A null emission is ignored entirely, leaving the progress bar and current messages as
        // they were.
        if (list != null) {
            ((ProgressBar) allMessagesFragment.findCachedView(R.id.pb_chck)).setVisibility(View.VISIBLE);
            ArrayList<ChatMessage> arrayList = allMessagesFragment.messages;
            Intrinsics.checkNotNull(arrayList);
            // Clearing first makes the list hold only the latest emission; without it, entries
            // would pile up across updates.
            arrayList.clear();
            for (ChatMessage chatMessageInfoOnly : list) {
                ArrayList<ChatMessage> arrayList2 = allMessagesFragment.messages;
                Intrinsics.checkNotNull(arrayList2);
                // Each entry is added as a new ChatMessage built from the source fields rather
                // than the source object itself.
                arrayList2.add(new ChatMessage(chatMessageInfoOnly.id, chatMessageInfoOnly.sendingName, chatMessageInfoOnly.sendingDate, chatMessageInfoOnly.sendingName, chatMessageInfoOnly.appType, chatMessageInfoOnly.userColor, chatMessageInfoOnly.isRead, chatMessageInfoOnly.iconBytes));
            }
            StringBuilder builder = new StringBuilder("onChanged: ");
            ArrayList<ChatMessage> arrayList3 = allMessagesFragment.messages;
            Intrinsics.checkNotNull(arrayList3);
            // Only the size is logged, e.g. "onChanged: 5" after an emission of five messages.
            builder.append(arrayList3.size());
            Log.d("arrayList_objasd", builder.toString());
            // A new task object is built for every emission, since an AsyncTask can run only once.
            AllMessagesFragment.LoadMessagesTask sortMessagesTask = new AllMessagesFragment.LoadMessagesTask(allMessagesFragment, new AllMessagesFragment(), allMessagesFragment.messages);
            sortMessagesTask.execute(new Void[0]);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Owner must be an AppMainMenuActivity here; any other owner makes this cast throw.
        Context context = (AppMainMenuActivity) this.owner;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // A cancelled pick stores nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // Persisting read access keeps the picked URI usable after the app
            // restarts.
            context.getContentResolver().takePersistableUriPermission(intent != null ? intent.getData() : null, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("WHATSAPP_D_PATH", intent.getData().toString()).apply();
            // The value just saved is read back, and only a non-empty path goes on to open the
            // status saver.
            if (!Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(context).getString("WHATSAPP_D_PATH", ""), "")) {
                try {
                    // Any exception from writing the package preference or starting the activity
                    // is printed and goes no further.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("package", "com.whatsapp").apply();
                    context.startActivity(new Intent(context, StatusSaverMainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
