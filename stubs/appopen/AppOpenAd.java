// Stand-in: the ad SDK's AppOpenAd, under the package AdOpenApp imports. A load needs a context, as the SDK's does,
// and completes on the main thread with a placeholder ad (no network); show calls the full-screen callback's shown and
// then dismissed, each posted to the main thread as the SDK's ad activity would.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.r_2;

import java.util.Objects;

import request.AdRequest;

public final class AppOpenAd {
    private r_2 callback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        Objects.requireNonNull(context, "Context cannot be null.");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void c(r_2 fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.l();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.j();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object ad);
    }
}
