/*
 * Ties a checkbox to "instanotifcation", the key PreferenceStore.getInstaNotification reads,
 * defaulting to 1 when never set.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns the notification for a new Instagram message on or off.
 */
public final class InstaNotifyListener extends SettingsBoxListener {
    public InstaNotifyListener(Context context) {
        super(context, "instanotifcation");
    }
}
