/*
 * Floating action button elevation handling driven by base-class hooks. On API 21 exactly,
 * onDrawableStateChanged() sets elevation and translation Z by hand for the current state, and
 * onElevationsChanged() only refreshes that state. On later levels, onElevationsChanged() builds
 * and installs a StateListAnimator per state set. Padding comes from the compat shadow when it is
 * enabled, or else from an inset derived from sizeDimension().
 */
package ui.floatingbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import com.google.android.material.shadow.ShadowViewDelegate;

/**
 * updateFromViewRotation(), jumpDrawableToCurrentState() and refreshShape() are empty here. Elevation comes from the view's own elevation and translationZ.
 */
public final class LollipopFabImpl extends FloatingActionButtonImpl {
    /**
     * The animator this class last installed. A rebuild happens only while the view still holds
     * this one, so an animator set by other code is left alone. It starts as null, so the first
     * build needs the view's animator to be null too.
     */
    public StateListAnimator stateListAnimator;

    public LollipopFabImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final void updateFromViewRotation() {
    }

    @Override
    public final void jumpDrawableToCurrentState() {
    }

    @Override
    public final void refreshShape() {
    }

    @Override
    public final float getElevation() {
        return this.view.getElevation();
    }

    @Override
    public final void onDrawableStateChanged(int[] drawableState) {
        // Only API 21 sets elevation and translationZ by hand from the current state. Later levels
        // rely on the StateListAnimator built in onElevationsChanged().
        if (Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                // Pressed takes precedence over focused or hovered, and either one over the plain
                // state.
                this.view.setElevation(this.elevation);
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(this.pressedTranslationZ);
                } else if (this.view.isFocused() || this.view.isHovered()) {
                    this.view.setTranslationZ(this.hoveredFocusedTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0f);
                }
            } else {
                this.view.setElevation(0.0f);
                this.view.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == 21) {
            // On API 21 this re-runs onDrawableStateChanged() with the new values.
            this.view.refreshDrawableState();
        } else {
            if (this.view.getStateListAnimator() == this.stateListAnimator) {
                StateListAnimator stateListAnimator = new StateListAnimator();
                // StateListAnimator plays the first state set that matches, so pressed is added
                // before hovered and focused, and the general enabled and empty sets go last as
                // fallbacks.
                stateListAnimator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
                stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                stateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                AnimatorSet animatorSet = new AnimatorSet();
                ArrayList<Animator> arrayList = new ArrayList<>();
                // Elevation snaps at once, then translation Z eases to 0 over 100 ms. On API 22 to
                // 24, a 100 ms step to the current translation Z is played first, which delays the
                // drop.
                arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0));
                if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                    arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, this.view.getTranslationZ()).setDuration(100));
                }
                arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100));
                animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
                animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
                stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, animatorSet);
                // Reached only when no enabled set matched, so a disabled button drops elevation
                // and Z to 0.
                stateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
                this.stateListAnimator = stateListAnimator;
                this.view.setStateListAnimator(this.stateListAnimator);
            }
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void getPadding(Rect rect) {
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldAddPadding()) {
            rect.set(0, 0, 0, 0);
        } else {
            // Runs only when sizeDimension() is negative. For example, -8 gives (0 - -8) / 2 = 4
            // on each side; integer division truncates, so -7 gives 3.
            int inset = (0 - sizeDimension()) / 2;
            rect.set(inset, inset, inset, inset);
        }
    }

    @Override
    public final void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public final boolean shouldAddPadding() {
        // With compat padding off, padding is added only when ensureMinTouchTargetSize is set and
        // sizeDimension() is negative.
        return this.shadowViewDelegate.isCompatPaddingEnabled() || (this.ensureMinTouchTargetSize && sizeDimension() < 0);
    }

    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Elevation jumps at once (duration 0) while translation Z animates over 100 ms, and both
        // use the shared interpolator.
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, translationZ).setDuration(100));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }
}
