/*
 * A front in the java package for com.prilania.android.util.android.HexUtils.bytesToHex, whose
 * second argument selects lowercase.
 */
package com.prilania.android.util.java;

/**
 * 字节数组转十六进制字符串（默认小写）。
 */
public final class HexUtils {

    private HexUtils() {
    }

    public static String toHexString(byte[] bytes) {
        // Passing true gives lowercase digits.
        return com.prilania.android.util.android.HexUtils.bytesToHex(bytes, true);
    }

    /** upperCase 为 false 时为小写。 */
    public static String toHexStringCase(byte[] bytes, boolean upperCase) {
        return com.prilania.android.util.android.HexUtils.bytesToHex(bytes, !upperCase);
    }
}
