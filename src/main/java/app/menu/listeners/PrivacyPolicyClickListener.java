/*
 * From the main menu drawer, closes the drawer, shows a short toast and then opens the privacy
 * policy page through a VIEW intent. Here the drawer is closed before the link is opened, the
 * reverse of the developer-page listeners.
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

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AppMainMenuActivity activity;

    public PrivacyPolicyClickListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity menuActivity = this.activity;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // A null holder or layout means the drawer step is skipped, and the toast and link still
        // follow.
        DrawerHolder drawerHolder = menuActivity.drawerHolder;
        if (drawerHolder != null) {
            DrawerLayout drawerLayout = drawerHolder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
        // The toast appears even if the link cannot be opened afterwards.
        Toast.makeText(menuActivity, "Privacy Policy Call", Toast.LENGTH_SHORT).show();
        // startActivity throws when no app can handle the link; the exception is only printed, so
        // the tap ends quietly.
        try {
            menuActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy-pages.example/privacy-policy.html")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
