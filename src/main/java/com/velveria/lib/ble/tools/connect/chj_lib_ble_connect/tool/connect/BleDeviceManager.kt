/*
 * Manages one Bluetooth LE device. connect() runs a synchronous precheck, then launches a
 * coroutine that, under connectMutex, builds a BleOperationChain (connect, disconnect handler,
 * service discovery, MTU, config read, notify enable) and moves currentConnectStatus from
 * UNCONNECTED to CONNECTING to CONNECTED. Results reach the registered callbacks rather than the
 * caller. sendData and readRssiOnce take a snapshot of bleOperationChain and use isChainReady and
 * isStaleChain to drop results from a chain that has since been replaced, closed or disconnected.
 * disconnect() resets the status at once and arms a 1500 ms timer that force-closes the chain if
 * it is still installed; close() shuts everything down once and cancels the scope.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant.ConnectConst
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.BluetoothUtils
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.CoroutineScopeUtil
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.PermissionUtils

import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 *
 * 这个类是一个蓝牙设备管理器(ble device manager),用于管理和操作一个蓝牙设备。包含了连接、断开连接、发送数据、读取RSSI信号等等操作。
 * 这个类提供了一些方法来添加和移除蓝牙设备管理器回调、断开连接、连接蓝牙设备、发送数据和读取RSSI信号。
 *
 * 使用方法：
 * 1. 创建一个 BleDeviceManager 对象，传入 Android 系统中的 BluetoothDevice(没有连接)对象、相关配置以及 Android 系统中的 Context 对象；
 * 2. 调用 addBleDeviceManagerCallback() 方法注册一个回调对象；
 * 3. 调用 connect() 方法连接到蓝牙设备；
 * 4. 调用 sendData() 方法发送数据到蓝牙设备；
 * 5. 调用 readRssi() 方法读取 RSSI 信号强度值；
 * 6. 调用 disconnect() 方法断开与蓝牙设备的连接；
 * 7. 可选择 调用 removeBleDeviceManagerCallback() 方法来移除回调对象。
 */
class BleDeviceManager(
    private val context: Context,
    internal val id: String,
    private val device: BluetoothDevice,
    private val targetServiceUUID: String,
    private val targetCharacteristicWriteUUID: String = "00001001-0000-1000-8000-00805f9b34fb",
    private val targetCharacteristicReadUUID: String = "00001002-0000-1000-8000-00805f9b34fb",
    private val targetCharacteristicReadConfigUUID: String = "00001003-0000-1000-8000-00805f9b34fb",
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : IBleDeviceManager {

    /**
     *  BleOperationChain type variable
     *  a BleOperationChain object , can be used to get ble operation chain instance.
     *
     */
    var bleOperationChain : BleOperationChain ? = null

    /**
     * The id is part of the tag, so log lines from different managers can be told apart.
     */
    val TAG = "BleDeviceManager$id"

    /**
     * Guards the precheck and every add, remove or clear of the callback map; currentConnectStatus
     * is also written elsewhere without this lock.
     */
    private val lock = Any()
    /**
     * Only one connect coroutine builds a chain at a time; a second one waits here, then finds the
     * status no longer UNCONNECTED and only logs that it was blocked.
     */
    private val connectMutex = Mutex()

    /**
     * Added and removed under lock; concurrent, so the notification loops can iterate it without
     * taking lock.
     */
    internal val deviceManagerCallbackMap = ConcurrentHashMap<String, BleDeviceManagerCallback>()
    private val coroutineScope: CoroutineScope = CoroutineScopeUtil.mainScope
    /**
     * Pending force-close timer armed by disconnect(); the next disconnect(), close() and every
     * connect failure path cancel it and set it to null.
     */
    internal var disconnectTimeoutJob: Job? = null
    /**
     * Written by connect, disconnect, the timeout timer and close; read by the precheck and by the
     * chain readiness checks.
     */
    internal var currentConnectStatus: Pair<Int, String> =
        ConnectConst.Status.UNCONNECTED // 表示当前蓝牙连接状态
    /**
     * Set once by close(); after that connect() refuses to start.
     */
    private val closed = AtomicBoolean(false)
    /**
     * Allows one RSSI read per manager; globalRssiReadInFlight in the companion allows one across
     * all managers.
     */
    private val rssiReadInFlight = AtomicBoolean(false)

    /**
     * error is filled only on the caught timeout, cancellation and exception paths; skipped and
     * successful reads carry null.
     */
    data class RssiReadResult(val outcome: RssiReadOutcome, val error: Throwable? = null)

    /**
     * Checks run in a fixed order, so the first failing one wins: with Bluetooth off while already
     * CONNECTING, the result is CONNECT_BT_UNABLE. The returns inside the when leave the inline
     * synchronized block, and the lock is released. An UNCONNECTED status falls through to
     * CONNECT_PRECHECK_PASSED.
     */
    private fun connectPreCheck(): Pair<Int, String> {
        return synchronized(lock) {
            when {
                !BluetoothUtils.isBluetoothEnable(
                    context
                ) -> {
                    LogPrinter.w(TAG, "connect bluetooth is not enable", true);
                    return ConnectConst.CONNECT_BT_UNABLE
                }

                !PermissionUtils.checkHasConnectPermission(context) -> {
                    LogPrinter.w(TAG, "connect permission is denied", true)
                    return ConnectConst.CONNECT_PERMISSION_DENIED
                }

                currentConnectStatus == ConnectConst.Status.CONNECTING -> {
                    LogPrinter.w(TAG, "connect is connecting", true)
                    return ConnectConst.CONNECT_WHILE_CONNECTING
                }

                currentConnectStatus == ConnectConst.Status.CONNECTED -> {
                    LogPrinter.w(TAG, "connect is connected", true)
                    return ConnectConst.CONNECT_WHILE_CONNECTED
                }
            }
            ConnectConst.CONNECT_PRECHECK_PASSED
        }
    }

    /**
     * Readiness for reads and writes needs CONNECTED exactly; unlike isStaleChain, this does not
     * compare the snapshot with the current bleOperationChain.
     */
    private fun isChainReady(operationChain: BleOperationChain?): Boolean {
        return operationChain != null && currentConnectStatus == ConnectConst.Status.CONNECTED && !operationChain.isClosed()
    }

    /**
     * A snapshot is stale when it is null, no longer the installed chain, closed, or the status is
     * UNCONNECTED; a CONNECTING status alone does not make it stale.
     */
    internal fun isStaleChain(operationChain: BleOperationChain?): Boolean {
        return !(
            operationChain != null &&
                bleOperationChain === operationChain &&
                currentConnectStatus != ConnectConst.Status.UNCONNECTED &&
                !operationChain.isClosed()
            )

    }

    /**
     * add BleDeviceManagerCallback listener
     * @param key Unique key for the callback.
     * @param callback bleDeviceManagerCallback a callback to handle device connection events.
     */
    override fun addBleDeviceManagerCallback(key: String, callback: BleDeviceManagerCallback) {
        synchronized(lock) {
            deviceManagerCallbackMap[key] = callback
        }
    }

    fun close() {
        // compareAndSet makes close() one-shot; a second or concurrent call returns here and does
        // nothing.
        if (!closed.compareAndSet(false, true)) {
            return
        }

        disconnectTimeoutJob?.cancel()
        disconnectTimeoutJob = null
        bleOperationChain?.close()
        bleOperationChain = null
        currentConnectStatus = ConnectConst.Status.UNCONNECTED
        // Listeners are removed before the scope is cancelled, so a coroutine that still reaches a
        // notification loop finds an empty map.
        synchronized(lock) {
            deviceManagerCallbackMap.clear()
        }
        // Cancels every coroutine launched by this manager, including a running connect, pending
        // writes and RSSI reads, and the disconnect timer.
        coroutineScope.cancel()
    }

    /**
     * Connects to the specified device.
     *
     * This function establishes a connection to the target device and initializes the necessary
     * components for communication. It first checks if the device is already connected to avoid
     * redundant operations. Then it connects, discovers services, sets the MTU, reads the config
     * characteristic and enables notifications.
     *
     */
    override fun connect(): Pair<Int, String> {
        // A closed manager returns CONNECT_WHILE_CONNECTED and launches nothing.
        if (closed.get()) {
            LogPrinter.w(TAG, "connect blocked - manager is closed", true)
            return ConnectConst.CONNECT_WHILE_CONNECTED
        }

        var preCheckRespPair = connectPreCheck()
        if (preCheckRespPair.first != ConnectConst.CONNECT_PRECHECK_PASSED.first) {
            return preCheckRespPair
        }

        // connect() returns before the chain is built; the returned pair reports only the
        // precheck, and success or failure arrives later through the callbacks.
        coroutineScope.launch {
            connectMutex.withLock {
                // Checked again under the mutex, because the status may have changed between the
                // precheck and the time this coroutine runs.
                if (currentConnectStatus == ConnectConst.Status.UNCONNECTED) {
                    //1. set connect status
                    currentConnectStatus = ConnectConst.Status.CONNECTING
                    LogPrinter.i(TAG, "Connection status changed to CONNECTING", true)

                    try {

                        // 2. connectDevice to the ble device
                        LogPrinter.i(TAG, "start connect.", true)
                        // Each chain step suspends in order, and any step can throw into the
                        // catches below; a malformed UUID string makes UUID.fromString throw,
                        // which the general Exception catch handles. The field is assigned only
                        // after the last step, so it stays null while CONNECTING.
                        bleOperationChain = BleDevice(device)
                            .connect(context)
                            .onDisconnect(
                                handler = DisconnectHandler(this@BleDeviceManager)
                            )
                            .discoverServices()
                            .setMtu(180)
                            .readCharacteristic(
                                serviceUuid = UUID.fromString(targetServiceUUID),
                                characteristicUuid = UUID.fromString(targetCharacteristicReadConfigUUID),
                                onResult = ConnectConfigReadHandler(this@BleDeviceManager)
                            )
                            .enableNotify(
                                serviceUuid = UUID.fromString(targetServiceUUID),
                                characteristicUuid = UUID.fromString(targetCharacteristicReadUUID),
                                onNotification = NotifyHandler(this@BleDeviceManager)
                            )

                        // If disconnect() ran while the chain was being built, it found a null
                        // chain and only set UNCONNECTED. The finished chain is closed here
                        // instead of being marked connected.
                        if (currentConnectStatus == ConnectConst.Status.UNCONNECTED) {
                            LogPrinter.i(TAG, "connect chain completed after disconnect", true)
                            bleOperationChain?.close()
                            bleOperationChain = null
                            return@withLock
                        }

                        // 3. update connection status to CONNECTED
                        currentConnectStatus = ConnectConst.Status.CONNECTED;
                        LogPrinter.i(
                            TAG,
                            "initial chain of operations completed successfully.",
                            true
                        )

                        // 4. give connect success callback message
                        deviceManagerCallbackMap.values.forEach {
                            it.onConnectSuccess(
                                id = id,
                                msg = ""
                            )
                        }

                    } catch (bleE: BleException) {
                        // Handle Bluetooth-related exceptions specifically
                        val errorMessage =
                            "ble operation failed at step: ${bleE.step} gatt_status:${bleE.gattStatus}"
                        LogPrinter.e(TAG, errorMessage, true)

                        disconnectTimeoutJob?.cancel()
                        disconnectTimeoutJob = null
                        // 1. update connection status to UNCONNECTED
                        currentConnectStatus = ConnectConst.Status.UNCONNECTED
                        // 2. Notify callbacks of the failure
                        deviceManagerCallbackMap.values.forEach {
                            it.onConnectFailed(
                                id = id,
                                msg = errorMessage,
                                gattStatus = bleE.gattStatus
                            )
                        }

                        bleOperationChain?.close()
                        bleOperationChain = null

                    } catch (timeoutE: TimeoutCancellationException) {
                        // Handle timeout exceptions when Bluetooth operations take too long
                        val errorMessage =
                            "ble operation timed out. e:${timeoutE}"
                        LogPrinter.e(TAG, errorMessage, true)

                        disconnectTimeoutJob?.cancel()
                        disconnectTimeoutJob = null
                        // Update connection status and notify callbacks
                        currentConnectStatus = ConnectConst.Status.UNCONNECTED
                        deviceManagerCallbackMap.values.forEach {
                            it.onConnectFailed(
                                id = id,
                                msg = errorMessage
                            )
                        }

                        bleOperationChain?.close()
                        bleOperationChain = null

                    } catch (cancellationE: CancellationException) {
                        // An UNCONNECTED status here means disconnect() or close() already ran, so
                        // the cancellation is expected and no failure is reported.
                        val wasUnconnected = currentConnectStatus == ConnectConst.Status.UNCONNECTED
                        // Handle coroutine cancellation, typically from explicit cancellation or timeout
                        // user explicit disconnect
                        disconnectTimeoutJob?.cancel()
                        disconnectTimeoutJob = null
                        bleOperationChain = null
                        if (wasUnconnected) {
                            LogPrinter.i(TAG, "connect chain cancelled after disconnect", true)
                            return@withLock
                        }
                        val errorMessage =
                            "connect chain cancelled unexpectedly. e:${cancellationE}"
                        LogPrinter.w(TAG, errorMessage, true)
                        // Reset the status so a later connect() is not rejected
                        currentConnectStatus = ConnectConst.Status.UNCONNECTED
                        // Then notify callbacks about the cancellation
                        deviceManagerCallbackMap.values.forEach {
                            it.onConnectFailed(
                                id = id,
                                msg = errorMessage
                            )
                        }

                    } catch (generalE: Exception) {
                        // Catch-all for any other unexpected exceptions
                        val errorMessage =
                            "an unexpected error occurred. e:${generalE}"
                        LogPrinter.e(TAG, errorMessage, true)

                        disconnectTimeoutJob?.cancel()
                        disconnectTimeoutJob = null
                        // Update connection status and notify callbacks
                        currentConnectStatus = ConnectConst.Status.UNCONNECTED
                        deviceManagerCallbackMap.values.forEach {
                            it.onConnectFailed(
                                id = id,
                                msg = errorMessage
                            )
                        }

                        bleOperationChain?.close()
                        bleOperationChain = null
                    }
                } else {
                    // Log a warning if connection attempt is blocked
                    LogPrinter.w(
                        TAG,
                        "Connection attempt blocked - current status: $currentConnectStatus",
                        true
                    )
                }
            }
        }
        // On this path the value is always CONNECT_PRECHECK_PASSED.
        return preCheckRespPair
    }

    /**
     * Disconnects the specified device.
     */
    override fun disconnect() {
        LogPrinter.i(
            TAG,
            "disconnect() called, current status: $currentConnectStatus",
            true
        )
        // Cancels an earlier timer so at most one force-close timer is pending.
        disconnectTimeoutJob?.cancel()
        // Snapshot, so the timer below can compare identity with whatever chain is installed 1500
        // ms later.
        val operationChain = bleOperationChain
        if (operationChain != null) {
            operationChain.disconnect()
            disconnectTimeoutJob = coroutineScope.launch {
                delay(1500)
                // Identity check: if the chain was cleared or replaced by a newer connect in the
                // meantime, the timer leaves it alone and reports nothing.
                if (bleOperationChain === operationChain) {
                    LogPrinter.w(
                        TAG,
                        "disconnect timeout, closing stale chain",
                        true
                    )
                    operationChain.close()
                    bleOperationChain = null
                    currentConnectStatus = ConnectConst.Status.UNCONNECTED
                    deviceManagerCallbackMap.values.forEach {
                        // Timed-out disconnects are reported with gattStatus 0, since no GATT
                        // status was received.
                        it.onConnectDisconnect(
                            id = id,
                            msg = "disconnect timeout",
                            gattStatus = 0
                        )
                    }
                }
                disconnectTimeoutJob = null
            }
        }
        // Set even when no chain exists, e.g. during CONNECTING; the connect coroutine then sees
        // UNCONNECTED when its chain finishes or when it is cancelled.
        currentConnectStatus = ConnectConst.Status.UNCONNECTED
    }

    /**
     * Fire-and-forget wrapper; only TIMEOUT and FAILED are logged, and skipped or stale outcomes
     * stay silent.
     */
    override fun readRssi() {
        coroutineScope.launch {
            val result = readRssiOnce()
            if (result.outcome == RssiReadOutcome.TIMEOUT || result.outcome == RssiReadOutcome.FAILED) {
                LogPrinter.e(TAG, "readRssi failed e:${result.error}", true)
                result.error?.printStackTrace()
            }
        }
    }

    /**
     * Guards run in order: the per-manager flag, chain readiness, the global flag, then a stale
     * check. Each guard that fails returns a skip or stale outcome without reading.
     */
    suspend fun readRssiOnce(): RssiReadResult {
        // This return is outside the try, so the finally block does not clear a flag owned by the
        // read already in flight.
        if (!rssiReadInFlight.compareAndSet(false, true)) {
            return RssiReadResult(RssiReadOutcome.SKIPPED_IN_FLIGHT)
        }

        val operationChain = bleOperationChain
        // the global flag is only released by the read that acquired it
        var globalLocked = false
        try {
            // The null test is redundant with isChainReady and only lets the compiler treat
            // operationChain as non-null below.
            if (!isChainReady(operationChain) || operationChain == null) {
                return RssiReadResult(RssiReadOutcome.SKIPPED_NOT_READY)
            }

            // Shared through the companion, so a read on one device makes concurrent reads on
            // every other manager return SKIPPED_GLOBAL_BUSY.
            if (!globalRssiReadInFlight.compareAndSet(false, true)) {
                return RssiReadResult(RssiReadOutcome.SKIPPED_GLOBAL_BUSY)
            }
            globalLocked = true

            return if (isStaleChain(operationChain)) {
                RssiReadResult(RssiReadOutcome.STALE_CHAIN)
            } else {
                // while reading RSSI, stale chain may happen here
                operationChain.readRssi { rssi ->
                    if (!isStaleChain(operationChain)) {
                        deviceManagerCallbackMap.values.forEach { callback ->
                            callback.onRssiRead(id = id, rssi = rssi)
                        }
                    }
                }
                // Checked again after the read returns: a chain replaced or closed meanwhile
                // yields STALE_CHAIN, even if the value was already delivered.
                if (isStaleChain(operationChain)) {
                    RssiReadResult(RssiReadOutcome.STALE_CHAIN)
                } else {
                    RssiReadResult(RssiReadOutcome.SUCCESS)
                }
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout on a chain that has since gone stale counts as STALE_CHAIN, not TIMEOUT,
            // so readRssi() does not log it.
            return if (isStaleChain(operationChain)) {
                RssiReadResult(RssiReadOutcome.STALE_CHAIN, e)
            } else {
                RssiReadResult(RssiReadOutcome.TIMEOUT, e)
            }
        } catch (e: CancellationException) {
            // Any other cancellation is treated as the chain going away.
            return RssiReadResult(RssiReadOutcome.STALE_CHAIN, e)
        } catch (e: Exception) {
            return if (isStaleChain(operationChain)) {
                RssiReadResult(RssiReadOutcome.STALE_CHAIN, e)
            } else {
                RssiReadResult(RssiReadOutcome.FAILED, e)
            }
        } finally {
            // The global flag is released only by the read that set it, so an early
            // SKIPPED_NOT_READY return cannot clear another manager's read.
            if (globalLocked) {
                globalRssiReadInFlight.set(false)
            }
            // The per-manager flag is always owned here, because it was acquired before the try.
            rssiReadInFlight.set(false)
        }
    }

    /**
     * remove BleDeviceManagerCallback listener
     * @param key Unique key for the callback.
     */
    override fun removeBleDeviceManagerCallback(key: String) {
        synchronized(lock) {
            deviceManagerCallbackMap.remove(key)
        }
    }

    /**
     * 发送数据给BLE设备
     *
     * @param data 要发送的数据
     */
    override fun sendData(data: ByteArray) {
        // Runs later on the scope; the chain is captured once, so a reconnect that happens during
        // the write does not redirect it to a new chain.
        coroutineScope.launch {
            val operationChain = bleOperationChain
            try {
                // Anything short of CONNECTED, or a closed chain, reports onWriteFailed with the
                // same data without attempting the write.
                if (!isChainReady(operationChain)) {
                    LogPrinter.e(
                        TAG,
                        "vin:$id stage:write action:failed rsn:not_ready",
                        true
                    )
                    deviceManagerCallbackMap.values.forEach { it.onWriteFailed(id, data) }
                    return@launch
                }

                if (operationChain == null) {
                    return@launch
                }

                LogPrinter.i(
                    TAG,
                    "vin:$id stage:write action:start len:${data.size}",
                    true
                )

                // Writes to the write characteristic; the result is delivered on mainDispatcher to
                // WriteResultHandler, which receives this snapshot and the data.
                operationChain.writeCharacteristic(
                    UUID.fromString(targetServiceUUID),
                    UUID.fromString(targetCharacteristicWriteUUID),
                    data,
                    mainDispatcher,
                    WriteResultHandler(this@BleDeviceManager, operationChain, data)
                )
            } catch (ce: kotlinx.coroutines.CancellationException) {
                if (isStaleChain(operationChain)) {
                    LogPrinter.i(
                        TAG,
                        "vin:$id stage:write action:drop rsn:stale_err",
                        true
                    )
                    return@launch
                }
                LogPrinter.e(
                    TAG,
                    "vin:$id stage:write action:failed error:$ce",
                    true
                )
                deviceManagerCallbackMap.values.forEach { it.onWriteFailed(id, data) }
            } catch (e: BleException) {
                if (isStaleChain(operationChain)) {
                    LogPrinter.i(
                        TAG,
                        "vin:$id stage:write action:drop rsn:stale_err",
                        true
                    )
                    return@launch
                }
                e.printStackTrace()
                LogPrinter.e(
                    TAG,
                    "vin:$id stage:write action:failed error:$e",
                    true
                )
                deviceManagerCallbackMap.values.forEach { it.onWriteFailed(id, data) }
            }
        }
    }

    companion object {
        /**
         * One flag for the whole process, shared by every BleDeviceManager instance.
         */
        private val globalRssiReadInFlight = AtomicBoolean(false)
    }

    /**
     * Returned by readRssiOnce; readRssi() logs only TIMEOUT and FAILED, and the SKIPPED values
     * mean no read was attempted.
     */
    enum class RssiReadOutcome {
        SUCCESS,
        SKIPPED_NOT_READY,
        SKIPPED_IN_FLIGHT,
        SKIPPED_GLOBAL_BUSY,
        STALE_CHAIN,
        TIMEOUT,
        FAILED,
    }
}
