/*
 * One method is for success, with the ad to show, and one for failure, with the LoadAdError.
 */
package adcallbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives the result of NativeAdLoader.loadNativeAd: the loaded (or cached) ad, or the load error.
 */
public interface NativeAdLoadCallback {
    void onNativeAdLoaded(NativeAd ad);

    void onAdFailedToLoad(LoadAdError error);
}
