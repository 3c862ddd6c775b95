/*
 * Stores per-vehicle digital key authentication material as one JSON string in
 * BlePreferencesHelper, under a key built from the VIN. save checks its input, encrypts the four
 * secret fields through CipherHolder's cipher and writes the record only when every ciphertext is
 * non-blank. get parses the record back and returns it still encrypted, while getNcuNonce and
 * getNcuDk decrypt a single field on demand. Every read and write depends on CipherHolder
 * holding a cipher.
 */
package com.velveria.oc.m01.ble.lib.model

import androidx.annotation.Keep
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.prilania.android.datastore.CipherHolder
import logging.Logger
import org.json.JSONObject

/**
 * 数字钥匙认证材料本地存储，敏感字段加密后保存到SP，按VIN区分。
 */
class DigitalKeyAuthMaterialStore {

    companion object {

        private const val TAG = "DigitalKeyAuthMaterialStore"
        /**
         * save rejects any other bleVersion, and does so without logging.
         */
        private const val BLE_VERSION_NCU = "4"
        private const val KEY_BT_KEY = "btKey"
        private const val KEY_BT_KEY_SIGN = "btKeySign"
        private const val KEY_NCU_NONCE = "ncuNonce"
        private const val KEY_NCU_DK = "ncuDk"
        private const val KEY_BLE_VERSION = "bleVersion"
        private const val KEY_BT_KEY_INDEX = "btKeyIndex"

        @JvmStatic
        fun getInstance(): DigitalKeyAuthMaterialStore = Holder.INSTANCE

        /**
         * The suffix follows the VIN directly, so vin "V1" is stored under "V1ble_auth_material".
         */
        private fun cacheKey(vin: String): String = "${vin}ble_auth_material"
    }

    /**
     * The JVM initialises this object on first access, so getInstance creates the shared store
     * lazily.
     */
    object Holder {
        val INSTANCE = DigitalKeyAuthMaterialStore()
    }

    /**
     * The four secret fields hold ciphertext, while bleVersion and btKeyIndex stay plain; the
     * empty defaults are what isValid treats as missing.
     */
    @Keep
    data class AuthMaterial(
        val btKey: String = "",
        val btKeySign: String = "",
        val ncuNonce: String = "",
        val ncuDk: String = "",
        val bleVersion: String = "",
        val btKeyIndex: String = ""
    )

    fun save(
        vin: String,
        bleVersion: String,
        btKeyIndex: String,
        btKey: String,
        btKeySign: String,
        ncuNonce: String,
        ncuDk: String
    ): Boolean {
        if (vin.isBlank() || bleVersion != BLE_VERSION_NCU) {
            return false
        }
        if (btKey.isBlank() || btKeySign.isBlank() || ncuNonce.isBlank() || ncuDk.isBlank()) {
            Logger.log(TAG, "save auth material skip, material is incomplete, vin:$vin", Disk.getSingleton())
            return false
        }

        val authMaterial = AuthMaterial(
            btKey = encrypt(btKey),
            btKeySign = encrypt(btKeySign),
            ncuNonce = encrypt(ncuNonce),
            ncuDk = encrypt(ncuDk),
            bleVersion = bleVersion,
            btKeyIndex = btKeyIndex
        )

        /**
         * encrypt returns an empty string when no encrypter is available, so this check stops a
         * save whose ciphertext came out blank.
         */
        if (!isValid(authMaterial)) {
            return false
        }

        val context = BaseApplication.getInstance()
        /**
         * This overwrites any earlier entry for the same VIN.
         */
        BlePreferencesHelper.getInstance(context).setString(cacheKey(vin), authMaterial.toJsonString())
        return true
    }

    fun get(vin: String): AuthMaterial? {
        if (vin.isBlank()) return null
        val context = BaseApplication.getInstance()
        val json = BlePreferencesHelper.getInstance(context).getString(cacheKey(vin))
        if (json.isNullOrBlank()) return null
        // JSONObject throws on malformed text; runCatching turns that into a null result.
        val authMaterial = kotlin.runCatching { parseAuthMaterial(json) }.getOrNull() ?: return null
        // The returned secret fields are still encrypted; getNcuNonce and getNcuDk do the
        // decryption.
        return authMaterial.takeIf { isValid(it) }
    }

    fun getNcuNonce(vin: String): String? {
        val encrypted = get(vin)?.ncuNonce ?: return null
        // A blank decryption result is reported as null, including the empty string decrypt
        // returns when no encrypter exists.
        return decrypt(encrypted).takeIf { it.isNotBlank() }
    }

    fun getNcuDk(vin: String): String? {
        val encrypted = get(vin)?.ncuDk ?: return null
        return decrypt(encrypted).takeIf { it.isNotBlank() }
    }

    private fun isValid(material: AuthMaterial): Boolean {
        return material.btKey.isNotBlank() &&
            material.btKeySign.isNotBlank() &&
            material.ncuNonce.isNotBlank() &&
            material.ncuDk.isNotBlank()
    }

    private fun parseAuthMaterial(json: String): AuthMaterial {
        val jsonObject = JSONObject(json)
        return AuthMaterial(
            btKey = jsonObject.optString(KEY_BT_KEY),
            btKeySign = jsonObject.optString(KEY_BT_KEY_SIGN),
            ncuNonce = jsonObject.optString(KEY_NCU_NONCE),
            ncuDk = jsonObject.optString(KEY_NCU_DK),
            bleVersion = jsonObject.optString(KEY_BLE_VERSION),
            btKeyIndex = jsonObject.optString(KEY_BT_KEY_INDEX)
        )
    }

    private fun AuthMaterial.toJsonString(): String {
        return JSONObject()
            .put(KEY_BT_KEY, btKey)
            .put(KEY_BT_KEY_SIGN, btKeySign)
            .put(KEY_NCU_NONCE, ncuNonce)
            .put(KEY_NCU_DK, ncuDk)
            .put(KEY_BLE_VERSION, bleVersion)
            .put(KEY_BT_KEY_INDEX, btKeyIndex)
            .toString()
    }

    private fun encrypt(plainText: String): String {
        val dataStoreEncrypt = CipherHolder.cipher
        if (dataStoreEncrypt == null) {
            Logger.i(TAG, "encrypt auth material failed, dataStoreEncrypt is null", Disk.getSingleton())
            return ""
        }
        return dataStoreEncrypt.encrypt(plainText).orEmpty()
    }

    private fun decrypt(cipherText: String): String {
        val dataStoreEncrypt = CipherHolder.cipher
        if (dataStoreEncrypt == null) {
            Logger.i(TAG, "decrypt auth material failed, dataStoreEncrypt is null", Disk.getSingleton())
            return ""
        }
        return dataStoreEncrypt.decrypt(cipherText).orEmpty()
    }
}
