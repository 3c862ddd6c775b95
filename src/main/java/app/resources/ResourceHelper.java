/*
 * Static helpers that resolve color state lists through ContextCompat and drawables through
 * AppCompat's internal resource manager; the class keeps no state and cannot be instantiated.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Lets the class call ResourceManagerInternal, which AppCompat restricts to its own library group,
 * without lint errors.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        // Uses AppCompat's shared resource manager singleton rather than ContextCompat and may
        // return null.
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
