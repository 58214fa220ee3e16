/*
 * Requests one interstitial per show call and displays it as soon as it loads, with no ad kept
 * between calls. The listener only hears from the ad's full-screen callbacks. It is therefore
 * never called when the user is premium, when loading fails or when the activity has ended before
 * the ad arrived.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.billing.BillingManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads an interstitial for an ad unit and shows it over the activity once loaded. The caller has already moved on
 * (opened its next screen), so the listener is only told when the ad is shown and dismissed.
 */
public class InterstitialAds {

    /** Told when the interstitial is shown and when it is dismissed. */
    public interface Listener {
        default void onAdShown() {
        }

        default void onAdDismissed() {
        }
    }

    public void show(final Activity activity, final Listener listener, String adUnitId, Context context) {
        // Premium users get no ad request, as in NativeAdLoader.
        if (BillingManager.isPremium) {
            return;
        }
        // The load uses context while the show uses activity, and a new request is made on every
        // call.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAd.InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The load can finish after the activity is gone; no ad is shown then.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        listener.onAdShown();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onAdDismissed();
                    }
                });
                // Shown straight away over the activity passed in.
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Failure is only logged and the listener is not called.
                Log.d("interstitial_log", "failed interstitial Ad  " + error.getMessage());
            }
        });
    }
}
