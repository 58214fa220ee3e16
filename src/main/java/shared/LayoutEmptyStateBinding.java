/*
 * Wraps the empty-state layout's root; bind casts the given view, so it must be a RelativeLayout
 * or a ClassCastException is thrown.
 */
package shared;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The views of layout_empty_state, the picture shown when a status tab has nothing to list.
 */
public final class LayoutEmptyStateBinding {
    public final RelativeLayout layout;

    private LayoutEmptyStateBinding(RelativeLayout layout) {
        this.layout = layout;
    }

    public static LayoutEmptyStateBinding bind(View view) {
        return new LayoutEmptyStateBinding((RelativeLayout) view);
    }
}
