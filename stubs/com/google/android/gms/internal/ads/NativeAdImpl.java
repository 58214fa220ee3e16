// Stand-in: the ad SDK's internal NativeAd implementation (no public name): a plain placeholder ad built from the
// request's ad unit id, no network. Its first impression goes to the loader's AdListener (onAdImpression).
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdImpl extends NativeAd {
    public final String adUnitId;
    private final AdListener adListener;
    private boolean impressionRecorded;

    public NativeAdImpl(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    @Override
    public String getHeadline() {
        return "Test Ad: " + adUnitId;
    }

    @Override
    public String getBody() {
        return "Placeholder native ad for " + adUnitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return () -> new ColorDrawable(Color.LTGRAY);
    }

    @Override
    protected void recordImpression() {
        if (!impressionRecorded) {
            impressionRecorded = true;
            if (adListener != null) {
                adListener.onAdImpression();
            }
        }
    }
}
