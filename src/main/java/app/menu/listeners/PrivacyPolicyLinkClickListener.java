/*
 * On a tap in the main menu, closes the drawer, shows a short toast and opens the privacy policy
 * page with a VIEW intent. Closing happens first, so the drawer is already shut when the browser
 * or other handler comes up.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;

import drawer.DrawerHolder;

public final class PrivacyPolicyLinkClickListener implements View.OnClickListener {
    public final AppMainMenuActivity activity;

    public PrivacyPolicyLinkClickListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity menuActivity = this.activity;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // Each of the holder and its layout is checked, since either may be unset.
        DrawerHolder drawerHolder = menuActivity.drawerHolder;
        if (drawerHolder != null) {
            DrawerLayout drawerLayout = drawerHolder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
        // Shown before the launch attempt, so it appears even when opening the page fails.
        Toast.makeText(menuActivity, "Privacy Policy Call", Toast.LENGTH_SHORT).show();
        // With no handler for the link, startActivity throws; printing the exception keeps the app
        // running and nothing else happens.
        try {
            menuActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy-pages.example/privacy-policy.html")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
