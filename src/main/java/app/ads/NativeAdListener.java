/*
 * Receives native ad lifecycle events and keeps NativeAdLoader's static state in step. A failed
 * load, a finished load or an impression clears isLoading so another request can start. An
 * impression also drops the cached nativeAd. Failures are passed to the caller's callback first
 * and then logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import adcallbacks.NativeAdLoadCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final NativeAdLoadCallback callback;
    public final String adUnitId;
    public final Activity activity;

    public NativeAdListener(NativeAdLoadCallback callback, String str, Activity activity) {
        this.callback = callback;
        this.adUnitId = str;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.callback.onAdFailedToLoad(error);

        // Shows the error snackbar only if the build-type literal equals "debug", and here that
        // literal is "release".
        if (Intrinsics.areEqual("release", "debug")) {
            Snackbar snackbar = Snackbar.make(this.activity.getWindow().getDecorView().getRootView(), new StringBuilder("AD Error Native: ").append(error.getMessage()).toString(), Snackbar.LENGTH_LONG);
            snackbar.show();
        }
        Log.d("native_log", new StringBuilder("failed native Ad  ").append(error.getMessage()).toString());
        NativeAdLoader.isLoading = false;
    }

    @Override
    public final void onAdImpression() {
        // Dropping the cached ad makes the next loadNativeAd call request a fresh one instead of
        // handing this one out again.
        NativeAdLoader.nativeAd = null;
        Log.d("native_log", "onAdImpression native Ad");
        NativeAdLoader.isLoading = false;
    }

    @Override
    public final void onAdLoaded() {
        NativeAdLoader.isLoading = false;

        Log.d("native_log", "onAdLoaded native Ad");
    }

    @Override
    public final void onAdClicked() {
        Log.d("native_log", "onAdClicked native Ad");
    }
}
