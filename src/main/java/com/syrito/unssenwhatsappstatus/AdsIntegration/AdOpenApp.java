/*
 * Keeps one app-open ad cached and shows it when a lifecycle ON_START reaches onStart, unless the
 * user is premium or the splash screen is in front. loadAd fetches an ad asynchronously, and its
 * callback stores the ad with its load time. isAdAvailable treats the cached ad as usable for four
 * hours. The activity lifecycle callbacks keep currentActivity pointing at the last started or
 * resumed activity, which is where the ad is shown. application and adUnitId are never assigned
 * here, so they must be set before loadAd runs.
 */
package com.syrito.unssenwhatsappstatus.AdsIntegration;

import app.ads.OpenAppAdCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import com.syrito.unssenwhatsappstatus.MainActivities.SplashActivity;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;

public final class AdOpenApp implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Null until the first successful load; nothing here clears it after showing, so only its age
     * limits reuse.
     */
    public AppOpenAd loadedAd;

    /**
     * Shared between the activity callbacks, which write it, and onStart, which shows the ad on
     * it.
     */
    public Activity currentActivity;

    public Application application;

    public SplashActivity splashActivity;
    public String adUnitId;
    public static boolean isAdShowing = false;

    /**
     * Wall-clock milliseconds at load, compared against now in isAdAvailable.
     */
    public long loadTimeMillis;

    /**
     * Request an ad.
     */
    public final void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // Keeps a fresh cached ad instead of requesting a replacement.
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /** Called when an app open ad has loaded.
             * @param ad the loaded app open ad.
             */
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                loadedAd = ad;
                // Only success is handled, so a failed load leaves any older loadedAd and its time
                // as they were.
                loadTimeMillis = (new Date()).getTime();

            }
        };
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();

        // Only an empty adUnitId gets the fixed fallback unit, because the two literals compared
        // second never match; a null adUnitId is passed on unchanged.
        if (Intrinsics.areEqual(adUnitId, "") || Intrinsics.areEqual("release", "debug")) {
            adUnitId = "ca-app-pub-3940256099942544/3419835294";
        }

        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        if (callback == null) {
            return;
        }
        // Returns at once; the result arrives later through onAdLoaded, so loadedAd is still unset
        // when this method returns.
        AppOpenAd.load(application, adUnitId, request, callback);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (!isAdShowing && isAdAvailable()) {
            BillingManager.BillingManagerCompanion companion = BillingManager.Companion;

            // Premium users never see the ad; they take the else branch, which logs and reloads.
            if (!BillingManager.isPremium){
                Log.d("AppOpenManager", "Will show ad.");

                OpenAppAdCallback openAppAdCallback = new OpenAppAdCallback(this);
                splashActivity = new SplashActivity();
                // The ad is not shown over the splash screen.
                if (!String.valueOf(this.currentActivity != null ? this.currentActivity.getClass() : null).equalsIgnoreCase(String.valueOf(this.splashActivity != null ? SplashActivity.class : null))) {
                    AppOpenAd ad = this.loadedAd;
                    Intrinsics.checkNotNull(ad);
                    // With no current activity (cleared by any destroy), the ad is not shown and
                    // stays cached.
                    if (this.currentActivity == null) {
                        return;
                    }
                    ad.show(this.currentActivity);
                    AppOpenAd shownAd = this.loadedAd;
                    Intrinsics.checkNotNull(shownAd);
                    // The full-screen callback is attached to the same cached ad right after show
                    // is requested.
                    shownAd.setFullScreenContentCallback(openAppAdCallback);
                    return;
                }
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        }else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }

    }

    public final boolean isAdAvailable() {
        // The limit is 4 × 3,600,000 = 14,400,000 ms; an ad loaded 3 hours ago (10,800,000 ms) is
        // still available, and one loaded 5 hours ago is not.
        return loadedAd != null && (new Date()).getTime() - loadTimeMillis < 4L * 3600000L;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clears the reference whichever activity is destroyed, so onStart skips showing until
        // another activity starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Set on both start and resume, so the reference follows whichever activity came to the
        // front last.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
