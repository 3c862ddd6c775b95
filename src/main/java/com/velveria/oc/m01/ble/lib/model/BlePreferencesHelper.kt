/*
 * Stores per-vehicle Bluetooth digital-key data and general flags in one multi-process MMKV store,
 * with most entries keyed by the vehicle identifier through DigitalCacheKey helpers. getInstance
 * creates a single instance lazily. Its constructor imports the old "sp_ble" SharedPreferences
 * into MMKV and then clears them, and BleCacheMovingHelper.cacheMoving then runs once on the
 * store. The master key is the only value written encrypted, through the cipher from CipherHolder;
 * reading it falls back to an older plain entry when no encrypted one exists. Most string getters
 * return an empty string, not null, for missing keys.
 */
package com.velveria.oc.m01.ble.lib.model

import android.content.Context
import android.text.TextUtils
import com.jalsania.apigetway.utils.JsonUtils2
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.common.manager.ServiceManager
import com.prilania.android.datastore.StringCipher
import com.prilania.android.datastore.CipherHolder
import com.tencent.mmkv.MMKV
import logging3.AppLogger
import java.util.HashMap

/**
 * The private constructor forces callers through getInstance; the Context is used only to open the
 * old SharedPreferences file.
 */
class BlePreferencesHelper private constructor(context: Context) {
    /**
     * Nullable because MMKV.mmkvWithID is declared to return a nullable value; every accessor
     * dereferences it with !!, so calls throw if it is null.
     */
    val mMmkv: MMKV?

    init {
        val editor = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
        // Uses the same "sp_ble" name as the old file; multi-process mode lets several processes
        // open this store.
        mMmkv = MMKV.mmkvWithID("sp_ble", MMKV.MULTI_PROCESS_MODE)
        if (mMmkv != null) {
            // Copies all old entries into MMKV before the clear below, so existing values survive
            // the move.
            mMmkv!!.importFromSharedPreferences(editor)
        }
        // 迁移完成后清空旧的 SharedPreferences
        editor.edit().clear().apply()
    }

    fun clear() {
        // Removes every key in the store, including "current_vin" and all per-vehicle entries.
        mMmkv!!.clearAll()
    }

    fun setMasterKey(vin: String, masterKey: String) {
        try {
            val cipher: StringCipher? = CipherHolder.cipher
            // With no cipher nothing is written, so any earlier encrypted value for this vin stays
            // as it was.
            if (cipher == null) {
                AppLogger.errorConfigured(TAG, "set mk dataStoreEncrypt is null", Disk.getSingleton())
                return
            }

            val encryptMasterKey = cipher.encrypt(masterKey)
            // The key name is vin plus a suffix, e.g. vin "ABC" gives "ABCmaster_key_encrypt".
            mMmkv!!.encode(vin + "master_key_encrypt", encryptMasterKey)

            // An empty master key also deletes the plain entries, the global "MASTERKEY" and the
            // vin-prefixed one, so getMasterKey cannot fall back to them.
            if (TextUtils.isEmpty(masterKey)) {
                mMmkv!!.remove("MASTERKEY")
                mMmkv!!.remove("$vin" + "MASTERKEY")
            }
        } catch (e: Exception) {
            AppLogger.errorConfigured(TAG, "encrypt error e:${e.message}", Disk.getSingleton())
            AppLogger.errorConfigured(
                    TAG,
                    "encrypt error masterKey length:${masterKey.length}",
                    Disk.getSingleton()
            )
        }
    }

    /**
     * The encrypted entry wins. If the cipher is missing or decryption fails, the result is "" and
     * the plain entry is not tried.
     */
    fun getMasterKey(vin: String): String? {
        val encryptMasterKey = mMmkv!!.decodeString(vin + "master_key_encrypt", "")
        if (!TextUtils.isEmpty(encryptMasterKey)) {
            try {
                val cipher: StringCipher? = CipherHolder.cipher
                if (cipher == null) {
                    AppLogger.errorConfigured(TAG, "get mk dataStoreEncrypt is null", Disk.getSingleton())
                    return ""
                }
                return cipher.decrypt(encryptMasterKey)
            } catch (e: Exception) {
                AppLogger.errorConfigured(TAG, "decrypt error e:${e.message}", Disk.getSingleton())
                AppLogger.errorConfigured(
                        TAG,
                        "decrypt error encryptMasterKey:$encryptMasterKey",
                        Disk.getSingleton()
                )
                return ""
            }
        }
        // Reached only when no encrypted entry exists; returns the plain vin + "MASTERKEY" value,
        // or "" by default.
        return mMmkv!!.decodeString(vin + "MASTERKEY", "")
    }

    fun getBool(key: String?, defaultValue: Boolean): Boolean {
        return mMmkv!!.decodeBool(key, defaultValue)
    }

    fun getBool(key: String?): Boolean {
        return mMmkv!!.decodeBool(key)
    }

    fun setBool(key: String?, value: Boolean) {
        mMmkv!!.encode(key, value)
    }

    fun setInt(key: String?, value: Int) {
        mMmkv!!.encode(key, value)
    }

    fun getInt(key: String?): Int {
        // A missing key reads as -1, unlike getLastDefeatCode, which relies on MMKV's own default.
        return mMmkv!!.decodeInt(key, -1)
    }

    fun getString(key: String?, defaultValue: String?): String {
        // Goes through the SharedPreferences-style getString; a null result, for example from a
        // null default, becomes "".
        return mMmkv!!.getString(key, defaultValue) ?: ""
    }

    fun setString(key: String?, value: String?) {
        mMmkv!!.encode(key, value)
    }

    fun setLong(key: String?, value: Long) {
        mMmkv!!.encode(key, value)
    }

    fun getString(key: String?): String {
        return mMmkv!!.decodeString(key, "") ?: ""
    }

    fun getLong(key: String?): Long {
        return mMmkv!!.decodeLong(key)
    }

    /** BT密钥  */
    fun getBtKey(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_BT_KEY(vin), "") ?: ""
    }

    fun setBtKey(vin: String, btKey: String?) {
        // A null or empty btKey is ignored, so the stored key is kept. The other setters here
        // write whatever they are given.
        if (!TextUtils.isEmpty(btKey)) {
            mMmkv!!.encode(DigitalCacheKey.KEY_BT_KEY(vin), btKey)
        }
    }

    /** BT密钥签名  */
    fun getBtKeySign(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_BT_KEY_SIGN(vin), "") ?: ""
    }

    fun setBtKeySign(vin: String, btSign: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_BT_KEY_SIGN(vin), btSign)
    }

    /** 私钥密钥  */
    fun getPhonePri(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_PHONE_PRI(vin), "") ?: ""
    }

    fun setPhonePri(vin: String, priKey: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_PHONE_PRI(vin), priKey)
    }

    /** 公钥密钥  */
    fun getPhonePub(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_PHONE_PUB(vin), "") ?: ""
    }

    fun setPhonePub(vin: String, pubKey: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_PHONE_PUB(vin), pubKey)
    }

    /** 公钥密钥  */
    fun getPubKey(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_PUB_KEY(vin), "") ?: ""
    }

    fun setPubKey(vin: String, pubKey: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_PUB_KEY(vin), pubKey)
    }

    /** 公钥签名  */
    fun getPubKeySign(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_PUB_KEY_SIGN(vin), "") ?: ""
    }

    fun setPubKeySign(vin: String, pubSign: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_PUB_KEY_SIGN(vin), pubSign)
    }

    fun getSePub(vin: String): String {
        return mMmkv!!.getString(DigitalCacheKey.KEY_SE_PUB(vin), "") ?: ""
    }

    fun setSePub(vin: String, sePub: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_SE_PUB(vin), sePub)
    }

    fun getBtKeyIndex(vin: String): Int {
        // Stored as a string. A missing or non-numeric value gives 3; for example "x" makes
        // toIntOrNull return null, so the result is 3.
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_BT_KEY_INDEX(vin), "3")?.toIntOrNull() ?: 3
    }

    fun getAiBtKeySwitch(vin: String): Boolean {
        // The key is the vin followed by KEY_AI_SWITCH_STATUS(vin), so the vin appears in front of
        // whatever that helper builds.
        val switchStatus = mMmkv!!.decodeString("$vin" + DigitalCacheKey.KEY_AI_SWITCH_STATUS(vin))
        // A missing or blank entry counts as switched on; otherwise only "true", in any letter
        // case, does.
        if (switchStatus.isNullOrBlank()) {
            return true
        }
        return "true".equals(switchStatus, ignoreCase = true)
    }

    fun getLastDefeatCode(vin: String): Int {
        return mMmkv!!.decodeInt(DigitalCacheKey.LAST_DEFAT_CODE(vin))
    }

    fun setLastDefeatCode(vin: String, code: Int) {
        mMmkv!!.encode(DigitalCacheKey.LAST_DEFAT_CODE(vin), code)
    }

    /** 车辆名字  */
    fun getVehicleName(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.VEHICLE_NAME(vin), "") ?: ""
    }

    /** set Vin  */
    fun setVin(vin: String) {
        mMmkv!!.encode("current_vin", vin)
    }

    fun getVin(): String {
        return mMmkv!!.decodeString("current_vin", "") ?: ""
    }

    fun setBleOpen(vin: String, status: Boolean) {
        // Saved as the text "true" or "false" so that isBleOpen can compare strings; a missing
        // entry reads as false.
        mMmkv!!.encode(DigitalCacheKey.KEY_SWITCH_STATUS(vin), status.toString())
    }

    /** 蓝牙是否开启  */
    fun isBleOpen(vin: String): Boolean {
        val key = DigitalCacheKey.KEY_SWITCH_STATUS(vin)
        return "true".equals(mMmkv!!.decodeString(key), ignoreCase = true)
    }

    /** 蓝牙数字钥匙当前OTABaseLine  */
    fun getCurrentOTABaseLine(vin: String = ""): String {
        // Reads a JSON string from the app-info store, not from MMKV, and takes its "otaVersion"
        // field as text.
        val json = ServiceManager.getInstance().appInfo.getString("VehicleToNativeCacheKey", "")
        // If JsonUtils2 returns null for the JSON, the result is "".
        val map = JsonUtils2.fromJson(json, HashMap::class.java) ?: return ""
        return map["otaVersion"]?.toString() ?: return ""
    }

    /** BLE版本  */
    fun getBleVersion(vin: String): Int {
        // The version is kept as a string with default "3". Text that is not a number is logged
        // and gives 3.
        val versionString = mMmkv!!.decodeString(DigitalCacheKey.KEY_BLE_VERSION(vin), "3")
        return try {
            versionString!!.toInt()
        } catch (e: Exception) {
            AppLogger.errorConfigured(TAG, "getBleVersion e:${e.message}", Disk.getSingleton())
            3
        }
    }

    /** 设置当前车辆可挑战密钥的开始时间  */
    fun setKeyStartTime(vin: String, startTime: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_START_TIME(vin), startTime)
    }

    /** 获取当前车辆可挑战密钥的开始时间  */
    fun getKeyStartTime(vin: String): Long {
        // Read as an Int with default 0, then widened to Long.
        return mMmkv!!.decodeInt(DigitalCacheKey.KEY_START_TIME(vin),0).toLong()
    }

    /** 设置当前车辆可挑战密钥的中止时间  */
    fun setKeyEndTime(vin: String, startTime: String?) {
        mMmkv!!.encode(DigitalCacheKey.KEY_END_TIME(vin), startTime)
    }

    /** 获取当前车辆可挑战密钥的中止时间  */
    fun getKeyEndTime(vin: String): String {
        return mMmkv!!.decodeString(DigitalCacheKey.KEY_END_TIME(vin), "") ?: ""
    }

    fun setDefeatReason(re: String?) {
        mMmkv!!.encode("defeat_reason", re)
    }

    fun getDefeatReason(): String? {
        return mMmkv!!.decodeString("defeat_reason")
    }

    fun getKeyIsAdjustState():Boolean{
        // Only the text "true", in any letter case, counts; a missing entry gives false.
        return "true".equals(mMmkv!!.decodeString("key_is_adjust_state", ""), ignoreCase = true)
    }

    companion object{
        private const val SHAREDPREFERENCES_NAME = "sp_ble"
        private const val TAG = "BlePreferencesHelper"
        const val VEHICLE_PARKING_IGNORE_SIDE =  "BleParkingIgnore"

        /**
         * Volatile so that the unlocked check below sees either null or a fully built instance.
         */
        @Volatile
        private var mBlePreferencesHelper: BlePreferencesHelper? = null

        @JvmStatic
        fun getInstance(context: Context): BlePreferencesHelper {
            if (mBlePreferencesHelper == null) {
                synchronized(BlePreferencesHelper::class.java) {
                    // Checked again inside the lock so that two threads racing past the first
                    // check do not both construct.
                    if (mBlePreferencesHelper == null) {
                        mBlePreferencesHelper = BlePreferencesHelper(context)
                        // Runs once, under the lock, before any caller receives the instance. Only
                        // the first call's Context is ever used.
                        BleCacheMovingHelper.cacheMoving(mBlePreferencesHelper!!.mMmkv!!, "")
                    }
                }
            }
            return mBlePreferencesHelper!!
        }
    }

}
