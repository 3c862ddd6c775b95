/*
 * Provides static helpers for request parameters. formatJobId builds a job id from a prefix, the
 * current millisecond time and two random hex characters. getTimeOut reads the "TimeOut" entry and
 * falls back to DEFAULT_TIMEOUT. sortCmdDataIfNeeded replaces a nested "cmdData" map with a copy
 * whose entries are ordered by key. Apart from the patch hook field, no state is shared between
 * calls.
 */
package com.velveria.lib.vehicle.http.x.helper;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class XHttpSecurityHelper {
    /**
     * Returned when the map is null, "TimeOut" is absent or null, or its value is not an Integer,
     * Long or Double.
     */
    public static final long DEFAULT_TIMEOUT = 30000;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatJobId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 133025027, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Nothing separates the time from the suffix: "abc" at millis 1000 with suffix "3f" gives
        // "abc_10003f".
        return str + "_" + System.currentTimeMillis() + getShortUuid();
    }

    private static String getShortUuid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 133025028, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // After the dashes are removed, the first two characters are lowercase hex, giving 256
            // possible suffixes.
            return UUID.randomUUID().toString().replace("-", "").substring(0, 2);
        } catch (Exception unused) {
            // Falls back to a fixed suffix so that the job id is still built.
            return "00";
        }
    }

    public static long getTimeOut(LinkedHashMap<String, Object> linkedHashMap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{linkedHashMap}, null, changeQuickRedirect, true, 133025029, new Class[]{LinkedHashMap.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        if (linkedHashMap == null) {
            return DEFAULT_TIMEOUT;
        }
        Object obj = linkedHashMap.get("TimeOut");
        if (obj != null) {
            try {
                if (obj instanceof Integer) {
                    // An Integer is widened to long with its value unchanged.
                    return ((Integer) obj).intValue();
                }
                if (obj instanceof Long) {
                    return ((Long) obj).longValue();
                }
                // Other types, such as the String "5000", are not parsed and give the default.
                if (!(obj instanceof Double)) {
                    return DEFAULT_TIMEOUT;
                }
                // A Double is truncated toward zero, so 1500.9 becomes 1500.
                return ((Double) obj).longValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return DEFAULT_TIMEOUT;
    }

    public static void sortCmdDataIfNeeded(LinkedHashMap<String, Object> linkedHashMap) {
        if (PatchProxy.proxy(new Object[]{linkedHashMap}, null, changeQuickRedirect, true, 133025026, new Class[]{LinkedHashMap.class}, Void.TYPE).isSupported || linkedHashMap == null || !linkedHashMap.containsKey("cmdData")) {
            return;
        }
        Object obj = linkedHashMap.get("cmdData");
        // A cmdData value that is not a Map is left as it is.
        if (obj instanceof Map) {
            // The nested map is copied before sorting, and the sorted copy replaces the original
            // entry under the same key.
            linkedHashMap.put("cmdData", sortMapByKeys(new LinkedHashMap((Map) obj)));
        }
    }

    public static LinkedHashMap<String, Object> sortMapByKeys(LinkedHashMap<String, Object> linkedHashMap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{linkedHashMap}, null, changeQuickRedirect, true, 133025025, new Class[]{LinkedHashMap.class}, LinkedHashMap.class);
        if (proxy.isSupported) {
            return (LinkedHashMap) proxy.result;
        }
        // A null or empty map is returned as the same instance, not copied.
        if (linkedHashMap == null || linkedHashMap.isEmpty()) {
            return linkedHashMap;
        }
        LinkedHashMap<String, Object> sortedMap = new LinkedHashMap<>();
        // TreeMap uses natural String order, which puts uppercase first: keys "b", "a", "B" come
        // out as "B", "a", "b". Keys of mixed types that cannot be compared make TreeMap throw.
        sortedMap.putAll(new TreeMap(linkedHashMap));
        return sortedMap;
    }
}
