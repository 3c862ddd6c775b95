/*
 * Declares a BLE scanner contract keyed by string ids: callers register, remove or replace a
 * ScanFilter per id, attach IScanCallback listeners and report Bluetooth recovery, while changes
 * to the id set answer with an Int and String pair.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan

import android.bluetooth.le.ScanFilter

interface IBleScanner {

    /**
     * 获取已注册的扫描设备
     */
    fun getScanDeviceIds(): Set<String>

    fun addScanCallback(callback: IScanCallback)

    /**
     * 扫描设备
     */
    fun addScanDevice(id: String, scanFilter: ScanFilter): Pair<Int, String>

    /**
     * 移除扫描设备
     */
    fun removeScanDevice(id: String): Pair<Int, String>

    /**
     * 扫描多个设备
     */
    fun addScanDevices(map: Map<String, ScanFilter>): Pair<Int, String>

    /**
     * 移除多个扫描设备
     */
    fun removeScanDevices(ids: List<String>): Pair<Int, String>

    /**
     * 替换所有扫描设备
     */
    fun replaceScanDevices(map: Map<String, ScanFilter>): Pair<Int, String>

    fun clear()

    /**
     * 蓝牙从关闭到打开回调
     */
    fun onBluetoothRecovered()
}
