/*
 * Ties a checkbox to "telegramnotifcation", the key PreferenceStore.getTelegramNotification reads,
 * defaulting to 1 when never set.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns the notification for a new Telegram message on or off.
 */
public final class TelegramNotifyListener extends SettingsBoxListener {
    public TelegramNotifyListener(Context context) {
        super(context, "telegramnotifcation");
    }
}
