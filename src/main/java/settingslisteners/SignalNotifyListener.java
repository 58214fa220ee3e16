/*
 * Ties a checkbox to "signalnotifcation", the key PreferenceStore.getSignalNotification reads,
 * defaulting to 1 when never set.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns the notification for a new Signal message on or off.
 */
public final class SignalNotifyListener extends SettingsBoxListener {
    public SignalNotifyListener(Context context) {
        super(context, "signalnotifcation");
    }
}
