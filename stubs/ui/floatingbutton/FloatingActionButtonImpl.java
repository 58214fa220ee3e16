package ui.floatingbutton;

import android.animation.TimeInterpolator;
import android.content.res.Configuration;
import android.graphics.Rect;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

/**
 * Stands in for Material's package-private FloatingActionButtonImpl (a button's elevation and
 * shadow padding), with the members LollipopFabImpl and RotationListener use.
 */
public class FloatingActionButtonImpl {
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = {};
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;

    public final FloatingActionButton view;
    public final ShadowViewDelegate shadowViewDelegate;
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;
    public float rotation;
    public boolean ensureMinTouchTargetSize;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
        this.rotation = view.getRotation();
    }

    /** Follows a change of the button's rotation. */
    public void updateFromViewRotation() {
    }

    /** Jumps the drawables to their current state. */
    public void jumpDrawableToCurrentState() {
    }

    /** Refreshes the shape after the button changed. */
    public void refreshShape() {
    }

    /** The button's elevation. */
    public float getElevation() {
        return elevation;
    }

    /** Follows the button's drawable state. */
    public void onDrawableStateChanged(int[] drawableState) {
    }

    /** Follows a change of the elevation values. */
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    }

    /** The padding the shadow needs: its size beside the button, half as much again above and below. */
    public void getPadding(Rect rect) {
        // Unlike Material, this neither checks shouldAddPadding nor widens the padding to the
        // minimum touch target size.
        float shadowSize = getElevation() + pressedTranslationZ;
        int horizontal = (int) Math.ceil(shadowSize);
        int vertical = (int) Math.ceil(shadowSize * 1.5f);
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    /** Follows a change of the compat shadow setting. */
    public void onCompatShadowChanged() {
    }

    /** Whether the button is padded for its shadow. */
    public boolean shouldAddPadding() {
        return true;
    }

    /** Hands the shadow padding to the button. */
    public final void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** The button's size in pixels: its custom size, else the mini or normal size (auto: mini on small screens). */
    public final int sizeDimension() {
        if (view.getCustomSize() != 0) {
            return view.getCustomSize();
        }
        int size = view.getSize();
        if (size == FloatingActionButton.SIZE_AUTO) {
            Configuration config = view.getResources().getConfiguration();
            size = Math.max(config.screenWidthDp, config.screenHeightDp) < 470 ? FloatingActionButton.SIZE_MINI : FloatingActionButton.SIZE_NORMAL;
        }
        return view.getResources().getDimensionPixelSize(size == FloatingActionButton.SIZE_MINI ? R.dimen.design_fab_size_mini : R.dimen.design_fab_size_normal);
    }
}
