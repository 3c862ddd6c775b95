/*
 * Exposes the digital-key protocol to React Native as a native module, bridging JS calls to the
 * BLE key controller, vendor wallet helpers, vehicle data and keep-alive upgrade helpers. Most
 * methods answer through the JS Promise, often with a JSON string built from BusinessError or
 * PairResponse rather than a rejection. Pairing is the stateful path: createPairRequest starts a
 * 30-second timer and a BLE vehicle-state subscription, stored in timeoutTask and subscribeId, and
 * whichever reports first resolves the promise. A listener registered at construction turns wallet
 * add-card activity results into a JS event or a toast.
 */
package com.velveria.oc.m01.rn.module

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ToastUtils
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.entrance.icce.ICCEBleKeyHelper
import com.velveria.oc.m01.ble.entrance.icce.ICCELiAutoService
import com.velveria.oc.m01.ble.model.PairResponse
import com.velveria.oc.m01.common.permissions.LocationPermissions
import com.velveria.oc.m01.vehicle.R
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.vehicle.helper.BleKeepAliveHelper
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.m01.vehicle.view.ble.upgrade.CalreNiaBgActivity
import com.velveria.oc.m01.vendor.R as VendorR
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.velveria.oc.m01.vendor.honor.HonorCarHelper
import com.velveria.oc.m01.vendor.vivo.VivoCarHelper
import com.facebook.fbreact.specs.NativeLXDigitalKeyPubProtocolRNModuleSpec
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.android.ResourceUtils

import logging3.AppLogger

import vendor2.VendorFactory

import java.util.LinkedHashMap

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 数字钥匙通信协议
@ReactModule(name = "LXDigitalKeyPubProtocolRNModule")
class LXDigitalKeyPubProtocolRNModule(
    reactApplicationContext: ReactApplicationContext?
) : NativeLXDigitalKeyPubProtocolRNModuleSpec(reactApplicationContext) {
    /**
     * PAIR_TIMEOUT_MILLISECOND is the pairing wait, 30000 ms or 30 s, used both to build and to
     * arm the timeout timer.
     */
    companion object {
        private const val TAG = "LxDigitalKeyPubProtocolRNModule"
        private const val PAIR_TIMEOUT_MILLISECOND = 30000
    }

    /**
     * The listener is registered once per module instance and stays for the context's lifetime; it
     * only reacts to activity results that carry request code 100.
     */
    init {
        reactApplicationContext?.addActivityEventListener(object : BaseActivityEventListener() {
            override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
                AppLogger.i(TAG, "onActivityResult requestCode:$requestCode"
                        + " resultCode:$resultCode", ErrorLogWriter.getInstance())
                // Results for any other request code are ignored, so the vendor wallet refresh and
                // the event below happen only for code 100.
                if (requestCode != 100) {
                    return
                }
                //荣耀数据刷新
                (VendorFactory.getInstance() as? HonorCarHelper)?.refreshBleWallet()

                AppLogger.i(
                    TAG,
                    String.format("honor add card result: %s", resultCode),
                    ErrorLogWriter.getInstance()
                )
                // Only RESULT_OK emits the success event to JS, with an empty-string payload; any
                // other result code, including a cancel, shows the failure toast and sends no
                // event.
                if (resultCode == Activity.RESULT_OK) {
                    emitRnEvent("DIGITAL_KEY_HONOR_WALLET_ADD_SUCCESS", "")
                } else {
                    ToastUtils.showShort(
                        BaseApplication.getInstance().getString(VendorR.string.ble_vendor_honor_wallet_add_failed
                        )
                    )
                }
            }
        })
    }

    /**
     * Sends a device event to JS; a null event name goes out as an empty string, and an
     * IllegalStateException from getting or calling the emitter is printed and the event is
     * dropped.
     */
    private fun emitRnEvent(eventName: String?, params: Any?) {
        val emitEventContext = reactApplicationContext
        if (emitEventContext == null) {
            AppLogger.e(TAG, "emit event, react context is null, event:$eventName")
            return
        }
        try {
            val emitEventCallEmit = emitEventContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            emitEventCallEmit.emit(eventName.orEmpty(), params)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Id of the current BLE vehicle-state subscription created by createPairRequest, shared with
     * its timeout and subscribe callbacks so either can unsubscribe.
     */
    private var subscribeId: String? = null

    /**
     * Returns the hardware info serialized as JSON, or an empty string when the helper returns
     * null.
     */
    override fun getICCEHw(): String {
        return ICCEBleKeyHelper.getIcceHw()?.toJson() ?: ""
    }

    /**
     * Always resolves true, with no device or wallet check.
     */
    override fun isCanAddPass(promise: Promise?) {
        promise?.resolve(true)
    }

    /**
     * Always resolves an empty device id.
     */
    override fun getPassDeviceId(promise: Promise?) {
        promise?.resolve("")
    }

    /**
     * Opens the wallet app's pass-save scheme with params placed as-is in the content query (a
     * null params becomes the text "null"), then waits for the ICCE controller to report the add
     * result.
     */
    override fun addPass(
        params: String?,
        promise: Promise?
    ) {
        val schemeUrl = "wallet://com.huawei.wallet/walletkit/consumer/pass/save?content=$params"
        AppLogger.i(TAG, "add pass, schemeUrl:$schemeUrl", ErrorLogWriter.getInstance())
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
        //给intent设置flag
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        intent.setPackage("com.huawei.wallet")
        val topActivity = LXActivityStackManage.getInstance().topActivity
        // Without a foreground activity the intent cannot be started, so the promise gets a
        // BusinessError JSON with code -1 instead of a rejection.
        if (topActivity == null) {
            AppLogger.e("BleKeepAliveHelper", "intent to wallet topActivity is empty.", ErrorLogWriter.getInstance())
            val businessError = BusinessError(code = -1, message = "intent to wallet topActivity is empty.")
            promise?.resolve(businessError.toJson())
            return
        }
        val context = BaseApplication.getInstance()
        val icceKeyController = BleKeyControl.getSingleInstance(context).iCCEBleKeyController
        // With no ICCE controller nothing is launched and the promise resolves an empty string.
        if (icceKeyController == null) {
            promise?.resolve("")
            return
        }
        // The wallet is launched first; the callback registered under TAG then resolves the
        // promise with the result JSON and removes itself so it fires only once.
        topActivity.startActivity(intent)
        //临时添加一个callback接收添加结果，使用完毕后移除
        icceKeyController.addAddPassCallback(TAG) { result ->
            promise?.resolve(result.toJson())
            //使用完需要移除callback
            icceKeyController.removeAddPassCallback(TAG)
        }
    }

    /**
     * Resolves the controller's return code wrapped as BusinessError JSON with an empty message,
     * or an empty string when there is no ICCE controller.
     */
    override fun createConnectRequest(promise: Promise?) {
        val context = BaseApplication.getInstance()
        val icceKeyController = BleKeyControl.getSingleInstance(context).iCCEBleKeyController
        if (icceKeyController == null) {
            promise?.resolve("")
            return
        }
        val code = icceKeyController.createConnectRequest()
        promise?.resolve(BusinessError(code = code).toJson())
    }

    /**
     * A result of 0 or -19 starts waiting for the bond; any other result resolves at once as a
     * BusinessError carrying the code and a localized message.
     */
    override fun createPairRequest(promise: Promise?) {
        AppLogger.i(TAG, "createPairRequest", ErrorLogWriter.getInstance())
        val context = BaseApplication.getInstance()
        val pairResult = BleKeyControl.getSingleInstance(context).createPairRequest()
        AppLogger.i(TAG, "createPairRequest, pairResult:$pairResult", ErrorLogWriter.getInstance())
        var errorMessage: String
        // The message resource is found by name from the absolute result, e.g. -5 looks up
        // ble_pair_defeat_5; when no such resource exists (id 0) the pairing-timeout text is used.
        val resId = ResourceUtils.getStringResId("ble_pair_defeat_" + abs(pairResult))
        errorMessage = if (resId == 0) {
            BaseApplication.getInstance().getString(R.string.ble_pair_time_out)
        } else {
            BaseApplication.getInstance().getString(resId)
        }
        AppLogger.i(TAG, "pairResult:$pairResult message:$errorMessage")
        // 配对
        if (pairResult == -19 || pairResult == 0) {
            // Any earlier attempt's timer and subscription are stopped first so they cannot
            // resolve or linger alongside the new attempt.
            timeoutTask?.stopLoop()
            subscribeId?.let {
                LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(it)
            }
            subscribeId = null
            // When the 30 s timer fires it stops itself, drops the subscription and resolves
            // PairResponse code "11".
            timeoutTask = LoopUtil(PAIR_TIMEOUT_MILLISECOND, {
                timeoutTask?.stopLoop()
                subscribeId?.let {
                    LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(it)
                }
                // 配对超时
                promise?.resolve(
                    PairResponse(
                        code = "11"
                    ).toJson()
                )
            })
            // Arms the timer with the same 30000 ms period just before subscribing, so the wait
            // covers the whole subscription.
            timeoutTask?.refreshLoop(PAIR_TIMEOUT_MILLISECOND)

            // Subscribes to the LXVehicleInfoKeyBLE key with an empty key id and empty option
            // maps; the returned id is stored so the timer or the callback can unsubscribe.
            subscribeId = LXVehicleHelper.instance.subscribeVehicleStateWithKey("", arrayOf("LXVehicleInfoKeyBLE"),
                LinkedHashMap<String, Any>(), LinkedHashMap<String, Any>(), SubscribeErrorCallback(), object : CallbackFunParams1<List<String>>() {
                    override fun callback(result: List<String>) {
                        AppLogger.i(TAG, "subscribe result:$result")
                        // Empty updates are skipped; the wait continues until a BLE update arrives
                        // or the timer fires.
                        if (result.isEmpty()) {
                            return
                        }
                        if (result.contains("LXVehicleInfoKeyBLE")) {
                            val context = BaseApplication.getInstance()
                            BleKeyControl.getSingleInstance(context).iCCEBleKeyController?.let {
                                // Resolves PairResponse code "12" only once the controller reports
                                // bonded; an update while still unbonded leaves the timer running.
                                if (it.isBonded()) {
                                    timeoutTask?.stopLoop()
                                    subscribeId?.let {
                                        LXVehicleHelper.instance.unSubscribeVehicleWithKeyId(it)
                                    }
                                    // 已配对
                                    promise?.resolve(
                                        PairResponse(
                                            code = "12"
                                        ).toJson()
                                    )
                                }
                            }
                        }
                    }
                }
            )
        } else {
            // Non-pairing results return the raw code and the message chosen above.
            promise?.resolve(
                BusinessError(
                    pairResult,
                    errorMessage
                ).toJson()
            )
        }

    }

    /**
     * Runs on the IO dispatcher. Only when the vendor helper is a VivoCarHelper and a vehicle is
     * loaded does it register that vehicle's vin and modelId first; otherwise the support check
     * resolves straight away.
     */
    override fun isSupportUpgrade(promise: Promise?) {
        CoroutineScopeUtil.getMainScope().launch(Dispatchers.IO) {
            val vendor = VendorFactory.getInstance() as? VivoCarHelper
            val vehicleInfo = vendor?.let {
                VehicleBasicDataManager.getInstance().loadVehicle()
            }
            vendor?.let {
                if (vehicleInfo != null) {
                    it.registerCarFoundOption(
                        BleWalletCardInfo(
                            vehicleInfo.vin,
                            "",
                            "",
                            "",
                            vehicleInfo.modelId,
                            "",
                            ""
                        )
                    )
                    // Gives the registration 300 ms before the support check is read.
                    delay(300)
                }
            }
            promise?.resolve(BleKeepAliveHelper.isSupportCalreNiaSync())
        }
    }

    /**
     * Returns false with no current vehicle. A null delegate counts as supporting test/pro and a
     * null vin is passed as an empty string; in that supported case a location state of 0 also
     * forces false.
     */
    override fun isSupportUpgradeSync(): Boolean {
        val vehicleInfo = getCurrentVehicle() ?: return false
        val delegate = VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())
        val isSupportTestOrPro = delegate?.isSupportTestOrPro(vehicleInfo.vin ?: "") ?: true
        return if (isSupportTestOrPro) {
            BleKeepAliveHelper.isSupportCalreNiaSync() &&
                    LocationPermissions.getLocationState(BaseApplication.getInstance()) != 0
        } else {
            BleKeepAliveHelper.isSupportCalreNiaSync()
        }
    }

    /**
     * Resolves true only if the helper reports the vehicle upgraded and the location state equals
     * 0; the current vehicle may be passed as null.
     */
    override fun hasBeenUpgraded(promise: Promise?) {
        BleKeepAliveHelper.hasBeenUpgraded(getCurrentVehicle()) {
            promise?.resolve(
                it && LocationPermissions.getLocationState(
                    BaseApplication.getInstance()
                ) == 0
            )
        }
    }

    override fun upgrade(
        isOpeningProcess: Boolean,
        promise: Promise?
    ) {
        CoroutineScopeUtil.getMainScope().launch(Dispatchers.Main) {
            // The opening flow only opens CalreNiaBgActivity and resolves true once it is started.
            // Only the other flow resolves with the upgrade result.
            if (isOpeningProcess) {
                val activity = LXActivityStackManage.getInstance().topActivity
                if (activity == null) {
                    AppLogger.e("BleKeepAliveHelper", "topActivity is empty.", ErrorLogWriter.getInstance())
                    promise?.resolve(false)
                    return@launch
                }
                // The background activity is started from the current top activity, and the
                // promise resolves true right after the start call.
                activity.startActivity(Intent(activity, CalreNiaBgActivity::class.java))
                promise?.resolve(true)
            } else {
                BleKeepAliveHelper.upgrade(getCurrentVehicle(), true) {
                    promise?.resolve(it)
                }
            }
        }
    }

    /**
     * Gives the class names that ICCE integration uses as the app's entry activity and service.
     */
    override fun getICCEAppActivity(): String {
        return HomeActivity::class.java.name
    }

    override fun getICCEAppService(): String {
        return ICCELiAutoService::class.java.name
    }

    /**
     * Loads the current vehicle on each call, so the result may be null when no vehicle is loaded;
     * the upgrade checks above rely on it.
     */
    fun getCurrentVehicle(): VehiclesBaseBean? {
        return VehicleBasicDataManager.getInstance().loadVehicle()
    }

    /**
     * Timer for the pending pairing attempt; each createPairRequest that starts a wait replaces it
     * after stopping the previous one.
     */
    private var timeoutTask: LoopUtil? = null

    /**
     * Kept from shrinking so the code and message fields keep their names in the JSON sent to JS;
     * code defaults to 0 and message to an empty string.
     */
    @Keep
    data class BusinessError(
        val code: Int = 0,
        val message: String = "",
    )

    /**
     * Subscription errors are only written to the verbose log; they neither resolve the pairing
     * promise nor stop its timer.
     */
    class SubscribeErrorCallback : CallbackFunParams1<InvokeError>() {
        override fun callback(error: InvokeError) {
            error?.let {
                AppLogger.v(TAG, "subscribe error, result:$error", ErrorLogWriter.getInstance())
            }
        }
    }
}
