/*
 * Base for the per-app checkboxes; subclasses only supply a key.
 */
package settingslisteners;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * A settings box: stores 1 when checked, 2 when unchecked, under its key in "TodoPrefrences".
 */
abstract class SettingsBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    private final String key;

    SettingsBoxListener(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // later reads in the process see the new value.
        context.getSharedPreferences("TodoPrefrences", 0).edit().putInt(key, checked ? 1 : 2).apply();
    }
}
