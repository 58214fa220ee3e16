/*
 * Runs at most one native ad request at a time through the Google Mobile Ads AdLoader and hands
 * ads to a NativeAdLoadCallback, using static fields shared with NativeAdListener. A call made
 * while isLoading is true only logs. A cached nativeAd is delivered at once. Otherwise a new
 * loader is built with a load listener, video options and a NativeAdListener, which clears
 * isLoading when the request ends.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

import app.billing.BillingManager;

import adcallbacks.NativeAdLoadCallback;

import com.google.android.gms.internal.ads.NativeAdImpl;

import l4.CachingNativeAdLoadedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.VideoOptionsParcel;

public final class NativeAdLoader {
    public static final NativeAdLoader INSTANCE = new NativeAdLoader();

    public static NativeAdLoader instance;

    /**
     * Set when a request starts, and cleared by NativeAdListener on load, failure or impression.
     */
    public static boolean isLoading;

    /**
     * While non-null, this ad is delivered to callers instead of sending a new request;
     * NativeAdListener resets it to null after an impression.
     */
    public static NativeAdImpl nativeAd;

    public static String adUnitId;

    public final void loadNativeAd(Activity activity, String adUnitId, NativeAdLoadCallback callback) {
        String message;

        Preconditions.checkNotNull(activity);

        // Stored even when the call then ends early on the isLoading check.
        NativeAdLoader.adUnitId = adUnitId;

        if (isLoading) {
            message = "   Already loading Ad";
        }
        else {
            NativeAdImpl ad = nativeAd;
            if (ad == null) {
                isLoading = true;

                String str = adUnitId;

                // A fixed unit id replaces the given one when that is null or when isDebugBuild
                // returns true.
                if (isDebugBuild() || str == null) {
                    str = "ca-app-pub-3940256099942544/2247696110";
                }

                AdLoader.Builder builder = new AdLoader.Builder(activity, str);

                CachingNativeAdLoadedListener nativeAdLoadedListener = new CachingNativeAdLoadedListener(callback);
                try {
                    // A RemoteException here is only logged, so the loader is still built, just
                    // without this listener.
                    builder.delegate.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to add google native ad listener", e);
                }

                VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
                optionsBuilder.setStartMuted(false);

                VideoOptions options = optionsBuilder.build();

                try {
                    AdLoaderBuilderDelegate loaderInterface = builder.delegate;

                    VideoOptionsParcel optionsParcel = new VideoOptionsParcel(options);

                    // The VideoOptions built above, with sound on at start, are carried inside
                    // this options parcel.
                    loaderInterface.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, optionsParcel, false, 0, 0, false));

                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to specify native ad options", e);
                }

                // The listener gets the caller's adUnitId, not the substituted fixed id.
                builder.withAdListener(new NativeAdListener(callback, adUnitId, activity));

                AdLoader adLoader = builder.build();

                // When BillingManager.isPremium is true, no request is sent at all.
                if (!BillingManager.isPremium) {
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    adLoader.loadAd(requestBuilder.build());
                }


                return;
            }
            callback.onNativeAdLoaded(ad);
            message = "   Having loaded Ad";
        }
        Log.d("native_log", message);
    }

    public final boolean isDebugBuild() {
        return Intrinsics.areEqual("release", "debug");
    }

}
