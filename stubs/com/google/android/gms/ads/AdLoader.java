// Stand-in: the ad SDK's AdLoader and its Builder. A load completes on the main thread with a placeholder native
// ad (internal.ads.NativeAdImpl) for the ad unit id; an empty id fails as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.NativeAdImpl;

public final class AdLoader {
    private final String adUnitId;
    private final AdLoaderBuilderDelegate loaderBuilder;
    private final AdListener adListener;

    AdLoader(String adUnitId, AdLoaderBuilderDelegate loaderBuilder, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.loaderBuilder = loaderBuilder;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
                }
                return;
            }
            NativeAdImpl ad = new NativeAdImpl(adUnitId, adListener);
            if (loaderBuilder.nativeAdListener != null) {
                loaderBuilder.nativeAdListener.listener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        /**
         * The SDK's Builder takes the native-ad listener and its options through forNativeAd and
         * withNativeAdOptions, which this stub lacks. Here the listener reaches the loader only
         * through this delegate.
         */
        public final AdLoaderBuilderDelegate delegate = new AdLoaderBuilderDelegate();
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            Preconditions.checkNotNull(context);
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, delegate, adListener);
        }
    }
}
