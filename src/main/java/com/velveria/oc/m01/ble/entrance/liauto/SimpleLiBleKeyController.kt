/*
 * Drives BleKeyService by broadcasts guarded by the MULTI_PROCESS_BROADCAST permission and turns
 * its replies into callbacks on the base controller. Outgoing commands use the
 * com.velveria.blekey.action action, and an integer "type" extra picks the command. A receiver
 * registered at construction listens on com.velveria.blekey.data and dispatches each reply by its
 * own "type" extra. startBleKey checks permission, params and the per-vin switch before starting
 * the service in the foreground, and stopBleKey releases vendor and wake-up registrations and
 * stops it. A BleDataSender is set up on start, cleared on disconnect and recycled on stop, and
 * clear must be called to unregister the receiver.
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
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.utils.ConfigUtils
import com.velveria.oc.m01.ble.lib.utils.ServiceUtils
import com.velveria.oc.m01.ble.lib.utils.StartForegroundServiceUtils
import com.velveria.oc.m01.ble.multi.BleMultiProcess
import com.velveria.oc.m01.ble.toolsv2.track.BleTrack
import com.velveria.oc.m01.common.permissions.PermissionUtils
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.velveria.oc.m01.vendor.vivo.VivoVendor
import com.prilania.android.log.logcat.Logcat
import com.prilania.android.log.logcat.LogcatWriter
import feature.FeatureSwitch
import logging.Logger
import vendor.VendorManager
import wakeup.WakeUpManager

class SimpleLiBleKeyController(val mContext: Context) : AbsBleKeyController() {
    /**
     * Assigned in init and unregistered in clear. The same instance must reach both calls, because
     * unregistering a receiver that is not registered throws.
     */
    private var mReceiver: BleDataReceiver
    /**
     * Created with the controller. start calls init, a lost connection calls clearData and stop
     * calls recycle, and it also handles business-data wrapping and outgoing data.
     */
    private val parkingStatusSender = BleDataSender(mContext)

    /**
     * Inner so it can read currentVin and call the controller's callbacks directly.
     */
    inner class BleDataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.d(TAG, "===== onReceive =====")
            // A missing extra defaults to 0, so an intent without "type" takes the start-success
            // branch.
            val type = intent.getIntExtra("type", 0)
            Logger.i(TAG, "bleDataReceiver type:$type", logProducer = Logcat.getSingleton())
            // Message types broadcast back by BleKeyService
            when (type) {
                0 -> {
                    // Reports the vin the controller currently holds, not one carried by the
                    // intent.
                    onStartBleKeySuccess(currentVin)
                }

                4 -> {
                    val status = intent.getIntExtra("data", 0)
                    Logger.d(TAG, "BleDataReceiver DATA = $status")
                    LogcatWriter.print(TAG, "BleDataReceiver DATA = $status")
                    onConnectStatus(status)
                    // Relies on onConnectStatus having run first, so the status just received is
                    // the one checked. With isBleConnected, only status 13 with a running service
                    // counts as connected.
                    if (!isBleConnected()) {
                        parkingStatusSender.clearData()
                    }
                }

                10 -> {
                    val data = intent.getByteArrayExtra("data")
                    onStandardData(data)
                }

                11 -> {
                    val data = intent.getByteArrayExtra("data")
                    // The result defaults to true when the extra is absent. The data may be null
                    // and is passed on as is.
                    val result = intent.getBooleanExtra("value", true)
                    onStandardResult(data, result)
                }

                13 -> {
                    Logger.v(TAG, "receive custom data")
                    // Null extras become empty arrays, so the two emptiness checks below also
                    // cover absent data.
                    val customData = intent.getByteArrayExtra("data") ?: byteArrayOf()
                    val allData = intent.getByteArrayExtra("value") ?: byteArrayOf()
                    if (customData.isEmpty()) {
                        Logger.w(TAG, "BleDataReceiver customData is empty", Disk.getSingleton())
                        return
                    }
                    if (allData.isEmpty()) {
                        Logger.w(TAG, "BleDataReceiver allData is empty", Disk.getSingleton())
                        return
                    }
                    // The first byte of the custom payload is split off, so [5, 1, 2] becomes 5
                    // and [1, 2], and a one-byte payload gives an empty list. allData is forwarded
                    // whole.
                    onReceiveCustomData(customData[0], customData.slice(1..<customData.size).toList(), allData)
                }

                9 -> {
                     // The typed getParcelableExtra exists from Android 13. Older versions use the
                     // untyped overload, and either may yield null, which is passed through.
                     val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "data",
                            BleProblem::class.java
                        )
                    } else {
                        intent.getParcelableExtra<BleProblem>("data")
                    }

                    onBleProblemResult(data)
                }

                113 -> {
                    // May be null when the extra is missing.
                    val data = intent.getStringExtra("data")
                    onHeartbeatBack(data)
                }
            }
        }
    }

    init {
        mReceiver = BleDataReceiver()
        val filter = IntentFilter()
        filter.addAction("com.velveria.blekey.data")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only senders holding the permission can deliver here, and RECEIVER_EXPORTED lets
            // other apps' broadcasts through under that check. The flags overload is used from O
            // onward.
            mContext.registerReceiver(mReceiver, filter, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(
                mReceiver,
                filter,
                "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST",
                null
            );
        }
    }

    override fun checkProblem() {
        Logger.d(TAG, "接收到请求检测问题指令：：")
        val startIntent = Intent("com.velveria.blekey.action")
        startIntent.putExtra("type", 4)
        // Passing the permission limits delivery to receivers that hold it.
        mContext.sendBroadcast(startIntent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    override fun clear() {
        // The base cleanup runs first. The catch covers a repeated clear, whose unregister would
        // throw once the receiver is gone.
        super.clear()
        try {
            mContext.unregisterReceiver(mReceiver)
        } catch (e: java.lang.Exception) {
            Logger.logThrowable(e)
        }
    }


    private fun checkBleService(): Boolean {
        val serviceRunning = ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())
        return serviceRunning
    }

    override fun isConnected() {
        Logger.v(TAG, "isConnected()")
        // When the service is not running, status 0 is reported at once and no broadcast is sent.
        // Otherwise command type 1 goes to the service.
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())) {
            onConnectStatus(0)
            return
        }
        val startIntent = Intent("com.velveria.blekey.action")
        startIntent.putExtra("type", 1)
        mContext.sendBroadcast(startIntent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    // Returns 0 when started or already running, 1 when the key is switched off, 2 on missing permission or params
    override fun startBleKey(params: BleParams?): Int {
        // Checked first, so without the permission nothing else runs and no state changes.
        if (!PermissionUtils.hasBluetoothPermission(mContext.applicationContext)) {
            Logger.log("$TAG $\t missing bluetooth permission.")
            return 2
        }
        // A null params or empty vin returns 2, the same code as a missing permission.
        if (params == null || TextUtils.isEmpty(params.vin)) {
            Logger.wtf(TAG, "Context is null")
            return 2
        }
        Logger.log("startBleKey() BleParams = $params")
        val preHelper = BlePreferencesHelper.getInstance(mContext)
        // A stored switch type of 1 for this vin skips the status check. Any other value requires
        // ConfigUtils to report 0, or else the key is stopped, event 1003 is tracked and 1 is
        // returned.
        if (preHelper.getInt(DigitalCacheKey.KEY_SWITCH_TYPE(params.vin)) != 1) {
            val bleKeyStatus = ConfigUtils.getBleKeyStatus(mContext, params.vin)
            if (bleKeyStatus != 0) {
                stopBleKey(params.vin)
                BleTrack.track(1003)
                return 1
            }
        }
        VendorManager.getVendor()?.let {
            // Only a VivoVendor with a module code gets card info, and the fields not known here
            // are blank strings.
            if (it is VivoVendor && !TextUtils.isEmpty(params.moduleCode)) {
                it.updateCardInfo(
                    BleWalletCardInfo(
                        vin = params.vin,
                        userId = "",
                        openId = "",
                        licenseId = "",
                        moduleCode = params.moduleCode,
                        platformName = "",
                        allianceTitle = ""
                    )
                )
            }
        }

        // Read before the wake-up step, so wake-up registration still happens when the service is
        // already running and the method returns 0 early.
        var serviceRunning = ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())
        Logger.log("startBleKey() BleKeyService isServiceRunning $serviceRunning")
        if (params.isRegisterWakeUp) {
            // Failures are logged and do not stop the start, and the inner try guards the logging
            // call itself.
            try {
                WakeUpManager.register(mContext.applicationContext, params.vin)
            } catch (e: Exception) {
                try {
                    Logger.logError(e.message, e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
        if (serviceRunning) {
            return 0
        }
        // Reached only when the service must be started. Multi-process mode is disabled and the
        // sender is initialised before the start intent is sent.
        BleMultiProcess.setEnabled(mContext, false, "SimpleLiBleKeyController." + "startBleKey")
        parkingStatusSender.init()
        val startIntent = Intent(mContext, BleKeyService::class.java)
        // Params travel inside the intent, so BleParams must be Parcelable or Serializable for
        // this putExtra to resolve.
        startIntent.putExtra("ble_params", params)
        startIntent.putExtra("ble_params_is_adjust", params.isBleAdjust)
        startIntent.putExtra("ble_params_origin", "ble_key_control")
        StartForegroundServiceUtils.startForegroundService(mContext, startIntent)

        Logger.log("startBleKey() BleKeyService startService")
        // 0 only means the start was requested, and onStartBleKeySuccess is driven later by a type
        // 0 broadcast.
        return 0
    }

    override fun stopBleKey(vin: String?): String {
        Logger.v(TAG, "BleKeyControl stopBleKey()")

        // The vendor release and wake-up unregister run for any vin, null included.
        VendorManager.getVendor()?.release(mContext,vin)
        try {
            WakeUpManager.unregister(mContext.applicationContext, vin)
        } catch (e: Exception) {
            try {
                Logger.log(e.message, e)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        // The sender is recycled before the stop request, whether or not the service is running.
        parkingStatusSender.recycle()
        val startIntent = Intent(mContext, BleKeyService::class.java)
        mContext.stopService(startIntent)
        Logger.log("BleKeyControl stopBleKey() end")
        // Returns the controller's current vin, not the vin argument.
        return currentVin
    }

    companion object {


        const val TAG = "SimpleLiBleKeyController"
    }

    override fun sendBleData(data: String?, type: Int) {
        Logger.d(TAG, "sendBleData() data = $data")
        // Goes straight to the sender with no service-running check.
        parkingStatusSender.sendBleData(data, type);
    }

    override fun createPairRequest(): Int {
        // Both request methods return 0 without doing anything.
        return 0
    }

    override fun createConnectRequest(): Int {
        return 0
    }


    override fun wrapBusinessData(
        isEncrypt: Boolean,
        businessId: Byte,
        businessData: ByteArray
    ): ByteArray {
        // Wrapping and unwrapping are done entirely by the sender.
        return parkingStatusSender.wrapBusinessData(isEncrypt, businessId, businessData)
    }

    override fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray {
        return parkingStatusSender.unwrapBusinessData(isDecrypt, data)
    }

    override fun isBleConnected(): Boolean {
        // False whenever the service is not running, even if the last stored status is 13.
        return if (checkBleService()) currentStatus == 13 else false
    }

    override fun syncDataToBle(
        key: String?,
        value: String?
    ) {
        Logger.d(TAG, "接收到同步数据到ble：$key $value")
        if (key == null || value == null) {
            Logger.w(TAG, "key or value is null", logProducer = Logcat.getSingleton())
            return
        }
        // Only send_control_with_key is handled, and its value must parse as an int. For example
        // "3" sends instruction 3 through sendInstruct and "abc" is dropped, while other keys are
        // ignored without logging.
        when (key) {
            "send_control_with_key" -> {
                val control = value.toIntOrNull()
                if (control == null) {
                    Logger.w(TAG, "value is not int", logProducer = Logcat.getSingleton())
                    return
                }
                sendInstruct(control)
            }
        }
    }

    override fun sendFrontBackStatus(frontBack: Int) {
        Logger.i(TAG, "receive application status changed, status = $frontBack", logProducer = Logcat.getSingleton())
        // An empty vin stops here, so no status is sent without a vin.
        if (TextUtils.isEmpty(currentVin)) {
            Logger.e(TAG, "send application status return,vin is empty", logProducer = Logcat.getSingleton())
            return
        }
        if (!TextUtils.isEmpty(currentVin)) {
            // The per-vin switch is read through the BaseApplication instance rather than
            // mContext.
            if (!BlePreferencesHelper.getInstance(BaseApplication.getInstance()).isBleOpen(currentVin)) {
                Logger.e(TAG, "send application status return,switch is off vin = $currentVin", logProducer = Logcat.getSingleton())
                return
            }
        }
        // The global feature switch gates both this method and the forced variant.
        if (!FeatureSwitch.isEnabled()) {
            Logger.e(TAG, "send application status return,switch is off vin = $currentVin", logProducer = Logcat.getSingleton())
            return
        }
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())) {
            Logger.e(TAG, "send application status return,service isn't running ", logProducer = Logcat.getSingleton())
            return
        }
        val startIntent = Intent("com.velveria.blekey.action")
        // Command type 2 carries the front/back value as an int "data" extra.
        startIntent.putExtra("type", 2)
        startIntent.putExtra("data", frontBack)
        mContext.sendBroadcast(startIntent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    override fun forceSendFrontBackStatus(frontBack: Int) {
        Logger.i(TAG, "force receive application status changed, status = $frontBack", logProducer = Logcat.getSingleton())
        // The forced path skips the vin and per-vin switch checks but keeps the feature switch and
        // service checks.
        if (!FeatureSwitch.isEnabled()) {
            Logger.e(TAG, "force send application status return,switch is off vin = $currentVin", logProducer = Logcat.getSingleton())
            return
        }
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())) {
            Logger.e(TAG, "force send application status return,service isn't running ", logProducer = Logcat.getSingleton())
            return
        }
        val startIntent = Intent("com.velveria.blekey.action")
        startIntent.putExtra("type", 2)
        startIntent.putExtra("data", frontBack)
        mContext.sendBroadcast(startIntent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    override fun sendInstruct(value: Int) {
        // Instructions are dropped, not queued, while the service is stopped.
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())) {
            Logger.e(TAG, "service is not running.", logProducer = Logcat.getSingleton())
            return
        }
        Logger.d(TAG, "接收到车控指令：$value")
        val startIntent = Intent("com.velveria.blekey.action")
        // Unlike the other commands, this broadcast is limited to this app's package.
        startIntent.setPackage(mContext.packageName)
        startIntent.putExtra("type", 0)
        startIntent.putExtra("data", value)
        mContext.sendBroadcast(startIntent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }

    override fun updateConnect(bundle: Bundle) {
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())) {
            // Without a running service, the key is started with params built from currentVin
            // alone, the bundle goes unused and startBleKey's result is discarded.
            startBleKey(BleParams(currentVin))
            return
        }
        Logger.d(TAG, "接收到重新启动指令：")
        val startIntent = Intent("com.velveria.blekey.action")
        startIntent.putExtra("type", 3)
        // putExtras overwrites existing keys, so a "type" entry in the bundle would replace
        // command type 3.
        startIntent.putExtras(bundle)
        mContext.sendBroadcast(startIntent, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST")
    }
}
