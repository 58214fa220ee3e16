package app.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stands in for Material's package-private ViewOffsetBehavior: lays a child out with layoutChild(), then
 * keeps it shifted by a top/bottom offset through a ViewOffsetHelper; getTopAndBottomOffset() reads the offset,
 * setTopAndBottomOffset() sets it.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper viewOffsetHelper;
    /** An offset set before the first layout, applied at that layout. */
    public int pendingTopAndBottomOffset;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        viewOffsetHelper.layoutTop = child.getTop();
        viewOffsetHelper.layoutLeft = child.getLeft();
        if (pendingTopAndBottomOffset != 0) {
            viewOffsetHelper.topAndBottomOffset = pendingTopAndBottomOffset;
            pendingTopAndBottomOffset = 0;
        }
        viewOffsetHelper.updateOffsets();
        return true;
    }

    /** Lays the child out where the parent's own rules put it. */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /** The child's top/bottom offset. */
    public int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.topAndBottomOffset : 0;
    }

    /** Sets the child's top/bottom offset (before its first layout: at that layout). */
    public void setTopAndBottomOffset(int offset) {
        // Material's setTopAndBottomOffset returns whether the offset changed and does nothing
        // when it is unchanged; this one returns nothing and always reapplies the offset. This
        // stub also has no left/right offset, which Material's ViewOffsetBehavior has.
        if (viewOffsetHelper == null) {
            pendingTopAndBottomOffset = offset;
        } else {
            viewOffsetHelper.topAndBottomOffset = offset;
            viewOffsetHelper.updateOffsets();
        }
    }
}
