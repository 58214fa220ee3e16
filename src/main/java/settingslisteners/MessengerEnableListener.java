/*
 * Ties a checkbox to the key "messengerappenable"; checking stores 1 and unchecking stores 2,
 * through SettingsBoxListener.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns reading Messenger messages on or off.
 */
public final class MessengerEnableListener extends SettingsBoxListener {
    public MessengerEnableListener(Context context) {
        super(context, "messengerappenable");
    }
}
