/*
 * Keeps AdOpenApp's static isAdShowing flag in step with an app-open ad. The flag is set when the
 * ad shows. On dismissal the loaded ad is dropped, the flag is reset and a new load is started,
 * while a failure to show changes nothing.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.syrito.unssenwhatsappstatus.AdsIntegration.AdOpenApp;

import com.google.android.gms.ads.AdError;

public final class OpenAppAdCallback extends FullScreenContentCallback {
    public final AdOpenApp adOpenApp;

    public OpenAppAdCallback(AdOpenApp adOpenApp) {
        this.adOpenApp = adOpenApp;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdOpenApp.isAdShowing = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adOpenApp.loadedAd = null;
        AdOpenApp.isAdShowing = false;
        adOpenApp.loadAd();
    }
}
