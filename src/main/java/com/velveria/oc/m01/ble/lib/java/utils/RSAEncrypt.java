/*
 * Builds RSA public and private keys from X.509 and PKCS#8 encodings, given either as standard
 * Base64 text or as raw bytes, and runs RSA encryption and decryption through javax.crypto.Cipher.
 * encryptSplit first has compensatorRsa copy the whole 243-byte blocks of its input and place any
 * leftover bytes at the end of a zero-filled 243-byte buffer. It then encrypts the result in
 * pieces of at most 243 bytes and joins the ciphertexts. Every method first offers its arguments
 * to PatchProxy.proxy with the shared changeQuickRedirect field and its own id. When the proxy
 * reports the call as supported, the method returns the proxy's result instead of running its own
 * body.
 */
package com.velveria.oc.m01.ble.lib.java.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSAEncrypt {
    private final static String RSA = "RSA";
    /**
     * Shared by every method here as the redirect argument to PatchProxy.proxy; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Splits the input into whole 243-byte blocks plus a tail, and right-aligns the tail inside a
     * 243-byte buffer whose leading bytes stay zero; the blocks and the buffer are then passed to
     * BleKeyStringUtil.appendBytes.
     */
    private static byte[] compensatorRsa(byte[] content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 5016563, new Class[]{byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Integer division rounds down to whole blocks, so 500 input bytes give 486 here.
        byte[] nbt = new byte[content.length / 243 * 243];
        byte[] sub = new byte[243];
        // For 500 bytes the remainder is 14, so index is 229 and the tail lands in positions 229
        // to 242 after 229 zero bytes.
        int index = 243 - (content.length % 243);
        System.arraycopy(content, 0, nbt, 0, nbt.length);
        // Input whose length is a multiple of 243, including empty input, has no tail and is
        // returned as the copied blocks alone.
        if (content.length % 243 == 0) {
            return nbt;
        }
        System.arraycopy(content, nbt.length, sub, index, content.length % 243);
        return BleKeyStringUtil.appendBytes(nbt, sub);
    }

    public static byte[] decrypt(byte[] data, RSAPrivateKey privateKey) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, privateKey}, null, changeQuickRedirect, true, 5016565, new Class[]{byte[].class, RSAPrivateKey.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // A single doFinal with no chunking, so the whole input must fit in one RSA operation for
        // this key; the provider's default mode and padding for "RSA" apply.
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(byte[] data, RSAPublicKey publicKey) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, publicKey}, null, changeQuickRedirect, true, 5016564, new Class[]{byte[].class, RSAPublicKey.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    public static byte[] encryptSplit(byte[] data, RSAPublicKey publicKey) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, publicKey}, null, changeQuickRedirect, true, 5016562, new Class[]{byte[].class, RSAPublicKey.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // The reshaped array, not the caller's data, is what gets encrypted below.
        byte[] low = compensatorRsa(data);
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLen = low.length;
        ByteArrayOutputStream byOut = new ByteArrayOutputStream();
        int offset = 0;
        byte[] cache;
        int i = 0;
        // Each piece gets its own doFinal, which also resets the cipher for the next piece; the
        // ciphertexts are written back to back. An empty reshaped array skips the loop and yields
        // an empty result.
        while (inputLen - offset > 0) {
            if (inputLen - offset > 243) {
                cache = cipher.doFinal(low, offset, 243);
            } else {
                cache = cipher.doFinal(low, offset, inputLen - offset);
            }
            byOut.write(cache, 0, cache.length);
            i++;
            // Offset advances in fixed 243-byte steps: 0, 243, 486 and so on.
            offset = i * 243;
        }
        byte[] encryptedData = byOut.toByteArray();
        byOut.close();
        return encryptedData;
    }

    /**
     * Decodes standard Base64, not URL-safe or MIME, and parses the bytes as an X.509 public key.
     * An invalid key spec prints its stack trace and returns null rather than throwing, while
     * malformed Base64 still throws IllegalArgumentException from the decoder.
     */
    public static RSAPublicKey testCreatRsaWithPubKey(String pubKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pubKey}, null, changeQuickRedirect, true, 5016566, new Class[]{String.class}, RSAPublicKey.class);
        if (proxy.isSupported) {
            return (RSAPublicKey) proxy.result;
        }
        byte[] decodeData = Base64.getDecoder().decode(pubKey);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(decodeData);
        KeyFactory kf = null;
        try {
            kf = KeyFactory.getInstance(RSA);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        RSAPublicKey pubKeyRSA = null;
        try {
            pubKeyRSA = (RSAPublicKey) kf.generatePublic(spec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return pubKeyRSA;
    }

    /**
     * Unlike the public-key loaders, this one rethrows each failure as a plain Exception with a
     * fixed message per cause. A null string reaches the NullPointerException branch through the
     * decoder, while bad Base64 propagates as IllegalArgumentException.
     */
    public static RSAPrivateKey testLoadPrivateKeyByStr(String priKey) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{priKey}, null, changeQuickRedirect, true, 5016567, new Class[]{String.class}, RSAPrivateKey.class);
        if (proxy.isSupported) {
            return (RSAPrivateKey) proxy.result;
        }
        try {
            byte[] buffer = Base64.getDecoder().decode(priKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
            return privateKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    /**
     * Same as the String overload but takes the encoded key bytes directly, with no Base64 step;
     * an invalid spec likewise yields null.
     */
    public static RSAPublicKey testCreatRsaWithPubKey(byte[] pubKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pubKey}, null, changeQuickRedirect, true, 5016568, new Class[]{byte[].class}, RSAPublicKey.class);
        if (proxy.isSupported) {
            return (RSAPublicKey) proxy.result;
        }
        X509EncodedKeySpec spec = new X509EncodedKeySpec(pubKey);
        KeyFactory kf = null;
        try {
            kf = KeyFactory.getInstance(RSA);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        RSAPublicKey pubKeyRSA = null;
        try {
            pubKeyRSA = (RSAPublicKey) kf.generatePublic(spec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return pubKeyRSA;
    }

    /**
     * Byte-array counterpart of the Base64 private-key loader, with the same exception mapping; a
     * null array reaches the NullPointerException branch through the PKCS8EncodedKeySpec
     * constructor.
     */
    public static RSAPrivateKey testLoadPrivateKeyByStr(byte[] priKey) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{priKey}, null, changeQuickRedirect, true, 5016569, new Class[]{byte[].class}, RSAPrivateKey.class);
        if (proxy.isSupported) {
            return (RSAPrivateKey) proxy.result;
        }
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(priKey);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
            return privateKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }
}
