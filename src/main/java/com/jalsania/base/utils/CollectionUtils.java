/*
 * Null-safe emptiness checks for a List and a Set of strings, where null or a size of zero or less
 * counts as empty. Each method first hands its argument to PatchProxy.proxy with the shared static
 * changeQuickRedirect field, and returns the proxy's result instead when that result reports
 * isSupported.
 */
package com.jalsania.base.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;
import java.util.Set;

public class CollectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isListEmpty(List<?> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 5020265, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return list == null || list.size() <= 0;
    }

    public static boolean isSetEmpty(Set<String> stringSet) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stringSet}, null, changeQuickRedirect, true, 5020266, new Class[]{Set.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return stringSet == null || stringSet.size() <= 0;
    }
}
