/*
 * Advertises a caller-supplied byte array as BLE manufacturer data: the first two bytes become the
 * manufacturer ID and the rest become the payload. startAdvertising always stops any earlier
 * advertisement first. It then checks permission, advertiser availability and length, builds the
 * settings and data, and starts advertising with a fresh callback. That callback object is the
 * only handle stopAdvertising can use, so it is kept in shared state. Both public methods and the
 * failure path lock on this instance.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.advertiser

import android.annotation.SuppressLint
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.BluetoothUtils
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.PermissionUtils

class BleAdvertiser(private val context: Context) {

    /**
     * This is resolved once, on first access, and the result is cached even when it is null. A
     * later change in the adapter is not picked up.
     */
    private val bluetoothLeAdvertiser: BluetoothLeAdvertiser? by lazy {
        BluetoothUtils.getBluetoothAdapter(context)?.bluetoothLeAdvertiser
    }

    /**
     * Non-null means a start was requested and has not yet been stopped or reported as failed. The
     * same object must be passed to stopAdvertising.
     */
    private var currentAdvertiseCallback: AdvertiseCallback? = null

    @SuppressLint("MissingPermission")
    @Synchronized
    fun startAdvertising(data: ByteArray) {
        // 1. Always stop the previous advertisement to prevent conflicts
        stopAdvertising()

        // 2. Comprehensive pre-flight checks
        if (!PermissionUtils.checkHasAdvertisePermission(context)) {
            LogPrinter.e(TAG, "Cannot start advertising. BLUETOOTH_ADVERTISE permission not granted.", true)
            return
        }
        if (bluetoothLeAdvertiser == null) {
            LogPrinter.e(TAG, "Cannot start advertising. BluetoothLeAdvertiser is not available.", true)
            return
        }
        // The first two bytes of manufacturerData are used as the ID, so data must be at least 2 bytes.
        if (data.size < MIN_DATA_LENGTH) {
            LogPrinter.e(TAG, "Data length is ${data.size}, which is less than the required minimum of $MIN_DATA_LENGTH.", true)
            return
        }

        // 3. Build settings and data packets
        val settings = buildAdvertiseSettings()
        val advertiseData = buildAdvertiseData(data)

        if (advertiseData == null) {
            LogPrinter.e(TAG, "Failed to build advertisement data.", true)
            return
        }

        // 4. Create the callback to handle advertising outcomes
        val callback = object : AdvertiseCallback() {
            override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
                super.onStartSuccess(settingsInEffect)
                LogPrinter.i(TAG, "Advertising started successfully.", true)
            }

            // This can arrive on another thread after startAdvertising has returned. That is why
            // it locks on the outer instance before touching shared state.
            override fun onStartFailure(errorCode: Int) {
                super.onStartFailure(errorCode)
                LogPrinter.e(TAG, "Advertising failed to start with error code: $errorCode", true)
                // Important: If start fails, clear the callback reference if it is still this one
                synchronized(this@BleAdvertiser) {
                    // The identity check stops a late failure from an old callback clearing the
                    // reference to a newer advertisement.
                    if (currentAdvertiseCallback === this) {
                        currentAdvertiseCallback = null
                    }
                }
            }
        }

        // 5. Try to start advertising
        try {
            LogPrinter.i(TAG, "Attempting to start advertising...", true)
            bluetoothLeAdvertiser?.startAdvertising(settings, advertiseData, callback)
            // Keep a reference to the new callback
            currentAdvertiseCallback = callback
        } catch (e: Exception) {
            LogPrinter.e(TAG, "Exception while starting advertising: ${e.message}", true)
            currentAdvertiseCallback = null
        }
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    fun stopAdvertising() {
        // A stored callback means an advertisement was started
        currentAdvertiseCallback?.let { callback ->
            try {
                LogPrinter.i(TAG, "Stopping previous advertisement.", true)
                bluetoothLeAdvertiser?.stopAdvertising(callback)
            } catch (e: Exception) {
                LogPrinter.e(TAG, "Exception while stopping advertising: ${e.message}", true)
            }
            // After stopping, clear the reference
            currentAdvertiseCallback = null
        }
    }

    /**
     * These settings give the fastest advertising interval, the highest transmit power and a
     * connectable advertisement.
     */
    private fun buildAdvertiseSettings(): AdvertiseSettings {
        return AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(true)
            .setTimeout(0) // 0 means no timeout, advertises indefinitely
            .build()
    }

    private fun buildAdvertiseData(data: ByteArray): AdvertiseData? {
        return try {
            // The low byte comes first. For example, [0x34, 0x12, 0xAA] gives ID 0x1234 (4660).
            // The final mask drops the sign extension: a data[1] of 0x80 gives -128 shl 8, which
            // masks to 0x8000.
            val manufacturerId = ((data[1].toInt() shl 8) or (data[0].toInt() and 0xFF)) and 0xFFFF
            // A 2-byte input gives an empty payload.
            val manufacturerData = data.copyOfRange(2, data.size)
            LogPrinter.i(TAG, "Building advertise data with manufacturerId: $manufacturerId", true)
            AdvertiseData.Builder()
                .addManufacturerData(manufacturerId, manufacturerData)
                .build()
        } catch (e: Exception) {
            // A null return makes startAdvertising log and return without advertising.
            LogPrinter.e(TAG, "Error building manufacturer data: ${e.message}", true)
            null
        }
    }

    companion object {
        private const val TAG = "BleAdvertiser"
        /**
         * This is the two ID bytes required by buildAdvertiseData.
         */
        private const val MIN_DATA_LENGTH = 2
    }
}
