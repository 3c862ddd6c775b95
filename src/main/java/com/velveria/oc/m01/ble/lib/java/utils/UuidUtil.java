/*
 * Derives strings from a VIN and reads a 16-bit value from bytes. getUuidByVin hex-encodes the
 * last 16 characters in reverse order into a dashed, UUID-shaped string. getBleName prefixes "BTM"
 * to the last 7 characters. The two string methods consult PatchProxy first, as in the sibling
 * utilities, while mfrId does not.
 */
package com.velveria.oc.m01.ble.lib.java.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * uuid生成器
 *
 */
public class UuidUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private UuidUtil() {

    }

    /**
     * Returns "" for null or fewer than 16 characters. Otherwise it walks the last 16 characters
     * from the end backwards and appends each character code in hex, which Integer.toHexString
     * writes without leading zeros.
     */
    public static String getUuidByVin(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5016571, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (vin == null || vin.length() < 16) {
            return "";
        }
        StringBuilder uuid = new StringBuilder();
        int start = vin.length() - 1;
        int index = 0;
        for (int i = start; i >= start - 15; i--) {
            // Dashes precede the 5th, 7th, 9th and 11th characters read. With two hex digits per
            // character this gives groups of 8, 4, 4, 4 and 12 digits.
            if (index == 4 || index == 6 || index == 8 || index == 10) {
                uuid.append("-");
            }

            uuid.append(Integer.toHexString(vin.charAt(i)));
            index++;
        }
        return uuid.toString();
    }

    public static String getBleName(String vin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5016572, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int vinLen = vin == null ? 0 : vin.length();
        // Only strings longer than 7 qualify, so a 15-character VIN gives start 8 and "BTM" plus
        // its last 7 characters, while exactly 7 gives "".
        if (vinLen > 7) {
            int start = vinLen - 7;
            String sub = vin.substring(start);
            return "BTM" + sub;
        }
        return "";
    }

    /**
     * Reads the first two bytes as a little-endian unsigned value, so {0x34, 0x12} gives 0x1234,
     * which is 4660. Fewer than two bytes throw ArrayIndexOutOfBoundsException.
     */
    public static int mfrId(byte[] data) {
        return ((data[1] & 0xff) << 8) + (data[0] & 0xff);
    }

}
