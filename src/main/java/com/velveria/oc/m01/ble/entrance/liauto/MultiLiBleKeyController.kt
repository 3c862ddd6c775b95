/*
 * Drives the BLE key held by BleKeyService. Commands go out through a BleProcessBinder typed as
 * BleAidlInterface. Results come back as broadcasts with action com.velveria.blekey.data, and
 * BleDataReceiver routes them by their int type extra to the AbsBleKeyController callbacks. Nearly
 * every call is keyed by getCurrentVin(). Start, stop, forced status sync and reconnect first
 * check whether BleKeyService is running: if it is, they call the binder, and if not, they start
 * or stop the service by Intent. The receiver is registered at construction, so clear() must be
 * called to unregister it.
 */
package com.velveria.oc.m01.ble.entrance.liauto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.velveria.oc.m01.ble.BleAidlInterface
import com.velveria.oc.m01.ble.BleKeyService
import com.velveria.oc.m01.ble.entrance.AbsBleKeyController
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.lib.java.utils.toHexArray
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.utils.ServiceUtils
import com.velveria.oc.m01.ble.lib.utils.StartForegroundServiceUtils
import com.velveria.oc.m01.ble.multi.MultiProcessHelper
import com.velveria.oc.m01.common.permissions.BlePermissionUtil
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo
import com.velveria.oc.m01.vendor.vivo.VivoVendor
import com.prilania.android.log.logcat.Logcat
import com.prilania.android.log.logcat.LogcatLogger
import config.BleSwitch
import logging.Logger
import vendor.VendorManager

internal class MultiLiBleKeyController(val mContext: Context) : AbsBleKeyController() {
    /**
     * The concrete type is BleProcessBinder, so the is-checks below always pass, but the declared
     * interface type still forces the casts.
     */
    private val bleProcessBinder: BleAidlInterface = BleProcessBinder(mContext)
    /**
     * Kept as a field so clear() can unregister the same instance that init registered.
     */
    private var mReceiver = BleDataReceiver()

    /**
     * Registering in init means broadcasts are handled from construction on, and only senders
     * holding the MULTI_PROCESS_BROADCAST permission get through.
     */
    init {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.velveria.blekey.data")
        // From API 26 the overload with a flags argument exists, and 2 is passed there; older
        // versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= 26) {
            mContext.registerReceiver(
                mReceiver,
                intentFilter,
                "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST",
                null as Handler?,
                2
            )
        } else {
            mContext.registerReceiver(
                mReceiver,
                intentFilter,
                "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST",
                null as Handler?
            )
        }
    }

    /**
     * An inner class, so it can call the outer controller's callbacks and reach bleProcessBinder.
     */
    inner class BleDataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(TAG, "===== onReceive =====")
            // A missing type extra reads as 0 and is handled as a start success; type values not
            // listed below are ignored.
            val type = intent.getIntExtra("type", 0)
            Logger.infoTo(TAG, "bleDataReceiver type:$type", Logcat.getSingleton())
            when (type) {
                // 蓝牙钥匙启动成功
                0 -> {
                    // Reports success for the controller's current VIN, not for one carried in the
                    // intent.
                    this@MultiLiBleKeyController.onStartBleKeySuccess(this@MultiLiBleKeyController.getCurrentVin())
                }

                // 自定义数据
                13 -> {
                    Logger.info(TAG, "receive custom data")
                    // Absent extras become empty arrays, so the checks below treat absent and
                    // empty payloads the same way.
                    val customData = intent.getByteArrayExtra("data") ?: byteArrayOf()
                    val allData = intent.getByteArrayExtra("value") ?: byteArrayOf()
                    if (customData.isEmpty()) {
                        Logger.errorTo(TAG, "BleDataReceiver customData is empty", Disk.getSingleton())
                        return
                    }
                    if (allData.isEmpty()) {
                        Logger.errorTo(TAG, "BleDataReceiver allData is empty", Disk.getSingleton())
                        return
                    }
                    // The first byte of data is passed alone and the rest as a copy: data [0x05,
                    // 0x01, 0x02] gives 0x05 and [0x01, 0x02], and a one-byte data gives an empty
                    // rest. value is passed whole.
                    onReceiveCustomData(
                        customData[0],
                        customData.slice(1 until customData.size).toByteArray(),
                        allData
                    )
                }

                // 问题检测结果
                9 -> {
                    var problem: BleProblem? = null
                    // API 33 added the type-checked getParcelableExtra, and older versions use the
                    // untyped one; a missing extra gives null, which is passed on as is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        problem = intent.getParcelableExtra(
                            "data",
                            BleProblem::class.java
                        )
                    } else {
                        problem = intent.getParcelableExtra("data")
                    }
                    onBleProblemResult(problem)
                }

                // 标准协议结果
                11 -> {
                    // data may be null, and the result defaults to true when the value extra is
                    // absent.
                    onStandardResult(
                        intent.getByteArrayExtra("data"),
                        intent.getBooleanExtra("value", true)
                    )
                }

                // 标准协议数据
                10 -> {
                    onStandardData(intent.getByteArrayExtra("data"))
                }

                // 连接状态
                4 -> {
                    // A missing status reads as 0.
                    val data = intent.getIntExtra("data", 0)
                    Logger.debug(TAG, "BleDataReceiver DATA = $data")
                    LogcatLogger.debug(TAG, "BleDataReceiver DATA = $data")
                    onConnectStatus(data)
                    // isBleConnected asks the binder again rather than using data, and when that
                    // status is not 13, clearData is called on the binder.
                    if (!this@MultiLiBleKeyController.isBleConnected() && bleProcessBinder is BleProcessBinder) {
                        (bleProcessBinder as BleProcessBinder).clearData()
                    }
                }

                // 心跳回包
                113 -> {
                    onHeartbeatBack(intent.getStringExtra("data"))
                }
            }
        }
    }

    /**
     * Returns 2 when bluetooth permissions are missing or params has no VIN, and 0 otherwise. The
     * 0 comes right after the request is handed off, before any type 0 broadcast confirms the
     * start.
     */
    override fun startBleKey(params: BleParams?): Int {
        if (!BlePermissionUtil.hasPermissions(mContext.getApplicationContext())) {
            Logger.log("MultiLiBleKeyController $\t missing bluetooth permission.")
            return 2
        }

        return if (params != null && !TextUtils.isEmpty(params.vin)) {
            val logicVendor = VendorManager.getVendor()
            // Only for a VivoVendor with a non-empty module code: wallet card info is updated with
            // the VIN and module code, and all other fields are empty strings.
            if (logicVendor != null && logicVendor is VivoVendor && !TextUtils.isEmpty(params.moduleCode)) {
                logicVendor.updateWalletCardInfo(
                    BleWalletCardInfo(
                        params.vin,
                        "",
                        "",
                        "",
                        params.moduleCode,
                        "",
                        ""
                    )
                )
            }
            val ble = ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())
            Logger.log("startBleKey() BleKeyService isServiceRunning $ble")
            // If the service is already running, the binder starts the key. Otherwise the BLE
            // process is enabled and the service is started in the foreground, with params and its
            // adjust flag carried as intent extras.
            if (ble) {
                bleProcessBinder.startBleKey()
                0
            } else {
                MultiProcessHelper.enableBleProcess(
                    mContext,
                    true,
                    "MultiLiBleKeyController.startBleKey"
                )
                val intent = Intent(mContext, BleKeyService::class.java)
                intent.putExtra("ble_params", params)
                intent.putExtra("ble_params_is_adjust", params.isBleAdjust)
                intent.putExtra("ble_params_origin", "ble_key_control")
                StartForegroundServiceUtils.startForegroundService(mContext, intent)
                Logger.log("startBleKey() BleKeyService startService")
                0
            }
        } else {
            Logger.error(TAG, "Context is null")
            2
        }
    }

    /**
     * Returns the VIN acted on: the given one, or the current VIN when vin is null.
     */
    override fun stopBleKey(vin: String?): String {
        Logger.info(TAG, "BleKeyControl stopBleKey()")
        val mVin = vin ?: this.getCurrentVin()
        val logicVendor = VendorManager.getVendor()
        // The car-found registration is removed only when preferences no longer mark BLE open for
        // this VIN.
        if (!BlePreferencesHelper.getInstance(mContext).isBleOpen(mVin)) {
            logicVendor?.unRegisterBleCarFoundOption(mContext, mVin)
        } else {
            Logger.infoTo(TAG, "skip unRegisterBleCarFoundOption, vin:$mVin ble is still open", Logcat.getSingleton())
        }

        val ble = ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())
        Logger.log("stopBleKey() BleKeyService isServiceRunning $ble")
        if (ble) {
            bleProcessBinder.stopBleKey()
        } else {
            // With no running service, the binder is recycled and stopService is still called;
            // stopping a service that is not running has no effect.
            if (bleProcessBinder is BleProcessBinder) {
                (bleProcessBinder as BleProcessBinder).recycle()
            }
            val intent = Intent(mContext, BleKeyService::class.java)
            mContext.stopService(intent)
            Logger.log("BleKeyControl stopBleKey() end")
        }

        return mVin
    }

    override fun sendBleData(data: String?, type: Int) {
        // A null data string is sent as an empty array; otherwise toHexArray converts it.
        this.bleProcessBinder.sendBleData(this.getCurrentVin(), data?.toHexArray() ?: byteArrayOf(), type)
    }

    override fun sendInstruct(type: Int) {
        bleProcessBinder.sendControl(this.getCurrentVin(), type)
    }

    /**
     * Only the key send_control_with_key is acted on, and other keys are ignored silently. Its
     * value must parse as an Int: "7" sends instruct 7, while "7a" is logged and dropped.
     */
    override fun syncDataToBle(key: String?, value: String?) {
        if (key != null && value != null) {
            if ("send_control_with_key" == key) {
                val valueInt = value.toIntOrNull()
                if (valueInt == null) {
                    Logger.errorTo(TAG, "value is not int", Logcat.getSingleton())
                    return
                }
                this.sendInstruct(valueInt)
            }
        } else {
            Logger.errorTo(TAG, "sync data to ble key or value is null", Logcat.getSingleton())
        }
    }

    override fun checkProblem() {
        bleProcessBinder.checkProblem(this.getCurrentVin())
    }

    override fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray {
        return bleProcessBinder.unwrapBusinessData(getCurrentVin(), isDecrypt, data)
    }

    override fun wrapBusinessData(
        isEncrypt: Boolean, businessId: Byte, businessData: ByteArray
    ): ByteArray {
        return bleProcessBinder.wrapBusinessData(getCurrentVin(), isEncrypt, businessId, businessData)
    }

    /**
     * Connect and pair requests do nothing here and report 0.
     */
    override fun createConnectRequest(): Int {
        return 0
    }

    override fun createPairRequest(): Int {
        return 0
    }

    /**
     * Returns nothing; it pushes the binder's current status for the current VIN to
     * onConnectStatus.
     */
    override fun isConnected() {
        this.onConnectStatus(bleProcessBinder.getConnectStatus(this.getCurrentVin()))
    }

    /**
     * Only status 13 from the binder counts as connected; every other value counts as
     * disconnected.
     */
    override fun isBleConnected(): Boolean {
        return bleProcessBinder.getConnectStatus(this.getCurrentVin()) == 13
    }

    /**
     * Unlike forceSendFrontBackStatus, this sends without checking the switch or the service.
     */
    override fun sendFrontBackStatus(status: Int) {
        bleProcessBinder.syncApplicationStatus(status)
    }

    override fun forceSendFrontBackStatus(status: Int) {
        Logger.infoTo(TAG, "force receive application status changed, status = $status", Logcat.getSingleton())
        // The switch is checked before the service; either one failing logs a warning and sends
        // nothing.
        if (!BleSwitch.isOn()) {
            Logger.warnTo(
                TAG,
                "force send application status return,switch is off vin = ${this.getCurrentVin()}",
                Logcat.getSingleton()
            )
            return
        }
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())) {
            Logger.warnTo(TAG, "force send application status return,service isn't running ", Logcat.getSingleton())
            return
        }
        bleProcessBinder.syncApplicationStatus(status)
    }

    /**
     * With no running service, the key is started with just the current VIN and bundle is not
     * used; otherwise bundle goes to the binder.
     */
    override fun updateConnect(bundle: Bundle) {
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.getName())) {
            startBleKey(BleParams(this.getCurrentVin()))
        } else {
            bleProcessBinder.updateConnect(bundle)
        }
    }

    /**
     * Base cleanup runs first. unregisterReceiver throws IllegalArgumentException when the
     * receiver is not registered, for example on a second clear(), so exceptions are logged and
     * swallowed.
     */
    override fun clear() {
        super.clear()
        try {
            mContext.unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Logger.printException(e)
        }
    }

    companion object {
        const val TAG = "MultiLiBleKeyController"
    }
}
