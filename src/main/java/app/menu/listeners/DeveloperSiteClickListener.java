/*
 * Responds to a tap in the main menu by opening a web page with a VIEW intent and then closing the
 * activity's drawer. The drawer is closed after the page launch is tried, even if that launch
 * failed.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;

import drawer.DrawerHolder;

public final class DeveloperSiteClickListener implements View.OnClickListener {
    /**
     * Activity used both to start the intent and to reach the drawer; a null value makes onClick
     * throw at its null check.
     */
    public final AppMainMenuActivity activity;

    public DeveloperSiteClickListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity menuActivity = this.activity;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // With no app to resolve the link, startActivity throws; catching and printing it keeps
        // the tap from crashing and lets the drawer step run.
        try {
            menuActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DrawerHolder drawerHolder = menuActivity.drawerHolder;
        // Either the holder or its layout can be null, and then the close is skipped.
        if (drawerHolder != null) {
            DrawerLayout drawerLayout = drawerHolder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
    }
}
