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
 * s(), p() and i() are empty here. Elevation comes from the view's own elevation and translationZ.
 */
public final class LollipopFabImpl extends FloatingActionButtonImpl {
    public StateListAnimator stateListAnimator;

    public LollipopFabImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final void s() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final float e() {
        return this.r.getElevation();
    }

    @Override
    public final void k(int[] drawableState) {
        // Only API 21 sets elevation and translationZ by hand from the current state. Later levels
        // rely on the StateListAnimator built in l().
        if (Build.VERSION.SDK_INT == 21) {
            if (this.r.isEnabled()) {
                this.r.setElevation(this.d);
                // Pressed is checked first, so a pressed and focused button takes f, not e. A
                // disabled button gets zero for both values.
                if (this.r.isPressed()) {
                    this.r.setTranslationZ(this.f);
                } else if (this.r.isFocused() || this.r.isHovered()) {
                    this.r.setTranslationZ(this.e);
                } else {
                    this.r.setTranslationZ(0.0f);
                }
            } else {
                this.r.setElevation(0.0f);
                this.r.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void l(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == 21) {
            // On API 21 this re-runs k() with the new values.
            this.r.refreshDrawableState();
        } else {
            // Rebuilds only while the view still holds the animator this class last set. Any other
            // StateListAnimator set on the view is left alone.
            if (this.r.getStateListAnimator() == this.stateListAnimator) {
                StateListAnimator stateListAnimator = new StateListAnimator();
                // A StateListAnimator plays the first entry whose state matches. This pressed
                // entry must stay ahead of the three that use hoveredFocusedTranslationZ.
                stateListAnimator.addState(FloatingActionButtonImpl.D, createElevationAnimator(elevation, pressedTranslationZ));
                stateListAnimator.addState(FloatingActionButtonImpl.E, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                stateListAnimator.addState(FloatingActionButtonImpl.F, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                stateListAnimator.addState(FloatingActionButtonImpl.G, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                AnimatorSet animatorSet = new AnimatorSet();
                ArrayList arrayList = new ArrayList();
                arrayList.add(ObjectAnimator.ofFloat(this.r, "elevation", new float[]{elevation}).setDuration(0));
                // On API 22 to 24 an extra 100 ms step holds the current translationZ before it
                // drops to zero. That makes the drop 200 ms there and 100 ms elsewhere.
                if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                    arrayList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{this.r.getTranslationZ()}).setDuration(100));
                }
                arrayList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
                animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
                animatorSet.setInterpolator(FloatingActionButtonImpl.y);
                stateListAnimator.addState(FloatingActionButtonImpl.H, animatorSet);
                // Last entry, reached only when no earlier state matches. It takes elevation and
                // translationZ to zero.
                stateListAnimator.addState(FloatingActionButtonImpl.I, createElevationAnimator(0.0f, 0.0f));
                this.stateListAnimator = stateListAnimator;
                this.r.setStateListAnimator(this.stateListAnimator);
            }
        }
        if (q()) {
            t();
        }
    }

    @Override
    public final void f(Rect rect) {
        if (this.s.isCompatPaddingEnabled()) {
            super.f(rect);
        } else if (!q()) {
            rect.set(0, 0, 0, 0);
        } else {
            int inset = (0 - sizeDimension()) / 2;
            rect.set(inset, inset, inset, inset);
        }
    }

    @Override
    public final void j() {
        t();
    }

    @Override
    public final boolean q() {
        return this.s.isCompatPaddingEnabled() || (this.b && sizeDimension() < 0);
    }

    /**
     * Elevation jumps at once (duration 0), while translationZ animates over 100 ms at the same
     * time.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.r, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        animatorSet.setInterpolator(FloatingActionButtonImpl.y);
        return animatorSet;
    }
}
