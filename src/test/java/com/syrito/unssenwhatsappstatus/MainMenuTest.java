/*
 * Opens AppMainMenuActivity, optionally after installing given packages, and checks each drawer
 * item. Items start their screens or links, the drawer opens and closes, and the rate dialog rates
 * or dismisses. The status savers first need their app installed and then a folder picked through
 * the document-tree picker. The chosen tree URI is stored in default preferences under
 * WHATSAPP_D_PATH or B_WHATSAPP_D_PATH, together with the chosen package under "package", before
 * StatusSaverMainActivity starts. A later tap goes straight to the saver once the path is stored.
 */
package com.syrito.unssenwhatsappstatus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.BlueTick.MainActivity;
import com.syrito.unssenwhatsappstatus.DirectMessageWhatsApp.DirectMessageSendMainActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.Setting.SettingsActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.StatusSaverMainActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import drawer.DrawerHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu: each item does its job. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Packages are installed before the activity is built, so its checks for installed apps see
     * them.
     */
    private static AppMainMenuActivity openMenu(String... installed) {
        for (String pkg : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        return Robolectric.buildActivity(AppMainMenuActivity.class).setup().get();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are reported by target class. Implicit ones are reported as action and
        // data, for example "android.intent.action.VIEW" followed by the URI.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void itemsOpenTheirScreensAndLinks() {
        AppMainMenuActivity menu = openMenu();
        DrawerHolder views = menu.drawerHolder;
        views.unseenMessages.performClick();
        assertEquals(MainActivity.class.getName(), started(menu));
        views.settings.performClick();
        assertEquals(SettingsActivity.class.getName(), started(menu));
        views.directMessage.performClick();
        assertEquals(DirectMessageSendMainActivity.class.getName(), started(menu));
        views.privacyPolicy.performClick();
        assertEquals("android.intent.action.VIEW https://policy-pages.example/privacy-policy.html", started(menu));
        views.moreApps.performClick();
        assertTrue(started(menu).contains("store/apps/developer"));

        views.shareApp.performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        // Sharing goes through a chooser, so the actual share intent is read from its EXTRA_INTENT
        // and must contain the app's store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + menu.getPackageName()));
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, so its scroll is stepped here. */
    private static void settle(DrawerLayout drawer) {
        // Ten 100 ms steps give one second of clock time, with a scroll computation after each
        // step, enough for the drawer to finish moving.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerOpensAndCloses() {
        AppMainMenuActivity menu = openMenu();
        DrawerHolder views = menu.drawerHolder;
        views.menuButton.performClick();
        settle(views.drawerLayout);
        assertTrue(views.drawerLayout.isDrawerOpen(GravityCompat.START));
        views.drawerClose.performClick();
        settle(views.drawerLayout);
        assertFalse(views.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void rateDialogShowsRatesAndDismisses() {
        AppMainMenuActivity menu = openMenu();
        menu.drawerHolder.rateApp.performClick();
        assertTrue(menu.rateDialog.isShowing());
        // Rate now closes the dialog and opens the market page for this package; rate later only
        // closes it.
        menu.rateDialog.findViewById(R.id.rate_now).performClick();
        assertFalse(menu.rateDialog.isShowing());
        assertEquals("android.intent.action.VIEW market://details?id=" + menu.getPackageName(), started(menu));

        menu.drawerHolder.rateApp.performClick();
        menu.rateDialog.findViewById(R.id.rate_later).performClick();
        assertFalse(menu.rateDialog.isShowing());
    }

    @Test
    public void statusSaverNeedsTheAppThenTheFolder() {
        AppMainMenuActivity menu = openMenu("com.whatsapp");
        // Only com.whatsapp is installed, so the business saver answers with a toast instead of
        // opening anything.
        menu.drawerHolder.businessStatus.performClick();
        assertEquals("Application Not Installed", ShadowToast.getTextOfLatestToast());

        menu.drawerHolder.whatsAppStatus.performClick();
        // No folder is stored yet, so the tap asks for a document tree rather than opening the
        // saver.
        Intent picker = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses");
        // An OK result stores the tree URI as given and then starts the saver.
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), PreferenceManager.getDefaultSharedPreferences(menu).getString("WHATSAPP_D_PATH", ""));
        assertEquals(StatusSaverMainActivity.class.getName(), started(menu));

        // With the path stored, a second tap starts the saver directly and records com.whatsapp as
        // the package.
        menu.drawerHolder.whatsAppStatus.performClick();
        assertEquals(StatusSaverMainActivity.class.getName(), started(menu));
        assertEquals("com.whatsapp", PreferenceManager.getDefaultSharedPreferences(menu).getString("package", ""));
    }

    @Test
    public void businessFolderResultOpensTheBusinessSaver() {
        AppMainMenuActivity menu = openMenu("com.whatsapp.w4b");
        menu.drawerHolder.drawerBusinessStatus.performClick();
        Intent picker = shadowOf(menu).getNextStartedActivityForResult().intent;
        // opens at the Media tree that the business status lists read
        assertEquals("primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media",
                DocumentsContract.getDocumentId(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)));
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AB");
        // A cancelled result stores nothing. Only the later OK result sets B_WHATSAPP_D_PATH and
        // the business package, then opens the saver.
        shadowOf(menu).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(menu).getString("B_WHATSAPP_D_PATH", ""));
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), PreferenceManager.getDefaultSharedPreferences(menu).getString("B_WHATSAPP_D_PATH", ""));
        assertEquals("com.whatsapp.w4b", PreferenceManager.getDefaultSharedPreferences(menu).getString("package", ""));
        assertEquals(StatusSaverMainActivity.class.getName(), started(menu));
    }
}
