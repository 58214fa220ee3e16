/*
 * Checks that createThemedContext wraps a context in the theme overlay named by the
 * materialThemeOverlay attribute. It returns the context unchanged when the attributes name no
 * overlay, or when the context already carries that overlay.
 */
package app.ui.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {
    @Test
    public void wrapsOnlyWhenAnOverlayIsSetAndNotYetApplied() {
        Context app = RuntimeEnvironment.getApplication();
        // The attribute set names an overlay style by reference, so the wrapper's theme resource
        // id can be compared against the matching R.style constant.
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();

        Context themed = ThemeOverlayHelper.createThemedContext(app, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) themed).getThemeResId());
        assertSame(app, ((ContextThemeWrapper) themed).getBaseContext());
        // Passing the wrapper back in returns the same object, so the overlay is not stacked
        // twice.
        assertSame(themed, ThemeOverlayHelper.createThemedContext(themed, overlay, 0, 0));
        // With an empty attribute set there is no overlay to apply, and the Application itself
        // comes back.
        assertSame(app, ThemeOverlayHelper.createThemedContext(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
