/*
 * Wraps a context in the material theme overlay named by the view's attributes, then reapplies the
 * view's own theme attribute over that overlay so it still takes precedence. Returns the context
 * unchanged when there is no overlay or the overlay is already applied.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper {
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[] {com.google.android.material.R.attr.materialThemeOverlay};
    public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, androidx.appcompat.R.attr.theme};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        // Recycled right after the read because TypedArrays are pooled and must not be reused.
        obtainStyledAttributes.recycle();
        // The context may already carry this overlay.
        boolean alreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || alreadyApplied) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, resourceId);
        TypedArray tempThemeArr = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int themeId = tempThemeArr.getResourceId(0, 0);
        // android:theme at index 0 takes precedence, with the app theme attribute as the fallback.
        int resourceId2 = tempThemeArr.getResourceId(1, 0);
        tempThemeArr.recycle();
        if (themeId == 0) {
            themeId = resourceId2;
        }
        if (themeId != 0) {
            // force true lets the view's theme values override the overlay's values.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
