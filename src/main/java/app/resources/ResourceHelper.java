package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.p0_2;
import androidx.core.content.ContextCompat;

import f.l0_2;
import f.n0_2;
import f.n_2;
import f.u_2;

@SuppressLint("RestrictedAPI")
public final class ResourceHelper {

    /**
     * Static helpers only; the private constructor keeps any instance from being made.
     */
    private ResourceHelper() {
    }

    public static ColorStateList getColorStateList(@l0_2 Context context, @n_2 int id) {
        // ContextCompat handles the lookup differences between Android API levels.
        return ContextCompat.getColorStateList(context, id);
    }

    @n0_2
    public static Drawable getDrawable(@l0_2 Context context, @u_2 int id) {
        return p0_2.h().j(context, id);
    }
}
