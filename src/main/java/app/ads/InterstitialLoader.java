package app.ads;

/**
 * The interstitial helper under the name the privacy screen uses (AdsProvider.getLoader()).
 */
public final class InterstitialLoader extends InterstitialAds {
}
