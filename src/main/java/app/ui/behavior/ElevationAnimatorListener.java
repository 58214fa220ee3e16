package app.ui.behavior;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import m7.f_2;

public final class ElevationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout header;
    public final f_2 elevationDrawable;

    public ElevationAnimatorListener(AppBarLayout header, f_2 elevationDrawable) {
        this.header = header;
        this.elevationDrawable = elevationDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float elevationValue = (Float) animator.getAnimatedValue();
        elevationDrawable.n(elevationValue);
        // The header's own field v is updated only when it is also an f_2.
        if (header.v instanceof f_2)
            ((f_2) header.v).n(elevationValue);
        // Every update ends by throwing a NullPointerException
        Objects.requireNonNull(header);
        throw null;
    }
}
