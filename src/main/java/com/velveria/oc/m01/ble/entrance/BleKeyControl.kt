/*
 * Singleton facade that sends BLE key operations through a JDK dynamic proxy over
 * IBleKeyController. A LiBleKeyController is always built, and an ICCEBleKeyController is built
 * only when the brand code is 1. The proxy's handler decides per call: with no ICCE controller
 * every call goes to the Li controller; otherwise listener and observer registration goes to both,
 * and other calls go to ICCE while an ICCE card is bound. The vehicle status and VIN properties
 * also read through the proxy. setBleOpened and forceSendFrontBackStatus skip the proxy and call
 * the Li controller directly.
 */
package com.velveria.oc.m01.ble.entrance

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.oc.m01.ble.entrance.icce.ICCEBleKeyController
import com.velveria.oc.m01.ble.entrance.liauto.LiBleKeyController
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.utils.ConfigUtils
import com.velveria.oc.m01.common.util.BrandUtils
import logging3.AppLogger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class BleKeyControl private constructor(context: Context) : IBleControlInterface {

    companion object {
        private const val TAG: String = "BleKeyControl"

        /**
         * Volatile so the double-checked lock in getSingleInstance never hands another thread a
         * half-built instance.
         */
        @Volatile
        private var sBleKeyControl: BleKeyControl? = null
        @JvmStatic
        fun getSingleInstance(context: Context): BleKeyControl {
            if (sBleKeyControl == null) {
                synchronized(BleKeyControl::class.java) {
                    if (sBleKeyControl == null) {
                        sBleKeyControl = BleKeyControl(context)
                    }
                }
            }
            return sBleKeyControl!!
        }

        /**
         * Method names the proxy invokes on both controllers when ICCE exists, so callbacks
         * registered here arrive from whichever controller is serving. Matching is by name only.
         */
        private val ALL_CALL_METHOD = arrayOf(
            "addBleControlListener",
            "addCustomDataObserver",
            "removeBleControlListener",
            "removeCustomDataObserver"
        )
    }

    private val bleKeyController: IBleKeyController
    /**
     * Its presence switches proxy routing, and the handler reads it on every call, so replacing it
     * from outside changes routing at once.
     */
    var iCCEBleKeyController: ICCEBleKeyController? = null

    /**
     * Holds every IBleKeyController call made here except the direct Li calls, including the
     * getters behind the properties below.
     */
    private val proxyInstance: IBleKeyController
    var lastVehicleStatus: VehicleStatus? = null
        get() = proxyInstance.lastVehicleStatus
        private set
    var lastVin: String = ""
        get() {
            val currentVin = proxyInstance.currentVin
            return if (currentVin.isNotBlank()) {
                currentVin
            } else {
                BlePreferencesHelper.getInstance(mContext).getVin()
            }
        }
        private set
    var vehicleStatus: VehicleStatus? = null
        get() = proxyInstance.vehicleStatus
        private set

    private var mContext = context

    init {
        AppLogger.info(TAG, "init")
        bleKeyController = LiBleKeyController(context)
        // Without an ICCE controller, the stored VIN's switch type is reset to 0 at start-up. An
        // empty stored VIN skips the write.
        if (BrandUtils.getBrandCode() == 1) {
            iCCEBleKeyController = ICCEBleKeyController(context)
        } else {
            // 重置开关类型
            val vin = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin()
            if (!TextUtils.isEmpty(vin)) {
                BlePreferencesHelper.getInstance(mContext)
                    .setInt(DigitalCacheKey.KEY_SWITCH_TYPE(vin), 0)
            }
        }

        // The handler is created after the ICCE field is set, but it reads that field at call
        // time, not at creation.
        val handler = BleKeyControllerDynamicProxy(bleKeyController)
        proxyInstance = Proxy.newProxyInstance(
            LiBleKeyController::class.java.classLoader,
            arrayOf(IBleKeyController::class.java), handler
        ) as IBleKeyController
    }

    override fun isBleConnected(): Boolean {
        return proxyInstance.isBleConnected()
    }

    override fun isConnected() {
        return proxyInstance.isConnected()
    }

    override fun updateConnect(bundle: Bundle) {
        return proxyInstance.updateConnect(bundle)
    }

    override fun sendInstruct(instructType: Int) {
        return proxyInstance.sendInstruct(instructType)
    }

    override fun sendFrontBackStatus(frontWinStatus: Int) {
        return proxyInstance.sendFrontBackStatus(frontWinStatus)
    }

    fun forceSendFrontBackStatus(frontWinStatus: Int) {
        // Goes straight to the Li controller and skips the proxy, so it runs even while an ICCE
        // card is bound.
        if (bleKeyController is LiBleKeyController) {
            bleKeyController.forceSendFrontBackStatus(frontWinStatus)
        }
    }

    override fun sendBleData(command: String?, blockCode: Int) {
        return proxyInstance.sendBleData(command, blockCode)
    }

    override fun createPairRequest(): Int {
        return proxyInstance.createPairRequest()
    }

    fun addListener(key: String, listener: IBleControlListener?) {
        // With an ICCE controller present, this name is in ALL_CALL_METHOD, so the listener is
        // registered with both controllers under the same key.
        proxyInstance.addBleControlListener(key, listener)
    }

    fun addCustomDataObserver(key: String, observer: BleCustomDataObserver?) {
        return proxyInstance.addCustomDataObserver(key, observer)
    }

    fun removeListener(key: String) {
        return proxyInstance.removeBleControlListener(key)
    }

    fun removeObserver(key: String) {
        return proxyInstance.removeCustomDataObserver(key)
    }

    /**
     * @param opt     是否开启BLE
     * @param keyType 开启钥匙类型
     */
    @JvmOverloads
    fun setBleOpened(vin: String, opt: Boolean, keyType: Int = 0) {
        if (!TextUtils.isEmpty(vin)) {
            BlePreferencesHelper.getInstance(mContext).setBleOpen(vin, opt)
            BlePreferencesHelper.getInstance(mContext).setInt(DigitalCacheKey.KEY_SWITCH_TYPE(vin), keyType)
            if (!opt) {
                BlePreferencesHelper.getInstance(mContext).setMasterKey(vin, "")
                BlePreferencesHelper.getInstance(mContext).setInt(DigitalCacheKey.KEY_SWITCH_TYPE(vin), 0)
            } else if (keyType == 1) {
                // 先断开连接，再清除密钥
                bleKeyController.stopBleKey(vin)
                ConfigUtils.clearKey(mContext, vin)
            }
        }
    }

    fun isICCECardBind(): Boolean {
        // False when no ICCE controller was created.
        return iCCEBleKeyController?.isICCECardBind() ?: false
    }


    override fun startBleKey(params: BleParams?): Int {
        // Routed to ICCE while an ICCE card is bound, otherwise to the Li controller.
        return proxyInstance.startBleKey(params)
    }

    override fun stopBleKey(vin: String?): String {
        return proxyInstance.stopBleKey(vin)
    }


    override fun checkProblem() {
        return proxyInstance.checkProblem()
    }

    override fun syncDataToBle(command: String?, value: String) {
        return proxyInstance.syncDataToBle(command, value)
    }

    /**
     * 业务数据打解包[data]
     * @param isDecrypt 是否需要解密[data]
     * @param data 业务数据
     */
    fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray {
        return proxyInstance.unwrapBusinessData(isDecrypt, data)
    }

    /**
     * 业务数据打解包[businessData]
     * @param isEncrypt 是否需要加密[businessData]
     * @param businessId 业务id
     * @param businessData 业务数据
     */
    fun wrapBusinessData(isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray {
        return proxyInstance.wrapBusinessData(isEncrypt, businessId, businessData)
    }

    inner class BleKeyControllerDynamicProxy(private val bleKeyController: IBleKeyController) :
        InvocationHandler {
        /**
         * Called for every proxy method, including the property getters. args is null for methods
         * without parameters, hence orEmpty. Because the card binding is checked on each call,
         * routing can change between calls.
         */
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
            return if (iCCEBleKeyController == null) {
                method.invoke(bleKeyController, *args.orEmpty())
            } else {
                when {
                    method.name in ALL_CALL_METHOD -> {
                        // ICCE is called first, then Li. The block's value, and so the proxy's
                        // return, is the Li controller's result.
                        method.invoke(iCCEBleKeyController, *args.orEmpty())
                        method.invoke(bleKeyController, *args.orEmpty())
                    }

                    // Whenever this is true, nothing reaches the Li controller except the
                    // registration methods.
                    isICCECardBind() -> {
                        method.invoke(iCCEBleKeyController, *args.orEmpty())
                    }

                    else -> method.invoke(bleKeyController, *args.orEmpty())
                }
            }
        }
    }

}
