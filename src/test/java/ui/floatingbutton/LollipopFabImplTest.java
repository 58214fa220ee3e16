/*
 * Tests how LollipopFabImpl turns elevations into a state-list animator on a FloatingActionButton.
 * Delegate records the shadow padding the impl hands it. The tests check that the impl installs
 * its animator only when the button has none, that the resting elevation is reached, that rotation
 * is tracked on pre-draw, and that compat padding is passed to the shadow.
 */
package ui.floatingbutton;

import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LollipopFabImplTest {
    static final class Delegate implements ShadowViewDelegate {
        boolean compatPadding;
        /**
         * Stays null until the impl calls setShadowPadding, so a non-null value shows that padding
         * was handed over.
         */
        Rect padding;

        public float getRadius() {
            return 0;
        }

        public void setShadowPadding(int left, int top, int right, int bottom) {
            padding = new Rect(left, top, right, bottom);
        }

        public void setBackgroundDrawable(Drawable background) {
        }

        public boolean isCompatPaddingEnabled() {
            return compatPadding;
        }
    }

    static FloatingActionButton button() {
        FloatingActionButton fab = new FloatingActionButton(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        // Clears any animator the button gets from its theme; the impl installs its own only on a
        // button that has none, as shown at the end of the first test.
        fab.setStateListAnimator(null);
        return fab;
    }

    @Test
    public void elevationsBecomeTheButtonsStateListAnimator() {
        FloatingActionButton fab = button();
        LollipopFabImpl impl = new LollipopFabImpl(fab, new Delegate());
        // The arguments are the resting, hovered/focused and pressed elevations; the button is in
        // none of those states, so it settles at 6.
        impl.onElevationsChanged(6f, 8f, 12f);
        assertNotNull(impl.stateListAnimator);
        assertSame(impl.stateListAnimator, fab.getStateListAnimator());
        fab.refreshDrawableState();
        // One second is enough for the animator started by the state refresh to reach the resting
        // elevation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(6f, impl.getElevation(), 0f);

        // an animator someone else set on the button stays
        StateListAnimator other = new StateListAnimator();
        fab.setStateListAnimator(other);
        // The impl rebuilds its animator but does not replace the one set from outside.
        impl.onElevationsChanged(2f, 2f, 2f);
        assertSame(other, fab.getStateListAnimator());

        fab.setRotation(45f);
        // onPreDraw returns true so drawing goes on, and it copies the button's 45-degree rotation
        // into the impl.
        assertTrue(new RotationListener(impl).onPreDraw());
        assertEquals(45f, impl.rotation, 0f);
    }

    @Test
    public void compatPaddingIsHandedToTheShadow() {
        Delegate delegate = new Delegate();
        delegate.compatPadding = true;
        LollipopFabImpl impl = new LollipopFabImpl(button(), delegate);
        impl.onElevationsChanged(6f, 8f, 12f);
        assertNotNull(delegate.padding);
        // Cleared so the next check proves that onCompatShadowChanged sets the padding again by
        // itself.
        delegate.padding = null;
        impl.onCompatShadowChanged();
        assertNotNull(delegate.padding);
    }
}
