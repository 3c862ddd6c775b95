/*
 * Holds a single static check for null or zero-length strings, which DataHelper.chargeTs uses.
 */
package com.velveria.lib.vehicle.http.x.helper;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private StringUtils() {
        // 私有工具类构造
    }

    /**
     * 工具类，字符串判空
     */
    public static boolean isEmpty(String data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 5023102, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only null and "" count as empty; whitespace such as " " returns false.
        if (data == null) {
            return true;
        }
        if (data.equals("")) {
            return true;
        }
        return false;
    }
}
