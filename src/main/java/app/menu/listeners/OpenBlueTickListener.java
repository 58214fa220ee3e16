/*
 * Main-menu click handler that starts the BlueTick MainActivity. If the menu activity has an ads
 * provider, it then shows an interstitial keyed by the main_home_intersitial string resource, with
 * a BlueTickAdListener as callback.
 */
package app.menu.listeners;

import android.content.Intent;
import android.view.View;

import com.syrito.unssenwhatsappstatus.BlueTick.MainActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import adlisteners.BlueTickAdListener;

import advertising.AdsProvider;

import app.ads.InterstitialAds;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBlueTickListener implements View.OnClickListener
{
    public final AppMainMenuActivity activity;

    public OpenBlueTickListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // A failed start is only logged, so the ad step below still runs.
            activity.startActivity(new Intent(activity, MainActivity.class));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AdsProvider provider = activity.adsProvider;
        // With no ads provider set, the click only navigates.
        if (provider != null)
        {
            InterstitialAds ads = provider.getInterstitialAds();
            BlueTickAdListener callback = new BlueTickAdListener();
            String string = activity.getResources().getString(R.string.main_home_intersitial);
            // Throws if the resource lookup returned null; the message text only labels the
            // failure.
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ng.main_home_intersitial)");
            ads.show(activity, callback, string, activity);
        }
    }
}
