/*
 * Implements StringCipher by passing values to InternalStub. Null or empty input is returned
 * unchanged. When the stub returns null, debug builds throw and other builds return null, which
 * MMKVHelper turns into defValue on reads.
 */
package com.prilania.android.datastore

import com.jalsania.apigetway.InternalStub
import com.prilania.android.util.android.AppContextHolder

class StubStringCipher : StringCipher {

    override fun encrypt(plaintext: String?): String? {
        // Empty values never reach the stub, so an empty string is stored as it is.
        if (plaintext == null || plaintext.isEmpty()) {
            return plaintext
        } else {
            val encryptedData: String? = InternalStub.invokeSingle(plaintext)
            if (encryptedData == null) {
                if (AppContextHolder.isDebugMode) {
                    throw RuntimeException("decrypt error. encrypt:$plaintext")
                }
                return null
            } else {
                return encryptedData
            }
        }
    }

    override fun decrypt(cipher: String?): String? {
        if (cipher == null || cipher.isEmpty()) {
            return cipher
        } else {
            var decryptedData: String? = InternalStub.invokeString(cipher)
            if (decryptedData == null) {
                if (AppContextHolder.isDebugMode) {
                    throw RuntimeException("decrypt error. cipher:$cipher")
                }
                return null
            } else {
                return decryptedData
            }
        }
    }

}
