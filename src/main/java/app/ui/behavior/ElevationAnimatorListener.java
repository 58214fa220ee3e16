/*
 * Applies each animated elevation value from a ValueAnimator to a shape drawable. When the app bar
 * header's status-bar foreground is also a MaterialShapeDrawable, it gets the same value, so both
 * keep the same elevation throughout the animation.
 */
package app.ui.behavior;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class ElevationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout header;
    public final MaterialShapeDrawable elevationDrawable;

    public ElevationAnimatorListener(AppBarLayout header, MaterialShapeDrawable elevationDrawable) {
        this.header = header;
        this.elevationDrawable = elevationDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float elevationValue = (Float) animator.getAnimatedValue();
        elevationDrawable.setElevation(elevationValue);
        // The header's status-bar foreground is updated only when it is also a MaterialShapeDrawable.
        if (header.getStatusBarForeground() instanceof MaterialShapeDrawable)
            ((MaterialShapeDrawable) header.getStatusBarForeground()).setElevation(elevationValue);
        Objects.requireNonNull(header);
    }
}
