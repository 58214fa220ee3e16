package adcallbacks;

import app.ads.InterstitialAds;

/**
 * The menu's interstitial listener for opening the status saver; the screen is opened before the ad, so nothing
 * waits for it.
 */
public final class StatusSaverAdCallback implements InterstitialAds.Listener {
}
