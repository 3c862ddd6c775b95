/*
 * Converts between byte arrays and hexadecimal text at two characters per byte. Encoding goes
 * through toHexString(byte[], boolean), which picks an upper- or lower-case digit table. Decoding
 * runs from decodeHex(String) to decodeHex(char[]) to decodeInto, which turns each character pair
 * into one byte using hexDigitValue. decodeInto and hexDigitValue throw RuntimeException on bad
 * input, but decodeHex catches and prints it, so decodeHex still returns an array for input it
 * couldn't fully decode. Every method first lets PatchProxy supply the result.
 */
package com.prilania.android.blepile.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class HexUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final char[] UPPER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] LOWER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Defaults to upper case, so {0x0a, 0xff} gives "0AFF".
     */
    public static String toHexString(final byte[] bytes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 5012264, new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return toHexString(bytes, true);
    }

    public static String toHexString(final byte[] bytes, final boolean isUpperCase) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes, new Byte(isUpperCase ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5012265, new Class[]{byte[].class, Boolean.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Both a null array and an empty array give an empty string.
        if (bytes == null) {
            return "";
        }
        char[] digits = isUpperCase ? UPPER_HEX_DIGITS : LOWER_HEX_DIGITS;
        int length = bytes.length;
        if (length <= 0) {
            return "";
        }
        // The shift doubles the length, giving two output characters for each byte.
        char[] chars = new char[length << 1];
        int charIndex = 0;
        for (int index = 0; index < length; index++) {
            byte value = bytes[index];
            // A byte is signed, so the shift sign-extends, and masking with 0xf keeps only the
            // high nibble. For byte -1 (0xFF), -1 >> 4 is still -1, and & 0xf turns it into 15,
            // which maps to 'F'.
            chars[charIndex++] = digits[(value >> 4) & 0xf];
            chars[charIndex++] = digits[value & 0xf];
        }
        return new String(chars);
    }

    /**
     * A null string throws NullPointerException from toCharArray, and that exception is not
     * caught.
     */
    public static byte[] decodeHex(final String hex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hex}, null, changeQuickRedirect, true, 5012266, new Class[]{String.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        return decodeHex(hex.toCharArray());
    }

    public static byte[] decodeHex(final char[] hex) {
        ChangeQuickRedirect changeQuickRedirect = HexUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hex}, null, changeQuickRedirect, true, 5012267, new Class[]{char[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // The array is sized before any checks. For odd input such as "ABC" it holds one byte,
        // decodeInto throws before writing anything, and a zeroed array is returned. A bad
        // character partway through leaves the bytes decoded before it set and the rest zero.
        byte[] bArr = new byte[hex.length >> 1];
        try {
            decodeInto(hex, bArr, 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return bArr;
    }

    /**
     * Writes in.length / 2 bytes into out starting at outOffset and returns that count. Both
     * length checks run before anything is written, so a call rejected by them leaves out
     * untouched. An invalid digit, by contrast, stops the loop partway, after earlier bytes have
     * already been written.
     */
    public static int decodeInto(final char[] in, final byte[] out, int outOffset) throws RuntimeException {
        ChangeQuickRedirect changeQuickRedirect = HexUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in, out, new Integer(outOffset)}, null, changeQuickRedirect, true, 5012268, new Class[]{char[].class, byte[].class, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int length = in.length;
        if ((length & 1) != 0) {
            throw new RuntimeException("Odd number of characters.");
        }
        int outLength = length >> 1;
        if (out.length - outOffset < outLength) {
            throw new RuntimeException("Output array is not large enough to accommodate decoded data.");
        }
        int index = 0;
        while (index < length) {
            int nextIndex = index + 1;
            int pairEnd = nextIndex + 1;
            // The high digit is shifted left four bits and the low digit is or-ed in, so "1f"
            // gives 1 << 4 | 15 = 31. Each digit's own index is passed in only for the error
            // message.
            out[outOffset] = (byte) (((hexDigitValue(in[index], index) << 4) | hexDigitValue(in[nextIndex], nextIndex)) & 255);
            outOffset++;
            index = pairEnd;
        }
        return outLength;
    }

    public static int hexDigitValue(final char c, final int offset) throws RuntimeException {
        ChangeQuickRedirect changeQuickRedirect = HexUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Character(c), new Integer(offset)}, null, changeQuickRedirect, true, 5012269, new Class[]{Character.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Character.digit with radix 16 accepts both upper- and lower-case letters and returns -1
        // for anything else; for example, 'b' gives 11 and 'g' gives -1.
        int digit = Character.digit(c, 16);
        if (digit != -1) {
            return digit;
        }
        throw new RuntimeException("Illegal hexadecimal character " + c + " at index " + offset);
    }
}
