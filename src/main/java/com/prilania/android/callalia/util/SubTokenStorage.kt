/*
 * Persists refresh-token responses as JSON strings in CallaLiaDataStorePreferences, keyed either
 * by area or by a main token plus a type. Writes store the value under an encrypted key and remove
 * the older plaintext key. Reads prefer the encrypted value and fall back to the plaintext one, so
 * entries still held under a plaintext key stay readable until they are next saved. Clearing
 * removes both keys.
 */
package com.prilania.android.callalia.util

import com.prilania.android.callalia.CallaLiaDataStorePreferences
import com.prilania.android.callalia.bean.RefreshTokenRes
import com.prilania.android.util.java.CryptoUtils
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

internal object SubTokenStorage {

    // 避免取不到之前的token, 不要改变key

    private fun subTokenKey(area: String): String = "sp_key_sub_token_$area"
    /**
     * Typed keys embed CryptoUtils.md5HexOfString(mainToken), so a type's entry is tied to the
     * main token it was saved with, and a different main token looks under a different key.
     */
    private fun subTokenKeyWithType(mainToken: String, type: String): String =
        "sp_key_sub_token_${type}_${CryptoUtils.md5HexOfString(mainToken)}"

    /**
     * Encrypted keys append _encrypt to the plain key; for example, area "cn" gives
     * sp_key_sub_token_cn_encrypt.
     */
    private fun encryptedKey(area: String): String = subTokenKey(area) + "_encrypt"
    private fun encryptedKeyWithType(mainToken: String, type: String): String =
        subTokenKeyWithType(mainToken, type) + "_encrypt"

    /**
     * 区域存取token
     */
    fun getRefreshToken(area: String): RefreshTokenRes? {
        val enc = CallaLiaDataStorePreferences.getInstance()
            .getDecryptedString(encryptedKey(area), "")
        // A null or empty decrypted value falls back to the plaintext key, which covers entries
        // saved before encryption was used.
        val json = if (enc.isNullOrEmpty()) {
            CallaLiaDataStorePreferences.getInstance().getString(subTokenKey(area), "")
        } else {
            enc
        }
        return JsonUtils2.fromJsonString(json, RefreshTokenRes::class.java)
    }

    fun saveToken(area: String, tokenRes: String) {
        // Removing the plaintext copy first leaves the encrypted key as the only stored copy for
        // this area.
        CallaLiaDataStorePreferences.getInstance().remove(subTokenKey(area))
        CallaLiaDataStorePreferences.getInstance().putEncryptedString(encryptedKey(area), tokenRes)
    }

    fun clearAreaToken(area: String?) {
        // A null or empty area is only logged and nothing is removed.
        if (area.isNullOrEmpty()) {
            AppLogger.debugFormat("area is isNullOrEmpty")
        } else {
            CallaLiaDataStorePreferences.getInstance().remove(subTokenKey(area))
            CallaLiaDataStorePreferences.getInstance().remove(encryptedKey(area))
        }

    }

    /**
     * 指定类型存取token
     */
    fun getRefreshTokenByType(mainToken: String, type: String): RefreshTokenRes? {
        val enc = CallaLiaDataStorePreferences.getInstance()
            .getDecryptedString(encryptedKeyWithType(mainToken, type), "")
        val json = if (enc.isNullOrEmpty()) {
            CallaLiaDataStorePreferences.getInstance().getString(subTokenKeyWithType(mainToken, type), "")
        } else {
            enc
        }
        return JsonUtils2.fromJsonString(json, RefreshTokenRes::class.java)
    }

    fun saveTokenByType(mainToken: String, type: String, tokenRes: String?) {
        val plainKey = subTokenKeyWithType(mainToken, type)
        val encKey = encryptedKeyWithType(mainToken, type)
        CallaLiaDataStorePreferences.getInstance().remove(plainKey)
        // A null tokenRes deletes the encrypted entry too, so saving null behaves like
        // clearTokenByType.
        if (tokenRes == null) {
            CallaLiaDataStorePreferences.getInstance().remove(encKey)
        } else {
            CallaLiaDataStorePreferences.getInstance().putEncryptedString(encKey, tokenRes)
        }
    }

    /**
     * Both keys go, so a later getRefreshTokenByType finds nothing under either key.
     */
    fun clearTokenByType(mainToken: String, type: String) {
        CallaLiaDataStorePreferences.getInstance().remove(subTokenKeyWithType(mainToken, type))
        CallaLiaDataStorePreferences.getInstance().remove(encryptedKeyWithType(mainToken, type))
    }
}
