/*
 * Closes the main menu's navigation drawer and then asks the activity to show an interstitial,
 * passing the activity itself as the context.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;

import drawer.DrawerHolder;

public final class DrawerCloseButtonListener implements View.OnClickListener {
    public final AppMainMenuActivity activity;

    public DrawerCloseButtonListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity menuActivity = this.activity;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        // If the holder or its layout is null, only the close step is skipped.
        DrawerHolder drawerHolder = menuActivity.drawerHolder;
        if (drawerHolder != null) {
            DrawerLayout drawerLayout = drawerHolder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
        // Runs even when the drawer could not be closed, so the interstitial request does not
        // depend on the drawer state.
        menuActivity.showInterstitial(menuActivity);
    }
}
