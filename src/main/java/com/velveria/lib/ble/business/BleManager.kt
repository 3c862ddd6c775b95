/*
 * Manages BLE links to a set of vehicles keyed by id. A scanner hit or a direct request creates or
 * reuses a per-vehicle DeviceContext, connects it, and moves its status from UNCONNECTED through
 * CONNECTING and BT_CONNECTED to VERIFIED, while vehicle status reports can move it to
 * VEHICLE_IDLE. Connection-manager callbacks flow into handleDisconnect, handleConnectFailed,
 * connectSuccess, deliverData and writeSuccess, and VerifyPlatFormCapable gives the verify wrapper
 * access to one vehicle's host data, crypto, logging and status callbacks. The context's status
 * setter pushes status changes upward, except a CONNECTING to UNCONNECTED change inside a GATT 133
 * retry window, which flushConnectingState reports later. init must run before anything touches
 * the scanner, and foreground, background, Bluetooth, GPS and vehicle-list changes all end by
 * recomputing which ids the scanner looks for.
 */
package com.velveria.lib.ble.business

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect.BleDeviceManager
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect.BleDeviceManagerCallback
import com.velveria.lib.ble.tools.verify.wrapper.BleVerifyWrapper
import fault.FaultState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import terminal.TerminalCapability
import terminal.TerminalEvent
import version.VersionTool
import android.bluetooth.le.ScanResult
import bleapi.IBleConnectApi
import bleapi.IBleLifecycleApi
import bleapi.IBleStateApi
import blecapability.BleEvent
import blecapability.DataKey
import blecapability.TerminalCapability as BleTerminalCapability
import blemodel.BasicDataKeys
import blemodel.DeviceFault
import blescan.ScanTimes
import com.velveria.lib.ble.business.api.IBleDataApi
import com.velveria.lib.ble.business.constant.ConnectStatus
import com.velveria.lib.ble.business.tools.BluetoothStateListener as BluetoothStateReceiver
import com.velveria.lib.ble.business.tools.ConnectionTracker
import com.velveria.lib.ble.business.tools.GpsStateListener as GpsStateReceiver
import com.velveria.lib.ble.business.tools.IdleDisconnectManager
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant.ConnectConst
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.advertiser.BleAdvertiser
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect.IConnectCallback
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan.BleScanner
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan.IScanCallback
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.BluetoothUtils
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.CoroutineScopeUtil
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.PermissionUtils
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.lib.ble.tools.verify.utils.VerifyUtils
import com.velveria.lib.ble.tools.verify.wrapper.IPlatformCapableWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.min
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements the four public BLE interfaces in one object. ioDispatcher is injectable and runs
 * RSSI polling, write-success flushing, connect-success flushing and fault-check callbacks, while
 * the other coroutines run in the shared main scope.
 */
internal class BleManager(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IBleDataApi, IBleLifecycleApi, IBleStateApi, IBleConnectApi {
    /**
     * Holds the single shared instance. All four getters return that same object through a
     * different interface, so state set through one interface is visible through the others.
     */
    companion object {
        const val TAG = "BleManager"
        /**
         * Retry settings for connect failures with GATT status 133: at most two retries per
         * failure chain, and the nth retry waits n times 400 ms, so the waits are 400 ms and then
         * 800 ms.
         */
        private const val MAX_CONNECT_RETRY_COUNT = 2
        private const val CONNECT_RETRY_DELAY_MS = 400L
        /**
         * RSSI polling timing: the wait after each read grows by 1000 ms per consecutive failure,
         * up to 5000 ms, and the first read is offset by 100 to 499 ms derived from the id.
         */
        private const val RSSI_BACKOFF_BASE_MS = 1000L
        private const val RSSI_BACKOFF_MAX_MS = 5000L
        private const val RSSI_JITTER_BASE_MS = 100L
        private const val RSSI_JITTER_RANGE_MS = 400L

        /**
         * lazy uses synchronized initialisation by default, so concurrent first calls still get
         * one instance.
         */
        val instance: BleManager by lazy { BleManager() }

        fun getConnectApi(): IBleConnectApi = instance

        fun getDataApi(): IBleDataApi = instance

        fun getStateApi(): IBleStateApi = instance

        fun getLifecycleApi(): IBleLifecycleApi = instance
    }

    /**
     * Routes BleDeviceManagerCallback events to the same handlers that the IConnectCallback built
     * in connect uses, so both callback styles end in the same state handling.
     */
    private inner class InnerBleDeviceManagerCallback : BleDeviceManagerCallback {
        override fun onCharacteristicChanged(device: String, array: ByteArray) {
            deliverData(device, array)
        }

        override fun onConnectDisconnect(device: String, str: String, i: Int) {
            handleDisconnect(device, str, i)
        }

        override fun onConnectFailed(device: String, str: String, i: Int) {
            handleConnectFailed(device, str, i)
        }

        override fun onConnectSuccess(device: String, str: String) {
            connectSuccess(device, str)
        }

        override fun onRssiRead(device: String, i: Int) {
            onRssiUpdated(device, i)
        }

        override fun onWriteFailed(device: String, array: ByteArray) {
            cancelWriteJob(device)
        }

        override fun onWriteSuccess(device: String, array: ByteArray) {
            writeSuccess(device, array)
        }
    }

    private inner class BluetoothStateListener : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            onBluetoothStateChanged(p1)
        }
    }

    private inner class GpsStateListener : Function1<Boolean,Unit> {
        override fun invoke(p1: Boolean) {
            onGpsStateChanged(p1)
        }
    }

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Per-vehicle state keyed by vehicle id. It is a ConcurrentHashMap because callbacks,
     * coroutines and public API calls read and update it from different threads. Entries are added
     * only by connect and removed only by clearDeviceContext.
     */
    private val deviceContexts: MutableMap<String, DeviceContext> = ConcurrentHashMap()

    /**
     * Collects per-vehicle flags and timings (foreground, Bluetooth, GPS, idle, verify and
     * disconnect details). Its snapshot is attached to each BleEvent reported here.
     */
    private val connectionTracker = ConnectionTracker()

    private inner class DeviceContextFactory(
        val currentContext: Context,
        val device: BluetoothDevice
    ) : Function1<String, DeviceContext> {
        override fun invoke(vin: String): DeviceContext {
            val manager = BleDeviceManager(currentContext, vin, device, VersionTool.retrieved(vin))
            val wrapper = BleVerifyWrapper()
            val platformCapable = VerifyPlatFormCapable(vin)
            wrapper.setPlatformCapable(platformCapable)
            manager.addBleDeviceManagerCallback("BleManager", InnerBleDeviceManagerCallback())
            val deviceContext = DeviceContext(vin, manager, wrapper, platformCapable)
            return deviceContext
        }
    }

    /**
     * When invoked, waits 50 ms and then, on the main dispatcher, asks the verify wrapper to start
     * verification and records the start time in the tracker.
     */
    private inner class ConnectSuccessLambda(
        val id: String,
        val currentDeviceContext: DeviceContext
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            delay(50L)
            withContext(mainDispatcher) {
                BleLogger.d(
                    "BleManager",
                    id,
                    "verify",
                    "start",
                    "bleVersion:${currentDeviceContext.bleVersion}"
                )
                currentDeviceContext.verifyWrapper.requestVerify()
                connectionTracker.markVerifyStart(id, System.currentTimeMillis())
            }
        }
    }

    /**
     * When invoked, disconnects the vehicle's manager if a context exists, then posts a
     * Disconnected event on the terminal event bus whether or not a context was found.
     */
    private inner class DisconnectLambda(
        val vin: String,
        val terminalCapability: TerminalCapability
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            deviceContexts[vin]?.deviceManager?.disconnect()
            terminalCapability.eventBus.post(TerminalEvent.Ble.Disconnected(vin))
        }
    }

    private inner class CheckDeviceFaultLambda(
        val vin: String,
        private val callback: (FaultState) -> Unit
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            removeInactiveDevices()
            delay(4000L)
            // Unknown devices are reported with the default fault state.
            val deviceContext = deviceContexts[vin]
            if (deviceContext == null) {
                callback(FaultState.Normal())
            } else {
                callback(deviceContext.faultState)
            }
        }
    }

    /**
     * 每个设备对应的上下文
     * @param id 车辆识别码
     * @param deviceManager BleDeviceManager
     * @param verifyWrapper BleVerifyWrapper
     * @param platformCapable IPlatformCapableWrapper
     */
    inner class DeviceContext(
        val id: String,
        val deviceManager: BleDeviceManager,
        val verifyWrapper: BleVerifyWrapper,
        val platformCapable: IPlatformCapableWrapper
    ) {
        /**
         * Protocol version byte that connect reads from platform data before it initialises the
         * verify wrapper. It is 0 until then.
         */
        var bleVersion: Byte = 0 // 协议版本
        /**
         * Pending delayed reconnect set by scheduleConnectRetryIfNeeded. cancelConnectAttempt
         * cancels it and sets it to null.
         */
        var retryJob: Job? = null
        /**
         * Number of retries already used in the current GATT 133 failure chain. It is reset to 0
         * on success, disconnect, manual connect, reconnect, clearing, and any failure that does
         * not retry.
         */
        var retryCount: Int = 0
        /**
         * Holds the periodic RSSI reading loop started by startRssiReading. It is cancelled on
         * background, disconnect, connect failure and clearing.
         */
        var connectJob: Job? = null
        /**
         * True while a GATT 133 retry may still follow a failed connect. While it is set, the
         * status setter hides a CONNECTING to UNCONNECTED change, and flushConnectingState later
         * reports that change and clears the flag.
         */
        @Volatile
        var connecting: Boolean = false
        /**
         * Last status actually reported upward. It stays CONNECTING while a drop to UNCONNECTED is
         * being hidden, which is how flushConnectingState knows a report is still owed.
         */
        @Volatile
        var lastConnectStatus: ConnectStatus = ConnectStatus.UNCONNECTED
        /**
         * Whether the vehicle supports idle handling, read from featureConfig on each connect
         * success. When false, vehicle status reports start the idle-disconnect check instead of
         * cancelling it.
         */
        var idleSupported = true
        /**
         * Job launched after a successful write of one of three command bytes, to flush the hidden
         * status. An incoming notification or a write failure cancels it.
         */
        var writeJob: Job? = null
        /**
         * Last fault seen for this vehicle, set by scan errors, connect failures and verify
         * results. checkDeviceFault returns it asynchronously, and a successful verify resets it
         * to Normal.
         */
        var faultStateValue: DeviceFault =
            DeviceFault.Normal // 故障状态
        var vehicleStatus: VehicleStatus? = null // 车辆状态
        var bluetoothDevice: BluetoothDevice? = null
        /**
         * Set when the idle-disconnect manager drops the link. While it is true, directConnect
         * refuses, refreshScanTargets skips the id, and handleDisconnect does not re-add the id to
         * the scanner. Foreground and Bluetooth state changes clear it.
         */
        @Volatile
        var idle = false // 设备是否处于空闲状态
        /**
         * -1 means there is no reading, and clearing a context resets it to -1. Events use
         * Int.MAX_VALUE instead when no context exists at all.
         */
        var rssi: Int = -1
        @Volatile
        var status: ConnectStatus =
            ConnectStatus.UNCONNECTED // 连接状态
            /**
             * The setter is synchronized on this context, the same monitor that connect and
             * flushConnectingState lock, so a status change and a flush cannot interleave. Equal
             * values are ignored. Otherwise the change is logged and reported with the old value,
             * and lastConnectStatus follows. The exception is the retry-window rule below, which
             * returns early and leaves lastConnectStatus at CONNECTING.
             */
            @Synchronized
            set(newStatus) {
                if (field != newStatus) {
                    val oldStatus = field
                    field = newStatus
                    StageLogger.debug(TAG, id, "state", "change", "from:$oldStatus to:$newStatus")
                    // 重试窗口内由连接中变为未连接时不向上通知
                    if (connecting && oldStatus == ConnectStatus.CONNECTING && newStatus == ConnectStatus.UNCONNECTED) {
                        StageLogger.debug(TAG, id, "state", "suppress", "rsn:retry_window")
                        return
                    }
                    terminalCapability?.statusCallback?.onConnectStatusChanged(id, newStatus, oldStatus)
                    lastConnectStatus = newStatus
                }
            }
    }

    private var appContext: Context? = null
    private var terminalCapability: BleTerminalCapability? = null
    private var bluetoothStateListener: BluetoothStateReceiver? = null
    private var gpsStateListener: GpsStateReceiver? = null
    private var advertiser: BleAdvertiser? = null
    private var idleDisconnectManager: IdleDisconnectManager? = null
    /**
     * Together with the four helpers below, this decides whether init can take the reuse path.
     * destroy resets it.
     */
    @Volatile
    private var initialized = false
    /**
     * Prevents scanCallback from being added to the scanner twice. It stays true after destroy, so
     * a later init does not register the callback again.
     */
    @Volatile
    private var scanCallbackRegistered = false
    /**
     * Only the most recent fault check stays live, because a new checkDeviceFault call cancels an
     * active one.
     */
    private var faultCheckJob: Job? = null
    private val scope: CoroutineScope = CoroutineScopeUtil.mainScope
    /**
     * Created on first access from the context and scan config that init set. require throws
     * IllegalArgumentException if init has not run. Because it is lazy, it keeps the first init's
     * context and config for the life of this object.
     */
    private val bleScanner: BleScanner by lazy {
        val context = appContext
        val capability = terminalCapability
        require(context != null && capability != null)
        BleScanner(context, capability.vehicleConfig.scanConfig)
    }

    /**
     * Scanner listener. Errors mark every known vehicle with a ScanFailed fault, and hits are
     * handed to connectFromScan.
     */
    private val scanCallback = object : IScanCallback {
        override fun scanError(errorCode: Int) {
            LogPrinter.i(TAG, "scanError errorCode:$errorCode", true)
            // Scan errors are not tied to one vehicle, so the tracker snapshot and the event use
            // an empty id.
            val state = connectionTracker.snapshot("")
            terminalCapability?.eventReporter?.report(BleEvent.stage_scan_error("", state, errorCode))
            //扫描失败，记录故障状态
            deviceContexts.forEach { (_, context) ->
                context.faultStateValue = DeviceFault.ScanFailed(errorCode)
            }
        }

        override fun scanResult(id: String, scanResult: ScanResult) {
            val bizData = terminalCapability?.dataProvider?.getData(DataKey.BleVersion(id)) ?: byteArrayOf()

            // The tracker takes the protocol version from the first stored byte. An empty array
            // leaves the tracker unchanged.
            if (bizData.isNotEmpty()) {
                connectionTracker.setBleVersion(id, bizData[0])
            }

            val state = connectionTracker.snapshot(id)
            terminalCapability?.eventReporter?.report(BleEvent.stage_scan_hit(id, state, scanResult))
            StageLogger.debug(TAG, id, "scan_hit", "match", "rssi:${scanResult.rssi}")
            StageLogger.debug(TAG, id, "scan_target", "remove", "rsn:hit")
            // Removing the id before connecting stops further hits for it from starting duplicate
            // connects. handleDisconnect, handleConnectFailed or refreshScanTargets add it back
            // later.
            bleScanner.removeScanDevice(id)
            // connectFromScan uses connect's default isManual = true, so a hit also cancels any
            // pending retry and resets the retry count.
            connectFromScan(id, scanResult)
        }
    }

    /**
     * 初始化
     */
    @Synchronized
    override fun init(context: Context, terminalCapability: BleTerminalCapability) {
        // Stores the application context rather than the given one, so the stored reference does
        // not keep an activity alive.
        val nextContext = context.applicationContext
        // The reuse path is taken only when a previous init finished with the same application
        // context and every helper still exists. destroy sets the helpers to null, so the first
        // init after destroy rebuilds them.
        val sameContext = initialized &&
            appContext === nextContext &&
            bluetoothStateListener != null &&
            gpsStateListener != null &&
            advertiser != null &&
            idleDisconnectManager != null
        appContext = nextContext
        this.terminalCapability = terminalCapability

        // 配置日志
        LogPrinter.setPrinter(terminalCapability.logPrinter)

        // Tracker flags are refreshed on both paths, so they match the current foreground and
        // Bluetooth state even when the helpers are reused.
        connectionTracker.init(nextContext)
        connectionTracker.setForeground(terminalCapability.appState.isForeground)
        connectionTracker.setBluetoothEnabled(BluetoothUtils.isBluetoothEnable(nextContext))
        // Registering here forces the lazy bleScanner to be created, which is why appContext and
        // terminalCapability are assigned above first.
        registerScanCallback()
        if (sameContext) {
            connectionTracker.setGpsEnabled(gpsStateListener?.isEnabled() ?: true)
            refreshScanTargets()
            LogPrinter.i(TAG, "stage:init action:reuse", true)
            return
        }
        // 初始化蓝牙和GPS监听器
        bluetoothStateListener?.unregister()
        // Releases helpers left from an earlier init before replacing them, so old receivers do
        // not keep firing alongside the new ones.
        gpsStateListener?.unregister()
        idleDisconnectManager?.release()
        bluetoothStateListener = BluetoothStateReceiver(nextContext) { onBluetoothStateChanged(it) }
        bluetoothStateListener!!.register()

        gpsStateListener = GpsStateReceiver(nextContext) { onGpsStateChanged(it) }
        gpsStateListener!!.register()

        advertiser = BleAdvertiser(nextContext)

        // 初始化空闲断开管理器
        idleDisconnectManager = IdleDisconnectManager(
            scope,
            { vin: String ->
                connectionTracker.setIdle(vin, true)
                // The idle callback reports UNCONNECTED and sets idle before it launches the
                // disconnect. When the disconnect event then arrives, handleDisconnect sees idle
                // and does not re-add the id to the scanner.
                deviceContexts[vin]?.status = ConnectStatus.UNCONNECTED
                deviceContexts[vin]?.idle = true
                scope.launch {
                    deviceContexts[vin]?.deviceManager?.disconnect()
                }
            },
            !terminalCapability.appState.isForeground
        )
        // 标记已初始化
        initialized = true
        // GPS state is read only after the listener exists, and a missing listener counts as
        // enabled for the tracker.
        connectionTracker.setGpsEnabled(gpsStateListener?.isEnabled() ?: true)
        refreshScanTargets()
    }

    /**
     * 连接
     * @param vin 车辆识别码
     * @param device 车辆BluetoothDevice
     */
    override fun directConnect(vin: String, device: BluetoothDevice) {
        // Requests are dropped, not queued, when the vehicle already has a non-UNCONNECTED status
        // or was dropped for idleness. A vehicle with no context goes straight to connect, which
        // creates one.
        LogPrinter.i(TAG, "Direct connect requested for vin: $vin with device: ${device.address}", true)
        val currentContext = deviceContexts[vin]
        if (currentContext != null && currentContext.status != ConnectStatus.UNCONNECTED) {
            LogPrinter.w(TAG, "Device is already connecting or connected. Ignoring request.", true)
            return
        }
        if (currentContext != null) {
            if (currentContext.idle) {
                LogPrinter.w(TAG, "Device is in idle status. Ignoring request.", true)
                return
            }
        }
        connect(vin, device)
    }

    /**
     * 获取连接信息
     */
    override fun getDeviceContexts(): Map<String, DeviceContext> = deviceContexts

    /**
     * 写数据
     * @param vin 车辆识别码
     * @param data 数据
     * @return 发送是否成功
     */
    override fun writeData(vin: String, data: ByteArray): Boolean {
        // Only VERIFIED vehicles may send; a missing context or any other status returns false
        // without touching the manager. A true result means the data was handed to sendData, not
        // that the write completed. Completion comes back through writeSuccess or cancelWriteJob.
        val context = deviceContexts[vin]
        if (context == null) {
            StageLogger.warn(TAG, vin, "write", "blocked", "rsn:no_ctx")
            return false
        }
        // 设备授权成功后，才能发送数据
        if (context.status == ConnectStatus.VERIFIED) {
            context.deviceManager.sendData(data)
            return true
        }
        StageLogger.warn(TAG, vin, "write", "blocked", "status:${context.status}")
        return false
    }

    private fun cancelWriteJob(vin: String) {
        deviceContexts[vin]?.writeJob?.cancel()
    }

    /**
     * An incoming notification cancels any pending write-success job and passes the bytes to the
     * verify wrapper for protocol handling. Notifications for unknown ids are dropped.
     */
    private fun deliverData(vin: String, data: ByteArray) {
        val context = deviceContexts[vin]
        if (context == null) {
            StageLogger.warn(TAG, vin, "notify", "drop", "rsn:no_ctx")
            return
        }
        context.writeJob?.cancel()
        context.verifyWrapper.onReceiveData(data)
    }

    private fun writeSuccess(id: String, data: ByteArray) {
        // Acts only on frames that pass VerifyUtils.checkHead, are longer than five bytes, and
        // carry one of three specific values at index 4; anything else is ignored. A new job
        // starts only when no write job is active, so repeated writes do not stack flushes.
        if (VerifyUtils.checkHead(data) && data.size > 5) {
            val command = data[4]
            if (command == 65.toByte() || command == 66.toByte() || command == 68.toByte()) {
                val context = deviceContexts[id]
                if (context != null) {
                    val writeJob = context.writeJob
                    if (writeJob == null || !writeJob.isActive) {
                        context.writeJob = scope.launch {
                            withContext(ioDispatcher) {
                                //发送成功
                                deviceContexts[id]?.let { flushConnectingState(it, "write_success") }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 包装业务数据
     * @param vin 车辆识别码
     * @param isEncrypt 是否加密
     * @param businessId 业务类型
     * @param businessData 待包装的数据
     * @return 包装后的数据报文
     */
    override fun wrapBusinessData(vin: String, isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray {
        // An empty array is the only return-value sign that wrapping was blocked, whether for a
        // missing context or a status other than VERIFIED. The reason appears only in the log.
        val context = deviceContexts[vin]
        if (context == null) {
            StageLogger.warn(TAG, vin, "wrap", "blocked", "rsn:no_ctx")
            return byteArrayOf()
        }
        // 授权成功后才支持发送数据
        if (context.status == ConnectStatus.VERIFIED) {
            return context.verifyWrapper.wrapBusinessData(isEncrypt, businessId, businessData)
        }
        StageLogger.warn(TAG, vin, "wrap", "blocked", "status:${context.status}")
        return byteArrayOf()
    }

    /**
     * 解包业务数据
     * @param vin 车辆识别码
     * @param isDecrypt 是否解密
     * @param data 裸数据
     * @return 解包后的数据报文
     */
    override fun unwrapBusinessData(vin: String, isDecrypt: Boolean, data: ByteArray): ByteArray {
        // Uses the same gate as wrapBusinessData: an empty array comes back unless the vehicle is
        // VERIFIED.
        val context = deviceContexts[vin]
        if (context == null) {
            StageLogger.warn(TAG, vin, "unwrap", "blocked", "rsn:no_ctx")
            return byteArrayOf()
        }
        if (context.status == ConnectStatus.VERIFIED) {
            return context.verifyWrapper.unwrapBusinessData(isDecrypt, data)
        }
        StageLogger.warn(TAG, vin, "unwrap", "blocked", "status:${context.status}")
        return byteArrayOf()
    }

    /**
     * 启动设备的周期性读取 RSSI 节奏。
     */
    private fun startRssiReading(context: DeviceContext) {
        // Cancelling first keeps at most one RSSI loop per context. Calling this again restarts
        // the loop with a fresh initial delay and failure streak.
        context.connectJob?.cancel()
        context.connectJob = scope.launch(ioDispatcher) {
            //首次读取前的一次性延迟
            val initialDelay = computeRssiJitter(context.id)
            if (initialDelay > 0L) {
                delay(initialDelay)
            }
            var consecutiveFailures = 0
            while (isActive) {
                val result = context.deviceManager.readRssiOnce()
                when (result.outcome) {
                    BleDeviceManager.RssiReadOutcome.SUCCESS -> {
                        if (consecutiveFailures > 0) {
                            StageLogger.debug(TAG, context.id, "rssi", "recover", "streak:$consecutiveFailures")
                        }
                        consecutiveFailures = 0
                    }
                    BleDeviceManager.RssiReadOutcome.TIMEOUT,
                    BleDeviceManager.RssiReadOutcome.FAILED,
                    -> {
                        // Example: a streak going from 0 to 1 moves the delay from 1000 to 2000 ms
                        // and logs. The streak stops at 4, so once the delay reaches 5000 ms,
                        // further failures log nothing.
                        val prevBackoff = computeRssiBackoff(consecutiveFailures)
                        consecutiveFailures = min(consecutiveFailures + 1, 4)
                        val nextBackoff = computeRssiBackoff(consecutiveFailures)
                        if (nextBackoff != prevBackoff) {
                            StageLogger.warn(TAG, context.id, "rssi", "backoff", "outcome:${result.outcome} next:${nextBackoff}ms streak:$consecutiveFailures")
                        }
                    }
                    // These outcomes leave the streak unchanged. The loop ends only when the
                    // context has gone UNCONNECTED; otherwise it keeps polling at the current
                    // delay.
                    BleDeviceManager.RssiReadOutcome.SKIPPED_NOT_READY,
                    BleDeviceManager.RssiReadOutcome.STALE_CHAIN,
                    -> {
                        //设备未就绪或已经不是当前链路时，若已断开则停止读取
                        if (context.status == ConnectStatus.UNCONNECTED) {
                            return@launch
                        }
                    }
                    else -> {}
                }
                // Every pass waits the backoff for the current streak, including after a success,
                // so a healthy link is polled every 1000 ms.
                delay(computeRssiBackoff(consecutiveFailures))
            }
        }
    }

    /**
     * 计算当前应使用的 RSSI 抖动延迟。
     */
    private fun computeRssiJitter(vin: String): Long {
        // Masks the hash to a non-negative value, takes it modulo 400 and adds 100. This gives 100
        // to 499 ms, always the same for a given id. Hash 1234 gives 1234 % 400 = 34, so 134 ms.
        // Hash -5 masks to 2147483643, and 2147483643 % 400 = 43, so 143 ms.
        return (vin.hashCode().toLong() and 0x7fffffffL) % RSSI_JITTER_RANGE_MS + RSSI_JITTER_BASE_MS
    }

    /**
     * 计算当前应使用的 RSSI 退避延迟。
     */
    private fun computeRssiBackoff(consecutiveFailures: Int): Long {
        // (failures + 1) × 1000 ms, capped at 5000 ms: 0 failures give 1000, 2 give 3000, and 4 or
        // more give 5000.
        return min((consecutiveFailures + 1L) * RSSI_BACKOFF_BASE_MS, RSSI_BACKOFF_MAX_MS)
    }

    /**
     * 重试窗口结束后，将被抑制的连接中状态刷新为未连接
     */
    private fun flushConnectingState(context: DeviceContext, reason: String) {
        // Always clears connecting, but reports only when the retry window hid a change:
        // connecting still set, status now UNCONNECTED, and last reported status still CONNECTING.
        // The report carries CONNECTING as the old status. lastConnectStatus then becomes
        // UNCONNECTED, so the same change is never reported twice.
        synchronized(context) {
            val shouldReset = context.connecting
                && context.status == ConnectStatus.UNCONNECTED
                && context.lastConnectStatus == ConnectStatus.CONNECTING
            context.connecting = false
            if (shouldReset) {
                StageLogger.debug(TAG, context.id, "state", "flush", "rsn:$reason")
                terminalCapability?.statusCallback?.onConnectStatusChanged(context.id, ConnectStatus.UNCONNECTED, context.lastConnectStatus)
                context.lastConnectStatus = ConnectStatus.UNCONNECTED
            }
        }
    }

    /**
     * 进入后台
     */
    override fun onAppBackground() {
        // Stops RSSI polling for every vehicle, stops the heartbeat timer where idle is supported,
        // and clears each vehicle's disconnected-in-foreground flag in the tracker.
        LogPrinter.i(TAG, "App entered background.", true)
        connectionTracker.setForeground(false)
        idleDisconnectManager?.onAppBackground()
        /*
        标记所有设备为不在前台
         */
        deviceContexts.values.forEach {
            it.connectJob?.cancel()
            val support = it.idleSupported
            LogPrinter.i(TAG, "app entered background, isSupportVehicleIdle:${support}", false)
            if (support) {
                it.verifyWrapper.resetHeartbeatTimer(false)
            }
            connectionTracker.setDisconnectedInForeground(it.id, false)
        }

        /*
            如果支持广播添加钥车，后台暂停掉扫描
         */
        val enableWallet = terminalCapability?.featureConfig?.isSupportAddWallet ?: false
        LogPrinter.i(TAG, "app entered background, isSupportAddWallet:$enableWallet", true)
        // When add-to-wallet is supported, every vehicle that has a context is removed from
        // scanning. Configured vehicles without a context stay in the scanner.
        if (enableWallet) {
            val macList = deviceContexts.keys.toList()
            bleScanner.removeScanDevices(macList)
        }
    }

    /**
     * 回到前台
     */
    override fun onAppForeground() {
        // Clears every idle flag and restarts RSSI polling for BT_CONNECTED or VERIFIED links. It
        // restarts the heartbeat for VERIFIED vehicles and asks VEHICLE_IDLE vehicles to verify
        // again, recording the request time. The final refreshScanTargets puts formerly idle
        // UNCONNECTED vehicles back into scanning.
        LogPrinter.i(TAG, "App entered foreground.", true)
        connectionTracker.setForeground(true)
        idleDisconnectManager?.onAppForeground()
        deviceContexts.forEach { (vin, context) ->
            context.idle = false
            val status = context.status
            // 已连接时重新读取 RSSI
            when (status) {
                ConnectStatus.BT_CONNECTED, ConnectStatus.VERIFIED -> {
                    startRssiReading(context)
                }
                else -> {}
            }

            // 重新启动心跳，如果已授权
            when (status) {
                ConnectStatus.VERIFIED -> {
                    context.verifyWrapper.resetHeartbeatTimer(true)
                }
                ConnectStatus.VEHICLE_IDLE -> {
                    context.verifyWrapper.requestVerify()
                    connectionTracker.setVerifyRequestTime(vin, System.currentTimeMillis())
                }
                else -> {}
            }
        }
        refreshScanTargets()
    }

    // 车辆列表变化后，清理已移除车辆并刷新扫描目标
    override fun onVehicleListChanged() {
        // Contexts whose id is no longer configured are fully cleared. A missing capability or
        // list counts as empty, which clears every context. New ids get no context here, only a
        // scan target.
        val macList = terminalCapability?.vehicleConfig?.vinList ?: emptyList()

        val removeList = deviceContexts.keys.toList()

        // 找出应移除的设备：当前在 deviceContexts 中，但已不在新的 macList 中
        removeList.forEach { vin ->
            if (vin !in macList) clearDeviceContext(vin)
        }
        refreshScanTargets()
    }

    /**
     * 销毁，清理所有设备上下文并释放监听器
     */
    @Synchronized
    override fun destroy() {
        // Clears contexts before releasing the scanner and listeners, and the bleScanner access
        // here throws if init never ran. Setting initialized to false makes the next init rebuild
        // all helpers.
        clearDeviceContext(null)
        bleScanner.clear()
        bluetoothStateListener?.unregister()
        gpsStateListener?.unregister()
        idleDisconnectManager?.release()
        bluetoothStateListener = null
        gpsStateListener = null
        advertiser = null
        idleDisconnectManager = null
        initialized = false
    }

    /**
     * 获取指定VIN设备的上下文。
     */
    override fun getDeviceContext(vin: String): DeviceContext? {
        return deviceContexts[vin]
    }

    /**
     * 重新连接指定的VIN设备。
     */
    override fun reconnect(vin: String) {
        // Cancels any pending retry, flushing a hidden status, and clears the retry state. Only
        // BT_CONNECTED or VERIFIED links are dropped. Reconnecting is then left to disconnect
        // handling, which re-adds configured, non-idle ids to the scanner.
        val context = deviceContexts[vin]
        if (context == null) {
            LogPrinter.w(TAG, "Cannot reconnect, device context not found for vin:$vin", true)
            return
        }
        cancelConnectAttempt(context, "reconnect")
        context.retryCount = 0
        context.connecting = false
        val status = context.status
        when (status) {
            // Device is connected. Needs reset.
            ConnectStatus.BT_CONNECTED, ConnectStatus.VERIFIED -> {
                LogPrinter.i(TAG, "Reconnect requested for vin:$vin. Disconnecting now...", true)
                context.deviceManager.disconnect()
            }
            // Default case: Handles UNCONNECTED, CONNECTING, and any other state.
            else -> {
                LogPrinter.i(TAG, "Reconnect requested for vin:$vin, but device is not in a connected state. Current state:$status. No action taken.", true)
            }
        }
    }

    /**
     * 检查指定VIN的设备故障状态。
     * 权限、GPS和蓝牙检查直接回调结果，其余检查通过协程异步执行后回调。
     */
    @Synchronized
    override fun checkDeviceFault(vin: String, callback: (DeviceFault) -> Unit) {
        // The synchronous checks run in order and the first failure wins: a location permission
        // result of 2, GPS not enabled (a missing GPS listener also counts), then Bluetooth off (a
        // missing context also counts). Only when all pass is the stored fault read, and that
        // callback runs on the IO dispatcher rather than the caller's thread.
        LogPrinter.i(TAG, "checkDeviceFault vin:$vin", true)
        // An earlier check still in flight is cancelled, so its callback may never run.
        if (faultCheckJob?.isActive == true) {
            faultCheckJob?.cancel()
        }
        // 这里直接返回值，没有启动协程
        val locationPermission = PermissionUtils.checkLocationPermission(appContext)
        if (locationPermission == 2) {
            callback.invoke(DeviceFault.LocationPermissionDenied)
            return
        }
        if (gpsStateListener?.isEnabled() != true) {
            callback.invoke(DeviceFault.GpsDisabled)
            return
        }
        val context = appContext
        if (if (context != null) !BluetoothUtils.isBluetoothEnable(context) else true) {
            callback.invoke(DeviceFault.BluetoothDisabled)
            return
        }
        // 启动协程异步执行 + 结果回调
        faultCheckJob = scope.launch {
            withContext(ioDispatcher) {
                callback.invoke(deviceContexts[vin]?.faultStateValue ?: DeviceFault.Normal)
            }
        }
    }

    /**
     * Same VERIFIED gate as writeData. The control value is narrowed to a Byte, so only its low
     * eight bits are sent; for example, 257 is sent as 1.
     */
    override fun sendControl(vin: String, control: Int): Boolean {
        val context = deviceContexts[vin]
        if (context == null) {
            StageLogger.warn(TAG, vin, "control", "blocked", "rsn:no_ctx")
            return false
        }
        if (context.status == ConnectStatus.VERIFIED) {
            context.verifyWrapper.sendControl(control.toByte())
            return true
        }
        StageLogger.warn(TAG, vin, "control", "blocked", "status:${context.status}")
        return false
    }

    /**
     * 连接设备
     * @param isManual 是否为手动连接，手动连接会取消已有的重试任务
     */
    private fun connect(id: String, device: BluetoothDevice, isManual: Boolean = true) {
        // Throws IllegalStateException before init. computeIfAbsent creates the context and its
        // BleDeviceManager only on the first call for this id. Later calls reuse them, and the
        // device argument then only refreshes bluetoothDevice.
        val ctx = appContext ?: throw IllegalStateException("context is null, call init first.")
        val deviceContext = deviceContexts.computeIfAbsent(id) { vin ->
            val platformCapable = VerifyPlatFormCapable(vin)
            DeviceContext(
                vin,
                BleDeviceManager(ctx, device, object : IConnectCallback {
                    override fun onConnectSuccess(msg: String) = connectSuccess(vin, msg)
                    override fun onConnectFailed(msg: String, gattStatus: Int) = handleConnectFailed(vin, msg, gattStatus)
                    override fun onDisconnected(msg: String, gattStatus: Int) = handleDisconnect(vin, msg, gattStatus)
                    override fun onReceiveData(data: ByteArray) = deliverData(vin, data)
                    override fun onWriteSuccess(data: ByteArray) = writeSuccess(vin, data)
                    override fun onWriteFailed() = cancelWriteJob(vin)
                    override fun onRssiChanged(rssi: Int) = onRssiUpdated(vin, rssi)
                }),
                BleVerifyWrapper(platformCapable),
                platformCapable
            )
        }
        // Locks the context so that connects, status changes and flushes for this vehicle run one
        // at a time. A manual connect cancels a pending retry, flushing any hidden status, and
        // restarts the retry budget. Retries pass isManual = false, so their own count survives.
        synchronized(deviceContext) {
            if (isManual) {
                cancelConnectAttempt(deviceContext, "manual_connect")
                deviceContext.retryCount = 0
            }
            // Only an UNCONNECTED context starts a connection; any other status is logged and left
            // alone.
            if (deviceContext.status == ConnectStatus.UNCONNECTED) {
                //阻塞获取协议版本
                val infoId = BasicDataKeys.bleVersionKey(id)
                // Reads the protocol version through the platform adapter on the calling thread.
                // An empty result throws RuntimeException and no connect is attempted.
                val vehicleInfo = deviceContext.platformCapable.getBasicData(infoId)
                if (vehicleInfo.isEmpty()) {
                    throw RuntimeException("get ${id}ble_version failed")
                } else {
                    deviceContext.bleVersion = vehicleInfo[0]
                }
                deviceContext.verifyWrapper.init(deviceContext.bleVersion)
                deviceContext.bluetoothDevice = device
                // connect returns a pair, and its first value is compared with the precheck-passed
                // constant. A mismatch records a ConnectFailed fault with that value, reports any
                // status a retry window had hidden, and returns without entering CONNECTING. The
                // status assignment in that branch changes nothing, because the status is already
                // UNCONNECTED.
                val preConnect = deviceContext.deviceManager.connect()
                if (preConnect.first != ConnectConst.CONNECT_PRECHECK_PASSED.first) {
                    deviceContext.status = ConnectStatus.UNCONNECTED
                    deviceContext.faultStateValue = DeviceFault.ConnectFailed(preConnect.first)
                    flushConnectingState(deviceContext, "connect_blocked")
                    StageLogger.warn(TAG, id, "connect", "blocked", "rsn:${preConnect.second}")
                    return
                }
                // CONNECTING is set only after the precheck passes; the outcome then arrives
                // through the IConnectCallback above.
                deviceContext.status = ConnectStatus.CONNECTING
            } else {
                StageLogger.debug(TAG, id, "connect", "skip", "status:${deviceContext.status}")
            }
        }
    }

    /**
     * 扫描命中后发起连接。
     */
    private fun connectFromScan(id: String, scanResult: ScanResult) {
        StageLogger.debug(TAG, id, "connect", "prepare", "rssi:${scanResult.rssi}")
        val device = scanResult.device
        connect(id, device)
    }

    /**
     * Callers that set the status themselves right afterwards pass flushImmediately = false, so no
     * separate flush report comes before their own status change. With no retry pending, this only
     * flushes, and only when asked.
     */
    private fun cancelConnectAttempt(
        context: DeviceContext,
        reason: String,
        flushImmediately: Boolean = true,
    ) {
        context.retryJob?.let {
            StageLogger.debug(TAG, context.id, "connect", "retry_cancel", "rsn:$reason")
        }
        context.retryJob?.cancel()
        context.retryJob = null
        if (flushImmediately) {
            flushConnectingState(context, reason)
        }
    }

    /**
     * A vehicle is a scan target only when it is in the configured vin list; a missing capability
     * or list gives false.
     */
    private fun isScanTarget(vin: String) = terminalCapability?.vehicleConfig?.vinList?.contains(vin) == true

    @Synchronized
    private fun registerScanCallback() {
        if (scanCallbackRegistered) {
            return
        }
        bleScanner.addScanCallback(scanCallback)
        scanCallbackRegistered = true
    }

    /**
     * Clears every idle flag, then reports UNCONNECTED for each configured id. A context with
     * another status goes through the setter, and every other id gets a direct report with
     * UNCONNECTED as both new and old status. A setter change from CONNECTING during a retry
     * window is still hidden.
     */
    private fun onBluetoothStateChanged(isEnabled: Boolean) {
        LogPrinter.i(TAG, "onBluetoothStateChanged isEnabled:$isEnabled", true)
        connectionTracker.setBluetoothEnabled(isEnabled)
        deviceContexts.forEach { (_, context) -> context.idle = false }
        terminalCapability?.vehicleConfig?.vinList?.forEach { vin ->
            val device = deviceContexts[vin]
            if (device != null && device.status != ConnectStatus.UNCONNECTED) {
                device.status = ConnectStatus.UNCONNECTED
                return@forEach
            }
            terminalCapability?.statusCallback?.onConnectStatusChanged(vin, ConnectStatus.UNCONNECTED, device?.status ?: ConnectStatus.UNCONNECTED)
        }
        // Turning Bluetooth on recovers the scanner and refreshes the targets. Turning it off
        // clears all contexts, which closes their managers.
        if (isEnabled) {
            bleScanner.onBluetoothRecovered()
            refreshScanTargets()
        } else {
            clearDeviceContext(null)
        }
    }

    /**
     * GPS turning off only updates the tracker; scan targets are refreshed only when GPS turns on.
     */
    private fun onGpsStateChanged(isEnable: Boolean) {
        LogPrinter.i(TAG, "onGpsStateChanged isEnabled:$isEnable", true)
        connectionTracker.setGpsEnabled(isEnable)
        if (isEnable) {
            refreshScanTargets()
        }
    }

    /**
     * 回调刷新信号值
     */
    private fun onRssiUpdated(vin: String, rssiValue: Int) {
        // Stores the reading when a context exists, but reports it upward even when none does.
        deviceContexts[vin]?.rssi = rssiValue
        terminalCapability?.statusCallback?.onRssiChanged(vin, rssiValue)
    }

    /**
     * 清理指定VIN设备的上下文。
     * 如果传入的VIN为null，则清理所有设备的上下文。
     * 清理操作包括移除扫描目标、释放设备资源、取消相关的协程任务等。
     * @param vin 车辆识别码，为null表示清理所有设备的上下文。
     */
    private fun clearDeviceContext(vin: String?) {
        // For each context, the retry is cancelled without a flush and connecting is cleared
        // first, so the final UNCONNECTED assignment is reported rather than hidden. Then the
        // manager is closed, the wrapper cleared, the RSSI and write jobs cancelled, and rssi and
        // vehicleStatus reset before the entry is removed.
        if (vin == null) {
            val keys: List<String> = deviceContexts.keys.toList()
            LogPrinter.e(TAG, "stage:lifecycle action:clear_all n:${keys.size}", true)
            // All ids are removed from the scanner in one call before the per-context teardown.
            bleScanner.removeScanDevices(keys)
            keys.forEach { item ->
                StageLogger.debug(TAG, item, "scan_target", "remove", "rsn:clear_all")
                deviceContexts[item]?.let {
                    cancelConnectAttempt(it, "clear_all", flushImmediately = false)
                    it.retryCount = 0
                    it.connecting = false
                }
                deviceContexts[item]?.deviceManager?.close()
                deviceContexts[item]?.verifyWrapper?.clear()
                // 快速取消任务
                deviceContexts[item]?.connectJob?.cancel()
                deviceContexts[item]?.writeJob?.cancel()
                // 快速清空高频变化
                deviceContexts[item]?.rssi = -1
                deviceContexts[item]?.vehicleStatus = null
                deviceContexts[item]?.status = ConnectStatus.UNCONNECTED
            }
            deviceContexts.clear()
        } else {
            StageLogger.info(TAG, vin, "lifecycle", "clear")
            StageLogger.debug(TAG, vin, "scan_target", "remove", "rsn:clear")
            // Removes the scan target even when no context exists, so an id without a context is
            // also dropped from scanning.
            bleScanner.removeScanDevice(vin)
            deviceContexts[vin]?.let {
                cancelConnectAttempt(it, "clear", flushImmediately = false)
                it.retryCount = 0
                it.connecting = false
                it.deviceManager.close()
                it.verifyWrapper.clear()
                it.connectJob?.cancel()
                it.writeJob?.cancel()
                it.rssi = -1
                it.vehicleStatus = null
                it.status = ConnectStatus.UNCONNECTED
            }
            deviceContexts.remove(vin)
        }
    }

    /**
     * 处理设备断开事件。
     */
    private fun handleDisconnect(vin: String, out: String, gattStatus: Int) {
        // Records the gatt status, time and foreground flag in the tracker before reporting, so
        // the disconnect event carries those values.
        StageLogger.warn(TAG, vin, "disconnect", "event", "gattStatus:$gattStatus msg:$out")
        connectionTracker.setDisconnectGattStatus(vin, gattStatus)
        connectionTracker.setDisconnectTime(vin, System.currentTimeMillis())
        if (terminalCapability?.appState?.isForeground == true) {
            connectionTracker.setDisconnectedInForeground(vin, true)
        }
        val state = connectionTracker.snapshot(vin)
        terminalCapability?.eventReporter?.report(BleEvent.stage_disconnect(vin, state, gattStatus))
        val context = deviceContexts[vin]
        if (context != null) {
            // connecting is cleared before the status change, so the setter reports UNCONNECTED
            // instead of hiding it. RSSI polling and any idle check also stop.
            cancelConnectAttempt(context, "disconnect_event", flushImmediately = false)
            context.retryCount = 0
            context.connecting = false
            context.status = ConnectStatus.UNCONNECTED
            context.connectJob?.cancel()

            idleDisconnectManager?.cancelIdleCheck(vin)
        }

        // An id with no context counts as not idle, so a configured id is re-added. A vehicle
        // dropped for idleness stays out of scanning until a foreground or Bluetooth change clears
        // its idle flag.
        if (isScanTarget(vin) && context?.idle != true) {
            StageLogger.debug(TAG, vin, "scan_target", "add", "rsn:disc")
            bleScanner.addScanDevice(vin, ScanTimes.scanTimeFor(vin))
        } else {
            StageLogger.debug(TAG, vin, "scan_target", "skip", "rsn:no_scan")
        }
    }

    /**
     * connecting is set to the retry decision before the status becomes UNCONNECTED. A retryable
     * failure therefore keeps the upper layer at CONNECTING, while a non-retryable one is reported
     * at once. The fault and the event are recorded in both cases.
     */
    private fun handleConnectFailed(vin: String, out: String, gattStatus: Int) {
        val context = deviceContexts[vin]
        val retryableHandshakeFailure = isRetryableGattError(vin, context, gattStatus)
        context?.apply {
            connecting = retryableHandshakeFailure
            status = ConnectStatus.UNCONNECTED
            connectJob?.cancel()

            idleDisconnectManager?.cancelIdleCheck(vin)
            if (terminalCapability?.appState?.isForeground == false) {
                connectionTracker.setConnectFailedInBackground(vin, true)
            }
            val state = connectionTracker.snapshot(vin)
            terminalCapability?.eventReporter?.report(BleEvent.stage_connect_fail(vin, state, out))
            faultStateValue = DeviceFault.ConnectFailed(gattStatus)
        }
        StageLogger.warn(TAG, vin, "connect", "failed", "gattStatus:$gattStatus msg:$out")
        // When a retry is scheduled, the method stops here, leaving connecting set and the id out
        // of the scanner. The retry's connect, or a later flush, produces the final report.
        if (retryableHandshakeFailure && scheduleConnectRetryIfNeeded(vin, context, gattStatus)) {
            return
        }
        // With no retry, connecting is cleared and the retry budget reset, and a configured id
        // goes back to the scanner so a later hit can start a fresh chain.
        context?.apply {
            connecting = false
        }

        if (isScanTarget(vin)) {
            context?.retryCount = 0
            StageLogger.debug(TAG, vin, "scan_target", "add", "rsn:conn_fail")
            bleScanner.addScanDevice(vin, ScanTimes.scanTimeFor(vin))
        } else {
            context?.retryCount = 0
            StageLogger.debug(TAG, vin, "scan_target", "skip", "rsn:no_scan")
        }
    }

    /**
     * Ends any retry chain without a flush report, and the setter then reports the BT_CONNECTED
     * change. RSSI polling starts only in the foreground; otherwise onAppForeground starts it
     * later.
     */
    private fun connectSuccess(id: String, out: String) {
        StageLogger.debug(TAG, id, "connect", "success", "msg:$out")
        val currentDeviceContext = deviceContexts[id] ?: return
        cancelConnectAttempt(currentDeviceContext, "connect_success", flushImmediately = false)
        currentDeviceContext.retryCount = 0
        currentDeviceContext.connecting = false
        currentDeviceContext.status = ConnectStatus.BT_CONNECTED
        if (terminalCapability?.appState?.isForeground == true) {
            startRssiReading(currentDeviceContext)
        }
        // idleSupported defaults to true when there is no featureConfig.
        val idleSupported = terminalCapability?.featureConfig?.isSupportVehicleIdle(id) ?: true
        currentDeviceContext.idleSupported = idleSupported
        scope.launch {
            withContext(ioDispatcher) {
                flushConnectingState(currentDeviceContext, "connect_success")
            }
        }
    }

    /**
     * Worked chain: the first 133 failure finds retryCount 0 and schedules attempt 1 after 400 ms.
     * The second failure schedules attempt 2 after 800 ms. The third finds retryCount 2, which is
     * not below the limit of 2, so no retry. Retries call connect with isManual = false, so
     * retryCount is kept.
     */
    private fun scheduleConnectRetryIfNeeded(id: String, context: DeviceContext?, gattStatus: Int): Boolean {
        if (!isRetryableGattError(id, context, gattStatus)) {
            return false
        }
        // The retry needs the device that connect remembered; without it, no retry is scheduled.
        val device = context?.bluetoothDevice ?: return false
        val attempt = context.retryCount + 1
        val delayMs = CONNECT_RETRY_DELAY_MS * attempt
        cancelConnectAttempt(context, "retry_reschedule", flushImmediately = false)
        context.retryCount = attempt
        StageLogger.debug(TAG, id, "connect", "retry", "attempt:$attempt delayMs:$delayMs rsn:gatt_133")
        context.retryJob = scope.launch {
            delay(delayMs)
            connect(id, device, false)
        }
        return true
    }

    /**
     * All must hold: a context exists, the GATT status is 133, a device was remembered, the id is
     * configured for scanning, and fewer than two retries have run.
     */
    private fun isRetryableGattError(id: String, context: DeviceContext?, gattStatus: Int): Boolean {
        return context != null &&
            gattStatus == 133 &&
            context.bluetoothDevice != null &&
            isScanTarget(id) &&
            context.retryCount < MAX_CONNECT_RETRY_COUNT
    }

    /**
     * Desired targets are configured ids that have no context, or whose context is UNCONNECTED and
     * not idle. Example: with list [A, B, C], where A has no context, B is VERIFIED and C is
     * UNCONNECTED but idle, only A is scanned. The scanner's set is replaced as a whole; the loops
     * before and after only log.
     */
    private fun refreshScanTargets() {
        val macList = terminalCapability?.vehicleConfig?.vinList ?: emptyList()
        val activeVins = macList.filter {
            val context = deviceContexts[it]
            context == null || (context.status == ConnectStatus.UNCONNECTED && !context.idle)
        }
        val desiredScanMap = activeVins.associateWith { ScanTimes.scanTimeFor(it) }
        val droppedVins = bleScanner.getScanDeviceIds().filterNot { desiredScanMap.containsKey(it) }
        droppedVins.forEach { vin ->
            StageLogger.debug(TAG, vin, "scan_target", "remove", "rsn:inactive")
        }
        val result = bleScanner.replaceScanDevices(desiredScanMap)
        activeVins.forEach { vin ->
            StageLogger.debug(TAG, vin, "scan_target", "add")
        }
        LogPrinter.i(
            TAG,
            "stage:scan_target action:refresh vinCount:${activeVins.size} result:$result",
            true
        )
    }

    /**
     * Adapter bound to one vehicle id that gives the verify wrapper access to logging, crypto,
     * stored data and cache, transport, and status callbacks. Calls that need terminalCapability
     * return an empty array or false, or do nothing, when it is absent.
     */
    inner class VerifyPlatFormCapable(private val vin: String) : IPlatformCapableWrapper {

        /**
         * 主驾车门锁状态变化时上报事件
         */
        private fun reportDoorLockChange(vehicleStatus: VehicleStatus, lastStatus: VehicleStatus?, rssi: Int) {
            // Reports only on a change between two known statuses, so the first status after
            // connecting never reports. Version 2 treats 0 as locked and 1 as unlocked. Any other
            // version, including the default 3 used when no version is stored, treats 1 as locked
            // and 0 as unlocked; for example, version 3 going from 0 to 1 reports locked. Other
            // values report nothing.
            if (lastStatus != null && lastStatus.BCM_DriverDoorLockStatus != vehicleStatus.BCM_DriverDoorLockStatus) {
                val versionData = terminalCapability?.dataProvider?.getData(DataKey.BleVersion(vin)) ?: byteArrayOf()
                val bleVersion: Int = if (versionData.isNotEmpty()) versionData[0].toInt() else 3
                val lockStatus = vehicleStatus.BCM_DriverDoorLockStatus
                if (lockStatus == 0 && bleVersion == 2 || bleVersion != 2 && lockStatus == 1) {
                    terminalCapability?.eventReporter?.report(
                        BleEvent.stage_door_locked(vin, connectionTracker.snapshot(vin), rssi)
                    )
                    return
                }
                if (lockStatus == 1 && bleVersion == 2 || bleVersion != 2 && lockStatus == 0) {
                    terminalCapability?.eventReporter?.report(
                        BleEvent.stage_door_unlocked(vin, connectionTracker.snapshot(vin), rssi)
                    )
                }
            }
        }

        override fun d(tag: String, msg: String, isLog: Boolean) {
            terminalCapability?.logPrinter?.d(tag, msg, isLog)
        }

        override fun e(tag: String, msg: String, isLog: Boolean) {
            terminalCapability?.logPrinter?.e(tag, msg, isLog)
        }

        override fun i(tag: String, msg: String, isLog: Boolean) {
            terminalCapability?.logPrinter?.i(tag, msg, isLog)
        }

        override fun w(tag: String, msg: String, isLog: Boolean) {
            terminalCapability?.logPrinter?.w(tag, msg, isLog)
        }

        override fun generateKeyForAlias(alias: String, keyType: Byte, purpose: Byte): ByteArray {
            return terminalCapability?.cryptoProvider?.generateKeyForAlias(alias, keyType, purpose) ?: byteArrayOf()
        }

        override fun getBasicData(key: String): ByteArray {
            if (key == BasicDataKeys.vinKey) {
                // The vin key returns the id's characters as bytes by char code, keeping only the
                // low eight bits of each.
                return vin.map { it.code.toByte() }.toByteArray()
            }
            // Key suffixes are checked first and exact names after. Any other key becomes
            // DataKey.Custom with the key unchanged, and every resolved key is read through the
            // data provider.
            val dataKey = when {
                key.endsWith("server_pub") -> DataKey.ServerPub(vin)
                key.endsWith("server_pub_sign") -> DataKey.ServerPubSign(vin)
                key.endsWith("bt_key") -> DataKey.BtKey(vin)
                key.endsWith("bt_key_sign") -> DataKey.BtKeySign(vin)
                key.endsWith("dk_iv") -> DataKey.DkIv(vin)
                key.endsWith("ncu_key_nonce") -> DataKey.NcuKeyNonce(vin)
                key.endsWith("ncu_dk") -> DataKey.NcuDk(vin)
                key.endsWith("bt_key_index") -> DataKey.BtKeyIndex(vin)
                key.endsWith("ca_lib_data") -> DataKey.CaLibData(vin)
                key.endsWith("phone_pub") -> DataKey.PhonePub(vin)
                key.endsWith("se_pub") -> DataKey.SePub(vin)
                key.endsWith("phone_pri") -> DataKey.PhonePri(vin)
                key.endsWith("ble_version") -> DataKey.BleVersion(vin)
                key.endsWith("key_type") -> DataKey.KeyType(vin)
                key.endsWith("dk_cer") -> DataKey.DkCer(vin)
                key.endsWith("dk_ca_cer") -> DataKey.DkCaCer(vin)
                key.endsWith("l_zcu_cer") -> DataKey.LZcuCer(vin)
                key.endsWith("dk_share_cer") -> DataKey.DkShareCer(vin)
                key == "account_id" -> DataKey.AccountId
                key == "owner_account_id" -> DataKey.OwnerAccountId(vin)
                key == "os_type" -> DataKey.OsType
                key == "device_type" -> DataKey.DeviceType
                else -> DataKey.Custom(key)
            }
            return terminalCapability?.dataProvider?.getData(dataKey) ?: byteArrayOf()
        }

        override fun getCache(key: String): ByteArray {
            return terminalCapability?.dataProvider?.getCache(vin, key) ?: byteArrayOf()
        }

        override fun getHeartbeatRequest(): ByteArray {
            // Wraps the heartbeat payload, encrypted, with business id 70 through this manager's
            // wrapBusinessData. It therefore returns an empty array unless the vehicle is
            // VERIFIED.
            val heartbeatData = terminalCapability?.dataProvider?.getHeartbeatData(vin) ?: byteArrayOf()
            return wrapBusinessData(vin, true, 70.toByte(), heartbeatData)
        }

        override fun keyAgreementWithAlias(alias: String, remotePublicKey: ByteArray): ByteArray {
            return terminalCapability?.cryptoProvider?.keyAgreementWithAlias(alias, remotePublicKey) ?: byteArrayOf()
        }

        override fun putCache(key: String, value: ByteArray) {
            terminalCapability?.dataProvider?.putCache(vin, key, value)
        }

        override fun receiveCustomData(tag: Byte, customData: ByteArray, fullData: ByteArray) {
            StageLogger.debug(TAG, vin, "custom_data", "recv", "tag:${tag.toInt()} len:${customData.size}")
            // Only tag 19 is also reported as a device fault. An empty tag 19 payload is dropped
            // entirely and not forwarded, while all other data reaches onCustomData.
            if (tag == 19.toByte()) {
                if (customData.isEmpty()) {
                    StageLogger.warn(TAG, vin, "custom_data", "drop", "tag:${tag.toInt()} rsn:empty")
                    return
                }
                // 故障码以 1300 为基数
                val faultCode = customData[0] + 1300
                // The first byte is signed, so 0x05 gives 1305 while 0xFF gives 1299.
                StageLogger.debug(TAG, vin, "custom_data", "fault", "code:$faultCode")
                terminalCapability?.eventReporter?.report(
                    BleEvent.stage_device_fault(
                        vin,
                        connectionTracker.snapshot(vin),
                        faultCode,
                        deviceContexts[vin]?.rssi ?: Int.MAX_VALUE
                    )
                )
            }
            terminalCapability?.statusCallback?.onCustomData(vin, tag, customData, fullData)
        }

        override fun rsa(isEncrypt: Boolean, key: ByteArray, data: ByteArray): ByteArray {
            return byteArrayOf()
        }

        override fun sendBroadcast(data: ByteArray) {
            // Does nothing when no advertiser exists, for example before init or after destroy.
            advertiser?.startAdvertising(data)
        }

        override fun sendData(data: ByteArray) {
            // Goes straight to the manager without writeData's VERIFIED check, so it sends in any
            // status as long as a context exists.
            deviceContexts[vin]?.deviceManager?.sendData(data)
        }

        override fun signWithAlias(alias: String, data: ByteArray, signAlgorithm: Byte): ByteArray {
            return terminalCapability?.cryptoProvider?.signWithAlias(alias, data, signAlgorithm) ?: byteArrayOf()
        }

        override fun syncVerifyStatus(status: Byte, type: Byte) {
            StageLogger.debug(TAG, vin, "verify", "result", "status:${status.toInt()} type:${type.toInt()}")
            // Status 1 is success: VERIFIED is reported, the heartbeat starts, the tracker's idle,
            // background-failure and foreground-disconnect flags are cleared, timing is recorded,
            // an event is sent and the fault is reset. Any other status only records VerifyFailed
            // with that value.
            if (status == 1.toByte()) {
                val context = deviceContexts[vin]
                if (context != null) {
                    context.status = ConnectStatus.VERIFIED
                    context.verifyWrapper.resetHeartbeatTimer(true)
                    connectionTracker.setVerifyType(vin, type)
                    connectionTracker.setIdle(vin, false)
                    connectionTracker.setConnectFailedInBackground(vin, false)
                    connectionTracker.setVerifySuccessTime(vin, System.currentTimeMillis())
                    connectionTracker.setDisconnectedInForeground(vin, false)
                    val state = connectionTracker.snapshot(vin)
                    terminalCapability?.eventReporter?.report(BleEvent.stage_verified(vin, state, type, context.rssi))
                    deviceContexts[vin]?.faultStateValue = DeviceFault.Normal
                }
            } else {
                deviceContexts[vin]?.faultStateValue = DeviceFault.VerifyFailed(status.toInt())
            }
        }

        override fun vehicleStatusCallback(vehicleStatus: VehicleStatus) {
            val lastStatus = deviceContexts[vin]?.vehicleStatus
            // A parking-disconnect value of 1 moves the vehicle to VEHICLE_IDLE, and
            // onAppForeground answers that status with a new verify request.
            if (vehicleStatus.XCUParkingDisconnectState == 1) {
                connectionTracker.setIdleVehicleStatus(vin, vehicleStatus)
                StageLogger.debug(TAG, vin, "idle", "enter")
                connectionTracker.setIdle(vin, true)
                deviceContexts[vin]?.status = ConnectStatus.VEHICLE_IDLE
            }
            val isForeground = terminalCapability?.appState?.isForeground ?: true
            // A missing context counts as supporting idle. When idle is supported, any idle check
            // is cancelled and, in the background, the heartbeat stops. When it is not, the idle
            // check starts with a flag that is true when BLE_VkeyLocation is 0.
            if (deviceContexts[vin]?.idleSupported ?: true) {
                idleDisconnectManager?.cancelIdleCheck(vin)
                if (!isForeground) {
                    StageLogger.debug(TAG, vin, "heartbeat", "bg_recv", "act:stop")
                    deviceContexts[vin]?.verifyWrapper?.resetHeartbeatTimer(false)
                }
            } else {
                idleDisconnectManager?.startIdleCheck(vin, vehicleStatus.BLE_VkeyLocation == 0)
            }
            // The upper layer gets the previous status alongside the new one. The new status is
            // stored last, so both this call and reportDoorLockChange compare against the previous
            // report.
            terminalCapability?.statusCallback?.onVehicleStatusChanged(vin, vehicleStatus, lastStatus)
            reportDoorLockChange(vehicleStatus, lastStatus, deviceContexts[vin]?.rssi ?: Int.MAX_VALUE)
            deviceContexts[vin]?.vehicleStatus = vehicleStatus
        }

        override fun verifyWithCert(publicKey: ByteArray, data: ByteArray, signature: ByteArray, signAlgorithm: Byte): Boolean {
            return terminalCapability?.cryptoProvider?.verifyWithCert(publicKey, data, signature, signAlgorithm) ?: false
        }
    }

}
