/*
 * Exercises the unseen-messages screens against a real Room store. MainActivity's chat tabs list
 * one row per sender, filtered by message type. The ALL tab prunes messages older than a day. A
 * tap opens UnseenMessageDetailActivity, and a long press offers deletion. The detail screen lists
 * a sender's messages, copies or deletes a selection, deletes all of them, and opens the sender's
 * app from the reply button. Each test first makes Room's LiveData work and AsyncTask run inline
 * on the test thread. It then resets the database singleton and the view-model factory so the test
 * gets fresh ones. Every activity it opens is recorded so the after-step can destroy them before
 * closing the database.
 */
package com.syrito.unssenwhatsappstatus.BlueTick;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.BlueTick.RoomDataBase.clogx_databaseCentral;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import adapters.MessageAdapter;
import app.adapter.ChatAdapter;
import app.messages.MessageDao;
import app.messages2.ChatTabsFragment;
import model.ChatMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnseenMessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MessageDao dao;
    /**
     * Controllers opened through open(), kept so closeStore can take each one down to destroyed.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void openStore() {
        // Room's LiveData queries and the ALL tab's AsyncTask run in place
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // lifecycle keeps the first test's Application in its shared view-model factory
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Clearing the singleton makes getInstance build a database for this test's Application
        // instead of returning the one closed after the previous test.
        clogx_databaseCentral.databaseInstance = null;
        dao = clogx_databaseCentral.getInstance(app).messageDao();
    }

    /**
     * Records the controller before setup, so the screen is still torn down if setup throws.
     */
    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup();
    }

    @After
    public void closeStore() {
        for (ActivityController<?> screen : screens) {
            // Screens are destroyed before the database is closed, so no observer queries a closed
            // store. The inline delegate is then removed so it does not leak into other tests.
            screen.pause().stop().destroy();
        }
        clogx_databaseCentral.databaseInstance.close();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** A message of today at the hour (the ALL tab deletes messages older than a day). */
    static ChatMessage message(String name, String text, String hour, int type) {
        // Dates are formatted "yyyy MM dd, HH:mm:ss" by appending the hour. For example, hour "09"
        // yields today's date followed by "09:00:00", display time "09:00" and phone "+1 555
        // 0109".
        String today = new SimpleDateFormat("yyyy MM dd, ").format(new Date());
        return new ChatMessage(text, "+1 555 01" + hour, today + hour + ":00:00", hour + ":00", name, 0, false, type, "FF0000");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first RecyclerView in the view tree, or null when there
     * is none.
     */
    private static RecyclerView recyclerOf(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the tab and gives its list and the names of its rows. */
    private static RecyclerView showTab(int tab, List<String> names) {
        // The tab adapter is told its data changed before the pager in MainActivity's first
        // fragment is switched. Idling then lets the chosen tab's fragment create its view.
        ChatTabsFragment.adapter.notifyDataSetChanged();
        ((ChatTabsFragment) MainActivity.pagerAdapter.getFragments().get(0)).viewPager.setCurrentItem(tab);
        idle();
        Fragment fragment = ChatTabsFragment.adapter.fragments.get(tab);
        RecyclerView list = recyclerOf(fragment.getView());
        names.clear();
        // Rows are read from the ChatAdapter's items, not from bound views, so rows off screen are
        // counted too.
        for (ChatMessage row : ((ChatAdapter) list.getAdapter()).items) {
            names.add(row.sendingName);
        }
        return list;
    }

    /**
     * Each tab fragment's root is a frame whose second child is the view shown when the list is
     * empty.
     */
    private static View emptyViewOf(int tab) {
        View root = ChatTabsFragment.adapter.fragments.get(tab).getView();
        ViewGroup frame = (ViewGroup) root;
        return frame.getChildAt(1);
    }

    @Test
    public void eachTabListsItsSendersNewestFirstAndATapOpensTheSender() {
        dao.insert(message("Bob", "see you", "09", 1));
        dao.insert(message("Ann", "hi", "10", 1));
        dao.insert(message("Bob", "late", "11", 1));
        dao.insert(message("Mia", "ok", "08", 2));
        dao.insert(message("Ian", "photo", "12", 3));
        dao.insert(message("Sue", "call me", "07", 8));
        dao.insert(message("Tom", "news", "13", 7));
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class)).get();
        idle();
        List<String> names = new ArrayList<>();

        // Tab 0 holds every sender once, ordered by their latest hour: Tom 13, Ian 12, Bob 11 (his
        // later message), Ann 10, Mia 08, Sue 07. Tabs 1 to 5 hold types 1, 2, 3, 8 and 7 in that
        // order.
        String[][] expected = {{"Tom", "Ian", "Bob", "Ann", "Mia", "Sue"}, {"Bob", "Ann"}, {"Mia"}, {"Ian"}, {"Sue"}, {"Tom"}};
        int[] types = {0, 1, 2, 3, 8, 7};
        for (int tab = 5; tab >= 0; tab--) {
            RecyclerView list = showTab(tab, names);
            assertEquals("tab " + tab, List.of(expected[tab]), names);
            assertEquals(View.GONE, emptyViewOf(tab).getVisibility());
            // Tapping the top row must start the detail screen with that sender's name and a type.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(UnseenMessageDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(expected[tab][0], started.getStringExtra("mName"));
            // On tab 0 the top row is Tom, whose message type is 7, so the type extra follows the
            // row rather than the tab.
            assertEquals(tab == 0 ? 7 : types[tab], started.getIntExtra("type", 0));
        }
        // Tom's row was tapped on tab 5 and on tab 0, and his read status reads 1 afterwards.
        assertEquals(1, dao.getReadStatus("Tom"));
        // The first tab is titled "Chat", the ad frame holds one native ad view, and the back
        // button finishes the activity.
        assertEquals("Chat", ((TextView) activity.getBinding().tabLayout.getTabAt(0)).getText().toString());
        assertEquals(1, activity.getBinding().frameAds.getChildCount());
        assertTrue(((TextView) activity.findViewById(R.id.ad_body)).getText().toString().startsWith("Placeholder native ad"));
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAllTabDeletesMessagesOlderThanADayWhileItsOptionIsOnAndListsUndatedOnesLast() {
        int[] tabTypes = {1, 2, 3, 8, 7};
        for (int type : tabTypes) {
            // A sendingDate of "yesterday" cannot be parsed with the helper's pattern. These five
            // rows survive pruning and act as the undated entries.
            ChatMessage undated = message("Undated" + type, "hi", "08", type);
            undated.sendingDate = "yesterday";
            dao.insert(undated);
        }
        ChatMessage old = message("Old", "last week", "09", 1);
        // Two days (2 × 86400000 ms) before now, past the one-day limit, so the ALL tab's pruning
        // deletes it.
        old.sendingDate = new SimpleDateFormat("yyyy MM dd, HH:mm:ss").format(new Date(System.currentTimeMillis() - 2 * 86400000L));
        dao.insert(old);
        for (int type : tabTypes) {
            dao.insert(message("Dated" + type, "hi", "10", type));
        }
        open(Robolectric.buildActivity(MainActivity.class));
        idle();
        List<String> names = new ArrayList<>();
        for (ChatMessage message : dao.getAll()) {
            names.add(message.sendingName);
        }
        // 5 undated plus 5 dated messages remain out of 11, and the pruning records that it ran in
        // the "alreadydele" preference.
        assertEquals(10, names.size());
        assertFalse(names.contains("Old"));
        assertTrue(app.getSharedPreferences("TodoPrefrences", 0).getBoolean("alreadydele", false));

        showTab(0, names);
        for (int row = 0; row < 10; row++) {
            // On the ALL tab the first five rows are the dated ones and the last five the undated
            // ones.
            assertEquals(names.toString(), row < 5, names.get(row).startsWith("Dated"));
        }
        for (int tab = 1; tab <= 5; tab++) {
            showTab(tab, names);
            // Each single-type tab shows its dated message before its undated one.
            assertEquals(List.of("Dated" + tabTypes[tab - 1], "Undated" + tabTypes[tab - 1]), names);
        }
    }

    @Test
    public void anEmptyStoreShowsEachTabsEmptyView() {
        open(Robolectric.buildActivity(MainActivity.class));
        idle();
        for (int tab = 0; tab < 6; tab++) {
            List<String> names = new ArrayList<>();
            showTab(tab, names);
            assertTrue(names.isEmpty());
            assertEquals("tab " + tab, View.VISIBLE, emptyViewOf(tab).getVisibility());
        }
    }

    @Test
    public void deletingAConversationAsksThenRemovesItFromStoreAndList() {
        dao.insert(message("Bob", "see you", "09", 1));
        dao.insert(message("Mia", "ok", "08", 2));
        dao.insert(message("Ian", "photo", "12", 3));
        dao.insert(message("Sue", "call me", "07", 8));
        dao.insert(message("Tom", "news", "13", 7));
        dao.insert(message("Ann", "hi", "10", 2));
        open(Robolectric.buildActivity(MainActivity.class));
        idle();
        List<String> names = new ArrayList<>();
        // Tab 2 holds Ann (hour 10) above Mia (08), so the first pass removes Ann. Tabs 1, 3, 4
        // and 5 remove one sender each. Mia is then the only row left on tab 0, and deleting her
        // empties the store.
        for (int tab : new int[]{1, 2, 3, 4, 5, 0}) {
            RecyclerView list = showTab(tab, names);
            list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            // The long press opens an AppCompat dialog, and its positive button confirms the
            // deletion.
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertEquals(0, dao.getAll().size());
        showTab(0, names);
        assertTrue(names.isEmpty());
    }

    /**
     * Opens the detail screen for one sender and type through the same extras the list rows send.
     */
    private UnseenMessageDetailActivity openDetail(String name, int type) {
        Intent intent = new Intent(app, UnseenMessageDetailActivity.class).putExtra("mName", name).putExtra("type", type).putExtra("colorText", "FF0000");
        UnseenMessageDetailActivity activity = open(Robolectric.buildActivity(UnseenMessageDetailActivity.class, intent)).get();
        idle();
        return activity;
    }

    private static List<String> texts(MessageAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (ChatMessage message : adapter.items) {
            texts.add(message.sendingText);
        }
        return texts;
    }

    /** Long-presses the row, asks to delete the selection and answers with the button. */
    private static void selectAndAnswer(UnseenMessageDetailActivity activity, int row, int button) {
        activity.recyclerView.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        assertEquals(1, activity.selected.size());
        activity.actionModeCallback.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.action_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void theDetailListsTheSendersMessagesDeletesOrCopiesTheSelectedOneAndDeletesAll() {
        dao.insert(message("Bob", "see you", "09", 1));
        dao.insert(message("Bob", "This message was deleted", "10", 1));
        dao.insert(message("Bob", "late", "11", 1));
        dao.insert(message("Ann", "hi", "10", 1));
        UnseenMessageDetailActivity activity = openDetail("Bob", 1);
        // Only Bob's three messages appear, in hour order. The message just before "This message
        // was deleted" is flagged nextDeleted.
        assertEquals(List.of("see you", "This message was deleted", "late"), texts(activity.adapter));
        assertTrue(activity.adapter.items.get(0).nextDeleted);

        // The negative answer copies the selected text to the clipboard and ends the action mode
        // instead of deleting.
        selectAndAnswer(activity, 2, DialogInterface.BUTTON_NEGATIVE);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("late", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(activity.actionMode);

        selectAndAnswer(activity, 0, DialogInterface.BUTTON_POSITIVE);
        // The positive answer removes "see you" from the list and from the store, which drops from
        // 4 to 3 messages.
        assertEquals(List.of("This message was deleted", "late"), texts(activity.adapter));
        assertEquals(3, dao.getAll().size());

        // Delete-all removes every message of Bob, leaving only Ann, and finishes the detail
        // screen.
        activity.findViewById(R.id.delteAll).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Ann", dao.getAll().get(0).sendingName);
        assertEquals(1, dao.getAll().size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReplyButtonOpensTheSendersAppAndBackReturnsToTheList() throws Exception {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[]{"Bob", "+1 555 0199"});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        UnseenMessageDetailActivity activity = openDetail("Bob", 1);
        Button reply = activity.findViewById(R.id.btn_sendwhats);
        assertEquals("REPLY VIA WHATSAPP", reply.getText().toString());
        reply.performClick();
        // Without the permission, the first tap only requests READ_CONTACTS; no other activity is
        // started.
        assertEquals("android.permission.READ_CONTACTS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // asking is all the first tap does
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        reply.performClick();
        // Once the permission is granted, the tap opens a send link built from the number found in
        // contacts.
        assertEquals("https://api.whatsapp.com/send?phone=+1 555 0199", shadowOf(activity).getNextStartedActivity().getDataString());

        // Indexed by message type; types 2, 3, 7 and 8 name the package the reply button launches
        // for that type.
        String[] packages = {"", "", "com.facebook.orca", "com.instagram.android", "", "", "", "org.telegram.messenger", "org.thoughtcrime.securesms"};
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        for (int type : new int[]{2, 3, 7, 8}) {
            // Registering a launcher activity for the package lets the button find and start that
            // app's main entry.
            ComponentName launcher = new ComponentName(packages[type], packages[type] + ".Main");
            packageManager.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(launcher, filter);
            activity = openDetail("Bob", type);
            activity.findViewById(R.id.btn_sendwhats).performClick();
            assertEquals(packages[type], shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        }

        // Back from the detail screen starts MainActivity and finishes the detail.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
