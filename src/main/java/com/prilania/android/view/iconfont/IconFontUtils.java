package com.prilania.android.view.iconfont;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.TypefaceCache;

/**
 * Icons of the app's icon font. An icon is a string resource holding its glyph, named
 * icon_&lt;size in dp&gt;_&lt;name&gt;; without a size the icon's own size from its name is used.
 */
public final class IconFontUtils {
    public static final String FONT_ASSET = "fonts/iconfont.ttf";
    private static final int DEFAULT_SIZE_DP = 28;
    private static final int LIGHT_COLOR = Color.WHITE;
    private static final int DARK_COLOR = 0xFF1A1A1A;

    private IconFontUtils() {
    }

    public static Typeface getTypeface(Context context) {
        return TypefaceCache.getInstance().getTypeface(context.getApplicationContext().getAssets(), FONT_ASSET);
    }

    /** The icon in the size its name gives, in the default icon colour. */
    public static IconFontDrawable getIconDrawable(Context context, int iconRes) {
        return getIconDrawable(context, iconRes, sizeOf(context, iconRes), defaultColor(context));
    }

    public static IconFontDrawable getIconDrawable(Context context, int iconRes, int sizeDp) {
        return getIconDrawable(context, iconRes, sizeDp, defaultColor(context));
    }

    public static IconFontDrawable getIconDrawable(Context context, int iconRes, int sizeDp, int color) {
        return createIconDrawable(context, context.getString(iconRes), sizeDp, color);
    }

    public static IconFontDrawable createIconDrawable(Context context, String glyph, int sizeDp, int color) {
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                context.getResources().getDisplayMetrics()));
        return new IconFontDrawable(getTypeface(context), glyph, px, color);
    }

    /** White icons, for dark or image backgrounds. */
    public static IconFontDrawable getWhiteIcon(Context context, int iconRes) {
        return getIconDrawable(context, iconRes, sizeOf(context, iconRes), LIGHT_COLOR);
    }

    /** Near-black icons, for light backgrounds. */
    public static IconFontDrawable getBlackIcon(Context context, int iconRes) {
        return getIconDrawable(context, iconRes, sizeOf(context, iconRes), DARK_COLOR);
    }

    private static int sizeOf(Context context, int iconRes) {
        try {
            String[] parts = context.getResources().getResourceEntryName(iconRes).split("_");
            if (parts.length > 2 && "icon".equals(parts[0])) {
                return Integer.parseInt(parts[1]);
            }
        } catch (RuntimeException ignored) {
            // a name without a size: the default size
        }
        return DEFAULT_SIZE_DP;
    }

    private static int defaultColor(Context context) {
        return ContextCompat.getColor(context, R.color.comm_icon_dark_gray);
    }
}
