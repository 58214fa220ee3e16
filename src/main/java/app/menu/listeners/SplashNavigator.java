/*
 * Decides which screen follows the splash, using the default shared preferences and the permission
 * checks on SplashActivity. Every path runs the checks in one nested order: privacy accepted
 * ("Privacy_Check"), then permissions, then storage or media access, then whether a folder path is
 * stored, and starts one activity. navigateNextForSdk differs only in skipping the stored-path
 * check on API 29 and below, while navigateFallback makes the same choices as navigateNext. A
 * failed start is only printed and leaves the splash showing.
 */
package app.menu.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.PrivacyActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.SplashActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionScopeStorageActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionStorageActivity;

import splash.SplashListener;

public final class SplashNavigator implements SplashListener {
    /**
     * Splash activity used as context for the preferences and permission checks and for starting
     * the next screen.
     */
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Example: with the flag false it starts PrivacyActivity; with the flag true but
     * hasPermissions false it starts PermissionActivity; a later check is reached only when every
     * earlier one passes.
     */
    @Override
    public final void navigateNext() {
        SplashActivity splashActivity = this.activity;
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(splashActivity);
        // A missing key reads as false, so a first launch always goes to the privacy screen.
        if (preferences.getBoolean("Privacy_Check", false)) {
            if (!SplashActivity.hasPermissions(splashActivity)) {
                try {
                    this.activity.startActivity(new Intent(this.activity, PermissionActivity.class));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            } else {
                // The storage screen opens only when both storage and media access are missing;
                // either one alone is enough to move on.
                if (!SplashActivity.hasStorageAccess(splashActivity) && !SplashActivity.hasMediaAccess(splashActivity)) {
                    try {
                        this.activity.startActivity(new Intent(this.activity, PermissionStorageActivity.class));
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                } else {
                    // getString defaults to "", so an unset key and a stored empty string both
                    // count as no path. First run: true, giving PermissionScopeStorageActivity;
                    // once a path is saved: false, giving AppMainMenuActivity.
                    boolean checkAdjacent = Intrinsics.areEqual(preferences.getString("WHATSAPP_D_PATH", ""), "");
                    try {
                        Intent intent;
                        if (checkAdjacent) {
                            intent = new Intent(this.activity, PermissionScopeStorageActivity.class);
                        } else {
                            intent = new Intent(this.activity, AppMainMenuActivity.class);
                        }
                        // Each branch returns right after its start, so one call launches at most
                        // one screen.
                        this.activity.startActivity(intent);
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
            }
        } else {
            try {
                this.activity.startActivity(new Intent(this.activity, PrivacyActivity.class));
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
    }

    /**
     * Same decision order as navigateNext until both access checks pass; then the API level
     * chooses between the path check and going straight to the main menu.
     */
    @Override
    public final void navigateNextForSdk() {
        SplashActivity splashActivity = this.activity;
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(splashActivity);
        // Missing or false flag leads to the privacy screen, as in navigateNext.
        if (preferences.getBoolean("Privacy_Check", false)) {
            if (!SplashActivity.hasPermissions(splashActivity)) {
                try {
                    this.activity.startActivity(new Intent(this.activity, PermissionActivity.class));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            } else {
                // Reached only with permissions granted; both storage and media access must be
                // missing to open the storage screen.
                if (!SplashActivity.hasStorageAccess(splashActivity) && !SplashActivity.hasMediaAccess(splashActivity)) {
                    try {
                        this.activity.startActivity(new Intent(this.activity, PermissionStorageActivity.class));
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                } else if (Build.VERSION.SDK_INT > 29) {
                    // Above API 29 the WhatsApp folder has to be granted through scoped storage
                    boolean checkAdjacent = Intrinsics.areEqual(preferences.getString("WHATSAPP_D_PATH", ""), "");
                    // Empty or unset path opens PermissionScopeStorageActivity, otherwise the main
                    // menu.
                    try {
                        Intent intent;
                        if (checkAdjacent) {
                            intent = new Intent(this.activity, PermissionScopeStorageActivity.class);
                        } else {
                            intent = new Intent(this.activity, AppMainMenuActivity.class);
                        }
                        this.activity.startActivity(intent);
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                } else {
                    // On API 29 and below the stored path is not read, so a user with the needed
                    // access goes straight to the main menu even with no path saved.
                    try {
                        this.activity.startActivity(new Intent(this.activity, AppMainMenuActivity.class));
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
            }
        } else {
            try {
                this.activity.startActivity(new Intent(this.activity, PrivacyActivity.class));
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
    }

    /**
     * Same choices as navigateNext; with no return statements, each branch simply runs to the end
     * of the method, which gives the same result since nothing follows the nested if.
     */
    @Override
    public final void navigateFallback() {
        SplashActivity splashActivity = this.activity;
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(splashActivity);
        if (preferences.getBoolean("Privacy_Check", false)) {
            if (!SplashActivity.hasPermissions(splashActivity)) {
                try {
                    this.activity.startActivity(new Intent(this.activity, PermissionActivity.class));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                if (!SplashActivity.hasStorageAccess(splashActivity) && !SplashActivity.hasMediaAccess(splashActivity)) {
                    try {
                        this.activity.startActivity(new Intent(this.activity, PermissionStorageActivity.class));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    // As in navigateNext, an unset or empty path sends the user to
                    // PermissionScopeStorageActivity.
                    boolean checkAdjacent = Intrinsics.areEqual(preferences.getString("WHATSAPP_D_PATH", ""), "");
                    try {
                        Intent intent;
                        if (checkAdjacent) {
                            intent = new Intent(this.activity, PermissionScopeStorageActivity.class);
                        } else {
                            intent = new Intent(this.activity, AppMainMenuActivity.class);
                        }
                        this.activity.startActivity(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        } else {
            try {
                this.activity.startActivity(new Intent(this.activity, PrivacyActivity.class));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Left empty, so completion itself starts no screen; only the navigate methods launch
     * activities.
     */
    @Override
    public final void onComplete() {
    }
}
