/*
 * Opens a Bluetooth LE GATT connection to one device as a suspend call and returns a
 * BleOperationChain that receives the GATT callbacks after that. connect first tears down any GATT
 * stored for the same address in the shared companion map: it refreshes the cache, closes the
 * GATT, removes the entry and pauses. It then calls connectGatt on the main thread. The callback
 * resumes the coroutine on the first connection-state event, either with a new chain or with a
 * BleException. Later callbacks go to that chain, and a later disconnect goes to its
 * handleDisconnect.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BleDevice constructor(private val bluetoothDevice: BluetoothDevice) {
    companion object {
        private const val TAG = "BleDevice"
        /**
         * Keyed by device address and shared by every BleDevice instance. An entry is written from
         * the GATT callback when a connection succeeds, and is closed and removed at the start of
         * the next connect for that address.
         */
        internal val gattMap = ConcurrentHashMap<String, BluetoothGatt>()
    }

    /**
     * Calls the hidden BluetoothGatt.refresh() via reflection to clear the cached services.
     */
    private fun refreshGattCache(gatt: BluetoothGatt): Boolean {
        return try {
            // If refresh returns null or a non-Boolean, the as? cast and the elvis give false. A
            // missing method or a throwing call lands in the catch below, which also returns
            // false.
            val refreshed = gatt.javaClass.getMethod("refresh").invoke(gatt) as? Boolean ?: false
            LogPrinter.i(TAG, "GATT cache refresh result: $refreshed", true)
            refreshed
        } catch (e: Exception) {
            LogPrinter.w(TAG, "Failed to refresh GATT cache: ${e.message}", true)
            false
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun connect(context: Context): BleOperationChain {
        val existingGatt = gattMap[bluetoothDevice.address]
        if (existingGatt != null) {
            LogPrinter.i(TAG, "Closing existing GATT for device ${bluetoothDevice.address}", true)
            // The refresh result is ignored, so the GATT is still closed and removed from the map
            // even when the refresh fails.
            refreshGattCache(existingGatt)
            existingGatt.close()
            gattMap.remove(bluetoothDevice.address)
            LogPrinter.i(TAG, "Waiting 200ms for GATT resources to release...", true)
            // The 200 ms pause runs on the caller's dispatcher, before the switch to the main
            // thread.
            delay(200L)
        }
        // connectGatt and the cancellation handler are set up on the main thread. The chain or
        // exception produced by suspendCancellableCoroutine becomes the return value of connect.
        return withContext(Dispatchers.Main) {
            LogPrinter.i(TAG, "Calling connectGatt on thread: ${Thread.currentThread().name}", true)
            suspendCancellableCoroutine { continuation ->
                var operationChain: BleOperationChain? = null
                val gattCallback = object : BluetoothGattCallback() {
                    override fun onCharacteristicChanged(
                        gatt: BluetoothGatt,
                        characteristic: BluetoothGattCharacteristic
                    ) {
                        LogPrinter.i(
                            TAG,
                            "stage:gatt_ntf action:cb dev:${gatt.device.address} len:${characteristic.value?.size ?: 0}",
                            true
                        )
                        operationChain?.onCharacteristicChanged(characteristic)
                    }

                    override fun onCharacteristicRead(
                        gatt: BluetoothGatt,
                        characteristic: BluetoothGattCharacteristic,
                        status: Int
                    ) {
                        LogPrinter.i(
                            TAG,
                            "onCharacteristicRead: device:${gatt.device.address}, status:$status, len:${characteristic.value?.size ?: 0}",
                            true
                        )
                        operationChain?.onCharacteristicRead(characteristic, status)
                    }

                    override fun onCharacteristicWrite(
                        gatt: BluetoothGatt,
                        characteristic: BluetoothGattCharacteristic,
                        status: Int
                    ) {
                        LogPrinter.i(TAG, "stage:gatt_wr action:cb dev:${gatt.device.address} st:$status", true)
                        operationChain?.onCharacteristicWrite(characteristic, status)
                    }

                    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                        LogPrinter.i(
                            TAG,
                            "onConnectionStateChange: device:${gatt.device.address}, status:$status, newState:$newState, continuation.isActive:${continuation.isActive}, thread:${Thread.currentThread().name}",
                            true
                        )
                        // isActive is true only while connect is still waiting. After the first
                        // resume, or after cancellation, later state events fall through to the
                        // disconnect branch.
                        if (continuation.isActive) {
                            // Success needs both checks. For example, status GATT_SUCCESS with
                            // STATE_CONNECTED creates the chain. A non-success status, or any
                            // other new state, takes the failure branch.
                            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                                val chain = BleOperationChain(gatt)
                                // The GATT is stored before the resume, so a following connect
                                // call for this address can find and close it.
                                gattMap[gatt.device.address] = gatt
                                operationChain = chain
                                LogPrinter.i(TAG, "Connection successful, resuming continuation", true)
                                continuation.resume(chain)
                            } else {
                                LogPrinter.e(TAG, "Connection failed - Status: $status, NewState: $newState", true)
                                // A failed GATT is closed here and never enters the map. The
                                // caller gets a BleException tagged with the CONNECTION step and
                                // the raw status.
                                gatt.close()
                                continuation.resumeWithException(
                                    BleException(
                                        BleErrorStep.CONNECTION,
                                        status,
                                        "Initial connection failed. Status: $status, New State: $newState"
                                    )
                                )
                            }
                        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                            LogPrinter.i(TAG, "Device disconnected after connection established", true)
                            // Reached only after connect has returned. Other state changes after
                            // that point are logged and ignored.
                            operationChain?.handleDisconnect(status, "Device disconnected.")
                        }
                    }

                    override fun onDescriptorWrite(
                        gatt: BluetoothGatt,
                        descriptor: BluetoothGattDescriptor,
                        status: Int
                    ) {
                        LogPrinter.i(TAG, "onDescriptorWrite: device:${gatt.device.address}, status:$status", true)
                        // The chain is told about the descriptor through the UUID of the
                        // characteristic that owns it, not the descriptor's own UUID.
                        operationChain?.onDescriptorWrite(descriptor.characteristic.uuid, status)
                    }

                    override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
                        LogPrinter.i(TAG, "onMtuChanged: device:${g.device.address}, mtu:$mtu, status:$status", true)
                        operationChain?.onMtuChanged(mtu, status)
                    }

                    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
                        LogPrinter.i(
                            TAG,
                            "onRssiRead: device:${gatt?.device?.address}, rssi:$rssi, status:$status",
                            true
                        )
                        operationChain?.onRssiRead(rssi, status)
                    }

                    override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
                        LogPrinter.i(TAG, "onServicesDiscovered: device:${g.device.address}, status:$status", true)
                        operationChain?.onServicesDiscovered(status)
                    }
                }
                // autoConnect is false and the LE transport is forced. All events arrive through
                // gattCallback.
                val gatt = bluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                // A null GATT fails connect at once with status 0. No cancellation handler is
                // registered in that case.
                if (gatt == null) {
                    LogPrinter.e(TAG, "connectGatt returned null!", true)
                    continuation.resumeWithException(
                        BleException(BleErrorStep.CONNECTION, 0, "connectGatt returned null")
                    )
                } else {
                    LogPrinter.i(TAG, "connectGatt called successfully", true)
                    // Closes the GATT only if the caller cancels while the connection is still
                    // pending. Cancellation after the continuation has resumed does not run this
                    // handler.
                    continuation.invokeOnCancellation {
                        LogPrinter.i(TAG, "Cancellation invoked, closing GATT", true)
                        gatt.close()
                    }
                }
            }
        }
    }
}
