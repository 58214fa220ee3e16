package clicks;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button: closes the screen.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
