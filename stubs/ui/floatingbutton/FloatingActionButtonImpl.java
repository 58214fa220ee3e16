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
 * shadow padding), under the shrunk names LollipopFabImpl and RotationListener use: r the button,
 * s its shadow delegate, d its elevation, e and f its hovered/focused and pressed translationZ,
 * k the rotation last seen, b whether it keeps a minimum touch target; D to I the states of the
 * elevation animator, y its interpolator.
 */
public class FloatingActionButtonImpl {
    public static final int[] D = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] E = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] F = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] G = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] H = {android.R.attr.state_enabled};
    public static final int[] I = {};
    public static final TimeInterpolator y = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;

    public final FloatingActionButton r;
    public final ShadowViewDelegate s;
    public float d;
    public float e;
    public float f;
    public float k;
    public boolean b;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.r = view;
        this.s = shadowViewDelegate;
        this.k = view.getRotation();
    }

    /** Follows a change of the button's rotation. */
    public void s() {
    }

    /** Jumps the drawables to their current state. */
    public void p() {
    }

    /** Refreshes the shape after the button changed. */
    public void i() {
    }

    /** The button's elevation. */
    public float e() {
        return d;
    }

    /** Follows the button's drawable state. */
    public void k(int[] drawableState) {
    }

    /** Follows a change of the elevation values. */
    public void l(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    }

    /** The padding the shadow needs: its size beside the button, half as much again above and below. */
    public void f(Rect rect) {
        float shadowSize = e() + f;
        int horizontal = (int) Math.ceil(shadowSize);
        int vertical = (int) Math.ceil(shadowSize * 1.5f);
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    /** Follows a change of the compat shadow setting. */
    public void j() {
    }

    /** Whether the button is padded for its shadow. */
    public boolean q() {
        return true;
    }

    /** Hands the shadow padding to the button. */
    public final void t() {
        Rect rect = new Rect();
        f(rect);
        s.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** The button's size in pixels: its custom size, else the mini or normal size (auto: mini on small screens). */
    public final int sizeDimension() {
        if (r.getCustomSize() != 0) {
            return r.getCustomSize();
        }
        int size = r.getSize();
        if (size == FloatingActionButton.SIZE_AUTO) {
            Configuration config = r.getResources().getConfiguration();
            size = Math.max(config.screenWidthDp, config.screenHeightDp) < 470 ? FloatingActionButton.SIZE_MINI : FloatingActionButton.SIZE_NORMAL;
        }
        return r.getResources().getDimensionPixelSize(size == FloatingActionButton.SIZE_MINI ? R.dimen.design_fab_size_mini : R.dimen.design_fab_size_normal);
    }
}
