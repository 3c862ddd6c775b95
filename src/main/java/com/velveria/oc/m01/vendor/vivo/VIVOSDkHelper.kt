/*
 * Wraps the vivo car-networking SDK for BLE car detection, car registration and authorization, and
 * caches two values: the authorization flag and the detector's registered BleConfig list.
 * queryCardInfo refreshes both. Construction starts a refresh, listens for authorization changes,
 * and refreshes again whenever the process enters the foreground; registering a BLE config and
 * clearing all configs also refresh afterwards. SDK calls are launched from the main coroutine
 * scope and moved onto ioDispatcher, so the public methods return before that work finishes, and
 * callbacks run on that dispatcher. isRegistered and registerWalletCard answer at once from the
 * cached values, which can lag behind the SDK.
 */
package com.velveria.oc.m01.vendor.vivo

import android.bluetooth.le.ScanFilter
import android.content.Context
import android.os.ParcelUuid
import android.text.TextUtils
import app.util2.MaskUtil
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.prilania.android.log.logcat.ErrorLogWriter
import com.vivo.car.networking.sdk.CarLinkSDK
import com.vivo.car.networking.sdk.nearby.api.VivoAuthorizationUtils
import com.vivo.car.networking.sdk.nearby.api.ble.AbsBleDetector
import com.vivo.car.networking.sdk.nearby.api.ble.BleConfig
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import java.util.UUID

class VIVOSDkHelper
@JvmOverloads constructor(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    init {
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                queryCardInfo()
                // Keeps authorized in step with authorization changes the SDK reports between
                // explicit queries.
                VivoAuthorizationUtils.setAuthStatusListener(BaseApplication.getInstance()) { isAuthorization ->
                    AppLogger.infoConfigured(TAG, "auth status listener isAuthorization:$isAuthorization", ErrorLogWriter.getInstance())
                    authorized = isAuthorization
                }
            }
        }
        // Re-reads authorization and configs each time the app returns to the foreground; going to
        // the background does nothing.
        LXProcessLifecycleOwner.getInstance().addListener(object : LXProcessLifecycleOwner.LifecycleListener {
            override fun onEnterForeground() {
                queryCardInfo()
            }

            override fun onEnterBackground() {
            }
        })
    }

    // Kotlin runs initializers in declaration order, so these two are assigned after the init
    // block above has launched its coroutines.
    private var authorized = false
    // Null until getConfigs first returns, or whenever the detector is unavailable; lookups then
    // find no cached config for any car.
    private var bleConfigs: List<BleConfig>? = null

    companion object {
        const val TAG = "VIVOSDkHelper"
    }

    private fun getBleDetector2(): AbsBleDetector? {
        return CarLinkSDK.getInstance().bleDetector
    }

    // A null or empty vin yields a default BleConfig with none of the fields below set. Otherwise
    // min_rssi is the lowest Int, so no RSSI reading lies below it. UUID.fromString throws
    // IllegalArgumentException when toHexSerial does not produce UUID text, and both callers catch
    // it.
    private fun generateBleConfig(vin: String?, modelId: String?): BleConfig {
        val bleConfig = BleConfig()
        if (TextUtils.isEmpty(vin)) {
            AppLogger.error(TAG, "generate ble config vin is empty.")
            return bleConfig
        }
        bleConfig.carUUID = MaskUtil.prefixLi(vin)
        bleConfig.custom = ""
        bleConfig.carTypeCode = MaskUtil.getVivoModelCode(modelId)
        bleConfig.min_rssi = Int.MIN_VALUE
        AppLogger.debug(TAG, "getBleConfig   ${MaskUtil.toHexSerial(vin)}")
        val mUuid: UUID = UUID.fromString(MaskUtil.toHexSerial(vin))
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(mUuid)).build()
        bleConfig.scanFilter = filter
        AppLogger.debugConfigured(TAG, "bleConfig:  ${bleConfig.toJson()}", ErrorLogWriter.getInstance())
        return bleConfig
    }

    private fun getControlManager2(): AbsControlManager? {
        return CarLinkSDK.getInstance().controlManager
    }

    // Clears all detector configs and all registered cars, but only on a supported SDK version
    // with authorization granted. Every exit path, including the exception path, calls
    // finishCallback on the IO dispatcher.
    @JvmOverloads
    fun clearAllConfig(finishCallback: () -> Unit = {}) {
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                try {
                    if (!isSupportedVersion(BaseApplication.getInstance())) {
                        finishCallback()
                        return@withContext
                    }
                    val authorizationStatus = VivoAuthorizationUtils.getAuthorizationStatus(BaseApplication.getInstance())
                    if (!authorizationStatus) {
                        finishCallback()
                        return@withContext
                    }
                    val bleClear = getBleDetector2()?.clearAllConfig(BaseApplication.getInstance())
                    val carClear = getControlManager2()?.clearAllCar(BaseApplication.getInstance())
                    AppLogger.infoConfigured(TAG, "login lose bleClear:$bleClear carClear:$carClear", ErrorLogWriter.getInstance())
                    finishCallback()
                    // Refreshes the cache so that bleConfigs and authorized reflect the cleared
                    // state.
                    queryCardInfo()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    AppLogger.errorConfigured(TAG, "login lose clear exception e:$e", ErrorLogWriter.getInstance())
                    finishCallback()
                }
            }
        }
    }

    fun unRegisterBleCarFoundOption(vin: String) {
        if (TextUtils.isEmpty(vin)) {
            AppLogger.errorConfigured(TAG, "un register vin is empty", ErrorLogWriter.getInstance())
            return
        }
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                try {
                    // Matches the cached config whose carUUID equals the prefixed vin, the same
                    // key that generateBleConfig writes.
                    val config = bleConfigs?.find { it.carUUID == MaskUtil.prefixLi(vin) }
                    AppLogger.debug(TAG, "unregisterConfig  config:  ${config?.toJson()}")
                    // With no cached match, a config is rebuilt from the vin with an empty
                    // modelId. A missing detector makes the result false.
                    val result = getBleDetector2()?.unregisterConfig(BaseApplication.getInstance(), config ?: generateBleConfig(vin, "")) ?: false
                    AppLogger.infoConfigured(TAG, "un register result:${result == true}", ErrorLogWriter.getInstance())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    AppLogger.errorConfigured(TAG, "un register error e:$e", ErrorLogWriter.getInstance())
                }
            }
        }
    }

    // hasRegisterConfig is only logged. The result is the cached authorized flag on a supported
    // version and true otherwise, for example when the networking package is not installed.
    fun isRegistered(carUuid: String): Boolean {
        val hasRegisterConfig = bleConfigs?.find { it.carUUID == carUuid } != null
        AppLogger.infoConfigured(TAG, "is register carUuid:$carUuid authorizationStatus:$authorized hasRegisterConfig:$hasRegisterConfig", ErrorLogWriter.getInstance())
        return if (isSupportedVersion(BaseApplication.getInstance())) authorized else true
    }

    fun registerWalletCard(bleWalletCardInfo: BleWalletCardInfo?): Boolean {
        if (bleWalletCardInfo == null) {
            AppLogger.errorConfigured(TAG, "register bleWalletCardInfo is null", ErrorLogWriter.getInstance())
            return false
        }
        AppLogger.infoConfigured(TAG, "register bleWalletCardInfo:$bleWalletCardInfo", ErrorLogWriter.getInstance())
        // registerBleConfig only launches its work, so the BLE config may not be registered yet
        // when this method returns.
        if (isRegistered(MaskUtil.prefixLi(bleWalletCardInfo.vin))) {
            registerBleConfig(bleWalletCardInfo.vin, bleWalletCardInfo.moduleCode)
        }
        // Already authorized gives true. If a card requires registration, the result of
        // onWithoutAlert is returned. Any other card gives true without asking.
        return if (authorized) {
            AppLogger.infoConfigured(TAG, "register has authed", ErrorLogWriter.getInstance())
            true
        } else if (bleWalletCardInfo.isRequireRegister) {
            VivoAuthorizationUtils.onWithoutAlert(BaseApplication.getInstance()).also {
                AppLogger.infoConfigured(TAG, "register result:$it", ErrorLogWriter.getInstance())
            }
        } else {
            true
        }
    }

    fun registerBleConfig(vin: String?, modelId: String?) {
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                try {
                    // A missing detector counts as failure. The cache is refreshed afterwards, so
                    // isRegistered later sees the new config list.
                    val result = getBleDetector2()?.registerConfig(BaseApplication.getInstance(), generateBleConfig(vin, modelId)) ?: false
                    AppLogger.infoConfigured(TAG, "register ble config isSuccess:${result == true}", ErrorLogWriter.getInstance())
                    queryCardInfo()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // The callback gets true only when the control manager exists and registerCar returns true; a
    // missing manager or an exception gives false.
    fun registerCar(context: Context, carInfo: AbsControlManager.CarInfo, callback: (Boolean) -> Unit) {
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                try {
                    val result = getControlManager2()?.registerCar(context, carInfo)
                    callback(result == true)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    callback(false)
                }
            }
        }
    }

    // Only launches the refresh. A caller that reads authorized or bleConfigs straight after this
    // still sees the old values, and the two fields are written one after the other.
    fun queryCardInfo() {
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                authorized = VivoAuthorizationUtils.getAuthorizationStatus(BaseApplication.getInstance())
                bleConfigs = getBleDetector2()?.getConfigs(BaseApplication.getInstance())
            }
        }
    }

    // The version check compares the installed package's versionCode: 3023 returns false and 3024
    // returns true.
    fun isSupportedVersion(context: Context): Boolean {
        try {
            val pm = context.packageManager
            val info = pm.getPackageInfo("com.vivo.car.networking", 0)
            AppLogger.infoConfigured(TAG, "isSupportVersion   versionCode:  ${info.versionCode}", ErrorLogWriter.getInstance())
            return info.versionCode >= 3024
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when getPackageInfo throws, such as NameNotFoundException for an absent package,
        // so an unknown version is treated as supported.
        return true
    }

    // Runs the task on ioDispatcher with no try block here, so its exceptions are not caught by
    // this method.
    fun runOnIoThread(task: () -> Unit) {
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                task()
            }
        }
    }

    fun onBleCarFound(isConnected: Boolean, carUuid: String) {
        CoroutineScopeUtil.getMainScope().launch {
            withContext(ioDispatcher) {
                try {
                    // A connected car is reported as found and a disconnected one as lost; a
                    // missing control manager leaves isSuccess null in the log.
                    val isSuccess = if (isConnected) {
                        getControlManager2()?.onBleNearbyCarFound(BaseApplication.getInstance(), carUuid)
                    } else {
                        getControlManager2()?.onBleNearbyCarLost(BaseApplication.getInstance(), carUuid)
                    }
                    AppLogger.infoConfigured(TAG, "near by fond isConnected:$isConnected isSuccess:$isSuccess", ErrorLogWriter.getInstance())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    AppLogger.errorConfigured(TAG, "near by fond error e:$e", ErrorLogWriter.getInstance())
                }
            }
        }
    }
}
