/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding, and returns null
 * instead of throwing when the cipher can't be built or the data is rejected. The public methods
 * all follow one path. Each first offers the call to PatchProxy and returns its result if a patch
 * handles it. Otherwise it asks createCipher for a cipher set up in encrypt (1) or decrypt (2)
 * mode, then runs doFinal over the whole input or over a slice of it. Because createCipher sets up
 * every cipher the same way, output from encrypt or encryptRange can be reversed by decrypt with
 * the same key.
 */
package com.prilania.android.blepile.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging3.AppLogger;

public class AesUtils {
    private static final String TAG = "AesUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PKCS7 pads up to the next full 16-byte block and always adds at least one byte, so 20 bytes
     * of plaintext become 32 and exactly 16 bytes also become 32. A null result means either that
     * no cipher could be built or that doFinal failed, so callers must check for it.
     */
    public static byte[] encrypt(byte[] key, byte[] plaintextMsg) {
        ChangeQuickRedirect changeQuickRedirect = AesUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, plaintextMsg}, null, changeQuickRedirect, true, 5012258, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        Cipher cipher = createCipher(key, 1);
        if (cipher == null) {
            return null;
        }
        try {
            return cipher.doFinal(plaintextMsg);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            return null;
        }
    }

    /**
     * Reverses encrypt when given the same key. Input whose length isn't a multiple of 16 fails
     * with IllegalBlockSizeException, and data that fails the padding check fails with
     * BadPaddingException; both give null rather than an exception.
     */
    public static byte[] decrypt(byte[] key, byte[] cipherMsg) {
        ChangeQuickRedirect changeQuickRedirect = AesUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, cipherMsg}, null, changeQuickRedirect, true, 5012259, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        Cipher cipher = createCipher(key, 2);
        if (cipher == null) {
            return null;
        }
        try {
            return cipher.doFinal(cipherMsg);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            return null;
        }
    }

    /**
     * Encrypts only plainMsg[offset, offset + length), so a payload can be encrypted without first
     * copying it out of a larger buffer. For example, offset 4 and length 16 encrypts bytes 4 to
     * 19 into 32 bytes of output. Unlike encrypt, it logs a missing cipher and prints padding or
     * block-size failures before returning null.
     */
    public static byte[] encryptRange(byte[] key, byte[] plainMsg, int offset, int length) {
        ChangeQuickRedirect changeQuickRedirect = AesUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, plainMsg, new Integer(offset), new Integer(length)}, null, changeQuickRedirect, true, 5012257, new Class[]{byte[].class, byte[].class, Integer.TYPE, Integer.TYPE}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        Cipher cipher = createCipher(key, 1);
        if (cipher == null) {
            AppLogger.errorFormat("cipher is null!");
            return null;
        }
        try {
            return cipher.doFinal(plainMsg, offset, length);
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a cipher for the given mode, Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE, keyed with
     * the raw key bytes. AES accepts only 16, 24 or 32-byte keys. SecretKeySpec throws
     * IllegalArgumentException for a null or empty key, and that exception is not caught here.
     * Returns null when the AES transformation can't be obtained.
     */
    private static Cipher createCipher(byte[] key, int mode) {
        ChangeQuickRedirect changeQuickRedirect = AesUtils.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(mode)}, null, changeQuickRedirect, true, 5012256, new Class[]{byte[].class, Integer.TYPE}, Cipher.class);
        if (proxy.isSupported) {
            return (Cipher) proxy.result;
        }
        Cipher cipher = null;
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // The IV is a new array one cipher block long, which is 16 bytes for AES. It is
            // created the same way on every call, so decrypt can reverse encrypt without an IV
            // being passed between them.
            cipher.init(mode, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return cipher;
    }
}
