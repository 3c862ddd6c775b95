/*
 * Holds static Base64 helpers and AES key and encryption helpers. Each method first passes its
 * arguments to PatchProxy.proxy with its own number. When that result is marked supported, the
 * method returns it and skips its body. encrypt runs the cipher named by
 * AesCrypto.getTransformation over raw bytes and returns unwrapped Base64 text, or null on any
 * exception. buildKey pads a string key through padKey before wrapping it as an AES key spec.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.util.Base64;

import com.velveria.oc.m01.vehicle.helper.watch.AesCrypto;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key length, counted in characters, that buildKey pads to with PAD_TEXT.
     */
    public static final int KEY_LENGTH = 32;
    private static final String ALGORITHM = "AES";
    private static final String PAD_TEXT = "0";
    private static final String TAG = AesUtils.class.getSimpleName() + " --> ";
    private static final Charset CHARSET = StandardCharsets.UTF_8;

    public static byte[] decodeBase64(String base64) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{base64}, null, changeQuickRedirect, true, 5003901, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }

        // NO_WRAP matches the output of encodeBase64, so text produced there decodes back to the
        // same bytes.
        return android.util.Base64.decode(base64, android.util.Base64.NO_WRAP);
    }

     public static String encodeBase64(byte[] byteArray) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{byteArray}, null, changeQuickRedirect, true, 5003902, new Class[]{byte[].class}, String.class);
         if (proxyResult.isSupported) {
             return (String) proxyResult.result;
         }

        return android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP);

     }

    /**
     * 加密
     */
    public static String encrypt(byte[] byteArr, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{byteArr, key}, null, changeQuickRedirect, true, 5003898, new Class[]{byte[].class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        try {
            Cipher cipher = Cipher.getInstance(AesCrypto.getTransformation());  // 特别注意transformation
            // The key string's bytes are used as they are, without padKey. AES accepts only 16, 24
            // or 32 key bytes; any other length makes init throw, and the method then returns
            // null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), ALGORITHM));
            byte[] bytes = cipher.doFinal(byteArr);
            return Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when getInstance, init or doFinal threw, so callers must handle a null
        // result.
        return null;
    }

    /**
     * 构造密钥
     */
    public static SecretKeySpec buildKey(String secretKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{secretKey}, null, changeQuickRedirect, true, 5003899, new Class[]{String.class}, SecretKeySpec.class);
        if (proxyResult.isSupported) {
            return (SecretKeySpec) proxyResult.result;
        }

        // A key of "abc" becomes "abc" followed by 29 "0" characters, 32 in all. Keys of 32 or
        // more characters pass through unchanged.
        secretKey = padKey(secretKey, KEY_LENGTH, PAD_TEXT);
        return new SecretKeySpec(secretKey.getBytes(CHARSET), "AES");
    }

    private static void logError(Exception exception) {
        if (PatchProxy.proxy(new Object[]{exception}, null, changeQuickRedirect, true, 5003903, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }

        exception.printStackTrace();
        new StringBuilder().append(TAG).append(exception);
    }

    private static String padKey(String secretKey, int length, String padText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{secretKey,length,padText}, null, changeQuickRedirect, true, 5003900, new Class[]{String.class,int.class,String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Padding counts characters, not encoded bytes. A shorter key gets (length - length2)
        // copies of padText appended, and an equal or longer key is returned as given.
        int length2 = secretKey.length();
        if (length2 < length) {
            StringBuilder builder = new StringBuilder();
            builder.append(secretKey);
            for (int i = 0; i < length - length2; i++) {
                builder.append(padText);
            }
            secretKey = builder.toString();
        }
        return secretKey;
    }
}
