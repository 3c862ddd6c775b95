/*
 * Events keyed by vin: connection, status updates and received data split into cid, bid and data
 * bytes.
 */
package com.velveria.oc.m01.ble.multi

import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem

interface VehicleBleListener {
    fun onDeviceConnected(vin: String)
    /**
     * Problems carry no vin and may be null.
     */
    fun onProblem(problem: BleProblem?)
    fun onStatusUpdate(vin: String, status: VehicleStatus)
    fun onDataReceived(vin: String, cid: Byte, bid: ByteArray, data: ByteArray)
}
