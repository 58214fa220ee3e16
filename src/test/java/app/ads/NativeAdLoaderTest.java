/*
 * Checks NativeAdLoader's caching rules under Robolectric. A load while another is running is
 * skipped, and a loaded ad is cached and handed back at once until it records an impression. A
 * premium user makes no request, and a failed load reaches the callback and ends loading. The
 * static isLoading, nativeAd and isPremium are reset after each test, so one test's state cannot
 * leak into the next.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcallbacks.NativeAdLoadCallback;
import advertising.AdsProvider;
import app.billing.BillingManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private final List<NativeAd> loaded = new ArrayList<>();
    private final List<LoadAdError> failed = new ArrayList<>();
    /**
     * Records deliveries and failures so the tests can count them and compare objects.
     */
    private final NativeAdLoadCallback callback = new NativeAdLoadCallback() {
        @Override
        public void onNativeAdLoaded(NativeAd ad) {
            loaded.add(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            failed.add(error);
        }
    };
    private Activity activity;
    private NativeAdLoader loader;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader = AdsProvider.get(activity).nativeAdLoader();
    }

    @After
    public void resetStatics() {
        NativeAdLoader.isLoading = false;
        NativeAdLoader.nativeAd = null;
        BillingManager.isPremium = false;
    }

    private void idle() {
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void loadDeliversOnePlaceholderSkipsASecondLoadAndReusesItUntilItsImpression() {
        String unit = activity.getString(R.string.native_permission_id);
        loader.loadNativeAd(activity, unit, callback);
        // The second call comes while isLoading is still true, so it is skipped: after idling
        // there is one delivery, not two.
        loader.loadNativeAd(activity, unit, callback);
        assertTrue(NativeAdLoader.isLoading);
        idle();
        assertEquals(1, loaded.size());
        NativeAd first = loaded.get(0);
        // The test expects the delivered ad's headline to contain the unit id it was requested
        // with.
        assertTrue(first.getHeadline().contains(unit));
        assertFalse(NativeAdLoader.isLoading);

        // not yet shown: the cached ad comes back at once, with no new request
        loader.loadNativeAd(activity, unit, callback);
        // Delivered before any idle, so the cached ad is handed over synchronously.
        assertEquals(2, loaded.size());
        assertSame(first, loaded.get(1));

        // shown in a NativeAdView on screen: the impression drops the cache, so the next load requests a new ad
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_small_ads, null);
        adView.setNativeAd(first);
        // Attaching the view records the impression at once, which the test expects to clear the
        // cache.
        activity.setContentView(adView);
        assertNull(NativeAdLoader.nativeAd);
        loader.loadNativeAd(activity, unit, callback);
        // There is no cache now, so nothing is delivered until the new request completes on the
        // looper.
        assertEquals(2, loaded.size());
        idle();
        assertEquals(3, loaded.size());
        assertNotSame(first, loaded.get(2));
    }

    @Test
    public void premiumMakesNoAdRequest() {
        BillingManager.isPremium = true;
        loader.loadNativeAd(activity, activity.getString(R.string.native_setting_id), callback);
        idle();
        assertTrue(loaded.isEmpty());
        assertNull(NativeAdLoader.nativeAd);
    }

    @Test
    public void failedLoadReachesTheCallbackAndEndsLoading() {
        // An empty unit id is expected to make the request fail.
        loader.loadNativeAd(activity, "", callback);
        idle();
        assertTrue(loaded.isEmpty());
        assertEquals(1, failed.size());
        assertFalse(NativeAdLoader.isLoading);
    }
}
