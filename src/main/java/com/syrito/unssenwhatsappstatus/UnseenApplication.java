/*
 * Sets up process-wide services once, when the process starts. The ad SDK is initialised, and the
 * app-open ad object is filled in and registered both for activity callbacks and for process
 * lifecycle events. A BillingManager then asks for earlier purchases, and the result goes to a
 * MultiCallbackAdapter.
 */
package com.syrito.unssenwhatsappstatus;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.NoOpInitListener;
import app.billing.BillingManager;
import app.messages3.MultiCallbackAdapter;

import com.google.android.gms.ads.MobileAds;
import com.syrito.unssenwhatsappstatus.AdsIntegration.AdOpenApp;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

/**
 * The app's Application: starts the ad SDK and the app-open ad, which follows the front activity and shows when the
 * app comes back to the foreground, and restores the purchases already made.
 */
public final class UnseenApplication extends Application {
    public AdOpenApp adOpenApp;

    public BillingManager billingManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The initialisation result is ignored, since the listener does nothing.
        MobileAds.initialize(this, NoOpInitListener.INSTANCE);
        adOpenApp = new AdOpenApp();
        // Both fields are set before registration, so the object is complete before any callback
        // reaches it.
        adOpenApp.adUnitId = getString(R.string.open_app_id);
        adOpenApp.application = this;
        registerActivityLifecycleCallbacks(adOpenApp);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(adOpenApp);
        // Restores what the user already bought: an owned lifetime purchase turns the ads off.
        billingManager = new BillingManager(this);
        billingManager.getOldPurchases(new MultiCallbackAdapter(billingManager)::onOldPurchasesResult);
    }
}
