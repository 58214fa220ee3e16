/*
 * Ties a checkbox to the key "signalenable"; checking stores 1 and unchecking stores 2, through
 * SettingsBoxListener.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns reading Signal messages on or off.
 */
public final class SignalEnableListener extends SettingsBoxListener {
    public SignalEnableListener(Context context) {
        super(context, "signalenable");
    }
}
