/*
 * Provides static helpers that Base64-encode and decode bytes with Android's Base64 in NO_WRAP
 * mode, AES-encrypt a byte array into a Base64 string through javax.crypto.Cipher, and build an
 * AES SecretKeySpec from a string key. Each method first passes its arguments and a fixed numeric
 * id to PatchProxy.proxy along with the shared changeQuickRedirect field, and skips its own body
 * whenever the result is marked supported. aesEncrypt gets its transformation from
 * getTransformation and uses the key's raw bytes, while createKey first runs the key through
 * padRight.
 */
package com.velveria.oc.m01.vehicle.helper.watch;

import android.util.Base64;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility methods for AES encryption and Base64 encoding.
 */
public class AesCrypto {

    /**
     * Patch hook shared by every method here: each passes it to PatchProxy.proxy with its own
     * numeric id, and when the returned result is marked supported, that result is returned
     * instead of running the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = AesCrypto.class.getSimpleName() + " --> ";

    private static final String PAD = "0";
    /**
     * Target length that createKey passes to padRight; padRight adds nothing when the key already
     * has this many characters or more.
     */
    public static final int KEY_LENGTH = 32;

    /**
     * Used by createKey to turn the key into bytes; aesEncrypt does not use it and calls
     * getBytes() with the platform default charset instead.
     */
    private static final Charset CHARSET = StandardCharsets.UTF_8;
    private static final String ALGORITHM = "AES";

    /**
     * @param encodeBase64String base64字符串
     * @return byte[]
     */
    public static byte[] base64Decode(String encodeBase64String) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encodeBase64String}, null, changeQuickRedirect, true, 5013495, new Class[]{String.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }

        // NO_WRAP decodes input that has no line breaks; malformed Base64 makes Android's
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        return Base64.decode(encodeBase64String, Base64.NO_WRAP);
    }

    /**
     * @param decodeBase64Bytes base64原始数据
     * @return String
     */
    public static String base64Encode(byte[] decodeBase64Bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{decodeBase64Bytes}, null, changeQuickRedirect, true, 5013496, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // NO_WRAP gives a single line with no trailing newline, the same form base64Decode reads
        // back.
        return Base64.encodeToString(decodeBase64Bytes, Base64.NO_WRAP);
    }

    /**
     * Encrypts the bytes using AES and returns the result as a base64 string.
     *
     * @param sourceBytes 明文字节
     * @param key         密钥串
     * @return String
     */
    public static String aesEncrypt(byte[] sourceBytes, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceBytes, key}, null, changeQuickRedirect, true, 5013492, new Class[]{byte[].class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        try {
            // If Cipher.getInstance rejects the string from getTransformation, the exception
            // reaches the catch below and the method returns null.
            Cipher cipher = Cipher.getInstance(getTransformation());
            // The key's raw bytes are used as they are, without padRight; AES accepts only 16, 24
            // or 32 byte keys, so any other length makes init throw and the method return null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), ALGORITHM));
            // doFinal encrypts the whole input in one call, and the ciphertext is Base64 encoded
            // with no line breaks.
            return Base64.encodeToString(cipher.doFinal(sourceBytes), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null key, is swallowed and shows up only as a null
            // return, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * aes 加解密 transformation
     */
    public static String getTransformation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013498, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // The returned string is built by decoding this byte array as UTF-8 on each call.
        byte[] bytes = {};
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** 根据 key 生成 key spec */
    public static SecretKeySpec createKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 5013493, new Class[]{String.class}, SecretKeySpec.class);
        if (result.isSupported) {
            return (SecretKeySpec) result.result;
        }

        // padRight compares the key's char count with KEY_LENGTH, and the SecretKeySpec gets the
        // UTF-8 bytes of whatever it returns; a multi-byte character counts as one char but adds
        // several bytes to the key.
        String paddedKey = padRight(key, KEY_LENGTH, "");
        return new SecretKeySpec(paddedKey.getBytes(CHARSET), ALGORITHM);
    }

    private static void logError(Exception e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 5013497, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }

        e.printStackTrace();
        String stringBuilder = TAG + e;
    }

    /**
     * Add extra characters to right side of string. If n is equal to or less than the
     * source length, no characters are added.
     *
     * @param source  string
     * @param n       length
     * @param padding string
     * @return padding result string
     */
    private static String padRight(String source, int n, String padding) {
        // Appends padding once per missing character: for n = 32 and a 20-char source it appends
        // padding 12 times, so the result reaches length n only when padding is exactly one
        // character long. A null source throws NullPointerException at length().
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, Integer.valueOf(n), padding}, null, changeQuickRedirect, true, 5013494, new Class[]{String.class, Integer.TYPE, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String result = source;
        int sourceLength = result.length();
        // When the source already has n or more characters, the same string is returned unchanged.
        if (sourceLength < n) {
            StringBuilder sb = new StringBuilder();
            sb.append(result);
            for (int i = 0; i < n - sourceLength; i++)
                sb.append(padding);
            result = sb.toString();
        }
        return result;
    }
}
