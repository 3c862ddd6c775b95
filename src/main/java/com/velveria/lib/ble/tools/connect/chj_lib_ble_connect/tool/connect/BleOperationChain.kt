/*
 * Wraps one BluetoothGatt connection as a chain of suspending operations that each return this
 * object, so calls can be strung together. Each operation takes the mutex, starts the GATT
 * request, then suspends on a CompletableDeferred until the matching callback method below
 * completes it or a timeout fires. The callback methods find the pending Deferred through the
 * nullable fields or the UUID-keyed maps that the operation filled in. Because the mutex allows
 * one operation at a time, the single-value fields for discovery, MTU and RSSI never need to hold
 * more than one request. close() ends the chain and releases the gatt.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一个需自动关闭的链式调用操作
 */
@SuppressLint("MissingPermission")
class BleOperationChain internal constructor(
    private val gatt: BluetoothGatt,
) {

    /**
     * Only the first call does the work, because compareAndSet lets exactly one caller switch
     * closed from false to true.
     */
    fun close() {
        // 防止重复调用close方法
        if (closed.compareAndSet(false, true)) {
            // Cancelling the scope stops any callbacks still queued by launch from running.
            chainScope.cancel()

            // 清理所有等待中的Deferred
            serviceDiscoveryDeferred?.cancel()
            // Cancelling a pending Deferred makes the coroutine suspended in await() resume with a
            // CancellationException, so an operation in progress fails and releases the mutex
            // instead of waiting for its timeout.
            mtuChangeDeferred?.cancel()
            rssiReadDeferred?.cancel()
            characteristicReadDeferreds.values.forEach { it.cancel() }
            characteristicWriteDeferreds.values.forEach { it.cancel() }
            descriptorWriteDeferreds.values.forEach { it.cancel() }

            // The cancelled Deferreds are dropped, so a late GATT callback finds no entry and does
            // nothing. readValues is not cleared here.
            characteristicReadDeferreds.clear()
            characteristicWriteDeferreds.clear()
            descriptorWriteDeferreds.clear()
            notificationCallbacks.clear()
            readResultCallbacks.clear()

            disconnectHandler = null
            // The two-argument remove deletes the entry only while it still maps this address to
            // this gatt. A newer connection stored under the same address is left in place.
            BleDevice.gattMap.remove(gatt.device.address, gatt)
            gatt.close()
        }
    }

    /**
     * If disconnect() throws, the chain is closed at once. Otherwise no cleanup happens here.
     */
    fun disconnect() {
        try {
            gatt.disconnect()
        } catch (e: Exception) {
            close() // 如果 disconnect 抛异常，则执行 close
        }
    }

    /**
     * 对同一设备上所有 GATT 操作串行化，防止竞态
     */
    private val mutex = Mutex()

    /**
     * 内部CoroutineScope，用于执行回调
     */
    private val chainScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * 原子布尔值，用于标记是否已调用close
     */
    private val closed = AtomicBoolean(false)
    /**
     * 当前的 MTU 值
     */
    private var currentMtu: Int = 23
    /**
     * 续传操作间隔时长
     */
    private var writeDelayMillis: Long = 10L

    /**
     * 等待服务发现完成的 Deferred。
     */
    private var serviceDiscoveryDeferred: CompletableDeferred<Unit>? = null

    /**
     * 等待数据读取操作完成的 Deferred (以特征 UUID 为键，防止并发读冲突)
     */
    private val characteristicReadDeferreds = ConcurrentHashMap<UUID, CompletableDeferred<Unit>>()

    /**
     * 等待数据写入操作完成的 Deferred (以特征 UUID 为键，防止并发写冲突)
     */
    private val characteristicWriteDeferreds = ConcurrentHashMap<UUID, CompletableDeferred<Unit>>()

    /**
     * 等待描述符写入操作完成的 Deferred (以特征 UUID 为键)
     */
    private val descriptorWriteDeferreds = ConcurrentHashMap<UUID, CompletableDeferred<Unit>>()

    /**
     * 内部 Deferred，用于存储当前 MTU 修改操作的请求
     */
    private var mtuChangeDeferred: CompletableDeferred<Int>? = null

    /**
     * 存储特征变化的回调 (以特征 UUID 为键)
     */
    private val notificationCallbacks = ConcurrentHashMap<UUID, Pair<CoroutineDispatcher, (data: ByteArray) -> Unit>>()

    /**
     * 存储断开连接的回调
     */
    private var disconnectHandler: Pair<CoroutineDispatcher, (status: Int, msg: String) -> Unit>? = null

    /**
     * 等待 RSSI 读取完成的 Deferred。
     */
    private var rssiReadDeferred: CompletableDeferred<Int>? = null

    /**
     * 存储特征读取的结果回调 (以特征 UUID 为键)
     */
    private val readResultCallbacks =
        ConcurrentHashMap<UUID, Pair<CoroutineDispatcher, (result: ReadCharacteristicResult, status: Int, data: ByteArray) -> Boolean>>()

    /**
     * 存储读取回来的特征值 (以特征 UUID 为键)
     */
    private val readValues = ConcurrentHashMap<UUID, ByteArray>()

    // =================================================================================
    // 1. 输入操作
    // =================================================================================

    /**
     * 获取一个已读取的特征值。
     *
     * @return 如果已读取该特征的值，则返回字节数组；否则返回 null。
     */
    fun getReadValue(characteristicUuid: UUID): ByteArray? {
        // This returns the last successful value that onCharacteristicRead stored for the UUID. It
        // stays null until a read succeeds.
        return readValues[characteristicUuid]
    }

    /**
     * 发现所有服务
     */
    suspend fun discoverServices(): BleOperationChain {
        // The Deferred is created before the request is issued, so onServicesDiscovered can find
        // it even if the result arrives straight away.
        return mutex.withLock {
            serviceDiscoveryDeferred = CompletableDeferred()
            // A false return means no callback will come. Failing the Deferred now makes await()
            // throw at once instead of waiting the full 10 seconds.
            if (!gatt.discoverServices()) {
                serviceDiscoveryDeferred?.completeExceptionally(
                    BleException(
                        BleErrorStep.SERVICE_DISCOVERY,
                        message = "discoverServices() returned false"
                    )
                )
            }
            // A timeout throws TimeoutCancellationException out of the chain. The finally block
            // still clears the field, so a late result is ignored.
            try {
                withTimeout(10000L) {
                    serviceDiscoveryDeferred?.await() // 等待结果或超时
                }
            } finally {
                serviceDiscoveryDeferred = null
            }
            this@BleOperationChain
        }
    }

    /**
     * 读取数据
     */
    suspend fun readCharacteristic(
        serviceUuid: UUID,
        characteristicUuid: UUID,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onResult: (result: ReadCharacteristicResult, status: Int, data: ByteArray) -> Boolean,
    ): BleOperationChain {
        // If onResult returns true, the chain goes on after a not-found, rejected or timed-out
        // read. If it returns false, a BleException is thrown and the chain stops. On these paths
        // onResult runs in the calling coroutine, not on dispatcher.
        return mutex.withLock {
            val service = gatt.getService(serviceUuid)
            val characteristic = service?.getCharacteristic(characteristicUuid)
            if (characteristic == null) {
                if (!onResult(ReadCharacteristicResult.NOT_FOUND, 0, ByteArray(0))) {
                    throw BleException(
                        BleErrorStep.CHARACTERISTIC_READ,
                        0,
                        message = "Characteristic or service not found"
                    )
                }
                return this@BleOperationChain
            }
            val readDeferred = CompletableDeferred<Unit>()
            // The callback and Deferred are registered before the read is issued, because
            // onCharacteristicRead looks them up by UUID and fails the Deferred if no callback is
            // found.
            readResultCallbacks[characteristicUuid] = Pair(dispatcher, onResult)
            characteristicReadDeferreds[characteristicUuid] = readDeferred
            // The entries are removed before onResult is called, so a stray callback for this UUID
            // cannot complete a read that was never sent.
            if (!gatt.readCharacteristic(characteristic)) {
                characteristicReadDeferreds.remove(characteristicUuid)
                readResultCallbacks.remove(characteristicUuid)
                if (!onResult(ReadCharacteristicResult.READ_FAILED, 0, ByteArray(0))) {
                    throw BleException(
                        BleErrorStep.CHARACTERISTIC_READ,
                        0,
                        message = "gatt.readCharacteristic() returned false"
                    )
                }
                return this@BleOperationChain
            }
            // Only a timeout is caught here. If onCharacteristicRead fails the Deferred with a
            // BleException, that exception leaves this method after the finally cleanup.
            try {
                withTimeout(5000L) {
                    readDeferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                if (!onResult(ReadCharacteristicResult.READ_FAILED, 0, ByteArray(0))) {
                    throw BleException(
                        BleErrorStep.CHARACTERISTIC_READ,
                        0,
                        message = "Read operation timed out"
                    )
                }
            } finally {
                // The entries are removed on every exit path, so the next read of the same UUID
                // starts with empty slots.
                characteristicReadDeferreds.remove(characteristicUuid)
                readResultCallbacks.remove(characteristicUuid)
            }
            this@BleOperationChain
        }
    }

    /**
     * 读取信号强度
     */
    suspend fun readRssi(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onRssi: (Int) -> Unit,
    ): BleOperationChain {
        // The Deferred is stored in rssiReadDeferred, and onRssiRead completes it with the value.
        return mutex.withLock {
            val deferred = CompletableDeferred<Int>().also { rssiReadDeferred = it }
            if (!gatt.readRemoteRssi()) {
                deferred.completeExceptionally(
                    BleException(
                        BleErrorStep.READ_RSSI,
                        message = "gatt.readRemoteRssi() returned false"
                    )
                )
            }
            try {
                val rssi = withTimeout(2000L) { deferred.await() }
                // withContext waits for onRssi to finish, so the callback runs while the mutex is
                // still held and before the chain moves on.
                withContext(dispatcher) { onRssi(rssi) }
            } finally {
                rssiReadDeferred = null
            }
            this@BleOperationChain
        }
    }

    // =================================================================================
    // 2. 特征变化
    // =================================================================================

    /**
     * 启用通知
     */
    suspend fun enableNotify(
        serviceUuid: UUID,
        characteristicUuid: UUID,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onNotification: (data: ByteArray) -> Unit,
    ): BleOperationChain {
        // The notification callback is stored before notifications are turned on, so
        // onCharacteristicChanged can dispatch any data that arrives right after the descriptor
        // write.
        return mutex.withLock {
            val characteristic = findCharacteristicOrThrow(
                serviceUuid,
                characteristicUuid,
                BleErrorStep.ENABLE_NOTIFICATION,
            )
            notificationCallbacks[characteristicUuid] = Pair(dispatcher, onNotification)

            // 启用通知
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                throw BleException(
                    BleErrorStep.ENABLE_NOTIFICATION,
                    message = "setCharacteristicNotification() returned false"
                )
            }

            // 写入描述符
            val descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
                ?: throw BleException(
                    BleErrorStep.ENABLE_NOTIFICATION,
                    message = "CCCD descriptor not found"
                )

            // The Deferred is keyed by the characteristic UUID rather than the descriptor UUID, so
            // onDescriptorWrite must be given the owning characteristic's UUID.
            val deferred = CompletableDeferred<Unit>()
            descriptorWriteDeferreds[characteristicUuid] = deferred

            // The notification-enable value is written into the descriptor whose UUID is given
            // above and which the error message calls CCCD.
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            if (!gatt.writeDescriptor(descriptor)) {
                descriptorWriteDeferreds.remove(characteristicUuid) // 请求未发出，立即清理
                throw BleException(
                    BleErrorStep.DESCRIPTOR_WRITE,
                    message = "writeDescriptor() for notification failed"
                )
            }

            // A timeout throws TimeoutCancellationException to the caller. A failed descriptor
            // write throws the BleException set by onDescriptorWrite.
            withTimeout(5000L) {
                deferred.await()
            } // 等待结果或超时
            this@BleOperationChain
        }
    }

    // =================================================================================
    // 3. 输出/写入操作
    // =================================================================================

    /**
     * 写入数据。
     *
     * @param serviceUuid 服务 UUID
     * @param characteristicUuid 特征 UUID
     * @param data 要写入的数据。
     * @param dispatcher 回调执行线程
     * @param onResult 写入结果回调，成功时为 true，失败时为 false。
     */
    suspend fun writeCharacteristic(
        serviceUuid: UUID,
        characteristicUuid: UUID,
        data: ByteArray,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onResult: ((result: Boolean, status: Int) -> Unit)? = null,
    ): BleOperationChain {
        // All failures, including timeouts, are reported to onResult as false with a GATT status,
        // and are then rethrown.
        return mutex.withLock {
            try {
                val characteristic = findCharacteristicOrThrow(
                    serviceUuid,
                    characteristicUuid,
                    BleErrorStep.CHARACTERISTIC_WRITE
                )
                // The chunk size follows the last MTU that onMtuChanged accepted. For example,
                // with the starting MTU of 23 each chunk holds 20 bytes.
                val payloadSize = currentMtu - 3 // 3 bytes ATT protocol overhead

                // Worked example: with a payload size of 20, 45 bytes become chunks of 20, 20 and
                // 5 bytes. Data that fits, including an empty array, is sent as a single write.
                val dataChunks = if (data.size > payloadSize) {
                    data.asSequence().chunked(payloadSize).map { it.toByteArray() }.toList()
                } else {
                    listOf(data)
                }

                // Write-with-response is used so that each chunk gets an onCharacteristicWrite
                // callback, which completes that chunk's Deferred.
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT // 使用带响应的写入方式

                // Chunks are sent strictly one after another. Each chunk waits for its own
                // confirmation, so the first failing chunk stops the rest.
                dataChunks.forEachIndexed { index, chunk ->
                    val deferred = CompletableDeferred<Unit>()
                    try {
                        // Each chunk gets a fresh Deferred under the same UUID key. This replaces
                        // the previous one, so onCharacteristicWrite always completes the current
                        // chunk.
                        characteristicWriteDeferreds[characteristicUuid] = deferred
                        characteristic.value = chunk

                        if(!gatt.writeCharacteristic(characteristic)) {
                            throw BleException(
                                BleErrorStep.CHARACTERISTIC_WRITE,
                                message = "gatt.writeCharacteristic() returned false"
                            )
                        }

                        // 等待当前分片写入确认
                        withTimeout(5000L) {
                            deferred.await()
                        }

                        // 如果还有后续的数据，稍微延迟一下，之后再发送，避免拥塞
                        if (index < dataChunks.size - 1) {
                            // There is no pause after the last chunk. With three chunks and the
                            // default 10 ms, the write spends 20 ms in delays.
                            delay(writeDelayMillis)
                        }

                    } finally {
                        // The entry is removed after every chunk, whether it succeeded or not.
                        // onCharacteristicWrite returns early when it finds no entry, so late
                        // confirmations are ignored.
                        characteristicWriteDeferreds.remove(characteristicUuid)
                    }
                }

                onResult?.also {
                    // Launching onResult on chainScope means the chain does not wait for the
                    // callback to run.
                    chainScope.launch(dispatcher) { it(true, 0) }
                }
            } catch (e: Exception) {
                // 捕获所有异常，包括发送/等待超时
                val status = if (e is BleException) e.gattStatus else 0
                // The status is the BleException's GATT status when there is one, and 0 for any
                // other exception, such as a timeout.
                onResult?.also {
                    chainScope.launch(dispatcher) { it(false, status) }
                }
                // 重新抛出异常，中断后续的链式调用
                throw e
            }

            this@BleOperationChain
        }
    }

    /**
     * 设置 MTU
     */
    suspend fun setMtu(
        mtu: Int,
    ): BleOperationChain {
        // The result arrives through onMtuChanged, which also updates currentMtu. Later writes
        // pick up the new chunk size from there.
        return mutex.withLock {
            mtuChangeDeferred = CompletableDeferred()
            // A false return fails the Deferred at once, so the await below throws without waiting
            // 2 seconds.
            if (!gatt.requestMtu(mtu)) {
                mtuChangeDeferred?.completeExceptionally(
                    BleException(
                        BleErrorStep.MTU_CHANGE,
                        message = "requestMtu($mtu) returned false"
                    )
                )
            }
            try {
                withTimeout(2000L) { mtuChangeDeferred?.await() }
            } finally {
                mtuChangeDeferred = null
            }
            this@BleOperationChain
        }
    }

    /**
     * 设置写入的续传操作间隔时长
     *
     * @param delayMillis 两次分片写入之间的延迟毫秒数。
     */
    fun setWriteDelay(delayMillis: Long): BleOperationChain {
        // This does not take the mutex. The new value is used the next time a write pauses between
        // chunks, including a write already in progress.
        this.writeDelayMillis = delayMillis
        return this
    }

    // =================================================================================
    // 9. 生命周期与监听
    // =================================================================================

    /**
     * 监听断开连接
     */
    fun onDisconnect(dispatcher: CoroutineDispatcher = Dispatchers.Main, handler: (status: Int, msg: String) -> Unit): BleOperationChain {
        // A later call replaces the handler set earlier. handleDisconnect uses the handler stored
        // at the time it runs.
        disconnectHandler = Pair(dispatcher, handler)
        return this
    }

    // =================================================================================
    // 内部辅助函数
    // =================================================================================

    /**
     * 查找特征，如果找不到直接抛出异常
     */
    private fun findCharacteristicOrThrow(
        serviceUuid: UUID,
        characteristicUuid: UUID,
        step: BleErrorStep,
    ): BluetoothGattCharacteristic {
        // This only searches services that are already known, so discoverServices should run
        // before any operation that calls this.
        val service = gatt.getService(serviceUuid)
            ?: throw BleException(step, message = "Service $serviceUuid not found")

        return service.getCharacteristic(characteristicUuid)
            ?: throw BleException(step, message = "Characteristic $characteristicUuid not found in service $serviceUuid",)
    }

    // =================================================================================
    // 由 BleClient 内部调用的回调分发函数
    // =================================================================================

    /**
     * 数据写入完成
     */
    fun onCharacteristicWrite(characteristic: BluetoothGattCharacteristic, status: Int) {
        // A callback with no pending write for this UUID, for example after a timeout, is ignored.
        val deferred = characteristicWriteDeferreds[characteristic.uuid] ?: return
        if (status == BluetoothGatt.GATT_SUCCESS) {
            deferred.complete(Unit)
        } else {
            deferred.completeExceptionally(
                BleException(
                    BleErrorStep.CHARACTERISTIC_WRITE,
                    status,
                    "Write failed"
                )
            )
        }
    }

    /**
     * 数据变化
     */
    fun onCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
        // A null value becomes an empty array, so callbacks always receive a non-null array.
        val data = characteristic.value ?: ByteArray(0)

        // The callback is launched on its stored dispatcher within chainScope. close() stops
        // callbacks that have been queued but have not yet started.
        notificationCallbacks[characteristic.uuid]?.let { (dispatcher, callback) ->
            // 在协程中安全地调用用户回调
            chainScope.launch(dispatcher) {
                callback(data)
            }
        }
    }

    /**
     * 数据读取完成
     */
    fun onCharacteristicRead(
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        // These entries are registered by readCharacteristic and removed in its finally block, so
        // they exist only while a read is pending.
        val callback = readResultCallbacks[characteristic.uuid]
        val deferred = characteristicReadDeferreds[characteristic.uuid]
        // With no callback to report to, the pending read is failed instead of being left until it
        // times out.
        if (callback == null) {
            deferred?.completeExceptionally(
                BleException(
                    BleErrorStep.CHARACTERISTIC_READ,
                    message = "No result callback found"
                )
            )
            return
        }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            val data = characteristic.value ?: ByteArray(0)
            // The value is stored before the callback is called, so getReadValue already sees it
            // while the callback runs. The callback runs directly on the thread that calls this
            // method.
            readValues[characteristic.uuid] = data
            callback.second(ReadCharacteristicResult.SUCCESS, status, data)
            deferred?.complete(Unit)
        } else {
            // The callback's Boolean decides the outcome. true completes the read normally and the
            // chain continues. false fails it with the GATT status, and readCharacteristic then
            // throws.
            val consumed =
                callback.second(ReadCharacteristicResult.READ_FAILED, status, ByteArray(0))
            if (consumed) {
                deferred?.complete(Unit)
            } else {
                deferred?.completeExceptionally(
                    BleException(
                        BleErrorStep.CHARACTERISTIC_READ,
                        status,
                        message = "Read failed"
                    )
                )
            }
        }
    }

    /**
     * 处理 Descriptor 完成
     */
    fun onDescriptorWrite(characteristicUuid: UUID, status: Int) {
        // The entry is removed after both success and failure, so a repeated enableNotify on the
        // same UUID starts with a fresh Deferred.
        val deferred = descriptorWriteDeferreds[characteristicUuid]
        if (status == BluetoothGatt.GATT_SUCCESS) {
            deferred?.complete(Unit)
        } else {
            deferred?.completeExceptionally(
                BleException(
                    BleErrorStep.DESCRIPTOR_WRITE,
                    status,
                    message = "Descriptor write failed"
                )
            )
        }
        // 写完就移除，防止旧的deferred残留
        descriptorWriteDeferreds.remove(characteristicUuid)
    }

    /**
     * 发现 GATT 服务完成
     */
    fun onServicesDiscovered(status: Int) {
        // When no discovery is pending the field is null and the result is dropped.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            serviceDiscoveryDeferred?.complete(Unit)
        } else {
            serviceDiscoveryDeferred?.completeExceptionally(
                BleException(
                    BleErrorStep.SERVICE_DISCOVERY,
                    status,
                    message = "Service discovery failed"
                )
            )
        }
    }

    /**
     * 连接状态发生变化
     */
    fun handleDisconnect(status: Int, msg: String) {
        // If a handler is set, close() runs after the handler in the same launched coroutine, so
        // the handler still sees the chain open. Without a handler, close() runs straight away on
        // the calling thread.
        disconnectHandler?.let { (dispatcher, callback) ->
            chainScope.launch(dispatcher) {
                callback(status, msg)
                close()
            }
        } ?: close() // 如果没有 disconnectHandler，则默认执行 close
    }

    /**
     * MTU 发生变化
     */
    fun onMtuChanged(mtu: Int, status: Int) {
        // currentMtu is changed only on success. A failed request leaves the chunk size used by
        // writeCharacteristic unchanged.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            currentMtu = mtu
            mtuChangeDeferred?.complete(mtu)
        } else {
            mtuChangeDeferred?.completeExceptionally(
                BleException(
                    BleErrorStep.MTU_CHANGE,
                    status,
                    message = "MTU change failed"
                )
            )
        }
    }

    /**
     * 读取信号强度回调
     */
    fun onRssiRead(rssi: Int, status: Int) {
        // rssiReadDeferred is null unless readRssi is waiting, so an unrequested result is
        // dropped.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            rssiReadDeferred?.complete(rssi)
        } else {
            rssiReadDeferred?.completeExceptionally(
                BleException(
                    BleErrorStep.READ_RSSI,
                    status,
                    message = "RSSI read failed"
                )
            )
        }
    }

    // 检查是否已关闭
    fun isClosed(): Boolean {
        // This reports true once close() has run, including a close started by handleDisconnect or
        // disconnect.
        return closed.get()
    }

}
