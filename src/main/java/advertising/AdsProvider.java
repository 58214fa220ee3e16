/*
 * Lazily creates one shared AdsProvider and hands out the ad helpers it holds.
 */
package advertising;

import android.content.Context;

import app.ads.InterstitialAds;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader;

/**
 * The app's one access point to its ad helpers: the native-ad loader and the interstitial helper. It also serves as
 * an interstitial listener for callers that wait for nothing.
 */
public final class AdsProvider implements InterstitialAds.Listener {
    private static AdsProvider instance;

    private final InterstitialLoader interstitials = new InterstitialLoader();

    /**
     * Synchronized so threads racing on first use still get one instance; the context is never
     * used.
     */
    public static synchronized AdsProvider get(Context context) {
        if (instance == null) {
            instance = new AdsProvider();
        }
        return instance;
    }

    public static AdsProvider getInstance(Context context) {
        return get(context);
    }

    public NativeAdLoader nativeAdLoader() {
        return NativeAdLoader.INSTANCE;
    }

    /**
     * getInterstitialAds and getLoader return the same InterstitialLoader object.
     */
    public InterstitialAds getInterstitialAds() {
        return interstitials;
    }

    public InterstitialLoader getLoader() {
        return interstitials;
    }
}
