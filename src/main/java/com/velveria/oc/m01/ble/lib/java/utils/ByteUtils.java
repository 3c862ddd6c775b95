/*
 * Bit and byte conversions: reading a bit field out of a byte, parsing a binary string into a
 * signed byte, and folding a byte array into an int or long with the first byte most significant.
 * getBinary builds on getBitNum.
 */
package com.velveria.oc.m01.ble.lib.java.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ByteUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ByteUtils() {
    }

    public static byte getBinary(byte data, int start, int num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, start, num}, null, changeQuickRedirect, true, 5016546, new Class[]{Byte.TYPE, Integer.TYPE, Integer.TYPE}, Byte.TYPE);
        if (proxy.isSupported) {
            return (Byte) proxy.result;
        } else {
            byte res = 0;

            // Bit start becomes the lowest bit of the result. For data 0xB4 (10110100), start 2
            // and num 3, bits 2 to 4 read 1, 0, 1, giving 1 + 0*2 + 1*4 = 5.
            for (int i = start; i < start + num; ++i) {
                res += (byte) (int) (getBitNum(data, i) * Math.pow(2.0D, (double) (i - start)));
            }

            return res;
        }
    }

    public static byte bitToByte(String bit) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bit}, null, changeQuickRedirect, true, 5016547, new Class[]{String.class}, Byte.TYPE);
        if (proxy.isSupported) {
            return (Byte) proxy.result;
        } else if (bit == null) {
            return 0;
        } else {
            int length = bit.length();
            // An eight-character string starting with '1' is moved into the negative range, so
            // "11111111" gives 255 - 256 = -1. Four characters parse directly, other lengths give
            // 0, and characters other than 0 and 1 make parseInt throw.
            return (byte) (length != 4 && length != 8 ? 0 : (length == 8 ? (bit.charAt(0) == '0' ? Integer.parseInt(bit, 2) : Integer.parseInt(bit, 2) - 256) : Integer.parseInt(bit, 2)));
        }
    }

    public static int byteToInt2(byte[] b) {
        int mask = 255;
        int temp = 0;
        int res = 0;

        // {0x01, 0x02} gives 258. With more than four bytes the earliest ones are shifted out, and
        // masking with 255 keeps negative bytes from sign-extending over earlier bits.
        for (int i = 0; i < b.length; ++i) {
            res <<= 8;
            temp = b[i] & mask;
            res |= temp;
        }

        return res;
    }

    public static long byteToLong(byte[] b) {
        long s = 0L;

        for (int i = 0; i < b.length; ++i) {
            s <<= 8;
            s |= (long) (b[i] & 255);
        }

        return s;
    }

    public static int getBitNum(byte data, int bitX) {
        // Shifting a negative byte sign-extends it, so a bitX of 8 or more returns 1 for negative
        // data.
        return data >> bitX & 1;
    }
}
