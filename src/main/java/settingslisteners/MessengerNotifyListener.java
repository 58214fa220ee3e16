/*
 * Ties a checkbox to "messengernotifcation", the key PreferenceStore.getMessengerNotification
 * reads, defaulting to 1 when never set.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns the notification for a new Messenger message on or off.
 */
public final class MessengerNotifyListener extends SettingsBoxListener {
    public MessengerNotifyListener(Context context) {
        super(context, "messengernotifcation");
    }
}
