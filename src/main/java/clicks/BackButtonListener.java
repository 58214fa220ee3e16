/*
 * Click handler that finishes the activity it was built with, whatever view was clicked, so the
 * screen below it in the back stack shows again.
 */
package clicks;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button: closes the screen.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final Activity activity;

    public BackButtonListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
