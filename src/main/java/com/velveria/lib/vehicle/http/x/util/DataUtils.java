/*
 * Static helpers that test whether an Object is a boxed Double and narrow it to an int.
 */
package com.velveria.lib.vehicle.http.x.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class DataUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataUtils() {

    }

    public static boolean isInt(Object o) {
        return o != null && o instanceof Double;
    }

    public static int toInt(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, null, changeQuickRedirect, true, 5023183,
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Casts to Double and truncates toward zero, so 3.9 gives 3 and -2.7 gives -2; a
        // non-Double throws ClassCastException.
        return (int)(double) o;
    }
}
