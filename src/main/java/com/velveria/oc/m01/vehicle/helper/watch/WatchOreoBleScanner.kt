/*
 * Runs an Android 8.0+ BLE scan filtered on the service UUID in scanUuid and passes the first
 * device found to the inherited mBleScanCallback. startScan builds a fresh OreoScanCallback. On
 * the first result, the callback stops the scan, wraps the device in a BleDevice with its RSSI and
 * raw scan record, and reports success. Failures are logged, sent to tracking once per change of
 * error code, and forwarded unless a scan was already running.
 */
package com.velveria.oc.m01.vehicle.helper.watch

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.os.ParcelUuid
import androidx.annotation.RequiresApi
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice
import com.velveria.oc.m01.ble.lib.model.BleKeyException
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.tools.scanner.AbstractBleScanner
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager
import com.velveria.oc.m01.ble.lib.utils.TrackUtils
import logging3.AppLogger

/**
 * 功能：手表BLE蓝牙超出蓝牙设备手机兼容（8.0以上)
 */
class WatchOreoBleScanner : AbstractBleScanner() {

    companion object {
        private const val TAG = "LXWatchOreoBleScanner"
    }

    /**
     * Scanner and callback of the current scan; stopScan needs both to be non-null and clears only
     * the callback.
     */
    private var leScanner: BluetoothLeScanner? = null
    private var scanCallback: OreoScanCallback? = null
    /**
     * Last scan error sent to tracking; it is reset to 0 whenever a device is delivered, so a
     * repeated error is tracked again after a success.
     */
    private var lastErrorCode = 0
    /**
     * buildScanFilters parses this into a ParcelUuid, so it must hold a valid UUID string when
     * startScan runs.
     */
    var scanUuid: String? = null

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun startScan(isNew: Boolean) {
        leScanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        scanCallback = OreoScanCallback()
        leScanner?.startScan(buildScanFilters(scanUuid), buildScanSettings(), scanCallback)
    }

    /**
     * API 26 (Oreo) 以上调用
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildScanFilters(strUuid: String?): List<ScanFilter> {
        val scanFilters: MutableList<ScanFilter> = ArrayList<ScanFilter>()
        val parcelUuid = ParcelUuid.fromString(strUuid)
        scanFilters.add(ScanFilter.Builder().setServiceUuid(parcelUuid).build())
        return scanFilters
    }

    /**
     * API 26 (Oreo) 以上调用
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildScanSettings(): ScanSettings {
        return ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
    }


    @SuppressLint("MissingPermission")
    override fun stopScan() {
        // Skipped when Bluetooth is off or no scan was started; clearing the callback makes a
        // second call do nothing.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled && (leScanner != null) && (scanCallback != null)) {
            leScanner?.stopScan(scanCallback)
            scanCallback = null
        }
    }


    inner class OreoScanCallback : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onBatchScanResults(results: List<ScanResult>) {
            super.onBatchScanResults(results)
            // Only the first result of a batch is used; the others are dropped when the scan is
            // stopped.
            if (results.isNotEmpty()) {
                lastErrorCode = 0
                val device: BluetoothDevice? = results[0].device
                if (device != null) {
                    AppLogger.debugConfigured(TAG, "Watch Oreo onBatchScanResults() results[0] = ${results[0].device.name}", Disk.getSingleton())
                    val bleDevice = BleDevice(device)
                    bleDevice.rssi = results[0].rssi
                    if (results[0].scanRecord != null) {
                        bleDevice.scanRecord = results[0].scanRecord!!.bytes
                    }
                    leScanner?.stopScan(this)
                    mBleScanCallback?.onScanSuccess(bleDevice)
                }
            } else {
                AppLogger.debugConfigured(TAG, "Watch Oreo onBatchScanResults() results is empty", Disk.getSingleton())
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            AppLogger.verboseConfigured(TAG, "Watch Oreo onScanFailed() errorCode = $errorCode", Disk.getSingleton())
            // Tracking fires only when the code differs from the last one: the same code twice is
            // logged twice but tracked once, while 2, then 1, then 2 is tracked three times.
            if (lastErrorCode != errorCode) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanFailedNew(errorCode))
                lastErrorCode = errorCode
            }
            if (mBleScanCallback == null) return
            when (errorCode) {
                // An already-running scan is not reported as a failure, since that scan keeps
                // delivering results.
                ScanCallback.SCAN_FAILED_ALREADY_STARTED -> {
                }
                else -> mBleScanCallback.onScanFailed(BleKeyException(errorCode, "Watch Oreo Scan defeat code = $errorCode"))
            }
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val device: BluetoothDevice? = result.device
            if (device != null) {
                lastErrorCode = 0
                AppLogger.debugConfigured(TAG, "Watch Oreo onScanResult() result = ${result.device.name}" + "==== rssi = ${result.rssi}", Disk.getSingleton())
                val bleDevice = BleDevice(device)
                bleDevice.rssi = result.rssi
                if (result.scanRecord != null) {
                    bleDevice.scanRecord = result.scanRecord!!.bytes
                }
                leScanner?.stopScan(this)
                mBleScanCallback?.onScanSuccess(bleDevice)
            } else {
                // A result without a device is reported as a failure with code 0, and
                // lastErrorCode is left as it was.
                AppLogger.debugConfigured(TAG, "Watch onScanResult() result is null?", Disk.getSingleton())
                mBleScanCallback?.onScanFailed(BleKeyException(0, "Oreo onScanResult() result is null?"))
            }
        }
    }
}
