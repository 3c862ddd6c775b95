/*
 * Implements the traditional PKWARE ZIP cipher over three int keys. initKeys must run first: it
 * resets the keys to the scheme's fixed start values and mixes in the password. After that,
 * decryptByte yields each keystream byte, and every recovered plain byte must go through
 * updateKeys before the next one is requested.
 */
package app.zip;

import net.lingala.zip4j.util.i_2;

/**
 * 加密/解密引擎
 *
 */
public class ZipCryptoEngine {

    private final static int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; ++i) {
            int r = i;
            for (int j = 0; j < 8; ++j) {
                if ((r & 1) == 1) {
                    r = (r >>> 1) ^ 0xEDB88320;
                } else {
                    r >>>= 1;
                }
            }
            CRC_TABLE[i] = r;
        }
    }


    private final int[] keys = new int[3];

    private int updateCrc(int oldCrc, byte b) {
        return ((oldCrc >>> 8) ^ CRC_TABLE[(oldCrc ^ b) & 0xff]);
    }


    public byte decryptByte() {
        final int temp = (keys[2] | 2) & 65535;
        // The product can exceed the int range, but only bits 8 to 15 are kept, and those low bits
        // stay exact under overflow.
        return (byte) ((temp * (temp ^ 1)) >>> 8);
    }

    public void initKeys(final char[] password) {
        keys[0] = 305419896;
        keys[1] = 591751049;
        keys[2] = 878082192;

        byte[] pwdBytes = i_2.a(password);

        for (byte pwdByte : pwdBytes) {
            updateKeys((byte) (pwdByte & 0xff));
        }
    }

    public void updateKeys(final byte c) {
        keys[0] = updateCrc(keys[0], c);
        keys[1] += keys[0] & 0xff;
        keys[1] = keys[1] * 134775813 + 1;
        keys[2] = updateCrc(keys[2], (byte) (keys[1] >> 24));
    }

}
