/*
 * Drives the Application's AdOpenApp through process start and stop events and checks when it
 * shows an app-open ad and when it fetches a new one. A loaded ad is kept while another ad is
 * showing. It is shown once on return to the foreground and then replaced. It is discarded for a
 * fresh load once it has aged. It is neither shown nor replaced when the screen in front is the
 * splash. The static isAdShowing flag is shared across tests and cleared after each one.
 */
package com.syrito.unssenwhatsappstatus;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.syrito.unssenwhatsappstatus.AdsIntegration.AdOpenApp;
import com.syrito.unssenwhatsappstatus.DirectMessageWhatsApp.DirectMessageSendMainActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import com.google.android.gms.ads.appopen.AppOpenAd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app-open ad the Application registers: shown when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private AdOpenApp openAd;

    @Before
    public void startProcessLifecycle() {
        // Starting the process lifecycle initializer makes the process-wide lifecycle owner
        // dispatch ON_START/ON_STOP. Without it, the foreground and background transitions below
        // would not reach the ad.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        openAd = ((UnseenApplication) RuntimeEnvironment.getApplication()).adOpenApp;
    }

    @After
    public void reset() {
        // isAdShowing is static, so a test ending while an ad is up would otherwise leak that
        // state into the next test.
        AdOpenApp.isAdShowing = false;
    }

    private static void toBackgroundAndBack(ActivityController<?> screen) {
        screen.pause().stop();
        // Idling a full second lets the process lifecycle's delayed stop fire, so the following
        // start counts as a return from the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
    }

    @Test
    public void comingBackShowsTheLoadedAdOnceThenLoadsAnother() {
        ActivityController<DirectMessageSendMainActivity> screen = Robolectric.buildActivity(DirectMessageSendMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = openAd.loadedAd;
        assertNotNull(first);

        // With the flag raised, onStart must leave the loaded ad in place: it neither shows it nor
        // requests another.
        AdOpenApp.isAdShowing = true;
        openAd.onStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, openAd.loadedAd);
        AdOpenApp.isAdShowing = false;

        toBackgroundAndBack(screen);
        // Tasks run one at a time, stopping as soon as the flag rises, so the ad is caught while
        // it is up. At most 20 tasks are run before the assertion decides.
        for (int i = 0; i < 20 && !AdOpenApp.isAdShowing; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(AdOpenApp.isAdShowing);
        shadowOf(Looper.getMainLooper()).idle();
        // Draining the rest of the queue lets the ad close; closing clears the flag and starts a
        // new load, hence a different loadedAd.
        assertFalse(AdOpenApp.isAdShowing);
        assertNotSame(first, openAd.loadedAd);

        AppOpenAd second = openAd.loadedAd;
        // Moving the load time back five hours makes the ad stale. onStart then loads a
        // replacement instead of showing the old one, so the flag stays down.
        openAd.loadTimeMillis -= 5 * 3600000L;
        openAd.onStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdOpenApp.isAdShowing);
        assertNotSame(second, openAd.loadedAd);
    }

    @Test
    public void noAdOverTheSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = openAd.loadedAd;
        toBackgroundAndBack(splash);
        shadowOf(Looper.getMainLooper()).idle();
        // Over the splash the return to the foreground shows nothing and keeps the same loaded ad.
        assertFalse(AdOpenApp.isAdShowing);
        assertSame(first, openAd.loadedAd);
    }
}
