/*
 * Opens the system share chooser with a plain-text message that links to this app's store listing,
 * then closes the main menu drawer.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;

import drawer.DrawerHolder;

public final class ShareAppClickListener implements View.OnClickListener {
    public final AppMainMenuActivity activity;

    public ShareAppClickListener(AppMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity menuActivity = this.activity;
        Intrinsics.checkNotNullParameter(menuActivity, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The link ends with getPackageName, so it follows the installed package id. trimIndent
        // drops the blank first and last lines and the common five-space indent, leaving two
        // lines: the caption (with its trailing space) and the URL.
        intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trimIndent(new StringBuilder("\n     Best Unseen app Download at: \n     https://play.google.com/store/apps/details?id=").append(menuActivity.getPackageName()).append("\n     ").toString()));
        intent.setType("text/plain");
        // The chooser makes the user pick a target app each time; the drawer is closed only after
        // startActivity returns.
        menuActivity.startActivity(Intent.createChooser(intent, "Share via"));
        // Skipped when the holder or its layout is null.
        DrawerHolder drawerHolder = menuActivity.drawerHolder;
        if (drawerHolder != null) {
            DrawerLayout drawerLayout = drawerHolder.drawerLayout;
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
    }
}
