/*
 * Closes the main menu's drawer on a tap and then requests an interstitial from the activity, with
 * the activity as its own context argument.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;

import drawer.DrawerHolder;

public final class DrawerCloseTapListener implements View.OnClickListener {
    public final AppMainMenuActivity activity;

    public DrawerCloseTapListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity menuActivity = this.activity;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // A null holder or layout skips the close and nothing else.
        DrawerHolder drawerHolder = menuActivity.drawerHolder;
        if (drawerHolder != null) {
            DrawerLayout drawerLayout = drawerHolder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
        // Called whether or not the drawer was closed, so the ad request always follows a tap.
        menuActivity.showInterstitial(menuActivity);
    }
}
