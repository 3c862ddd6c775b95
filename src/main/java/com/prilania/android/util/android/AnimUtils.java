/*
 * Provides a shared fast-out-slow-in interpolator and a linear interpolation between two ints,
 * after a PatchProxy check that may supply the int instead.
 */
package com.prilania.android.util.android;

import android.view.animation.Interpolator;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AnimUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single static instance, shared by every caller that reads this field.
     */
    public static final Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    public static int interpolateInt(int startValue, int endValue, float fraction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startValue, endValue, Float.valueOf(fraction)}, null, changeQuickRedirect, true, 5025137, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Rounds the scaled difference rather than truncating it: with start 10, end 20 and
        // fraction 0.25, 10 * 0.25 = 2.5 rounds to 3, giving 13. Fractions outside 0 to 1 carry
        // the result past either end.
        return startValue + Math.round(((float) (endValue - startValue)) * fraction);
    }
}
