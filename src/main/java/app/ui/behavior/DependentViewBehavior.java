/*
 * Positions a child view directly below a dependency view that the subclass picks from its
 * CoordinatorLayout dependencies. Measuring gives the child the parent's height, adjusted by the
 * dependency-height hook. Layout places the child from the dependency's bottom edge, shifted up by
 * an overlap scaled from maxOverlap, and records in offsetDelta how far the child's top sits from
 * that edge. Without a dependency, both steps fall back to the CoordinatorLayout's default
 * handling.
 */
package app.ui.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

import androidx.core.view.GravityCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import androidx.core.math.MathUtils;

public abstract class DependentViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Scratch rects reused by layoutChild: the space the child may occupy, and the gravity-placed
     * result inside it.
     */
    public final Rect childRect = new Rect();
    public final Rect resultRect = new Rect();
    public int offsetDelta = 0;
    /**
     * Largest overlap in pixels; 0 turns overlap off.
     */
    public int maxOverlap;

    public DependentViewBehavior() {}

    public DependentViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Only match_parent and wrap_content heights are re-measured; a fixed height returns
        // false, so the parent measures the child itself.
        if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT || childLpHeight == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            View dependency = this.findDependency(parent.getDependencies(child));
            if (dependency != null) {
                int headerHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A zero spec size falls back to the parent's current height. A dependency that
                // fits system windows adds the top and bottom insets.
                if (headerHeight > 0) {
                    if (ViewCompat.getFitsSystemWindows(dependency)) {
                        WindowInsetsCompat insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            headerHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    headerHeight = parent.getHeight();
                }

                // With the default getDependencyHeight the two dependency terms cancel: spec size
                // 1000 and dependency 200 give 1000 + 200 - 200 = 1000, exact for match_parent and
                // at-most for wrap_content.
                int availableHeight = headerHeight + getDependencyHeight(dependency);
                int usedHeight = dependency.getMeasuredHeight();
                child.setTranslationY(0.0F);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(availableHeight - usedHeight, childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), heightUsed);
                return true;
            }
        }

        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = this.findDependency(parent.getDependencies(child));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect rect = childRect;
            // The rect starts at the dependency's bottom and ends the same distance below the
            // parent's height, so the child keeps the parent height less bottom padding and
            // vertical margins.
            rect.set(parent.getPaddingLeft() + lp.leftMargin, dependency.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, parent.getHeight() + dependency.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            // Horizontal insets narrow the rect only when the parent fits system windows but not
            // the child.
            if (parentInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                rect.left += parentInsets.getSystemWindowInsetLeft();
                rect.right -= parentInsets.getSystemWindowInsetRight();
            }

            Rect out = resultRect;
            int gravity = lp.gravity;
            // A gravity of 0 means none was set, and it defaults to start-top.
            GravityCompat.apply(gravity == 0 ? Gravity.START | Gravity.TOP : gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, out, layoutDirection);
            int overlap = getOverlapPixels(dependency);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // For top gravity and a topMargin of 8, offsetDelta is 8; the overlap shift is not
            // included in it.
            offsetDelta = out.top - dependency.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
            offsetDelta = 0;
        }

    }

    /**
     * The default ratio of 1 gives the full maxOverlap, and subclasses can override it.
     */
    public float getOverlapRatio(View v) {
        return 1.0F;
    }

    /**
     * Computes ratio × maxOverlap, truncated, then clamps it between 0 and maxOverlap. For
     * example, 0.5 × 30 gives 15. A maxOverlap of 0 returns 0 without calling getOverlapRatio.
     */
    public final int getOverlapPixels(View v) {
        if (maxOverlap == 0) {
            return 0;
        } else {
            float overlapRatio = getOverlapRatio(v);
            int overlap = (int) (overlapRatio * (float) maxOverlap);
            return MathUtils.clamp(overlap, 0, maxOverlap);
        }
    }

    public abstract View findDependency(List<View> dependencies);

    /**
     * Added to the spec size in onMeasureChild; the default returns the measured height, which
     * cancels the subtraction made there.
     */
    public int getDependencyHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }
}
