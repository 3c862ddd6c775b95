package com.jalsania.libs.msa.oaid;

public class HexUtils {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
            'E', 'F'};
    private static final char[] LOWER_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f'};

    /**
     * 返回十六进制字符串
     *
     * @param data byte[]
     *
     * @return 十六进制String
     */
    public static String toHexString(byte[] data) {
        return toHexString(data, true);
    }

    /**
     * 返回十六进制字符串
     *
     * @param data        byte[]
     * @param toDigits    true to use the uppercase hex digit table
     *
     * @return 十六进制String
     */
    public static String toHexString(byte[] data, boolean toDigits) {
        if (data == null) {
            return "";
        }
        char[] digits = toDigits ? HEX_DIGITS : LOWER_DIGITS;
        int l = data.length;
        if (l <= 0) {
            return "";
        }
        int p = 0;
        char[] out = new char[l << 1];
        for (int i = 0; i < l; i++) {
            out[p++] = digits[(0xF0 & data[i]) >> 4];
            out[p++] = digits[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * Convert an array of characters representing hexadecimal values into an array of bytes of those same values.
     * The decoded data takes half the length of the passed array, as it takes two characters to represent any
     * given byte. An exception is thrown if the passed char array has an odd number of elements.
     *
     * @param data     An array of characters containing hexadecimal digits
     * @param out      A byte array to contain the decoded bytes
     * @param outIndex Offset into output array to start decoding
     * @return The number of bytes decoded into the output array
     * @throws RuntimeException Thrown if an odd number or illegal of characters is supplied
     */
    public static int decodeInto(char[] data, byte[] out, int outIndex) throws RuntimeException {
        int len = data.length;
        if ((len & 0x01) != 0) {
            throw new RuntimeException("Odd number of characters.");
        }

        int outLen = len >> 1;
        if (out.length - outIndex < outLen) {
            throw new RuntimeException("Output array is not large enough to accommodate decoded data.");
        }

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            int f = hexDigitValue(data[j], j) << 4;
            j++;
            f = f | hexDigitValue(data[j], j);
            j++;
            out[outIndex + i] = (byte) (f & 0xFF);
        }
        return outLen;
    }

    public static byte[] hexToBytes(String s) {
        return hexToBytes(s.toCharArray());
    }

    public static byte[] hexToBytes(char[] s) {
        byte[] bytes = new byte[s.length >> 1];
        try {
            decodeInto(s, bytes, 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Converts a hex character to its value.
     *
     * @param ch    The hex character to convert
     * @param index The index of the character in the source
     * @return The value of the hex character
     * @throws RuntimeException when <code>ch</code> is not a hex character
     */
    protected static int hexDigitValue(char ch, int index) throws RuntimeException {
        int c = Character.digit(ch, 16);
        if (c == -1) {
            throw new RuntimeException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return c;
    }

}
