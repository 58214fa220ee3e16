/*
 * Ties a checkbox to the key "telegramenable"; checking stores 1 and unchecking stores 2, through
 * SettingsBoxListener.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns reading Telegram messages on or off.
 */
public final class TelegramEnableListener extends SettingsBoxListener {
    public TelegramEnableListener(Context context) {
        super(context, "telegramenable");
    }
}
