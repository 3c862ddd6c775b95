/*
 * Offers a string emptiness test that also accepts null.
 */
package com.velveria.lib.vehicle.limesh.x.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private StringUtils() { }

    public static boolean isEmpty(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5022701,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Null counts as empty, but a string holding only spaces, such as " ", does not, because
        // only its length is checked.
        if (str == null) {
            return true;
        }
        return str.isEmpty();
    }
}
