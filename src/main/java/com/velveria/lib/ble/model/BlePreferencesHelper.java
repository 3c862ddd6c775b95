/*
 * Stores BLE key material and per-vehicle settings in one multi-process MMKV store named sp_ble,
 * reached through a lazily created, process-wide instance. On construction, entries in the
 * SharedPreferences file of the same name are imported into MMKV and that file is then emptied.
 * Most accessors build the storage key by joining a fixed constant with a VIN, either as a prefix
 * or as a suffix. When nothing is stored they return an empty string, 0, false or a specific
 * default. Only the master key goes through the StringCipher from CipherHolder, and its getter
 * falls back to an older plain-text entry.
 */
package com.velveria.lib.ble.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.android.datastore.CipherHolder;
import com.prilania.android.datastore.StringCipher;
import com.tencent.mmkv.MMKV;

import logging.Logger2;

public class BlePreferencesHelper {

    private static final String TAG = "BlePreferencesHelper";

    /**
     * The SharedPreferences file and the MMKV instance ID share this name, which is what lets the
     * constructor import one into the other.
     */
    private static final String SHAREDPREFERENCES_NAME = "sp_ble";

    private final MMKV mMmkv;

    /**
     * These fragments are prepended to a VIN, so vin "ABC" gives the key "BtKeyABC". Other keys in
     * this class put the VIN first instead.
     */
    private static final String BT_KEY = "BtKey";
    private static final String BT_NAME_KEY = "v_v_name";
    /**
     * Because these names are public, they can also be passed to the generic accessors below,
     * which take the whole key as given.
     */
    public static final String PHONE_PRI = "PhonePri";
    public static final String SE_PUB = "SePub";

    public static final String PHONE_PUB = "PhonePub";
    private static final String PUB_KEY = "PubKey";
    private static final String BT_KEY_SIGN = "BtKeySign";
    private static final String PUB_KEY_SIGN = "PubKeySign";
    private static final String KEY_START_TIME = "StartTime";
    private static final String KEY_END_TIME = "EndTime";

    /**
     * Appended to a VIN, this names the older plain-text master key entry. On its own it is also a
     * key that setMasterKey removes.
     */
    public static final String MASTERKEY = "MASTERKEY";
    private static final String LAST_GET_KEY_TIME = "LastGetKeyTime";
    private static final String VIN = "Vin";

    private static final String VERSION_CODE = "version_code";

    private static final String CURRENT_MODEL_ID = "current_model_id";
    public static final String VEHICLE_CURRENT_MODEL_ID = "vehicle_current_model_id";
    public static final String VEHICLE_CURRENT_MODEL_NAME = "vehicle_current_model_name";
    private static final String IS_BEAUTIFUL_IN_WHITE = "is_beautiful_in_white";


    public static final String PARKING_TEST = "parking_test";

    public static final String VEHICLE_PARKING_IGNORE_SIDE = "BleParkingIgnore";
    public static final String VEHICLE_TAKE_PHOTO_REGULATIONS_HAS_SHOW = "vehicle_take_photo_regulations_has_show";


    public static final String APP_IS_BACKGROUND_STATUS = "app_is_background_status";
    /**
     * 静默是否上锁开关
     */
    public static final String BLE_IGNORE_SILENCE_LOCK_SWITCH = "ble_ignore_silence_lock_switch";
    /**
     * 静默是否解锁开关
     */
    public static final String BLE_IGNORE_SILENCE_UNLOCK_SWITCH = "ble_ignore_silence_unlock_switch";
    public static final String BLE_REFRESH_TOKEN = "ble_refresh_token";

    private static final String LAST_DEFEAT_CODE = "last_defeat_code";

    private static final String DEFEAT_REASON = "defeat_reason";


    private static final String BLE_IS_OPEN="bleIsOpen";

    private static final String SWITCHONBLEID = "SWITCHONBLEID";


    private static final String BLE_CONFIG_POSITION_CONFIG ="BleConfigPositionConfig";

    public static final String BLE_CURRENT_CONFIG_IS_SELF = "ble_current_config_is_self";

    public static final String BLE_HAS_SUPPORT_SCAN_UN_CONNECT = "ble_has_support_scan_un_connect";

    public static final String BLE_AI_BT_KEY_SWITCH = "ble_ai_bt_key_switch";

    public static final String BLE_AI_BT_KEY_SUPPORT = "ble_ai_bt_key_support";

    public static final String HMS_WAKEUP_TIME = "hms_wakeup_time";

    private static final String BLE_UTC_GEAR_ENABLE = "ble_utc_gear_enable";

    public static final String BLE_CAR_MODULE_CODE = "ble_car_module_code";

    private static final String BLE_CAR_MODEL = "ble_car_model";

    public static final String BLE_BROADCAST_CONNECT_UPPER_LIMIT_TIME = "ble_broadcast_connect_upper_limit_time";
    private static final String BEACON_ENABLE = "beacon_enable";


    public static final String BLE_IS_SUPPORT_CHANGE_CONFIG = "ble_is_support_change_config";

    public static final String BLE_SUPPORT_SAFE_MODE = "ble_support_safe_mode";

    /**
     * Appended to a VIN, so vin "ABC" stores its encrypted master key under
     * "ABCmaster_key_encrypt".
     */
    public static final String MASTER_KEY_ENCRYPT = "master_key_encrypt";
    private BlePreferencesHelper(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // MULTI_PROCESS_MODE lets every process of the app open and share this same store.
        mMmkv = MMKV.mmkvWithID(SHAREDPREFERENCES_NAME, MMKV.MULTI_PROCESS_MODE);
        // migrate the old SharedPreferences content into MMKV, then drop it
        if(mMmkv != null){
            mMmkv.importFromSharedPreferences(sharedPreferences);
        }
        // The import above has already read the old entries, so clearing the file afterwards means
        // a later construction finds nothing left to import.
        sharedPreferences.edit().clear().apply();
    }


    /**
     * volatile is required for the double-checked locking below, so a thread that skips the lock
     * never sees a partly built instance.
     */
    private static volatile BlePreferencesHelper mBlePreferencesHelper = null;
    /**
     * The context is used only on the first call. Later calls return the existing instance
     * whatever context they pass, and the context is not kept.
     */
    public static BlePreferencesHelper getInstance(@NonNull Context context) {

        if (mBlePreferencesHelper == null) {
            synchronized (BlePreferencesHelper.class) {
                if (mBlePreferencesHelper == null) {
                    mBlePreferencesHelper = new BlePreferencesHelper(context);
                }
            }
        }
        return mBlePreferencesHelper;
    }

    /**
     * Wipes every entry in the store, covering key material and settings for every VIN, not just
     * one vehicle.
     */
    public void clear() {
        mMmkv.clearAll();
    }

    /**
     * Returns "" when nothing is stored. A null vin is concatenated as "null", giving the key
     * "BtKeynull".
     */
    public String getBtKey(String vin) {
        return mMmkv.decodeString(BT_KEY + vin, "");
    }

    /**
     * Null or empty values are ignored, so a stored key is never overwritten with an empty one.
     * The PhonePri, PhonePub, PubKey and signature setters follow the same rule.
     */
    public void setBtKey(String vin, String str) {
        if(!TextUtils.isEmpty(str))
            mMmkv.encode(BT_KEY + vin, str);
    }

    public String getVehicleName(String vin) {
        return mMmkv.decodeString(BT_NAME_KEY + vin, "");
    }

    /**
     * Unlike setBtKey, this also skips an empty vin, so no bare "v_v_name" entry is ever written.
     */
    public void setVehicleName(String vin, String str) {
        if(!TextUtils.isEmpty(str) && !TextUtils.isEmpty(vin))
            mMmkv.encode(BT_NAME_KEY + vin, str);
    }

    public String getPhonePri(String vin) {
        return mMmkv.decodeString(PHONE_PRI + vin , "");
    }

    public void setPhonePri(String vin, String str) {
        if(!TextUtils.isEmpty(str))
            mMmkv.encode(PHONE_PRI + vin, str);
    }

    public String getPhonePub(String vin) {
        return mMmkv.decodeString(PHONE_PUB + vin, "");
    }

    public void setPhonePub(String vin, String str) {
        if(!TextUtils.isEmpty(str))
            mMmkv.encode(PHONE_PUB + vin, str);
    }

    /**
     * Reads through the SharedPreferences-style getString that MMKV provides; the default is still
     * "".
     */
    public String getSePub(String vin) {
        return mMmkv.getString(SE_PUB + vin , "");
    }

    public void setSePub(String vin, String str) {
        if(!TextUtils.isEmpty(str) && !TextUtils.isEmpty(vin))
            mMmkv.encode(SE_PUB + vin, str);
    }

    public String getPubKey(String vin) {
        return mMmkv.decodeString(PUB_KEY + vin, "");
    }

    public void setPubKey(String vin, String str) {
        if(!TextUtils.isEmpty(str))
            mMmkv.encode(PUB_KEY + vin, str);
    }

    public String getBtKeySign(String vin) {
        return mMmkv.decodeString(BT_KEY_SIGN + vin, "");
    }

    public void setBtKeySign(String vin, String str) {
        if(!TextUtils.isEmpty(str))
            mMmkv.encode(BT_KEY_SIGN + vin, str);
    }

    public String getPubKeySign(String vin) {
        return mMmkv.decodeString(PUB_KEY_SIGN + vin, "");
    }

    public void setPubKeySign(String vin, String str) {
        if(!TextUtils.isEmpty(str))
            mMmkv.encode(PUB_KEY_SIGN + vin, str);
    }

    /**
     * Returns 0 when no value is stored. The start and end times are stored independently, and
     * neither setter checks one against the other.
     */
    public long getKeyStartTime(String vin) {
        return mMmkv.decodeLong(KEY_START_TIME + vin, 0L);
    }

    public void setKeyStartTime(String vin, long str) {
        mMmkv.encode(KEY_START_TIME + vin, str);
    }

    public long getKeyEndTime(String vin) {
        return mMmkv.decodeLong(KEY_END_TIME + vin, 0L);
    }

    public void setKeyEndTime(String vin, long str) {
        mMmkv.encode(KEY_END_TIME + vin, str);
    }

    public String getMasterKey(String vin) {
       // The encrypted entry is checked first. The legacy plain-text entry is read only when the
       // encrypted one is absent or empty.
       String encryptMasterKey = mMmkv.decodeString(vin + MASTER_KEY_ENCRYPT, "");
       if(!TextUtils.isEmpty(encryptMasterKey)){
           try{
               StringCipher dataStoreEncrypt = CipherHolder.getCipher();
               // When no cipher is available this returns "" and does not fall back to the legacy
               // entry, even if one exists.
               if(dataStoreEncrypt == null){
                   Logger2.log(TAG, "get mk dataStoreEncrypt is null", Disk.getSingleton());
                   return "";
               }
               return dataStoreEncrypt.decrypt(encryptMasterKey);
           }catch (Exception e){
               Logger2.log(TAG, "decrypt error e:" + e.getMessage(), Disk.getSingleton());
               Logger2.log(TAG, "decrypt error encryptMasterKey:" + encryptMasterKey, Disk.getSingleton());
           }
           // A decryption failure also returns "" without consulting the legacy entry.
           return "";
       }else{
           // fall back to the legacy plain-text entry
           return mMmkv.decodeString(vin + MASTERKEY, "");
       }
    }

    public void setMasterKey(String vin, String str) {
        try{
            // With no cipher available nothing is written and any legacy entries stay in place.
            StringCipher dataStoreEncrypt = CipherHolder.getCipher();
            if(dataStoreEncrypt == null){
                Logger2.log(TAG, "set mk dataStoreEncrypt is null", Disk.getSingleton());
                return;
            }
            mMmkv.encode(vin + MASTER_KEY_ENCRYPT, dataStoreEncrypt.encrypt(str));
            // Clearing the key with an empty value also removes both the bare MASTERKEY entry and
            // the per-VIN legacy entry, so the getter's fallback has nothing to return.
            if(TextUtils.isEmpty(str)){
                mMmkv.remove(MASTERKEY);
                mMmkv.remove(vin + MASTERKEY);
            }
        }catch (Exception e){
            Logger2.log(TAG, "encrypt error e:" + e.getMessage(), Disk.getSingleton());
            Logger2.log(TAG, "encrypt error masterKeyIsEmpty:" + TextUtils.isEmpty(str), Disk.getSingleton());
        }
    }

    public void setLastGetKeyTime(String vin, long str) {
        mMmkv.encode(LAST_GET_KEY_TIME + vin, str);
    }

    public long getLastGetKeyTime(String vin) {
        return mMmkv.decodeLong(LAST_GET_KEY_TIME + vin, 0L);
    }

    public void setVin(String str) {
        mMmkv.encode(VIN, str);
    }

    public String getVin() {
        return mMmkv.decodeString(VIN, "");
    }

    /**
     * The argument is used as the whole key; the result is false when it is absent.
     */
    public boolean getBool(String vin){
        return mMmkv.decodeBool(vin);
    }

    public                   boolean getBool(String key, boolean defaultValue) {
        return mMmkv.decodeBool(key, defaultValue);
    }

    public void setBool(String vin, boolean value) {
        mMmkv.encode(vin, value);
    }



    /**
     * The argument is the whole key and the default is "". The overload below lets the caller
     * choose the default.
     */
    public String getString(String vin) {
        return mMmkv.decodeString(vin, "");
    }

    public String getString(String vin, String defaultValue) {
        return mMmkv.getString(vin, defaultValue);
    }

    public void setString(String vin, String value) {
        mMmkv.encode(vin, value);
    }

    /**
     * Returns a boxed value, 0 when nothing is stored.
     */
    public Long getLong(String vin) {
        return mMmkv.decodeLong(vin);
    }

    public void setLong(String vin, long value) {
        mMmkv.encode(vin, value);
    }


    /**
     * Returns -1 when nothing is stored, which tells an absent value apart from a stored 0.
     */
    public int getInt(String vin) {
        return mMmkv.decodeInt(vin, -1);
    }

    public void setInt(String vin, int value) {
        mMmkv.encode(vin, value);
    }

    /**
     * The VIN comes first in this key; the default is 0.
     */
    public int getVersionCode(String vin) {
        return mMmkv.decodeInt(vin + VERSION_CODE, 0);
    }

    public void setVersionCode(String vin, int versionCode) {
        mMmkv.encode(vin + VERSION_CODE, versionCode);
    }

    /**
     * Returns this fixed model ID when none has been stored.
     */
    public String getCurrentModelId() {
        return mMmkv.decodeString(CURRENT_MODEL_ID, "952447875932008064");
    }

    public void setCurrentModelId(String modelId) {
        mMmkv.encode(CURRENT_MODEL_ID, modelId);
    }


    /**
     * An empty or null vin is ignored and nothing is written.
     */
    public void setIsBeautifulInWhite(String vin, boolean isBeautiful) {
        if (TextUtils.isEmpty(vin))
            return;
        mMmkv.encode(IS_BEAUTIFUL_IN_WHITE + vin, isBeautiful);
    }

    public void setDefeatReason(String defeatReason) {
        mMmkv.encode(DEFEAT_REASON, defeatReason);
    }

    public String getDefeatReason() {
        // Uses MMKV's overload with no default, so a missing entry is not turned into "" here.
        return mMmkv.decodeString(DEFEAT_REASON);
    }


    public void setBeaconEnable(String vin, boolean beaconEnable) {
        mMmkv.encode(vin + BEACON_ENABLE, beaconEnable);
    }

    public boolean getBeaconEnable(String vin) {
        return mMmkv.decodeBool(vin + BEACON_ENABLE);
    }

    public String getBleConfigPositionConfig(String key) {
        // Keyed by the caller's key rather than a VIN. Like getDefeatReason, it passes no default.
        return mMmkv.decodeString(key + BLE_CONFIG_POSITION_CONFIG);
    }

    public void setBleConfigPositionConfig(String key, String value) {
        mMmkv.encode(key + BLE_CONFIG_POSITION_CONFIG, value);
    }

    public void setLastDefeatCode(String vin, int lastDefeatCode) {
        mMmkv.encode(vin + LAST_DEFEAT_CODE, lastDefeatCode);
    }

    /**
     * Returns 0 when nothing is stored, unlike getInt, which returns -1.
     */
    public int getLastDefeatCode(String vin) {
        return mMmkv.decodeInt(vin + LAST_DEFEAT_CODE);
    }


    public boolean isBleOpen(String vin){
        // For an empty vin this answers false without reading the store.
        if(TextUtils.isEmpty(vin)){
            return false;
        }else{
            return mMmkv.decodeBool(vin + BLE_IS_OPEN);
        }
    }

    public void setBleOpen(String vin,boolean open){
        // Writes even when vin is empty, although isBleOpen never reads that case.
        mMmkv.encode(vin + BLE_IS_OPEN,open);
    }

    public void setSwitchOnBleId(String additionalKey,String adFlag){
        // The key is additionalKey followed by the suffix. The getter below returns "" when it is
        // unset.
        mMmkv.encode(additionalKey + SWITCHONBLEID, adFlag);
    }

    public String getSwitchOnBleId(String additionalKey){
        return mMmkv.decodeString(additionalKey + SWITCHONBLEID, "");
    }

    public void setBleUtcGearEnable(String vin, boolean enable){
        // Stored per VIN; reads as false until it has been set.
        mMmkv.encode(vin + BLE_UTC_GEAR_ENABLE, enable);
    }
    public boolean getBleUtcGearEnable(String vin){
       return mMmkv.decodeBool(vin + BLE_UTC_GEAR_ENABLE);
    }

    public void setBleVersion(String vin, int version){
        // The "BleVersion" prefix is written inline here and in the getter, so both must change
        // together.
        mMmkv.encode("BleVersion" + vin, version);
    }
    public int getBleVersion(String vin){
        // Returns 2 when no version has been stored for this VIN.
        return mMmkv.decodeInt("BleVersion" + vin, 2);
    }
}
