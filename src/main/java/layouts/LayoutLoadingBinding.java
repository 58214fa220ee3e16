/*
 * Wraps the loading layout's root; bind casts the given view, so that view must be a
 * RelativeLayout or a ClassCastException is thrown.
 */
package layouts;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The views of layout_loading, the progress shown while a status tab loads.
 */
public final class LayoutLoadingBinding {
    public final RelativeLayout layout;

    private LayoutLoadingBinding(RelativeLayout layout) {
        this.layout = layout;
    }

    public static LayoutLoadingBinding bind(View view) {
        return new LayoutLoadingBinding((RelativeLayout) view);
    }
}
