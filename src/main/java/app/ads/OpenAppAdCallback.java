package app.ads;

import androidx.fragment.app.r_2;

import com.syrito.unssenwhatsappstatus.AdsIntegration.AdOpenApp;

import q4.a_2;

public final class OpenAppAdCallback extends r_2 {
    public final AdOpenApp adOpenApp;

    public OpenAppAdCallback(AdOpenApp adOpenApp) {
        this.adOpenApp = adOpenApp;
    }

    @Override
    public final void k(a_2 adError) {
    }

    @Override
    public final void l() {
        // Sets the static flag shared by every AdOpenApp.
        AdOpenApp.isAdShowing = true;
    }

    @Override
    public final void j() {
        // The used ad is dropped and the flag cleared before loadAd, so a new ad can be fetched.
        adOpenApp.loadedAd = null;
        AdOpenApp.isAdShowing = false;
        adOpenApp.loadAd();
    }
}
