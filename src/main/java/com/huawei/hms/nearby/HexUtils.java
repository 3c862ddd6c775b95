/*
 * Converts between byte arrays and lowercase hexadecimal strings, two characters per byte.
 */
package com.huawei.hms.nearby;

import java.util.Locale;

public class HexUtils {
    /**
     * 将bytes转化成16进制字符串
     *
     * @param bytes 输入要转化的bytes
     * @return 转化后的16进制字符串
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // %02x prints a byte in its unsigned two-digit form, so -1 becomes "ff";
            // Locale.ENGLISH keeps the digits ASCII.
            builder.append(String.format(Locale.ENGLISH, "%02x", value));
        }
        return builder.toString();
    }

    /**
     * 将16进制的字符串转化成byte数组
     *
     * @param hexString 输入16进制字符串
     * @return 转化后的bytes
     */
    public static byte[] fromHexString(String hexString) {
        // Odd-length input ignores its last character, so "abc" gives the single byte 0xab; a null
        // string throws NullPointerException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) ((Character.digit(hexString.charAt(2 * i), 16) << 4)
                    + Character.digit(hexString.charAt(2 * i + 1), 16));
        }
        return result;
    }
}
