package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import adcallbacks.NativeAdLoadCallback;

import q4.c_2;
import q4.j_2;

/**
 * Clears NativeAdLoader.isLoading in its failure, impression and load callbacks, so a later
 * loadNativeAd call can go ahead.
 */
public final class NativeAdListener extends c_2 {
    public final NativeAdLoadCallback callback;
    public final String adUnitId;
    public final Activity activity;

    public NativeAdListener(NativeAdLoadCallback callback, String str, Activity activity) {
        this.callback = callback;
        this.adUnitId = str;
        this.activity = activity;
    }

    @Override
    public final void c(j_2 error) {
        this.callback.onAdFailedToLoad(error);

        // Uses the same check as NativeAdLoader.isDebugBuild, so the Snackbar appears only when
        // that check passes.
        if (Intrinsics.areEqual("release", "debug")) {
            Snackbar snackbar = Snackbar.make(this.activity.getWindow().getDecorView().getRootView(), new StringBuilder("AD Error Native: ").append(error.b).toString(), Snackbar.LENGTH_LONG);
            snackbar.show();
        }
        Log.d("native_log", new StringBuilder("failed native Ad  ").append(error.b).toString());
        NativeAdLoader.isLoading = false;
    }

    @Override
    public final void d() {
        // Dropping the cached ad after an impression makes the next loadNativeAd call request a
        // new one.
        NativeAdLoader.nativeAd = null;
        Log.d("native_log", "onAdImpression native Ad");
        NativeAdLoader.isLoading = false;
    }

    @Override
    public final void e() {
        NativeAdLoader.isLoading = false;

        Log.d("native_log", "onAdLoaded native Ad");
    }

    @Override
    public final void u() {
        Log.d("native_log", "onAdClicked native Ad");
    }
}
