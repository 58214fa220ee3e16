/*
 * Handles a tap in the main menu drawer by opening a web page through a VIEW intent, which any app
 * able to show that link may handle, and then closing the activity's navigation drawer. The drawer
 * closes after the launch attempt, whether or not the launch succeeded.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;

import drawer.DrawerHolder;

public final class DeveloperPageClickListener implements View.OnClickListener {
    /**
     * Activity that starts the intent and owns the drawer; it must be non-null, or the check in
     * onClick throws.
     */
    public final AppMainMenuActivity activity;

    public DeveloperPageClickListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity menuActivity = this.activity;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // startActivity throws when no installed app can handle the link; the exception is only
        // printed, so the drawer still closes.
        try {
            menuActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DrawerHolder drawerHolder = menuActivity.drawerHolder;
        // The holder and its layout may not be set yet, so each is checked before closeDrawers is
        // called.
        if (drawerHolder != null) {
            DrawerLayout drawerLayout = drawerHolder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
    }
}
