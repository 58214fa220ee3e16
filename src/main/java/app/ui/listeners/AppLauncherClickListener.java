/*
 * Handles a click in one of three ways, chosen by kind, and each way casts owner to a different
 * activity. Kind 0 launches an external app from the detail screen, trying a second package if the
 * first fails. Kind 1 closes the main menu's drawer and opens the settings screen. Any other kind
 * finishes the image viewer. An owner whose type doesn't match its kind throws ClassCastException
 * at the cast.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.Setting.SettingsActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveImageOpen;

import androidx.appcompat.app.AppCompatActivity;
import drawer.DrawerHolder;

public final class AppLauncherClickListener implements View.OnClickListener {
    /** 0 = open Messenger, 1 = open settings, otherwise finish activity */
    public final int kind;
    public final AppCompatActivity owner;

    public AppLauncherClickListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                UnseenMessageDetailActivity detailActivity = (UnseenMessageDetailActivity) owner;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed,
                    // and startActivity then throws, so the catch acts as the not-installed path.
                    detailActivity.startActivity(detailActivity.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The second package gets one try. If that also fails, the user only sees the
                    // long toast and no app opens.
                    try {
                        detailActivity.startActivity(detailActivity.getPackageManager().getLaunchIntentForPackage("com.facebook.mlite"));
                    } catch (Exception es) {
                        Toast.makeText(detailActivity, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case 1: {
                AppMainMenuActivity menuActivity = (AppMainMenuActivity) owner;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                try {
                    // drawerHolder and its drawerLayout are each checked for null. A missing
                    // drawer skips the close, and settings still opens.
                    DrawerHolder config = menuActivity.drawerHolder;
                    if (!(config == null)) {
                        DrawerLayout drawerLayout = config.drawerLayout;
                        if (!(drawerLayout == null)) {
                            drawerLayout.closeDrawers();
                        }
                    }
                    // Any failure while closing the drawer or starting settings is printed and
                    // swallowed, and the menu stays where it is.
                    menuActivity.startActivity(new Intent(menuActivity, SettingsActivity.class));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                // Any kind other than 0 and 1 lands here, so the owner must be a SaveImageOpen.
                Activity imageActivity = (SaveImageOpen) owner;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                imageActivity.finish();
                break;
            }
        }
    }

}
