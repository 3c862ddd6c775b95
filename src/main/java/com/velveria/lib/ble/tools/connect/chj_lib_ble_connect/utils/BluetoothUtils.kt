/*
 * Static helpers fetch the system Bluetooth adapter, report whether it is switched on, and build
 * the default scan settings.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.content.Context

class BluetoothUtils {
    companion object {

        fun getBluetoothAdapter(context: Context): BluetoothAdapter? {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
            // A missing service or one of another type yields null, which isBluetoothEnable then
            // reports as false.
            if (bluetoothManager !is BluetoothManager) return null
            return bluetoothManager.adapter
        }

        fun isBluetoothEnable(context: Context): Boolean {
            return getBluetoothAdapter(context)?.isEnabled ?: false
        }

        fun defaultScanSettings(): ScanSettings {
            val scanSettingsBuilder = ScanSettings.Builder()
            // Balanced mode with CALLBACK_TYPE_ALL_MATCHES reports every advertisement that
            // matches, not just the first one or a lost device.
            scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            return scanSettingsBuilder.build()
        }
    }
}
