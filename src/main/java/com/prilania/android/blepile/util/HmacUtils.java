/*
 * Computes HMAC-SHA256 tags and renders bytes as lowercase hex for logging. computeHmacSha256
 * builds a Mac from the key, signs the data and logs the tag through toHexString.
 * toHexString(byte[]) forwards to the range overload. Every method except initSK first lets
 * PatchProxy supply its result.
 */
package com.prilania.android.blepile.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.security.inner.apk0000.x_2;

import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import logging3.AppLogger;

public class HmacUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String toHexString(byte[] bytes) {
        ChangeQuickRedirect changeQuickRedirect = HmacUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 5012261, new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (Objects.isNull(bytes) || bytes.length == 0) {
            return "";
        }
        return toHexString(bytes, 0, bytes.length);
    }

    /**
     * Emits two lowercase digits for each byte in bytes[offset, offset + length), padding single
     * digits with a zero: 0x0a comes out of Integer.toHexString as "a" and is written as "0a". The
     * empty check looks at the whole array, not at the range. A range that runs past the array's
     * end throws ArrayIndexOutOfBoundsException.
     */
    public static String toHexString(byte[] bytes, int offset, int length) {
        ChangeQuickRedirect changeQuickRedirect = HmacUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes, new Integer(offset), new Integer(length)}, null, changeQuickRedirect, true, 5012262, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (Objects.isNull(bytes) || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < length; index++) {
            // The & 255 maps the signed byte to 0..255, so a negative byte such as -1 prints as
            // "ff" rather than "ffffffff".
            String hexString = Integer.toHexString(bytes[offset + index] & 255);
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static byte[] computeHmacSha256(byte[] data, byte[] key) throws Exception {
        ChangeQuickRedirect changeQuickRedirect = HmacUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, key}, null, changeQuickRedirect, true, 5012263, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // A null or empty key returns an empty array instead of a tag, because SecretKeySpec would
        // reject an empty key. Otherwise the tag is always 32 bytes long.
        if (!Objects.isNull(key) && key.length != 0) {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] doFinal = mac.doFinal(data);
            AppLogger.debugFormat("HmacSHA256:" + toHexString(doFinal));
            return doFinal;
        }
        return new byte[0];
    }

    /**
     * Hands the call straight to x_2.l with the value 1 and casts whatever it returns. Unlike the
     * other methods here, it has no PatchProxy check, and a result that isn't a byte[] throws
     * ClassCastException.
     */
    public static byte[] initSK(String ak, byte[] nonce) {
        return (byte[]) x_2.l(1, ak, nonce);
    }
}
