/*
 * Click listener that ignores every click; it holds no state, so the single INSTANCE can serve all
 * callers.
 */
package app.menu.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(View view)
    {
        // Do nothing
    }
}
