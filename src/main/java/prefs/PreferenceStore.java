/*
 * Reads the per-app notification flags from the same settings file the SettingsBoxListener boxes
 * write, under the same keys. A key never written reads as 1, so notifications start on.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file "TodoPrefrences": per-app notify and enable flags (1 on, 2 off; never stored reads
 * as 1) and the one-day cleanup flags.
 */
public class PreferenceStore {
    public final Context context;

    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE, so only this app's uid can read the file.
        this.preferences = context.getSharedPreferences("TodoPrefrences", 0);
    }

    public int getInstaNotification() {
        return preferences.getInt("instanotifcation", 1);
    }

    public int getMessengerNotification() {
        return preferences.getInt("messengernotifcation", 1);
    }

    public int getTelegramNotification() {
        return preferences.getInt("telegramnotifcation", 1);
    }

    public int getSignalNotification() {
        return preferences.getInt("signalnotifcation", 1);
    }
}
