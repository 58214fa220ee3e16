/*
 * Checks the interstitial paths under Robolectric by recording listener events in order. Both the
 * menu path through getInterstitialAds and the privacy path through getLoader must report shown
 * and then dismissed. A premium user, or an activity finished before the queued work runs, must
 * see no event.
 */
package app.ads;

import android.app.Activity;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import advertising.AdsProvider;
import app.billing.BillingManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private final List<String> events = new ArrayList<>();
    private final InterstitialAds.Listener listener = new InterstitialAds.Listener() {
        @Override
        public void onAdShown() {
            events.add("shown");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }
    };

    @After
    public void resetPremium() {
        // isPremium is static, so a test that sets it would otherwise carry it into the next test.
        BillingManager.isPremium = false;
    }

    @Test
    public void menuAndPrivacyInterstitialsShowThenDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsProvider provider = AdsProvider.get(activity);
        String unit = activity.getString(R.string.main_home_intersitial);
        provider.getInterstitialAds().show(activity, listener, unit, activity);
        // The events arrive from posted main-looper work, so the looper is run before checking.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("shown", "dismissed"), events);

        // Cleared so the second path's events are checked on their own.
        events.clear();
        provider.getLoader().show(activity, listener, activity.getString(R.string.privacy_intersitial), activity);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("shown", "dismissed"), events);
    }

    @Test
    public void noInterstitialForPremiumOrAFinishedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String unit = activity.getString(R.string.main_home_intersitial);
        BillingManager.isPremium = true;
        new InterstitialAds().show(activity, listener, unit, activity);
        shadowOf(activity.getMainLooper()).idle();
        BillingManager.isPremium = false;
        new InterstitialAds().show(activity, listener, unit, activity);
        // Finished after show but before the looper runs, so the test expects the activity check
        // to happen in the posted work.
        activity.finish();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }
}
