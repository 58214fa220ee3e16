/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, read from the
 * attribute set and the default style. The context is returned unchanged when no overlay is set or
 * when it already wraps that overlay id. When it does wrap, a theme attribute from the same
 * attribute set is then applied over the overlay.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import me.zhanghai.android.materialprogressbar.R;

public final class ThemeOverlayHelper {
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] overlayAttrs = {
            com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R.attr.materialThemeOverlay
    };

    public static Context createThemedContext(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        boolean overlayApplied;

        TypedArray overlayArray = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();

        // No second wrap is made when the context is already a ContextThemeWrapper of this overlay id.
        overlayApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if(themeOverlayId != 0 && !overlayApplied) {
            Context themedContext = new ContextThemeWrapper(context, themeOverlayId);
            TypedArray ta = context.obtainStyledAttributes(set, themeAttrs);
            int androidThemeId = ta.getResourceId(0, 0);
            int appThemeId = ta.getResourceId(1, 0);
            ta.recycle();
            // android:theme takes priority over the library's theme attribute, and applyStyle with
            // true overrides values the overlay already set.
            int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
            if(themeId != 0)
                themedContext.getTheme().applyStyle(themeId, true);
            return themedContext;
        }
        return context;

    }
}
