/*
 * Records that the user accepted the privacy notice, starts the permission screen and then, when
 * the activity has an ads provider, shows an interstitial through that provider's loader. The
 * stored "Privacy_Check" flag is the one SplashNavigator reads to decide whether the privacy
 * screen appears again on later launches.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.syrito.unssenwhatsappstatus.MainActivities.PrivacyActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import app.ads.InterstitialLoader;
import advertising.AdsProvider;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyAcceptClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PrivacyActivity privacyActivity = this.activity;
        Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
        try {
            // The flag is written before the next screen starts; apply saves asynchronously. A
            // failure in either step is only printed, so the ad step below still runs.
            PreferenceManager.getDefaultSharedPreferences(privacyActivity).edit().putBoolean("Privacy_Check", true).apply();
            privacyActivity.startActivity(new Intent(privacyActivity, PermissionActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdsProvider adsProvider = privacyActivity.adsProvider;
        // With no provider, the tap still saves the flag and opens the permission screen but shows
        // no ad.
        if (adsProvider != null) {
            InterstitialLoader loader = adsProvider.getLoader();
            // A new AdsProvider is passed as the listener, not the activity's own provider.
            AdsProvider listener = new AdsProvider();
            // The ad unit key for this interstitial comes from a string resource.
            String string = privacyActivity.getResources().getString(R.string.privacy_intersitial);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.privacy_intersitial)");
            loader.show(privacyActivity, listener, string, privacyActivity);
        }
    }
}
