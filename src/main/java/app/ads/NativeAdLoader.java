package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import a6.rt;
import a6.x90;
import a6.z30;

import app.billing.BillingManager;

import adcallbacks.NativeAdLoadCallback;

import e5.b_2;

import l4.t_2;

import q4.e_2;
import q4.q_2;

import x4.g0;
import x4.p3_2;

/**
 * Keeps one native ad and the loading state in static fields shared by all callers.
 */
public final class NativeAdLoader {
    public static final NativeAdLoader INSTANCE = new NativeAdLoader();

    public static NativeAdLoader instance;

    public static boolean isLoading;

    public static b_2 nativeAd;

    public static String adUnitId;

    public final void loadNativeAd(Activity activity, String adUnitId, NativeAdLoadCallback callback) {
        String message;

        u7.d_2.f(activity);

        // The unit id is stored even when no load happens.
        NativeAdLoader.adUnitId = adUnitId;

        // Only one load may run at a time. NativeAdListener clears isLoading on failure,
        // impression and load.
        if (isLoading) {
            message = "   Already loading Ad";
        }
        else {
            b_2 ad = nativeAd;
            // A cached ad goes straight to the callback without a new request. NativeAdListener
            // drops it on impression.
            if (ad == null) {
                isLoading = true;

                String str = adUnitId;

                // Debug builds and a null unit id both use the fixed unit id below.
                if (isDebugBuild() || str == null) {
                    str = "ca-app-pub-3940256099942544/2247696110";
                }

                q4.d_2.a_2 builder = new q4.d_2.a_2(activity, str);

                t_2 nativeAdLoadedListener = new t_2(callback);
                try {
                    // Lets the checked RemoteException be caught here
                    if (false) {
                        throw (RemoteException) null;
                    }
                    builder.b.g2(new z30(nativeAdLoadedListener));
                } catch (RemoteException e) {
                    x90.h("Failed to add google native ad listener", e);
                }

                q_2.a_2 optionsBuilder = new q_2.a_2();
                optionsBuilder.a = false;

                q_2 options = new q_2(optionsBuilder);

                try {
                    // Lets the checked RemoteException be caught here
                    if (false) {
                        throw (RemoteException) null;
                    }
                    g0 loaderInterface = builder.b;

                    p3_2 optionsParcel = new p3_2(options);

                    loaderInterface.N3(new rt(4, false, -1, false, 1, optionsParcel, false, 0, 0, false));

                } catch (RemoteException e) {
                    x90.h("Failed to specify native ad options", e);
                }

                builder.b(new NativeAdListener(callback, adUnitId, activity));

                q4.d_2 adLoader = builder.a();

                // Premium users get no ad request, though the loader and listeners are still
                // built.
                if (!BillingManager.isPremium) {
                    e_2.a_2 requestBuilder = new e_2.a_2();
                    adLoader.a(new e_2(requestBuilder));
                }


                return;
            }
            callback.onNativeAdLoaded(ad);
            message = "   Having loaded Ad";
        }
        Log.d("native_log", message);
    }

    public final boolean isDebugBuild() {
        // The result depends only on these two fixed strings.
        return Intrinsics.areEqual("release", "debug");
    }

}
