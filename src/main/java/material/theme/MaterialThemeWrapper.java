/*
 * Builds a context that carries a theme overlay read from view attributes. wrapContextWithOverlay
 * returns the original context when no overlay is set or when the context is already a
 * ContextThemeWrapper with that theme. Otherwise it wraps the context and applies the view's theme
 * attribute on top. Both readers recycle their TypedArray before returning an id.
 */
package material.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public class MaterialThemeWrapper {
    @StyleRes
    private static int readThemeResource(@NonNull Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // The android:theme value wins, and the second attribute is used only when the first is 0,
        // e.g. (0, X) gives X and (A, X) gives A.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    @StyleRes
    private static int readOverlayResource(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    /**
     * Wraps the context with the overlay theme from the attributes, unless none is set or it is already applied.
     */
    @NonNull
    public static Context wrapContextWithOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        int readOverlayResource = readOverlayResource(context, attributeSet, defStyleAttr, defStyleRes);
        // Checking the wrapper's theme id stops a second wrapper with the same overlay from being
        // stacked on one already applied.
        boolean alreadyApplied = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == readOverlayResource;
        if (readOverlayResource == 0 || alreadyApplied) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, readOverlayResource);
        int readThemeResource = readThemeResource(context, attributeSet);
        if (readThemeResource != 0) {
            // force=true lets the view's theme override values the overlay already set for the
            // same attributes.
            contextThemeWrapper.getTheme().applyStyle(readThemeResource, true);
        }
        return contextThemeWrapper;
    }

    /**
     * Attribute order must match the getResourceId indexes above: index 0 is the overlay here, and
     * index 0 in THEME_ATTRS is android:theme.
     */
    private static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    private MaterialThemeWrapper() {
    }
}
