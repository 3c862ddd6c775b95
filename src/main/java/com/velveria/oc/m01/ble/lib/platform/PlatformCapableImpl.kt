/*
 * Serves the platform services that a BLE verification wrapper asks for, on top of app
 * preferences, an encrypted cache and a crypto utility. Log calls go either to plain Logger output
 * or to disk through the injected DiskLogger. getBasicData picks a value by key suffix for the VIN
 * stored in preferences. It decrypts and Base64-decodes stored keys, converts numbers to bytes and
 * returns empty arrays for unknown keys. putCache and getCache write and read byte arrays as hex
 * strings through the same BleDataHandler. RSA and alias-based key operations go to RSAEncrypt and
 * FoglUtilManager, and several interface callbacks have empty bodies.
 */
package com.velveria.oc.m01.ble.lib.platform

import android.text.TextUtils
import com.jalsania.apigetway.InternalStub
import com.jalsania.base.base.BaseApplication
import com.velveria.foglutil.FoglUtilManager
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.lib.ble.tools.verify.wrapper.IPlatformCapableWrapper
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.java.utils.toHexArray
import com.velveria.oc.m01.ble.lib.java.utils.toHexString
import com.velveria.oc.m01.ble.lib.java.utils.RSAEncrypt
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.StandardSizeHelper
import com.velveria.oc.m01.ble.lib.tools.verify.v3.VerifyUtilsV3
import com.velveria.oc.m01.ble.tools.BleDataHandler
import com.velveria.oc.m01.common.manager.CommonManager
import com.prilania.android.log.logcat.DiskLogger
import com.prilania.encrypt.algorithm.Base64Utils
import logging.Logger

class PlatformCapableImpl(val diskLogger: DiskLogger) : IPlatformCapableWrapper {

    companion object {
        private const val TAG = "PlatformCapableImpl"
        private const val DEBUG_SWITCH = false
    }

    /**
     * One handler per instance, shared by the ncu and ca_lib_data lookups and by
     * putCache/getCache, so values written by putCache are read back through the same storage.
     */
    val bleDataHandler = BleDataHandler()

    /**
     * A custom getter, so every read yields a new zero-length array.
     */
    override val heartbeatRequest: ByteArray
        get() = byteArrayOf()

    /**
     * The flag picks the disk variant, which also needs diskLogger. w, e and i below follow the
     * same two-way pattern for their levels.
     */
    override fun d(tag: String, msg: String, useDiskLogSave: Boolean) {
        if (useDiskLogSave) {
            Logger.debugToDisk(tag, msg, diskLogger)
        } else {
            Logger.debug(tag, msg)
        }
    }

    override fun w(tag: String, msg: String, useDiskLogSave: Boolean) {
        if (useDiskLogSave) {
            Logger.warnToDisk(tag, msg, diskLogger)
        } else {
            Logger.warn(tag, msg)
        }
    }

    override fun e(tag: String, msg: String, useDiskLogSave: Boolean) {
        if (useDiskLogSave) {
            Logger.errorToDisk(tag, msg, diskLogger)
        } else {
            Logger.error(tag, msg)
        }
    }

    override fun i(tag: String, msg: String, useDiskLogSave: Boolean) {
        if (useDiskLogSave) {
            Logger.infoToDisk(tag, msg, diskLogger)
        } else {
            Logger.info(tag, msg)
        }
    }

    override fun sendBroadcast(data: ByteArray) {}

    // Keys are matched by their suffix; the first matching branch wins.
    override fun getBasicData(key: String): ByteArray {
        val context = BaseApplication.getInstance()
        // The VIN is read again on every call, and each per-vehicle lookup below uses it as a key
        // argument or as a key prefix.
        val vin = BlePreferencesHelper.getInstance(context).vin
        when {
            // Exact match, unlike the suffix branches. Each Char is narrowed to its low 8 bits, so
            // "LV1" becomes 0x4C 0x56 0x31, and a blank VIN yields an empty array.
            key == "current_vin" -> {
                return if (vin.isBlank()) {
                    byteArrayOf()
                } else {
                    vin.map {
                        it.toByte()
                    }.toByteArray()
                }
            }
            key.endsWith("bt_key") -> {
                // The stored value is first decrypted by InternalStub, and the resulting text is
                // Base64-decoded into raw key bytes. The bt_key_sign, phone and se/server key
                // branches repeat this two-step decoding.
                return Base64Utils.decode(
                    InternalStub.decrypt(
                        BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                            .getBtKey(vin)
                    )
                )
            }
            key.endsWith("bt_key_sign") -> {
                return Base64Utils.decode(
                    InternalStub.decrypt(
                        BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                            .getBtKeySign(vin)
                    )
                )
            }
            key.endsWith("dk_iv") -> {
                // Not read from storage: the value comes straight from VerifyUtilsV3.getRandomA().
                return VerifyUtilsV3.getRandomA()
            }
            key.endsWith("ncu_key_nonce") -> {
                // These values sit in BleDataHandler's encrypted store under VIN-specific cache
                // keys. A null decode result falls back to an empty array.
                return Base64Utils.decode(bleDataHandler.getStringEncrypt(DigitalCacheKey.KEY_NCU_KEY_NONCE(vin))) ?: byteArrayOf()
            }
            key.endsWith("ncu_dk") -> {
                return Base64Utils.decode(bleDataHandler.getStringEncrypt(DigitalCacheKey.KEY_NCU_DK(vin))) ?: byteArrayOf()
            }
            key.endsWith("bt_key_index") -> {
                // The stored index integer is turned into bytes by VerifyUtilsV3.intToOcBytes
                // rather than by longToByteArray below.
                return VerifyUtilsV3.intToOcBytes(
                    BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                        .getBtKeyIndex(vin)
                )
            }
            key.endsWith("ca_lib_data") -> {
                // Reads the non-encrypted string variant and hands it to StandardSizeHelper for
                // conversion.
                return StandardSizeHelper.getStandardSize(
                    bleDataHandler.getString(DigitalCacheKey.KEY_SIGNAL_DATA(vin))
                )
            }
            key.endsWith("phone_pub") -> {
                return Base64Utils.decode(
                    InternalStub.decrypt(
                        BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                            .getPhonePub(vin)
                    )
                )
            }
            key.endsWith("se_pub") -> {
                return Base64Utils.decode(
                    InternalStub.decrypt(
                        BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                            .getSePub(vin)
                    )
                )
            }
            key.endsWith("phone_pri") -> {
                return Base64Utils.decode(
                    InternalStub.decrypt(
                        BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                            .getPhonePri(vin)
                    )
                )
            }
            key.endsWith("device_type") -> {
                // Fixed single-byte answers for device_type, os_type and key_type, independent of
                // the VIN.
                return byteArrayOf(1)
            }
            key.endsWith("os_type") -> {
                return byteArrayOf(2)
            }
            key.endsWith("ble_version") -> {
                // toByte keeps only the low 8 bits, so a version of 3 gives 0x03 and 258 would
                // give 0x02.
                return byteArrayOf(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(vin).toByte())
            }
            key.endsWith("server_pub") -> {
                return Base64Utils.decode(InternalStub.decrypt(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getPubKey(vin)))
            }
            key.endsWith("server_pub_sign") -> {
                return Base64Utils.decode(InternalStub.decrypt(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getPubKeySign(vin)))
            }
            // The guard is needed because "owner_account_id" also ends with "account_id". Without
            // it, owner lookups would return the signed-in account instead. An empty or
            // non-numeric id becomes 0, i.e. eight zero bytes.
            key.endsWith("account_id") && !key.endsWith("owner_account_id") -> {
                val id = CommonManager.getInstance().accountPreferencesHelper.accountId.toLongOrNull() ?: 0L
                val result = longToByteArray(id)
                Logger.info(TAG, "accountId = $id, result = ${result.toHexString()}")
                return result
            }
            key.endsWith("owner_account_id") -> {
                // The owner id is stored per VIN under DigitalCacheKey.ownerAccountID(vin) as
                // decimal text.
                val id = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                    .getString(DigitalCacheKey.ownerAccountID(vin)).toLongOrNull() ?: 0L
                val result = longToByteArray(id)
                Logger.info(TAG, "ownerAccountId = $id, result = ${result.toHexString()}")
                return result
            }
            key.endsWith("key_type") -> {
                return byteArrayOf(1)
            }
            key.endsWith("dk_cer") -> {
                // Certificates are kept as plain Base64 strings under the VIN plus a fixed suffix,
                // with no InternalStub decryption step.
                return Base64Utils.decode(
                    BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                        .getString(vin + "li_iccoa_dk_cert")
                )
            }
            key.endsWith("dk_ca_cer") -> {
                return Base64Utils.decode(
                    BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                        .getString(vin + "li_iccoa_dk_ca_cert")
                )
            }
            key.endsWith("l_zcu_cer") -> {
                Logger.info(TAG, "get l_zcu_cer")
                val l_zcu_cer =
                    BlePreferencesHelper.getInstance(BaseApplication.getInstance())
                        .getString(vin + "li_iccoa_lzcu_cert")
                Logger.info(TAG, "get l_zcu_cer, cert:$l_zcu_cer")
                // Unlike the other certificate branches, this one is not Base64-decoded. The
                // stored text itself is returned as bytes using Kotlin's default UTF-8 encoding.
                val result = l_zcu_cer.toByteArray()

                Logger.info(TAG, "get l_zcu_cer, result:${result.toHexString()}")
                return result
            }
            key.endsWith("dk_share_cer") -> {
                return Base64Utils.decode(
                    BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(vin + "li_iccoa_dk_share_cert")
                )
            }
        }
        // Reached for any key no branch matches.
        return byteArrayOf()
    }

    override fun putCache(key: String, value: ByteArray) {
        Logger.info(TAG, "putCache, key:$key, size:${value.size}")
        // An empty key is rejected after logging, and nothing is stored.
        if (TextUtils.isEmpty(key)) {
            Logger.error(TAG, "putCache, key is empty, size:${value.size}")
            return
        }
        // replace rewrites every "master_key" occurrence, e.g. "v1_master_key" becomes
        // "v1_master_key_encrypt". getCache applies the same mapping, so reads find what was
        // written here.
        if (key.endsWith("master_key")) {
            bleDataHandler.setStringEncrypt(
                key.replace(
                    "master_key", "master_key_encrypt"
                ), value.toHexString()
            )
        } else {
            // Bytes are stored as a hex string, e.g. [0x0A, 0xFF] becomes the hex text of those
            // two bytes, and getCache reverses this with toHexArray.
            bleDataHandler.setStringEncrypt(key, value.toHexString())
        }
    }

    override fun getCache(key: String): ByteArray {
        Logger.info(TAG, "getCache, key:$key")
        if (TextUtils.isEmpty(key)) {
            Logger.error(TAG, "getCache, key is empty, key:$key")
            return byteArrayOf()
        }
        // Mirrors putCache's key mapping so both sides address the same entry.
        val data = if (key.endsWith("master_key")) {
            bleDataHandler.getStringEncrypt(
                key.replace(
                    "master_key", "master_key_encrypt"
                )
            ).toHexArray()
        } else {
            bleDataHandler.getStringEncrypt(key).toHexArray()
        }
        return data
    }

    override fun sendData(data: ByteArray) {}

    override fun receiveCustomData(
            messageId: Byte,
            customData: ByteArray,
            fullData: ByteArray
    ) {

    }

    override fun vehicleStatusCallback(vehicleStatus: VehicleStatus) {

    }

    /**
     * Encryption builds a public key from the key bytes and uses the split variant. Decryption
     * loads a private key from them. Any exception is logged and turned into an empty array, so
     * callers see failure and empty output alike.
     */
    override fun rsa(isEncrypt: Boolean, key: ByteArray, data: ByteArray): ByteArray {
        return if (isEncrypt) {
            try {
                RSAEncrypt.encryptSplit(data, RSAEncrypt.testCreatRsaWithPubKey(key))
            } catch (e: Exception) {
                Logger.error(TAG, "rsa() encrypt failed: $e")
                byteArrayOf()
            }
        } else {
            try {
                RSAEncrypt.decrypt(data, RSAEncrypt.testLoadPrivateKeyByStr(key))
            } catch (e: Exception) {
                Logger.error(TAG, "rsa() decrypt failed: $e")
                byteArrayOf()
            }
        }
    }

    override fun syncVerifyStatus(status: Byte, type: Byte) {}

    /**
     * Big-endian encoding, most significant byte first: 258 gives 00 00 00 00 00 00 01 02. Because
     * shr keeps the sign, -1 gives eight 0xFF bytes.
     */
    private fun longToByteArray(value: Long): ByteArray {
        return byteArrayOf(
            (value shr 56 and 0xFF).toByte(),
            (value shr 48 and 0xFF).toByte(),
            (value shr 40 and 0xFF).toByte(),
            (value shr 32 and 0xFF).toByte(),
            (value shr 24 and 0xFF).toByte(),
            (value shr 16 and 0xFF).toByte(),
            (value shr 8 and 0xFF).toByte(),
            (value shr 0 and 0xFF).toByte()
        )
    }

    override fun generateKeyForAlias(alias: String, keyType: Byte, purpose: Byte): ByteArray {
        // The keyType and purpose arguments are not forwarded; fixed values are passed to
        // FoglUtilManager instead.
        val result = FoglUtilManager.getInstance().generateKeyForAlias(alias, 0, 102)
        Logger.infoToDisk(TAG, "generateKeyForAlias,alias:$alias result:${result.toHexString()}", diskLogger)
        return result
    }

    override fun keyAgreementWithAlias(alias: String, remotePublicKey: ByteArray): ByteArray {
        val result = FoglUtilManager.getInstance().keyAgreementWithAlias(alias, remotePublicKey, 1)
        Logger.infoToDisk(TAG, "keyAgreementWithAlias,alias:$alias result:$result", diskLogger)
        return result
    }

    override fun signWithAlias(alias: String, data: ByteArray, signAlgorithm: Byte): ByteArray {
        // signAlgorithm is not forwarded; a fixed 0 is passed along with the alias and data.
        val result = FoglUtilManager.getInstance().signWithAlias(alias, data, 0)
        Logger.infoToDisk(TAG, "signWithAlias,alias:$alias result:$result", diskLogger)
        return result
    }

	/**
	 * The public key bytes are treated as UTF-8 text and passed as a string with the flag true.
	 * signAlgorithm is not used, and the boolean result is logged to disk before returning.
	 */
	override fun verifyWithCert(publicKey: ByteArray, data: ByteArray, signature: ByteArray, signAlgorithm: Byte): Boolean {
        Logger.info(TAG, "verifyWithCert begin")
        Logger.info(TAG, "verifyWithCert,publicKey:${publicKey.toString(Charsets.UTF_8)}, data:${data.toHexString()}, signature:${signature.toHexString()}")
        val result =
            FoglUtilManager.getInstance().verifyWithCert(publicKey.toString(Charsets.UTF_8), data, signature, true)
        Logger.infoToDisk(TAG, "verifyWithCert,result:${result}", diskLogger)
        return result
    }
}
