/*
 * Ties a checkbox to "whatsappnotifcation", storing 1 when checked and 2 when unchecked through
 * SettingsBoxListener.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns the notification for a new WhatsApp message on or off.
 */
public final class WhatsNotifyListener extends SettingsBoxListener {
    public WhatsNotifyListener(Context context) {
        super(context, "whatsappnotifcation");
    }
}
