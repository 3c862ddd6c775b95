/*
 * Adapts the Samsung Wallet digital car key SDK to AbstractVendorHelper, and many of the BLE and
 * vehicle hooks here are empty or return fixed values. init registers a wakeup callback and checks
 * BLE key support, storing the answer in app info for isBleSupported to read later.
 * registerCarFoundOption creates a wallet key from card info, while startScan, clear and reset
 * delete keys. Successful creates, the startScan delete, wallet-side deletions and both outcomes
 * of the support check call queryKeyList. That call refills the digitalKeys cache, which
 * isVinSupported and isPassiveEntryEnabled match against decodeVin output.
 */
package com.velveria.oc.m01.vendor.samsung

import android.bluetooth.le.ScanResult
import android.content.Context
import android.text.TextUtils
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.utils.BtUtils
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.vendor.R
import com.velveria.oc.m01.vendor.base.AbstractVendorHelper
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.velveria.oc.m01.vendor.bean.VehicleInfoBean
import com.velveria.oc.m01.vendor.bean.VehicleStatusBean
import com.selvinor.ble.model.BleVendorTipsModel
import com.prilania.android.log.logcat.ErrorLogWriter
import com.samsung.android.spay.vas.digitalkeycn.sdk.SDigitalKeyCallback
import com.samsung.android.spay.vas.digitalkeycn.sdk.SDigitalKeyData
import com.samsung.android.spay.vas.digitalkeycn.sdk.SDigitalKeyEventCallback
import com.samsung.android.spay.vas.digitalkeycn.sdk.SDigitalKeyManager
import com.samsung.android.spay.vas.digitalkeycn.sdk.WakeupCallback
import logging3.AppLogger
import app.util2.MaskUtil
import kotlin.math.abs

/**
 * 三星钱包数字车钥匙适配
 */
class SamsungCarHelper(application: Context) : AbstractVendorHelper(application) {
    companion object {
        const val TAG = "SamsungCarHelper"

        const val ENV_PRE = "YOUR_PROVIDER_ID_PRE"
        const val ENV_PRD = "YOUR_PROVIDER_ID_PRD"

        /**
         * Provider id passed both to initSDK and into each SDigitalKeyData built in
         * registerCarFoundOption.
         */
        const val PROVIDER_NAME = "YOUR_PROVIDER_ID"

        const val OEM_NAME = "EXAMPLE_AUTO"

        const val CONNECTION_TYPE = "BLE"
    }

    /**
     * Local cache of the wallet's keys. Only queryKeyList fills it, and it replaces the whole list
     * each time; deleteAllKeys and a failed query empty it. isVinSupported and
     * isPassiveEntryEnabled read it directly, so their answers lag behind any SDK call whose
     * callback has not yet run.
     */
    private val digitalKeys: MutableList<SDigitalKeyData> = arrayListOf()

    /**
     * Returns 0 whatever code is passed.
     */
    override fun getBleState(code: Int): Int = 0

    override fun onVehicleStatus(bean: VehicleStatusBean?) {
        AppLogger.info(TAG, "sendVehicleStatus()")
    }

    override fun onVehicleInfo(bean: VehicleInfoBean?) {
    }


    override fun onDataReceived(type: Int, data: String?, extra: String?, timestamp: Long) {
    }


    override fun onCommandResult(command: String?, result: Int) {
    }

    override fun onBleStateChanged(state: Int) {
        AppLogger.info(TAG, "showCheckCarResult() $state")
    }

    override fun onBleConnectionChanged(
        connected: Boolean,
        address: String?,
        state: Int,
        name: String?
    ) {
    }

    override fun writeData(command: String?, arg1: Int, arg2: Int) {
    }

    override fun sendCommand(command: String?, arg1: Int, arg2: Int) {
    }

    /**
     * Deletes every key in the wallet, the same as reset; only the logged text differs.
     */
    override fun clear() {
        AppLogger.infoConfigured(TAG, "clear()", ErrorLogWriter.getInstance())
        deleteAllKeys()
    }

    override fun getVendorType(): String = "samsung"

    /**
     * Builds the wallet prompt texts from string resources; the protocol string fills both the
     * second and the third constructor arguments.
     */
    override fun getTipsModel(): BleVendorTipsModel = BleVendorTipsModel(
        BaseApplication.getInstance().getString(R.string.ble_vendor_samsung_add_wallet_title),
        BaseApplication.getInstance()
            .getString(R.string.ble_vendor_samsung_add_wallet_protocol),
        BaseApplication.getInstance()
            .getString(R.string.ble_vendor_samsung_add_wallet_protocol),
        BaseApplication.getInstance().getString(R.string.ble_vendor_samsung_add_wallet_pos),
        BaseApplication.getInstance().getString(R.string.ble_vendor_samsung_add_wallet_nav),
        BaseApplication.getInstance().getString(R.string.ble_vendor_samsung_add_wallet),
        BaseApplication.getInstance()
            .getString(R.string.ble_vendor_samsung_add_wallet_content_m),
        BaseApplication.getInstance()
            .getString(R.string.ble_vendor_samsung_add_wallet_content_x),
        BaseApplication.getInstance()
            .getString(R.string.ble_vendor_samsung_add_wallet_btn)
    )

    /**
     * Always reports a BLE key, whatever the wallet's support; isBleSupported is where support is
     * actually decided.
     */
    override fun hasBleKey(): Boolean = true

    /**
     * Reads the flag that init's checkSupportBleKey callback stores. It defaults to false when the
     * flag has never been stored, and the error path of that check also stores false.
     */
    override fun isBleSupported(): Boolean {
        val isSupport = ServiceManager.getInstance().getAppInfo().getBoolean("ble_samsung_is_support", false)
        AppLogger.infoConfigured(
            TAG,
            "is support add wallet,isSupport:$isSupport",
            ErrorLogWriter.getInstance()
        )
        return isSupport
    }

    /**
     * Deletes the wallet key whose id decodeVin derives from the VIN, then refreshes the key
     * cache. A null or empty VIN skips both steps.
     */
    override fun startScan(context: Context?, vin: String?) {
        if (context == null || vin == null || TextUtils.isEmpty(vin)) {
            AppLogger.errorConfigured(
                TAG,
                "unRegisterBleCarFoundOption() context or vin is null.",
                ErrorLogWriter.getInstance()
            )
            return
        }
        // The delete's success path refreshes the cache again, so the cache reflects the removal
        // once the SDK confirms it; errors are only logged and leave the cache as it is.
        val callback = object : SDigitalKeyCallback<String>() {
            override fun onResult(keyId: String) {
                AppLogger.infoConfigured(
                    TAG,
                    "delete key result, key_id:$keyId",
                    ErrorLogWriter.getInstance()
                )
                queryKeyList()
            }

            override fun onError(code: Int, error: Throwable) {
                AppLogger.errorConfigured(
                    TAG,
                    "delete key error,code:$code ,error:$error",
                    ErrorLogWriter.getInstance()
                )
            }
        }
        // vin is non-null here because of the guard above.
        vin.let {
            AppLogger.infoConfigured(
                TAG,
                "call delete digital key, vin = $vin",
                ErrorLogWriter.getInstance()
            )
            SDigitalKeyManager.getInstance(this.context).deleteDigitalKey(decodeVin(vin), callback)
        }
        // This query is issued without waiting for the delete result, so it may still return the
        // key; the refresh in the callback's onResult replaces that list.
        queryKeyList()
    }

    /**
     * Always returns false.
     */
    override fun isBleReady(): Boolean {
        AppLogger.info(TAG, "onChangeCar()")
        return false
    }

    /**
     * Returns true as soon as a create request is handed to the SDK, not when it succeeds; only a
     * null card info yields false. Creation failures are only logged and leave the cache
     * unchanged.
     */
    override fun registerCarFoundOption(bleWalletCardInfo: BleWalletCardInfo?): Boolean {
        var result = false
        if (bleWalletCardInfo != null) {
            // The key id comes from decodeVin, the same derivation that isVinSupported and
            // isPassiveEntryEnabled match against, so they find a key created here after the next
            // queryKeyList.
            val vehicleKey = decodeVin(bleWalletCardInfo.vin)
            val keyStatus = "ACTIVE"
            val cardKeyBg = ""
            val carLogo = ""
            // A null moduleCode is replaced with an empty string, so the key's model code is never
            // null.
            val sDigitalKeyData = SDigitalKeyData(
                vehicleKey, PROVIDER_NAME,
                bleWalletCardInfo.moduleCode ?: "", context.packageName, CONNECTION_TYPE
            )
            sDigitalKeyData.plateNum = bleWalletCardInfo.platNumber
            sDigitalKeyData.oemName = OEM_NAME
            // A null or blank moduleName falls back to the fixed default model name.
            sDigitalKeyData.modelName =
                if (bleWalletCardInfo.moduleName.isNullOrBlank()) "示例汽车" else bleWalletCardInfo.moduleName
            sDigitalKeyData.keyStatus = keyStatus
            sDigitalKeyData.cardKeyBg = cardKeyBg
            sDigitalKeyData.carLogo = carLogo

            // vehicleId and vinId both take MaskUtil.maskRange of the raw VIN, while the key id
            // above uses decodeVin.
            sDigitalKeyData.vehicleId = MaskUtil.maskRange(bleWalletCardInfo.vin)

            sDigitalKeyData.vinId = MaskUtil.maskRange(bleWalletCardInfo.vin)

            sDigitalKeyData.bluetoothDeviceName = MaskUtil.toBtmCode(bleWalletCardInfo.vin)
            AppLogger.info(
                TAG, "register ble car found,sDigitalKeyData:" +
                        sDigitalKeyData.toJson()
            )
            SDigitalKeyManager.getInstance(context).createDigitalKey(
                sDigitalKeyData,
                object :
                    SDigitalKeyCallback<SDigitalKeyData>() {
                    override fun onResult(digitalkeyData: SDigitalKeyData) {
                        AppLogger.infoConfigured(
                            TAG,
                            "create digital key data result," +
                                    " digital key:" + digitalkeyData.digitalKeyId,
                            ErrorLogWriter.getInstance()
                        )
                        // A successful create refreshes the cache so that isVinSupported sees the
                        // new key.
                        queryKeyList()
                    }

                    override fun onError(code: Int, error: Throwable) {
                        AppLogger.errorConfigured(
                            TAG,
                            "create digital key data error,code:$code ,error:$error",
                            ErrorLogWriter.getInstance()
                        )
                    }
                })
            result = true
        }
        return result
    }

    override fun reset() {
        // Runs the same wallet-wide deletion as clear.
        AppLogger.infoConfigured(TAG, "onLoginLose()", ErrorLogWriter.getInstance())
        deleteAllKeys()
    }

    /**
     * Lists every wallet key and issues one delete per key, all reporting to a single
     * DeleteKeyCallback. Those deletes do not re-query, so the cache stays empty until some other
     * path calls queryKeyList.
     */
    private fun deleteAllKeys() {
        SDigitalKeyManager.getInstance(context).getAllKeys(object :
            SDigitalKeyCallback<ArrayList<SDigitalKeyData>>() {
            override fun onResult(keys: ArrayList<SDigitalKeyData>) {
                val callback = DeleteKeyCallback()
                keys.forEach {
                    AppLogger.infoConfigured(
                        TAG,
                        "call delete key, key_id:" + it.digitalKeyId,
                        ErrorLogWriter.getInstance()
                    )
                    SDigitalKeyManager.getInstance(context)
                        .deleteDigitalKey(it.digitalKeyId, callback)
                }
            }

            // If listing fails nothing is deleted, yet the cache is still cleared below.
            override fun onError(code: Int, error: Throwable) {
                AppLogger.errorConfigured(
                    TAG,
                    "get all keys error,code:$code ,error:$error",
                    ErrorLogWriter.getInstance()
                )
            }
        })
        // The cache is emptied right after getAllKeys is called, without waiting for the deletes
        // to report back, so lookups treat every VIN as unregistered from here on.
        digitalKeys.clear()
    }

    override fun init() {
        AppLogger.info(TAG, "init()")
        // Registers the wakeup callback, then checks BLE key support. Both outcomes of that check
        // store the flag read by isBleSupported and then refresh the key cache, so the first
        // queryKeyList here waits for the support check to answer.
        val walletCallback = object : WakeupCallback {
            override fun onCarFound(
                digitalKeyData: SDigitalKeyData?,
                scanResult: ScanResult?,
                event: SDigitalKeyEventCallback?
            ) {
                AppLogger.infoConfigured(
                    TAG,
                    "onCarFound() vehicleId:${digitalKeyData?.digitalKeyId}",
                    ErrorLogWriter.getInstance()
                )
                // A null key or scan result ends handling with only a log, and no scan result is
                // forwarded.
                if (digitalKeyData == null) {
                    AppLogger.errorConfigured(
                        TAG,
                        "onCarFound() digitalKeyData is null",
                        ErrorLogWriter.getInstance()
                    )
                    return
                }
                if (scanResult == null) {
                    AppLogger.errorConfigured(
                        TAG,
                        "onCarFound() scanResult is null",
                        ErrorLogWriter.getInstance()
                    )
                    return
                }
                val rssi = scanResult.rssi
                // Weak signals are dropped by comparing the absolute RSSI with the BtUtils limit.
                // With a limit of 80, an RSSI of -85 (abs 85) is ignored while -70 (abs 70) is
                // forwarded, and a reading equal to the limit still passes.
                if (abs(rssi.toDouble()) > BtUtils.getAllowLowestAbsRssi()) {
                    AppLogger.verboseConfigured(
                        TAG,
                        "onCarFound() checkDevice rssi return. rssi:$rssi",
                        ErrorLogWriter.getInstance()
                    )
                    return
                }
                // The forwarded id is the wallet digitalKeyId, not the VIN; nothing is sent when
                // vendorCallback is null.
                vendorCallback?.onScanResult(getVendorType(), scanResult, digitalKeyData.digitalKeyId)
            }

            // When a key is removed on the wallet side, the cache refresh is started and the
            // removal is acknowledged as successful before that refresh returns.
            override fun onKeyDeleted(keyId: String?, callback: SDigitalKeyEventCallback?) {
                AppLogger.infoConfigured(
                    TAG,
                    "onKeyDeleted() keyId:$keyId ",
                    ErrorLogWriter.getInstance()
                )
                queryKeyList()
                callback?.notifyResult(keyId, true)
            }

        }
        // The wakeup callback is registered under PROVIDER_NAME, the same id written into keys
        // created by registerCarFoundOption.
        SDigitalKeyManager.getInstance(context)
            .initSDK(PROVIDER_NAME, walletCallback)
        SDigitalKeyManager.getInstance(context).checkSupportBleKey(object :
            SDigitalKeyCallback<Boolean>() {
            override fun onResult(supported: Boolean) {
                AppLogger.infoConfigured(
                    TAG,
                    "check support ble key callback,p0:$supported",
                    ErrorLogWriter.getInstance()
                )
                ServiceManager.getInstance().getAppInfo().setBoolean("ble_samsung_is_support", supported)
                queryKeyList()
            }

            override fun onError(code: Int, error: Throwable) {
                AppLogger.errorConfigured(
                    TAG,
                    "check support add wallet error,p0:$code,p1:$error",
                    ErrorLogWriter.getInstance()
                )
                // A failed check is stored as unsupported, which makes isVinSupported and
                // isPassiveEntryEnabled return true for every VIN.
                ServiceManager.getInstance().getAppInfo().setBoolean(
                    "ble_samsung_is_support", false
                )
                queryKeyList()
            }
        })
    }

    override fun isVinSupported(vin: String?): Boolean {
        // When the wallet is not supported, every VIN, including null, is reported as supported
        // without consulting the cache.
        if (!isBleSupported()) {
            return true
        }
        // A VIN counts as registered only when a cached wallet key has the digitalKeyId that
        // decodeVin derives from it. Before the first query returns, or after a
        // query error, the cache is empty and every VIN reads as unregistered here.
        val isSupport = digitalKeys.find { it.digitalKeyId == decodeVin(vin) } != null
        // The log line calls isPassiveEntryEnabled, which re-reads the support flag and scans the
        // cache again; its value goes only to the log.
        AppLogger.infoConfigured(
            TAG,
            "is register ble car found,vin:$vin isRegister:$isSupport " +
                    "passiveStatus:${isPassiveEntryEnabled(vin)}", ErrorLogWriter.getInstance()
        )
        return isSupport
    }

    // 是否支持无感解锁
    private fun isPassiveEntryEnabled(vin: String?): Boolean {
        // Defaults to true in three cases: the wallet is unsupported, the VIN is blank, or no
        // cached key matches decodeVin(vin).
        if (!isBleSupported()) {
            return true
        }
        if (vin.isNullOrBlank()) {
            return true
        }
        val find = digitalKeys.find {
            it.digitalKeyId == decodeVin(vin)
        }
        // 未匹配到钱包卡时视为支持无感
        if (find == null) {
            return true
        }
        // Only a matched key's PASSIVE_ENTRY_STATUS decides: "true" or "TRUE" gives true, while
        // "false", any other text or a missing parameter gives false.
        return "true".equals(find.getSpecificParam("PASSIVE_ENTRY_STATUS"), ignoreCase = true)
    }

    /**
     * Asks the SDK for all wallet keys and replaces digitalKeys with the answer. Callers do not
     * wait for it, so the cache updates whenever the callback runs.
     */
    private fun queryKeyList() {
        AppLogger.info(TAG, "query digital key list.")
        val callback = object : SDigitalKeyCallback<ArrayList<SDigitalKeyData>>() {
            override fun onResult(result: ArrayList<SDigitalKeyData>) {
                // Clearing before addAll makes the cache an exact copy of the latest list instead
                // of adding it to earlier results.
                digitalKeys.clear()
                digitalKeys.addAll(result)
            }

            override fun onError(code: Int, error: Throwable) {
                AppLogger.errorConfigured(
                    TAG,
                    "get all keys error,code:$code ,error:$error",
                    ErrorLogWriter.getInstance()
                )
                // On error the cache is emptied, not left holding the earlier list, so lookups
                // treat every VIN as unregistered.
                digitalKeys.clear()
            }
        }
        SDigitalKeyManager.getInstance(context).getAllKeys(callback)
    }

}
