package adlisteners;

import app.ads.InterstitialAds;

/**
 * The menu's interstitial listener for opening the unseen messages; the screen is opened before the ad, so nothing
 * waits for it.
 */
public final class BlueTickAdListener implements InterstitialAds.Listener {
}
