// Stand-in: the ad SDK's wrapper of a NativeAd.OnNativeAdLoadedListener (shrunk name).
package a6;

import com.google.android.gms.ads.nativead.NativeAd;

public final class z30 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public z30(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
