/*
 * Receives a loaded native ad, stores it in NativeAdLoader's static cache first and then passes it
 * to the caller's callback, so the callback already sees the cache filled.
 */
package l4;

import adcallbacks.NativeAdLoadCallback;

import app.ads.NativeAdLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.internal.ads.NativeAdImpl;

/**
 * NativeAdLoader's loaded-ad listener: keeps the ad as NativeAdLoader's cached ad and hands it to the caller's
 * callback.
 */
public final class CachingNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoadCallback callback;

    public CachingNativeAdLoadedListener(NativeAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The cast requires the SDK's NativeAdImpl class.
        NativeAdLoader.nativeAd = (NativeAdImpl) ad;
        this.callback.onNativeAdLoaded(ad);
    }
}
