/*
 * Declares a device-manager contract where callbacks are registered and removed by a string tag,
 * so removal needs only the tag, and connect returns an Int–String pair while the other operations
 * return nothing.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

interface IBleDeviceManager {
    /**
     * 添加设备回调（基于 TAG）
     */
    fun addBleDeviceManagerCallback(tag: String, callback: BleDeviceManagerCallback)
    /**
     * 移除设备回调（基于 TAG）
     */
    fun removeBleDeviceManagerCallback(tag: String)
    /**
     * 发起连接
     */
    fun connect(): Pair<Int, String>
    /**
     * 断开连接
     */
    fun disconnect()
    /**
     * 请求读取 RSSI
     */
    fun readRssi()
    /**
     * 发送数据
     */
    fun sendData(data: ByteArray)
}
