/*
 * Ties a checkbox to the key "whatsappenable"; checking stores 1 and unchecking stores 2, through
 * SettingsBoxListener.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns reading WhatsApp messages on or off.
 */
public final class WhatsEnableListener extends SettingsBoxListener {
    public WhatsEnableListener(Context context) {
        super(context, "whatsappenable");
    }
}
