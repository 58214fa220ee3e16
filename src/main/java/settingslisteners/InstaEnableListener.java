/*
 * Ties a checkbox to the key "isntappenable"; checking stores 1 and unchecking stores 2, through
 * SettingsBoxListener.
 */
package settingslisteners;

import android.content.Context;

/**
 * The settings box that turns reading Instagram messages on or off.
 */
public final class InstaEnableListener extends SettingsBoxListener {
    public InstaEnableListener(Context context) {
        super(context, "isntappenable");
    }
}
