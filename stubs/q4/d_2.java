// Stand-in: the ad SDK's AdLoader (shrunk name) and its Builder (d_2.a_2). A load completes on the main thread
// with a placeholder native ad (e5.b_2) for the ad unit id; an empty id fails as the SDK does.
package q4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import x4.g0;

public final class d_2 {
    private final String adUnitId;
    private final g0 loaderBuilder;
    private final AdListener adListener;

    d_2(String adUnitId, g0 loaderBuilder, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.loaderBuilder = loaderBuilder;
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
                }
                return;
            }
            e5.b_2 ad = new e5.b_2(adUnitId, adListener);
            if (loaderBuilder.nativeAdListener != null) {
                loaderBuilder.nativeAdListener.listener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static final class a_2 {
        private final String adUnitId;
        public final g0 b = new g0();
        private AdListener adListener;

        public a_2(Context context, String adUnitId) {
            u7.d_2.f(context);
            this.adUnitId = adUnitId;
        }

        public a_2 b(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(adUnitId, b, adListener);
        }
    }
}
