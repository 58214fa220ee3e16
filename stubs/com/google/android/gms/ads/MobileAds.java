// Stand-in: the ad SDK's MobileAds entry point; initialize reports completion on the main thread (nothing to set up).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import v4.a_2;
import v4.b_2;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new a_2() {
        }));
    }
}
