/*
 * Checks arguments for emptiness and turns DER-encoded P-256 data into fixed 64-byte raw form.
 * der2Raw reads a public key through the platform KeyFactory, or walks a signature's DER lengths
 * by hand, and hands the two integers to concat. concat right-aligns each in a 32-byte half. A
 * parse failure or an unknown data type gives null.
 */
package com.velveria.foglutil.utils;

import com.velveria.foglutil.FoglConstants;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * Argument checks and the DER to raw conversion of P-256 keys and signatures.
 */
public class FoglUtils {
    /**
     * Byte width of one P-256 coordinate or signature integer; each raw result is twice this.
     */
    private static final int COORDINATE_LENGTH = 32;

    private FoglUtils() {
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * True when any of the arrays is null or empty.
     */
    public static boolean isEmptyByteArray(byte[]... arrays) {
        // Called with no arrays at all, the loop never runs and the result is false.
        for (byte[] array : arrays) {
            if (array == null || array.length == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * DATA_TYPE_ECC_PUB: an X.509 SubjectPublicKeyInfo becomes X || Y (64 bytes). DATA_TYPE_ECC_SIGN:
     * an ECDSA SEQUENCE {r, s} becomes r || s (64 bytes). Returns null for bad input.
     */
    public static byte[] der2Raw(byte[] der, int dataType) {
        if (isEmptyByteArray(der)) {
            return null;
        }
        try {
            if (dataType == FoglConstants.DATA_TYPE_ECC_PUB) {
                ECPublicKey key = (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(der));
                return concat(key.getW().getAffineX(), key.getW().getAffineY());
            }
            if (dataType == FoglConstants.DATA_TYPE_ECC_SIGN) {
                // When the SEQUENCE length byte has its high bit set, one extra length byte is
                // skipped. For example, 30 44 02 20 … has der[1] = 0x44, so offset is 2 and
                // rLength = der[3] = 32.
                int offset = (der[1] & 0x80) != 0 ? 3 : 2;
                int rLength = der[offset + 1];
                BigInteger r = new BigInteger(1, Arrays.copyOfRange(der, offset + 2, offset + 2 + rLength));
                int sOffset = offset + 2 + rLength;
                int sLength = der[sOffset + 1];
                BigInteger s = new BigInteger(1, Arrays.copyOfRange(der, sOffset + 2, sOffset + 2 + sLength));
                return concat(r, s);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static byte[] concat(BigInteger first, BigInteger second) {
        byte[] out = new byte[COORDINATE_LENGTH * 2];
        copyUnsigned(first, out, 0);
        copyUnsigned(second, out, COORDINATE_LENGTH);
        return out;
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        // toByteArray may add a sign byte: a 33-byte array gets start 1, which drops it. A 31-byte
        // value is copied at offset + 1, leaving one leading zero.
        int start = bytes.length > COORDINATE_LENGTH ? bytes.length - COORDINATE_LENGTH : 0;
        int length = bytes.length - start;
        System.arraycopy(bytes, start, out, offset + COORDINATE_LENGTH - length, length);
    }
}
