package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.billing.BillingManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import request.AdRequest;

/**
 * Loads an interstitial for an ad unit and shows it over the activity once loaded. The caller has already moved on
 * (opened its next screen), so its listener waits for nothing.
 */
public class InterstitialAds {

    /** The caller's interstitial listener. */
    public interface Listener {
    }

    public void show(final Activity activity, final Listener listener, String adUnitId, Context context) {
        // Premium users get no ad request, as in NativeAdLoader.
        if (BillingManager.isPremium) {
            return;
        }
        InterstitialAd.load(context, adUnitId, new AdRequest(new AdRequest.Builder()), new InterstitialAd.InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The load can finish after the activity is gone; no ad is shown then.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("interstitial_log", "failed interstitial Ad  " + error.b);
            }
        });
    }
}
