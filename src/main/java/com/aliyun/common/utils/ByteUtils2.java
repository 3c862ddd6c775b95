package com.aliyun.common.utils;

public class ByteUtils2 {

    /**
     * short to byte[], little endian
     */
    public static byte[] shortToBytes(short s) {
        byte[] bytes = new byte[2];
        // Little endian, low byte first: 0x1234 gives {0x34, 0x12}.
        bytes[0] = (byte) (s & 0xff);
        bytes[1] = (byte) ((s >>> 8) & 0xff);
        return bytes;
    }

    /**
     * writes a short into byte[] at the given offset, little endian
     */
    public static void shortToBytesAt(byte[] bytes, short s, int byteOffset) {
        bytes[byteOffset + 1] = (byte) (s >> 8);
        bytes[byteOffset] = (byte) s;
    }

    /**
     * shorts[] to byte[], little endian
     */
    public static byte[] shortsToBytes(short[] s) {
        byte[] data = new byte[s.length * 2];
        for (int i = 0; i < s.length; i++) {
            shortToBytesAt(data, s[i], i * 2);
        }
        return data;
    }

    /**
     * byte[] to short at the given offset, little endian
     */
    public static short bytesToShortAt(byte[] input, int offset) {
        // Masking stops sign extension of the low byte: {0xFF, 0x00} gives 255, not -1.
        return (short) ((input[offset] & 0X00FF)
                | (input[offset + 1] << 8 & 0XFF00));
    }

    /**
     * byte[] to short[], little endian
     */
    public static short[] bytesToShorts(byte[] input) {
        // With odd-length input, the trailing byte is ignored.
        short[] data = new short[input.length / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = bytesToShortAt(input, i * 2);
        }
        return data;
    }

    /**
     * int to byte[], little endian
     */
    public static byte[] intToBytes(int res) {
        byte[] targets = new byte[4];
        // Example: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
        targets[0] = (byte) (res & 0xFF);
        targets[1] = (byte) (res >> 8 & 0xFF);
        targets[2] = (byte) (res >> 16 & 0xFF);
        targets[3] = (byte) (res >> 24 & 0xFF);
        return targets;
    }

    /**
     * long to byte[], little endian
     */
    public static byte[] longToBytes(long res) {
        byte[] targets = new byte[8];
        targets[0] = (byte) (res & 0xFF);
        targets[1] = (byte) (res >> 8 & 0xFF);
        targets[2] = (byte) (res >> 16 & 0xFF);
        targets[3] = (byte) (res >> 24 & 0xFF);
        targets[4] = (byte) (res >> 32 & 0xFF);
        targets[5] = (byte) (res >> 40 & 0xFF);
        targets[6] = (byte) (res >> 48 & 0xFF);
        targets[7] = (byte) (res >> 56 & 0xFF);
        return targets;
    }

    /**
     * double to bytes
     */
    public static byte[] doubleToBytes(Double value) {
        // A null Double throws on unboxing. Every NaN is written as the same canonical bits.
        long aLong = Double.doubleToLongBits(value);
        return longToBytes(aLong);
    }

    /**
     * float to bytes
     */
    public static byte[] floatToBytes(Float value) {
        // A null Float throws on unboxing. NaNs collapse to one bit pattern.
        int aLong = Float.floatToIntBits(value);
        return intToBytes(aLong);
    }

    /**
     * each byte as one char
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);

        for (byte b : bytes) {
            sb.append((char) b);
        }

        return sb.toString();
    }

    /**
     * first two bytes to a signed short, little endian
     */
    public static short bytesToShort(byte[] data) {
        short result = (short) (data[0] & 0xFF);
        // Compound assignment narrows back to short: {0xFF, 0xFF} gives -1.
        result |= (short) (data[1] & 0xFF) << 8;
        return result;
    }

    /**
     * first four bytes to an unsigned 32-bit value, little endian
     */
    public static long bytesToUnsignedInt(byte[] data) {
        byte[] stage = new byte[4];
        int sIndex = 0;
        for (int i = 0; i < 4; i++) {
            stage[sIndex++] = data[i];
        }

        long sum = 0;
        int index = 0;
        for (int i = 0; i < 32; i += 8) {
            sum |= (long) (stage[index++] & 0xFF) << i;
        }
        return sum;
    }

    /**
     * first two bytes to an unsigned 16-bit value, little endian
     */
    public static int bytesToUnsignedShort(byte[] data) {
        // Returns 0 to 65535: {0xFF, 0xFF} gives 65535.
        return (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
    }
}
