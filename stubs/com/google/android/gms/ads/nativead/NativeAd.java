// Stand-in: the ad SDK's NativeAd: the assets the app reads; a NativeAdView records its impression.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract Double getStarRating();

    public abstract MediaContent getMediaContent();

    /** Releases the ad: the placeholder holds nothing to release. */
    public void destroy() {
    }

    /** Called by the NativeAdView that shows this ad once it is on screen. */
    protected abstract void recordImpression();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
