/*
 * Wraps javax.crypto AES encryption and decryption around keys and IVs passed as Base64 text, and
 * returns null when the cipher reports a crypto failure. Each method Base64-decodes the key and
 * IV, initializes the Cipher the caller supplies in encrypt or decrypt mode, then runs doFinal
 * once. The two decrypt methods differ only in whether the ciphertext arrives as Base64 text or as
 * raw bytes. The two encrypt methods differ in whether the result comes back as raw bytes or as
 * NO_WRAP Base64 text. The companion holds the decoder that encryptAesToBase64 reuses, plus CBC
 * and GCM Cipher instances.
 */
package com.velveria.oc.m01.vehicle.util

import android.os.Build
import androidx.annotation.RequiresApi
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesUtil {
    val tag = "AESUtil"

    /**
     * java.util.Base64 exists only from API 26 (O), which is why every method here carries this
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun decryptBase64Aes(
        data: String,
        iv: String,
        mySharedKey: String,
        cipher: Cipher
    ): ByteArray? {
        try {
            // Malformed Base64 in any argument throws IllegalArgumentException, which none of the
            // catch clauses below handle, so it reaches the caller instead of yielding null.
            val decodeStringByte = Base64.getDecoder()
                .decode(data)
            val keyBytes = Base64.getDecoder()
                .decode(mySharedKey)
            val iv = Base64.getDecoder()
                .decode(iv)
            // init must precede doFinal and resets any earlier state, so one Cipher can serve
            // encrypt and decrypt calls in turn. The decoded key must be 16, 24 or 32 bytes and,
            // for CBC, the IV 16 bytes; otherwise init throws and the method returns null.
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(
                    iv
                )
            )
            // A wrong key or IV usually makes padding removal fail with BadPaddingException, and
            // under CBC a ciphertext whose length is not a multiple of 16 gives
            // IllegalBlockSizeException; both end in null.
            return cipher.doFinal(decodeStringByte)
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: NoSuchPaddingException) {
        } catch (e: IllegalBlockSizeException) {
        } catch (e: BadPaddingException) {
        } catch (e: InvalidKeyException) {
        } catch (e: InvalidAlgorithmParameterException) {
        }
        return null
    }

    /**
     * 使用AES解密方法
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun decryptAes(
        data: ByteArray,
        iv: String,
        mySharedKey: String,
        cipher: Cipher
    ): ByteArray? {
        try {
            val keyBytes = Base64.getDecoder()
                .decode(mySharedKey)
            val iv = Base64.getDecoder().decode(iv)
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(
                    iv
                )
            )
            return cipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: NoSuchPaddingException) {
        } catch (e: IllegalBlockSizeException) {
        } catch (e: BadPaddingException) {
        } catch (e: InvalidKeyException) {
        } catch (e: InvalidAlgorithmParameterException) {
        }
        return null
    }

    /**
     * 使用AES加密方法
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun encryptAes(
        data: String,
        iv: String,
        mySharedKey: String,
        cipher: Cipher
    ): ByteArray? {
        try {
            val decoder = Base64.getDecoder()
            val data = data.toByteArray(StandardCharsets.UTF_8)
            // Example: a 24-character Base64 IV ending in "==" decodes to 16 bytes, the length CBC
            // needs.
            val iv = decoder.decode(iv)
            val keyBytes = decoder
                .decode(mySharedKey)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(
                    iv
                )
            )
            // With AES/CBC/PKCS7Padding a 5-byte input becomes 16 bytes and a 16-byte input
            // becomes 32, since padding always adds at least one byte and so a full extra block
            // here.
            return cipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: NoSuchPaddingException) {
        } catch (e: IllegalBlockSizeException) {
        } catch (e: BadPaddingException) {
        } catch (e: InvalidKeyException) {
        } catch (e: InvalidAlgorithmParameterException) {
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun encryptAesToBase64(
        data: String, iv: String, mySharedKey: String,
        cipher: Cipher
    ): String? {
        try {
            val data = data.toByteArray(StandardCharsets.UTF_8)
            // Uses the shared companion decoder instead of calling Base64.getDecoder() as the
            // other methods do.
            val keyBytes = decoder
                .decode(mySharedKey)
            val iv = decoder.decode(iv)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(
                    iv
                )
            )
            val encrypted = cipher.doFinal(data)
            // NO_WRAP emits one line with no line breaks or trailing newline, which the basic
            // java.util decoder accepts.
            return android.util.Base64.encodeToString(encrypted,android.util.Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: NoSuchPaddingException) {
        } catch (e: IllegalBlockSizeException) {
        } catch (e: BadPaddingException) {
        } catch (e: InvalidKeyException) {
        } catch (e: InvalidAlgorithmParameterException) {
        }
        return null
    }


    companion object {
        @RequiresApi(Build.VERSION_CODES.O)
        val decoder = Base64.getDecoder()

        /**
         * 16 ASCII characters give 16 UTF-8 bytes, an AES-128 key length.
         */
        val keyBytes = "1234567890abcdef".toByteArray(StandardCharsets.UTF_8)

        /**
         * Created when the companion is first initialized; if the provider lacks this
         * transformation, getInstance throws there, outside every method's catch clauses.
         */
        val cbcCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        val gcmCipher = Cipher.getInstance("AES/GCM/NoPadding")
    }
}
