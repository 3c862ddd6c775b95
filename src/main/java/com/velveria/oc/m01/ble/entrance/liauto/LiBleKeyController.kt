/*
 * Controls a BLE key service (BleKeyService) by sending broadcasts with the action
 * "com.velveria.blekey.action", each carrying an int "type" command code and sometimes a "data"
 * extra. Replies come back on "com.velveria.blekey.data" to the inner receiver, which the init
 * block registers when the object is built and clear() unregisters. The incoming type codes are a
 * separate set from the outgoing ones: outgoing 4 asks for a problem check, while incoming 4
 * reports connection status. startBleKey validates its input and starts the foreground service,
 * and stopBleKey undoes that work. Most other commands first check that the service is running.
 * Wrapping business data and raw sending are handed to a BleDataSender.
 */
package com.velveria.oc.m01.ble.entrance.liauto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.BleKeyService
import com.velveria.oc.m01.ble.entrance.AbsBleKeyController
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.utils.ConfigUtils
import com.velveria.oc.m01.ble.lib.utils.ServiceUtils
import com.velveria.oc.m01.ble.lib.utils.StartForegroundServiceUtils
import com.velveria.oc.m01.ble.toolsv2.track.BleAlarmUploadUtils
import com.velveria.oc.m01.common.permissions.BluetoothPermissions
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.velveria.oc.m01.vendor.vivo.VivoCarHelper
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.log.logcat.LogcatLogger
import logging3.AppLogger
import app.beacon.BeaconManager
import privacy.PrivacyProtocol
import vendor2.VendorFactory

class LiBleKeyController(val mContext: Context) : AbsBleKeyController() {

    /**
     * The sender's lifecycle follows the service: init() runs only in startBleKey when the service
     * is not yet running, recycle() runs in stopBleKey, and clearData() runs whenever the receiver
     * sees a status that isBleConnected rejects.
     */
    private val parkingStatusSender = BleDataSender(mContext)
    /**
     * Registered in the init block below; clear() must be called to unregister it, otherwise the
     * registration keeps this controller reachable from mContext.
     */
    private var mReceiver: BleDataReceiver = BleDataReceiver()
    companion object {
        const val TAG = "LiBleKeyController"
    }

    /**
     * No separate pairing step exists here; the call always reports 0 and has no side effects.
     */
    override fun createPairRequest(): Int {
        return 0
    }

    /**
     * Same as pairing: the call returns 0 and does nothing, because the connection is driven by
     * the service itself.
     */
    override fun createConnectRequest(): Int {
        return 0
    }

    /**
     * The service is found by class name, so this reports true for any running BleKeyService,
     * whatever vin it was started with.
     */
    private fun checkBleService(): Boolean {
        return ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)
    }

    /**
     * Sends outgoing type 4 without first checking whether the service is running, so the
     * broadcast may reach no one.
     */
    override fun checkProblem() {
        AppLogger.debug(TAG,"接收到请求检测问题指令：：")
        val intent = Intent("com.velveria.blekey.action")
        intent.putExtra("type", 4)
        mContext.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    /**
     * Return codes: 2 when the Bluetooth permission is missing or params/vin is null or empty, 1
     * when the stored key status for the vin is non-zero, and 0 otherwise. 0 is also returned when
     * the service is already running, in which case nothing is restarted.
     */
    override fun startBleKey(params:BleParams?):Int {
        if (!BluetoothPermissions.hasPermissions(mContext.applicationContext)) {
            AppLogger.infoFormat("LiBleKeyController $\t missing bluetooth permission.")
            return 2
        }
        if (params == null || TextUtils.isEmpty(params.vin)) {
            AppLogger.warn(TAG,"Context is null")
            return 2
        }
        AppLogger.infoFormat("startBleKey() BleParams = $params")
        // Any non-zero status stops the key for this vin and uploads fault 1003 before returning.
        // For example, a status of 5 yields stopBleKey(vin) and then a return of 1.
        var errorCode = ConfigUtils.getBleKeyStatus(mContext, params.vin)
        if (errorCode != 0) {
            stopBleKey(params.vin)
            BleAlarmUploadUtils.uploadFaults(1003)
            return 1
        }
        val vendorOperations = VendorFactory.getInstance()
        // The car-found option is registered only with that vendor helper and only when a module
        // code is present; the remaining card fields are passed blank.
        if (vendorOperations is VivoCarHelper && !TextUtils.isEmpty(params.moduleCode)) {
            vendorOperations.registerCarFoundOption(
                BleWalletCardInfo(
                    params.vin, "", "", "", params.moduleCode, "", ""
                )
            )
        }
        // The running state is captured before the wake-up barrier is added and decides below
        // whether the service gets started.
        val isServiceRunning =
            ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)
        AppLogger.infoFormat("startBleKey() BleKeyService isServiceRunning $isServiceRunning")
        // A failure to add the barrier is logged and swallowed, so startup continues without
        // wake-up registration.
        if(params.isRegisterWakeUp){
            try {
                BeaconManager.addBarrier(mContext.applicationContext,params.vin)
            }  catch (e:Exception) {
                try {
                    AppLogger.errorFormat(e.message, e)
                } catch (e1:Exception) {
                    e1.printStackTrace()
                }
            }
        }

        // The sender is initialised before the service starts. The full params, the adjust flag
        // and an origin tag travel as intent extras.
        if (!isServiceRunning) {
            parkingStatusSender.init()
            val intent = Intent(mContext, BleKeyService::class.java)
            intent.putExtra("ble_params", params)
            intent.putExtra("ble_params_is_adjust", params.isBleAdjust)
            intent.putExtra("ble_params_origin", "ble_key_control")
            StartForegroundServiceUtils.startForegroundService(mContext, intent)
            AppLogger.infoFormat("startBleKey() BleKeyService startService")
        }
        return 0
    }

    /**
     * When the service is down, the bundle is not used: the key is started fresh from currentVin
     * alone. When it is up, outgoing type 3 is sent with the bundle's extras merged into the
     * intent.
     */
    override fun updateConnect(bundle: Bundle) {
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)) {
            startBleKey(BleParams(currentVin))
        } else {
            AppLogger.debug(TAG,"接收到重新启动指令：")
            val intent = Intent("com.velveria.blekey.action")
            intent.putExtra("type", 3)
            intent.putExtras(bundle)
            mContext.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
        }
    }

    /**
     * Nothing is returned directly. When the service is down, onConnectStatus(0) is reported at
     * once. Otherwise outgoing type 1 is sent, and onConnectStatus is called only when the
     * receiver later gets an incoming type 4.
     */
    override fun isConnected() {
        AppLogger.info(TAG, "isConnected()")
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)) {
            onConnectStatus(0)
            return
        }
        val intent = Intent("com.velveria.blekey.action")
        intent.putExtra("type", 1)
        mContext.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    /**
     * Barrier removal errors are logged and swallowed so the sender is still recycled and the
     * service still stopped. The returned value is currentVin, not the vin argument.
     */
    override fun stopBleKey(vin:String?): String {
        AppLogger.info(TAG, "BleKeyControl stopBleKey()")
        val vendorOperations = VendorFactory.getInstance()
        vendorOperations?.startScan(mContext,vin)
        try {
            BeaconManager.removeBarriers(mContext.applicationContext,vin)
        }  catch (e:Exception) {
            try {
                AppLogger.infoFormat(e.message, e)
            } catch (e1:Exception) {
                e1.printStackTrace()
            }
        }
        parkingStatusSender.recycle()
        val intent = Intent(mContext, BleKeyService::class.java)
        mContext.stopService(intent)
        AppLogger.infoFormat("BleKeyControl stopBleKey() end")
        return currentVin
    }

    /**
     * Unlike the other commands, this broadcast is limited to this app's package by setPackage. It
     * sends outgoing type 0 with the control code in "data".
     */
    override fun sendInstruct(control: Int) {
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)) {
            AppLogger.verboseConfigured(TAG,"service is not running.",ErrorLogWriter.getInstance())
            return
        }
        AppLogger.debug(TAG,"接收到车控指令：$control")
        val intent = Intent("com.velveria.blekey.action")
        intent.setPackage(mContext.packageName)
        intent.putExtra("type", 0)
        intent.putExtra("data", control)
        mContext.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    /**
     * Forwards the app's foreground/background status as outgoing type 2, but only when currentVin
     * is non-empty, the BLE switch for that vin is on, the privacy protocol is accepted and the
     * service is running. Each failed gate logs and returns.
     */
    override fun sendFrontBackStatus(status: Int) {
        AppLogger.infoConfigured(TAG,"receive application status changed, status = $status",ErrorLogWriter.getInstance())
        //switch on and service is running,otherwise return
        if(TextUtils.isEmpty(currentVin)){
            AppLogger.verboseConfigured(TAG,"send application status return,vin is empty",ErrorLogWriter.getInstance())
            return
        }
        if(!TextUtils.isEmpty(currentVin) && !BlePreferencesHelper.getInstance(BaseApplication.getInstance()).isBleOpen(currentVin)){
            AppLogger.verboseConfigured(TAG,"send application status return,switch is off vin = $currentVin",ErrorLogWriter.getInstance())
            return
        }
        if(!PrivacyProtocol.isPrivacyProtocolAccepted()){
            AppLogger.verboseConfigured(TAG,"send application status return,switch is off vin = $currentVin",ErrorLogWriter.getInstance())
            return
        }
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)) {
            AppLogger.verboseConfigured(TAG,"send application status return,service isn't running ",ErrorLogWriter.getInstance())
            return
        }
        val intent = Intent("com.velveria.blekey.action")
        intent.putExtra("type", 2)
        intent.putExtra("data", status)
        mContext.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    /**
     * Skips the vin and BLE-switch checks of sendFrontBackStatus but keeps the privacy and
     * service-running gates.
     */
    fun forceSendFrontBackStatus(status: Int) {
        AppLogger.infoConfigured(TAG,"force receive application status changed, status = $status",ErrorLogWriter.getInstance())
        if(!PrivacyProtocol.isPrivacyProtocolAccepted()){
            AppLogger.verboseConfigured(TAG,"force send application status return,switch is off vin = $currentVin",ErrorLogWriter.getInstance())
            return
        }
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)) {
            AppLogger.verboseConfigured(TAG,"force send application status return,service isn't running ",ErrorLogWriter.getInstance())
            return
        }
        val intent = Intent("com.velveria.blekey.action")
        intent.putExtra("type", 2)
        intent.putExtra("data", status)
        mContext.sendBroadcast(intent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    /**
     * Only the key "send_control_with_key" is acted on; any other key is ignored without logging.
     * For example, ("send_control_with_key", "5") calls sendInstruct(5), while the value "5a"
     * fails toIntOrNull and is only logged.
     */
    override fun syncDataToBle(key: String?, value: String?) {
        AppLogger.debug(TAG,"接收到同步数据到ble：$key $value")
        if (key == null || value == null) {
            AppLogger.errorConfigured(TAG, "key or value is null", ErrorLogWriter.getInstance())
            return
        }

        when (key) {
            "send_control_with_key" -> {
                val valueInt = value.toIntOrNull()
                if (valueInt == null) {
                    AppLogger.errorConfigured(TAG, "value is not int", ErrorLogWriter.getInstance())
                } else {
                    sendInstruct(valueInt)
                }
            }
        }
    }

    /**
     * Delegates to the sender, so it depends on the sender state set up in startBleKey.
     */
    override fun wrapBusinessData(isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray {
        return parkingStatusSender.wrapBusinessData(isEncrypt, businessId, businessData)
    }

    override fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray {
        return parkingStatusSender.unwrapBusinessData(isDecrypt, data)
    }

    /**
     * Dispatches service replies by their "type" extra. A missing type defaults to 0, which is
     * handled as a start success for currentVin. Unknown types are ignored.
     */
    inner class BleDataReceiver:BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            AppLogger.debug(TAG,"===== onReceive =====")
            val type = intent.getIntExtra("type", 0)
            AppLogger.infoConfigured(TAG, "bleDataReceiver type:$type", ErrorLogWriter.getInstance())
            when (type) {
                4 -> {
                    val data = intent.getIntExtra("data", 0)
                    AppLogger.debug(TAG,"BleDataReceiver DATA = $data")
                    LogcatLogger.writeRaw(TAG, "BleDataReceiver DATA = $data")
                    onConnectStatus(data)
                    // isBleConnected is evaluated after onConnectStatus has run. Any status other
                    // than 13, or a stopped service, clears the sender's buffered data.
                    if (!isBleConnected()) {
                        parkingStatusSender.clearData()
                    }
                }
                0 -> {
                    onStartBleKeySuccess(currentVin)
                }
                10 -> {
                    val data = intent.getByteArrayExtra("data")
                    onStandardData(data)
                }
                11 -> {
                    val data = intent.getByteArrayExtra("data")
                    val value = intent.getBooleanExtra("value", true)
                    onStandardResult(data, value)
                }
                13 -> {
                    AppLogger.info(TAG, "receive custom data")
                    // Missing extras become empty arrays, so they are rejected by the empty checks
                    // below instead of failing later. The first byte of customData is the type and
                    // the rest is the payload: [0x05, 0x01, 0x02] gives type 0x05 and payload
                    // [0x01, 0x02], while a single byte gives an empty payload.
                    val customData = intent.getByteArrayExtra("data") ?: byteArrayOf()
                    val allData = intent.getByteArrayExtra("value") ?: byteArrayOf()
                    if (customData.isEmpty()) {
                        AppLogger.errorConfigured(TAG, "BleDataReceiver customData is empty", Disk.getSingleton())
                        return
                    }
                    if (allData.isEmpty()) {
                        AppLogger.errorConfigured(TAG, "BleDataReceiver allData is empty", Disk.getSingleton())
                        return
                    }
                    // first byte is the custom data type, the rest is its payload
                    onReceiveCustomData(customData[0], customData.slice(1 until customData.size).toByteArray(), allData)
                }
                113 -> {
                    val data = intent.getStringExtra("data")
                    onHeartbeatBack(data)
                }
                9 -> {
                    // From API 33 the typed getParcelableExtra overload is used; older releases
                    // use the generic form. On either path data may be null, and it is passed on
                    // unchecked.
                    val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("data",BleProblem::class.java )
                    } else {
                        intent.getParcelableExtra<BleProblem>("data")
                    }
                    onBleProblemResult(data)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Registration happens at construction, so replies are received from the start. Only senders
     * holding the named permission are delivered. The overload that takes flags exists from API
     * 26, so older releases use the one without flags.
     */
    init {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.velveria.blekey.data")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(
                mReceiver,
                intentFilter,
                "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST",
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            mContext.registerReceiver(
                mReceiver,
                intentFilter,
                "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST",
                null
            )
        }
    }

    /**
     * Base cleanup runs first. Unregistering a receiver that is not registered throws
     * IllegalArgumentException, so a second clear() only logs that exception.
     */
    override fun clear() {
        super.clear()
        try {
            mContext.unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    /**
     * Connected means both that the service is running and that the last status held in
     * currentStatus equals 13.
     */
    override fun isBleConnected(): Boolean {
        return checkBleService() && currentStatus == 13
    }

    /**
     * Sending is delegated entirely to the sender; no service-running check is made here.
     */
    override fun sendBleData(data: String?, action: Int) {
        AppLogger.debug(TAG,"sendBleData() data = $data")
        parkingStatusSender.sendBleData(data, action)
    }
}
