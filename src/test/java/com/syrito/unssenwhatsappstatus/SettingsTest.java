/*
 * Checks that the settings screen shows and stores its per-app check boxes, and that its
 * notification-access switch and ad frame behave. Each test calls open(), which builds a fresh
 * activity through its whole start-up and keeps its controller in a shared field. The first test
 * presets stored values, clicks boxes, then reopens the screen to see the stored result. The
 * second test grants listener access between a pause and a resume and checks that the switch turns
 * on while the ad frame still holds exactly one ad.
 */
package com.syrito.unssenwhatsappstatus;

import android.content.Context;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.kyleduo.switchbutton.SwitchButton;
import com.syrito.unssenwhatsappstatus.Setting.SettingsActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the per-app boxes kept in "TodoPrefrences", the notification-access switch and the ad frame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Static so that the second test can pause and resume the same activity that open() last
     * built; every open() call overwrites it.
     */
    private static ActivityController<SettingsActivity> controller;

    private static SettingsActivity open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Runs work the activity posted to the main looper during start-up, so the assertions see
        // the boxes, switch and ad frame already filled in.
        shadowOf(controller.get().getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void boxesShowStoredStatesAndStoreClicks() {
        Context app = RuntimeEnvironment.getApplication();
        // Stores 2 for two keys and leaves the WhatsApp key unset; the assertions below show that
        // 2 reads as unchecked and that a missing key reads as checked.
        app.getSharedPreferences("TodoPrefrences", 0).edit().putInt("telegramnotifcation", 2).putInt("isntappenable", 2).apply();
        SettingsActivity settings = open();
        assertFalse(((CheckBox) settings.findViewById(R.id.chec_telegram_not)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.chec_insta_enab)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.chec_whats_not)).isChecked());

        ((CheckBox) settings.findViewById(R.id.chec_telegram_not)).performClick();
        ((CheckBox) settings.findViewById(R.id.chec_whats_enab)).performClick();
        // Clicking the unchecked Telegram box stores 1, and clicking the WhatsApp box, which was
        // checked by default, stores 2.
        assertEquals(1, app.getSharedPreferences("TodoPrefrences", 0).getInt("telegramnotifcation", 0));
        assertEquals(2, app.getSharedPreferences("TodoPrefrences", 0).getInt("whatsappenable", 0));

        // A second open() builds a new activity, so these checks see only what was read back from
        // the preferences.
        SettingsActivity reopened = open();
        assertTrue(((CheckBox) reopened.findViewById(R.id.chec_telegram_not)).isChecked());
        assertFalse(((CheckBox) reopened.findViewById(R.id.chec_whats_enab)).isChecked());
    }

    @Test
    public void switchFollowsNotificationAccessAndAdFrameHoldsOneAd() {
        SettingsActivity settings = open();
        SwitchButton access = settings.findViewById(R.id.switchNotification);
        // No listener entry has been written yet, so the switch starts off.
        assertFalse(access.isChecked());
        FrameLayout ads = settings.findViewById(R.id.FrameAds);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof NativeAdView);
        assertTrue(((TextView) ads.findViewById(R.id.ad_body)).getText().toString().startsWith("Placeholder native ad"));

        access.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
        // Putting this package's component in the secure setting is how the test marks
        // notification-listener access as granted.
        Settings.Secure.putString(settings.getContentResolver(), "enabled_notification_listeners", settings.getPackageName() + "/x.Listener");
        // The pause and resume make the activity check access again; the child count below shows
        // that resuming does not add a second ad.
        controller.pause().resume();
        shadowOf(settings.getMainLooper()).idle();
        assertTrue(access.isChecked());
        assertEquals(1, ads.getChildCount());
    }
}
