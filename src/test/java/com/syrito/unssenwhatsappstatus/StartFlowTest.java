/*
 * Walks the app's start-up path in Robolectric: the splash screen routes to the first step still
 * missing, then each step screen records its result and moves on. The steps run in this order:
 * privacy consent, notification-listener access, a media or storage permission, and a chosen
 * document-tree folder. Consent and the folder are kept in default shared preferences under
 * "Privacy_Check" and "WHATSAPP_D_PATH", and listener access is kept in the secure setting
 * "enabled_notification_listeners". splashOpens() replays the splash delay and reports which
 * screen it started, so one test can add each grant in turn and watch the route advance.
 */
package com.syrito.unssenwhatsappstatus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.PrivacyActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.SplashActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionScopeStorageActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionStorageActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash routing, consent, notification access and storage access. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The Robolectric application; the preferences, secure settings and permissions written
     * through it carry over to every activity built in the same test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a new splash screen, lets its delay run out, and returns the class of the screen it
     * started. The splash must also be finishing, so it never remains behind the next screen.
     */
    private Class<?> splashOpens() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main-looper clock by exactly the splash delay, so any navigation the splash
        // posts with that delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertTrue(splash.isFinishing());
        return classOf(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Turns an explicit intent into its target class; a class name that cannot be loaded fails the
     * test as an assertion error.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void grantNotificationAccess() {
        // Any value starting with this package followed by a component name counts as granted
        // access for these screens; the listener name is only a placeholder.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.example.Listener");
    }

    @Test
    public void splashRoutesByConsentAccessAndFolder() {
        // With nothing granted yet, consent is the first missing step.
        assertEquals(PrivacyActivity.class, splashOpens());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("Privacy_Check", true).apply();
        assertEquals(PermissionActivity.class, splashOpens());

        grantNotificationAccess();
        assertEquals(PermissionStorageActivity.class, splashOpens());

        // Granting both media-read permissions moves the splash past the storage step to the
        // folder step.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        assertEquals(PermissionScopeStorageActivity.class, splashOpens());

        // Any stored folder path is enough for the route to reach the main menu.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("WHATSAPP_D_PATH", "content://tree").apply();
        assertEquals(AppMainMenuActivity.class, splashOpens());
    }

    @Test
    public void storageAloneIsEnoughWithoutMediaAccess() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("Privacy_Check", true).apply();
        grantNotificationAccess();
        // Only the older external-storage read permission is granted here, yet the splash still
        // moves on to the folder step.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(PermissionScopeStorageActivity.class, splashOpens());
    }

    @Test
    public void acceptingThePolicyStoresConsentAndAsksForAccess() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_accept).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Privacy_Check", false));
        assertEquals(PermissionActivity.class, classOf(shadowOf(privacy).getNextStartedActivity()));
    }

    @Test
    public void notificationAccessButtonOpensListenerSettingsThenGoesOn() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.btn_allow).performClick();
        // The allow button first opens a dialog; the listener settings screen opens only after its
        // positive button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started = shadowOf(permission).getNextStartedActivityForResult();
        Intent settings = started.intent;
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
        // The settings screen is opened for a result with request code 100, and the result handled
        // below comes back under that code.
        assertEquals(100, started.requestCode);

        grantNotificationAccess();
        // Access is granted before the result is delivered, because the activity reads the secure
        // setting when the result arrives and not the result code.
        shadowOf(permission).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(PermissionStorageActivity.class, classOf(shadowOf(permission).getNextStartedActivity()));
    }

    @Test
    public void storageScreenAsksForMediaAndGoesToTheFolderGrant() {
        PermissionStorageActivity storage = Robolectric.buildActivity(PermissionStorageActivity.class).setup().get();
        storage.findViewById(R.id.btn_allow_storage).performClick();
        // The first permission in the request is the media-images one.
        String[] asked = shadowOf(storage).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked[0]);
        // Drops anything the click itself started, so the checks below see only what each
        // permission result starts.
        shadowOf(storage).clearNextStartedActivities();

        // 0 is PERMISSION_GRANTED for both entries, so the folder screen is opened.
        storage.onRequestPermissionsResult(PermissionStorageActivity.STORAGE_REQUEST, asked, new int[]{0, 0});
        assertEquals(PermissionScopeStorageActivity.class, classOf(shadowOf(storage).getNextStartedActivity()));

        // A -1, PERMISSION_DENIED, for the second permission means no screen is started, even
        // though the first was granted.
        storage.onRequestPermissionsResult(PermissionStorageActivity.STORAGE_REQUEST, asked, new int[]{0, -1});
        assertEquals(null, shadowOf(storage).getNextStartedActivity());
    }

    @Test
    public void pickedFolderIsPersistedAndShownAsDone() {
        PermissionScopeStorageActivity scope = Robolectric.buildActivity(PermissionScopeStorageActivity.class).setup().get();
        // Before a folder is chosen, the next button opens the system document-tree picker and
        // does not go on.
        scope.binding.nextText.performClick();
        Intent picker = shadowOf(scope).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses");
        // Returns a tree URI as the picker result; the activity stores it as a string and takes a
        // persistable permission on it.
        shadowOf(scope).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString("WHATSAPP_D_PATH", ""));
        assertEquals(tree, scope.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(scope.getString(R.string.scope_title_done_txt), scope.binding.titleText.getText().toString());
        assertEquals("Go For Next", scope.binding.nextText.getText().toString());

        // After a folder is chosen, the same button leads to the main menu instead of opening the
        // picker again.
        scope.binding.nextText.performClick();
        assertEquals(AppMainMenuActivity.class, classOf(shadowOf(scope).getNextStartedActivity()));
    }
}
