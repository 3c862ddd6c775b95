/*
 * Converts between byte arrays and hexadecimal text: bytesToHex maps each byte to two digits from
 * one of two lookup tables, and hexStringToBytes parses digit pairs back into bytes through
 * hexCharToInt. Each method first offers its call to PatchProxy and returns the proxy's result
 * when isSupported is set.
 */
package com.prilania.android.util.android;

import com.prilania.android.util.java.FileUtils3;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class HexUtils {
    private static final char[] LOWER_DIGITS = "0123456789abcdef".toCharArray();
    private static final char[] DEFAULT_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String toHexString(byte[] bytes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 5025155, new Class[]{byte[].class}, String.class);
        return proxyResult.isSupported ? (String)proxyResult.result : bytesToHex(bytes, true);
    }

    /**
     * Returns an empty string for a null or empty array, otherwise a string twice the array's
     * length, high digit first. Masking with 15 after the shift drops the sign bits of a negative
     * byte, so {0x1A, -1} gives 1aff in lowercase or 1AFF otherwise.
     */
    public static String bytesToHex(byte[] bytes, boolean lower) {
        Object[] args = new Object[]{bytes, new Byte(lower ? (byte)1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{byte[].class, Boolean.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 5025156, paramTypes, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else if (bytes == null) {
            return "";
        } else {
            char[] digits;
            if (lower) {
                digits = LOWER_DIGITS;
            } else {
                digits = DEFAULT_DIGITS;
            }

            int length = bytes.length;
            if (length <= 0) {
                return "";
            } else {
                char[] out = new char[length << 1];
                int i = 0;

                int outIndex;
                for(outIndex = 0; i < length; ++i) {
                    int nextIndex = outIndex + 1;
                    byte value = bytes[i];
                    out[outIndex] = digits[value >> 4 & 15];
                    outIndex = nextIndex + 1;
                    out[nextIndex] = digits[value & 15];
                }

                return new String(out);
            }
        }
    }

    /**
     * Accepts only 0-9 and uppercase A-F, e.g. 'C' gives 67 - 65 + 10 = 12, and throws
     * IllegalArgumentException for anything else; hexStringToBytes uppercases first so lowercase
     * input still parses.
     */
    private static int hexCharToInt(char c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Character(c)}, (Object)null, changeQuickRedirect, true, 5025158, new Class[]{Character.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else if (c >= '0' && c <= '9') {
            return c - 48;
        } else if (c >= 'A' && c <= 'F') {
            return c - 65 + 10;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * An empty array comes back when FileUtils3.exists reports true for the input. Any character
     * outside 0-9 and a-f in either case makes hexCharToInt throw. Example: abc is padded to 0abc,
     * uppercased, and yields {0x0A, 0xBC}, the second stored as the signed byte -68.
     */
    public static byte[] hexStringToBytes(String hexString) {
        Object[] args = new Object[]{hexString};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, redirect, true, 5025157, paramTypes, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[])proxyResult.result;
        } else if (FileUtils3.exists(hexString)) {
            return new byte[0];
        } else {
            int length = hexString.length();
            String padded = hexString;
            int paddedLength = length;
            // Odd-length input gets a leading zero so every byte has two digits
            if (length % 2 != 0) {
                padded = "0" + hexString;
                paddedLength = length + 1;
            }

            char[] chars = padded.toUpperCase().toCharArray();
            byte[] result = new byte[paddedLength >> 1];

            for(int i = 0; i < paddedLength; i += 2) {
                result[i >> 1] = (byte)(hexCharToInt(chars[i]) << 4 | hexCharToInt(chars[i + 1]));
            }

            return result;
        }
    }
}
