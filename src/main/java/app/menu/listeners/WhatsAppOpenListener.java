/*
 * Drawer click handler for com.whatsapp, with the same steps as WhatsAppOpenCheckListener. It
 * closes the drawer, then, if installed and WHATSAPP_D_PATH is non-empty, stores com.whatsapp
 * under "package" and starts the status saver screen. Otherwise it calls
 * handleMissingWhatsAppPath(). If not installed, it shows a toast.
 */
package app.menu.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.StatusSaverMainActivity;

import kotlin.jvm.internal.Intrinsics;

import drawer.DrawerHolder;

public final class WhatsAppOpenListener implements View.OnClickListener {
    public final AppMainMenuActivity activity;
    /**
     * Set once by the creator and not rechecked on click.
     */
    public final boolean installed;

    public WhatsAppOpenListener(AppMainMenuActivity activity, boolean installed) {
        this.activity = activity;
        this.installed = installed;
    }

    @Override
    public final void onClick(View view) {
        AppMainMenuActivity activity = this.activity;
        boolean installed = this.installed;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DrawerHolder viewRefs = activity.drawerHolder;
        if (viewRefs != null) {
            DrawerLayout drawer = viewRefs.drawerLayout;
            if (drawer != null) {
                drawer.closeDrawers();
            }
        }
        if (installed) {
            // A missing key and an empty stored value both read as "" here and take the
            // handleMissingWhatsAppPath() route.
            if (!Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(activity).getString("WHATSAPP_D_PATH", ""), "")) {
                try {
                    // Stored before the start, so the key is set when the screen opens. A failed
                    // start is only logged.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("package", "com.whatsapp").apply();
                    activity.startActivity(new Intent(activity, StatusSaverMainActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            activity.handleMissingWhatsAppPath();
            return;
        }
        Toast.makeText(activity, "Application Not Installed", Toast.LENGTH_SHORT).show();
    }
}
