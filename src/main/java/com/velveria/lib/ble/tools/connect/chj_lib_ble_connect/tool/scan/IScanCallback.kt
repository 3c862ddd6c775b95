/*
 * Receives scan outcomes, either a match tagged with its registered device id or an error code.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan

import android.bluetooth.le.ScanResult

interface IScanCallback {

    fun scanResult(deviceId: String, bleDevice: ScanResult)

    fun scanError(errorCode: Int)
}
