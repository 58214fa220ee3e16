/*
 * One click handler serves two screens, chosen by kind. With 0, host is the main menu activity,
 * and the handler closes its drawer and shows its rate dialog. With any other value, host is the
 * settings activity, and the handler opens the system screen for notification-listener access.
 */
package app.menu.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.Setting.SettingsActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import drawer.DrawerHolder;

public final class MainMenuClickListener implements View.OnClickListener
{
    /**
     * Picks the onClick() branch and the class that host is cast to, so a kind that doesn't match
     * the host's real class throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity host;

    public MainMenuClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppMainMenuActivity activity = (AppMainMenuActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DrawerHolder viewRefs = activity.drawerHolder;
                // The holder and the layout may each be absent; each is null-checked so that the
                // rate dialog step still runs.
                if (viewRefs != null) {
                    DrawerLayout drawer = viewRefs.drawerLayout;
                    if (drawer != null) {
                        drawer.closeDrawers();
                    }
                }
                Dialog dialog = activity.rateDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            default:
                SettingsActivity settingsActivity = (SettingsActivity) host;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The result comes back to the settings activity's onActivityResult() with request
                // code 100.
                settingsActivity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 100);
                return;
        }
    }
}
