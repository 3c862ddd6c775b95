/*
 * Converts byte arrays to and from lowercase hex strings. It also has a blank-string check that
 * the hex parser uses to return an empty array.
 */
package com.prilania.android.util.java;

/**
 * 加解密与摘要用的转换：空白判断、字节数组与十六进制字符串互转。
 */
public final class FileUtils3 {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private FileUtils3() {
    }

    /** 为 null 或只含空白字符（即没有可用的内容）时为 true。 */
    public static boolean exists(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** 字节数组转小写十六进制字符串，null 或空数组为 ""。 */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte gives two digits, high nibble first. & 0xf drops the sign bits that >>
            // carries in for a negative byte, so (byte) 0xAB gives "ab".
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }

    /** 十六进制字符串转字节数组（奇数长度在前面补 0），空白为空数组。 */
    public static byte[] stringToBytes(String hex) {
        if (exists(hex)) return new byte[0];
        // For example, "abc" becomes "0abc", which gives the bytes 0x0a and 0xbc.
        String s = hex.length() % 2 == 1 ? "0" + hex : hex;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // A pair that isn't hex makes parseInt throw NumberFormatException. The cast keeps the
            // low 8 bits, so "ff" becomes -1.
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
