/*
 * Connects React Native calls to the Bluetooth key layer. It starts, stops and reconnects the key,
 * sends wrapped business payloads and registers per-tag observers whose incoming bytes go back to
 * JavaScript as events named by the tag. It also reads and writes preferences, with optional
 * encryption through CipherHolder. Each method fetches the BleKeyControl singleton with the
 * application instance when it runs instead of keeping a reference. Results that arrive later,
 * such as the safe token and observer data, are returned through emitRnEvent and not as return
 * values.
 */
package com.velveria.oc.m01.rn.module

import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Keep
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.tools.verify.utils.toHexString
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.oc.m01.ble.entrance.BleCustomDataObserver
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.rn.helper.ByteArrayBridge
import com.velveria.oc.vehicle.helper.VehicleCallaliaVerifyHelper
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.facebook.fbreact.specs.NativeLXDigitalKeyRNModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.android.datastore.CipherHolder
import com.prilania.android.log.logcat.ErrorLogWriter
import logging3.AppLogger
import vendor2.VendorFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * 蓝牙钥匙sdk-rn管理类
 */
@ReactModule(name = "LXDigitalKeyRNModule")
class LXDigitalKeyRNModule(reactContext: ReactApplicationContext?) :
        NativeLXDigitalKeyRNModuleSpec(reactContext) {

    /**
     * The safe-token event name is shared by both the failure and success paths of
     * requireSafeToken, so JavaScript listens on this one name.
     */
    companion object {
        private const val REQUIRE_SAFE_TOKEN_EVENT = "require_safe_token_event"
        private const val TAG = "LxDigitalKeyRNModule"
    }

    private val customDataObserverMap = ConcurrentHashMap<String, TaggedDataObserver>()


    override fun storageKeyData(map: ReadableMap?) {
    }

    /**
     * Each customConfig entry is read with getString and copied into the Bundle. signalData is
     * added under reconnect_standard_data only when customConfig is non-null, so a null config
     * sends an empty Bundle.
     */
    override fun updateConnect(signalData: String?, customConfig: ReadableMap?) {
        AppLogger.infoConfigured("ble_tur_mod", "update connect, signalData:${signalData}, customConfig:${customConfig}", ErrorLogWriter.getInstance())
        val ext = Bundle()
        if (customConfig != null) {
            val iterator = customConfig.entryIterator
            val map = hashMapOf<Any, String?>()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                map[entry.key] = customConfig.getString(entry.key)
                ext.putString(entry.key, map[entry.key])
            }
            ext.putString("reconnect_standard_data", signalData)
        }
        BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                .updateConnect(ext)

        // This runs after the reconnect request and only when customConfig has lastVin. A scan for
        // that VIN is then started through VendorFactory. If getInstance returns null, the scan is
        // skipped with no error.
        customConfig?.getString("lastVin")?.let {
            AppLogger.info(
                TAG,
                "update connect, unRegisterBleCarFoundOption lastVin:${it}"
            )
            VendorFactory.getInstance()?.startScan(BaseApplication.getInstance(), it)
        }
    }

    /**
     * moduleCode starts empty and is replaced by the stored vehicle's modelId only when
     * loadVehicle returns a vehicle. The adjust flag is copied from preferences only when it is
     * set.
     */
    override fun startBleKey(vin: String?) {
        AppLogger.infoConfigured("ble_tur_mod", "start ble key, vin:$vin", ErrorLogWriter.getInstance())
        val params = BleParams(vin)
        params.moduleCode = ""
        if (BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getKeyIsAdjustState()) {
            params.setBleAdjust(true)
        }
        val bean = VehicleBasicDataManager.getInstance().loadVehicle()
        if (bean != null) {
            params.moduleCode = bean.modelId
        }


        BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                .startBleKey(params)
    }

    override fun stopBleKey(vin: String?) {
        AppLogger.infoConfigured("ble_tur_mod", "stop ble key, vin:$vin", ErrorLogWriter.getInstance())
        BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                .stopBleKey(vin)
    }


    /**
     * JavaScript passes businessId as a Double, which is narrowed with toInt then toByte. For
     * example, 300.0 becomes 300, then the byte 44 (300 minus 256). A null or empty tag is logged
     * and ignored.
     */
    override fun addCustomDataObserver(tag: String?, businessId: Double, encrypt: Boolean) {
        if (TextUtils.isEmpty(tag)) {
            AppLogger.errorConfigured(TAG, "add custom data observer, tag is null.", ErrorLogWriter.getInstance())
            return
        }
        tag?.apply {
            val observer = TaggedDataObserver(this, businessId.toInt().toByte(), encrypt)
            BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                    .addCustomDataObserver(this, observer)
        }
    }

    /**
     * Removal is keyed by the same tag string used in addCustomDataObserver. A null tag does
     * nothing.
     */
    override fun removeCustomDataObserver(tag: String?) {
        tag?.apply {
            BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                    .removeObserver(this)
        }
    }

    override fun sendBleData(
        encrypt: Boolean,
        businessId: Double,
        data: ReadableArray?,
        level: String?
    ) {
        // ignoreCase is false, so only the exact string "high" gives priority 1. "HIGH", any other
        // text and null all give 0.
        val isHighLevel = if ("high".equals(level, false)) 1 else 0
        val bleControl = BleKeyControl.getSingleInstance(BaseApplication.getInstance())
        // businessId is narrowed to a byte the same way as in addCustomDataObserver, so the send
        // id and the observed id match for the same JavaScript number.
        val wrapData = bleControl.wrapBusinessData(encrypt, businessId.toInt().toByte(), ByteArrayBridge.toByteArray(data))
        AppLogger.info(
            TAG,
            "send ble data, isEncrypt:${encrypt}, businessId:${businessId}, bytes:${ByteArrayBridge.toByteArray(data).toHexString()}, level:${level}, wrapBusinessData:${wrapData.toHexString()}"
        )
        // The wrapped frame is sent as a hex string, not as raw bytes.
        BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                .sendBleData(HexUtil.encodeHexStr(wrapData), isHighLevel)
    }

    override fun isConnect(): Boolean {
        // The key counts as connected only when the helper's status equals 2. Every other value
        // reads as disconnected.
        return LXVehicleHelper.instance.getConnectionStatus() == 2
    }

    /**
     * JavaScript gets the outcome as an event. An empty string means failure, both for a null url
     * and for a null proxy result. On success the event carries the JSON of SafeTokenResponse
     * holding the result.
     */
    override fun requireSafeToken(url: String?) {
        if (url == null) {
            AppLogger.errorConfigured(TAG, "require safe token url is null.", ErrorLogWriter.getInstance())
            emitRnEvent(REQUIRE_SAFE_TOKEN_EVENT, "")
            return
        }

        VehicleCallaliaVerifyHelper.openProxyUrl(url) { any ->
            if (any != null) {
                AppLogger.infoConfigured(
                    TAG,
                    "require safe token success.", ErrorLogWriter.getInstance()
                )
                emitRnEvent(REQUIRE_SAFE_TOKEN_EVENT, SafeTokenResponse(true, any).toJson())
            } else {
                AppLogger.errorConfigured(TAG, "require safe token failure, result is null.", ErrorLogWriter.getInstance())
                emitRnEvent(REQUIRE_SAFE_TOKEN_EVENT, "")
            }
        }
    }

    /**
     * When encrypt is true, the stored value is decrypted. A missing cipher or a null decrypt
     * result both return "", so callers cannot tell a missing key from a failure. Read with the
     * same encrypt flag that was used to write.
     */
    override fun getItem(key: String?, encrypt: Boolean): String {
        var result = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(key)
        if (encrypt) {
            val stringCipher = CipherHolder.cipher
            if (stringCipher == null) {
                AppLogger.errorConfigured(TAG, "get item get mk dataStoreEncrypt is null", Disk.getSingleton())
                return ""
            }
            result = stringCipher.decrypt(result) ?: ""
        }
        return result
    }

    /**
     * Encrypted values are stored as ciphertext under the same key. If the cipher is missing,
     * nothing is written and the call returns silently.
     */
    override fun setItem(key: String?, value: String?, encrypt: Boolean) {
        // 加密存储的值不写入日志
        AppLogger.info(TAG, "set item, key:$key, value:${if (encrypt) "***" else value}, isEncrypt:$encrypt")
        if (encrypt) {
            val stringCipher = CipherHolder.cipher
            if (stringCipher == null) {
                AppLogger.errorConfigured(TAG, "set item get mk dataStoreEncrypt is null", Disk.getSingleton())
                return
            }
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(key, stringCipher.encrypt(value))
        } else {
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(key, value)
        }
    }

    /**
     * The stored int is widened to Double because JavaScript numbers cross the bridge as doubles.
     */
    override fun getIntItem(key: String?): Double {
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getInt(key).toDouble()
    }

    override fun setIntItem(key: String?, value: Double) {
        AppLogger.info(TAG, "set int item, key:$key, value:$value")
        // toInt truncates toward zero, so 2.9 is stored as 2 and -2.9 as -2.
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setInt(key, value.toInt())
    }

    /**
     * Returns 0.0 on every call, whatever the signal.
     */
    override fun readRSSI(): Double {
        return 0.toDouble()
    }

    /**
     * Events go through RCTDeviceEventEmitter. With no React context the event is logged and
     * dropped. An IllegalStateException from getJSModule or emit is caught and printed, so BLE
     * callbacks that call this do not throw.
     */
    private fun emitRnEvent(event: String, params: Any?) {
        val reactContext = reactApplicationContext ?: kotlin.run {
            AppLogger.error(
                TAG,
                "emit event, react context is null, event:${event}"
            )
            return
        }
        try {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(event, params)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Ties one event tag to one businessId and one encryption setting. The tag also becomes the
     * name of the event emitted to JavaScript.
     */
    inner class TaggedDataObserver(val tag: String, val businessId: Byte, val encrypt: Boolean) :
            BleCustomDataObserver {

        /**
         * Subscribes to exactly the one businessId this observer was registered with.
         */
        override fun observerBusinessId(): List<Byte> {
            return listOf(businessId)
        }

        override fun customDataCallback(
            businessId: Byte,
            customData: ByteArray,
            allData: ByteArray
        ) {
            AppLogger.info(
                TAG,
                "custom data callback, businessId:${businessId}, customData:${customData.toJson()}"
            )
            //如果不是已注册过得businessId，则不返回event
            if (businessId != this.businessId) return
            // For unencrypted data the customData bytes are emitted as they are. For encrypted
            // data the full frame in allData is unwrapped instead, and customData is ignored.
            customData.let {
                if (!encrypt) {
                    emitRnEvent(tag, ByteArrayBridge.toReadableArray(it))
                } else {
                    val bleControl = BleKeyControl.getSingleInstance(BaseApplication.getInstance())
                    val bytes = bleControl.unwrapBusinessData(encrypt, allData)
                    emitRnEvent(tag, ByteArrayBridge.toReadableArray(bytes))
                }
            }
        }
    }

    @Keep
    data class SafeTokenResponse(
            val success: Boolean,
            val data: Any
    )
}
