/*
 * Listener contract through which a device manager reports connection, notification, RSSI and
 * write outcomes, each keyed by the device id.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

interface BleDeviceManagerCallback {
    fun onConnectSuccess(id: String, msg: String)
    /**
     * Callers may leave out gattStatus, and it then arrives as -1.
     */
    fun onConnectFailed(id: String, msg: String, gattStatus: Int = -1)
    fun onConnectDisconnect(id: String, msg: String, gattStatus: Int)
    fun onCharacteristicChanged(id: String, data: ByteArray)
    fun onRssiRead(id: String, rssi: Int)
    fun onWriteSuccess(id: String, data: ByteArray)
    fun onWriteFailed(id: String, data: ByteArray)
}
