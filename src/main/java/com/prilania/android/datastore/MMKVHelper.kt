/*
 * Bridges MMKV string values and the StringCipher held by CipherHolder: writes are encrypted
 * before storing, and reads are decrypted after loading.
 */
package com.prilania.android.datastore

import com.tencent.mmkv.MMKV

object MMKVHelper {

    /**
     * The cipher is read once, on first use; setting CipherHolder.cipher after that has no effect
     * here.
     */
    private val encryptLazy: Lazy<StringCipher?> = lazy { CipherHolder.cipher }

    private fun getEncryptor(): StringCipher? = encryptLazy.value


    @JvmStatic
    fun getDecryptedString(mmkv: MMKV, key: String?, defValue: String?): String? {
        val decryptedValueLocal = mmkv.getString(key, null) ?: return defValue
        // A missing cipher and a null decrypt result both fall back to defValue.
        return getEncryptor()?.decrypt(decryptedValueLocal) ?: defValue
    }

    @JvmStatic
    fun putEncryptedString(mmkv: MMKV, key: String?, value: String?) {
        val encryptValue = getEncryptor()?.encrypt(value)
        mmkv.putString(key, encryptValue)
    }

}
