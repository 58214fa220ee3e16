/*
 * Main-menu click handler that stores com.whatsapp under the "package" key in default shared
 * preferences and then starts the status saver screen. After that, it shows an interstitial keyed
 * by main_home_intersitial, with a StatusSaverAdCallback, when the activity has an ads provider.
 */
package app.menu.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.StatusSaverMainActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import adcallbacks.StatusSaverAdCallback;

import advertising.AdsProvider;

import app.ads.InterstitialAds;

import kotlin.jvm.internal.Intrinsics;

public final class OpenStatusSaverListener implements View.OnClickListener {
    public final AppMainMenuActivity activity;

    public OpenStatusSaverListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The value is written before the start, so it is already stored when the screen opens.
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The WhatsApp open listeners write this same key.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("package", "com.whatsapp").apply();
        try {
            activity.startActivity(new Intent(activity, StatusSaverMainActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdsProvider adsProvider = activity.adsProvider;
        if (adsProvider != null) {
            InterstitialAds ads = adsProvider.getInterstitialAds();
            StatusSaverAdCallback callback = new StatusSaverAdCallback();
            String string = activity.getResources().getString(R.string.main_home_intersitial);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ng.main_home_intersitial)");
            ads.show(activity, callback, string, activity);
        }
    }
}
