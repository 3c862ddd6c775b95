/*
 * Integer greatest common divisor by Euclid's algorithm on absolute values, in recursive and
 * iterative forms, plus a check that a width/height ratio lies near a target; the methods share no
 * state. The two gcd forms differ when the second argument is zero.
 */
package com.jalsania.base.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 基础数学工具类
 */

public class MathUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int gcd(int paramInt1, int paramInt2) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, null, changeQuickRedirect, true, 5020243, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        // Trace of gcd(12, -18): 12 % 18 = 12, then gcd(18, 12) gives remainder 6, then gcd(12, 6)
        // gives remainder 0 and returns 6. A zero second argument throws ArithmeticException from
        // %.
        int absParamInt1 = Math.abs(paramInt1);
        int absParamInt2 = Math.abs(paramInt2);
        int remainder = absParamInt1 % absParamInt2;
        if (remainder == 0) {
            return absParamInt2;
        }
        return gcd(absParamInt2, remainder);
    }

    public static int gcdIterative(int paramInt1, int paramInt2) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, null, changeQuickRedirect, true, 5020244, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        int absParamInt1 = Math.abs(paramInt1);
        int absParamInt2 = Math.abs(paramInt2);
        // The loop stops when the second value reaches 0, so gcdIterative(7, 0) is 7 and
        // gcdIterative(0, 0) is 0.
        while (absParamInt2 != 0) {
            int remainder = absParamInt1 % absParamInt2;
            absParamInt1 = absParamInt2;
            absParamInt2 = remainder;
        }
        return absParamInt1;
    }

    /**
     * True when width / height lies within 0.01 of the given ratio (a zero height matches nothing).
     */
    public static boolean matchesRatio(float width, float height, double ratio) {
        // 1280 * 721 gives 1.7753 against 16/9 = 1.7778, a difference of 0.0025, so it still
        // matches.
        return height != 0 && Math.abs(width / height - ratio) < 0.01d;
    }
}
