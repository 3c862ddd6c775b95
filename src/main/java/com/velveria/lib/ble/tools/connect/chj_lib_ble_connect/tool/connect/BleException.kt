/*
 * Exception tagged with the failing step and GATT status, both written into its message; the
 * status defaults to GATT_SUCCESS.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import android.bluetooth.BluetoothGatt

class BleException(
    val step: BleErrorStep,
    val gattStatus: Int = BluetoothGatt.GATT_SUCCESS,
    message: String
) : Exception("Error during $step: $message (GATT status: $gattStatus)")
