package com.syrito.unssenwhatsappstatus;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.NoOpInitListener;

import com.google.android.gms.ads.MobileAds;
import com.syrito.unssenwhatsappstatus.AdsIntegration.AdOpenApp;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

/**
 * The app's Application: starts the ad SDK and the app-open ad, which follows the front activity and shows when the
 * app comes back to the foreground.
 */
public final class UnseenApplication extends Application {
    public AdOpenApp adOpenApp;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, NoOpInitListener.INSTANCE);
        adOpenApp = new AdOpenApp();
        adOpenApp.adUnitId = getString(R.string.open_app_id);
        registerActivityLifecycleCallbacks(adOpenApp);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(adOpenApp);
    }
}
