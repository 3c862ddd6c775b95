/*
 * Adds to IPlatformCapable the callbacks the wrapper needs to report parsed vehicle status, obtain
 * heartbeat request bytes, and deliver unhandled business payloads along with their full frame.
 */
package com.velveria.lib.ble.tools.verify.wrapper

import com.velveria.lib.ble.tools.verify.IPlatformCapable
import com.velveria.lib.ble.tools.verify.model.VehicleStatus

interface IPlatformCapableWrapper : IPlatformCapable {
    /**
     * 车辆状态同步回调
     */
    fun vehicleStatusCallback(vehicleStatus: VehicleStatus)

    /**
     * 心跳请求体回调
     *
     * @return 请求体bytesArray
     */
    fun getHeartbeatRequest(): ByteArray

    /**
     * 自定义业务接受数据回调
     */
    fun receiveCustomData(businessId: Byte, content: ByteArray, responseData: ByteArray)
}
