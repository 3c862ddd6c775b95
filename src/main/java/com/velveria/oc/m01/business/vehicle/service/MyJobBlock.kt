/*
 * Picks the receive path for the service's file transfer.
 */
package com.velveria.oc.m01.business.vehicle.service

import com.velveria.oc.m01.ble.lib.tools.log.Disk
import logging3.AppLogger

suspend fun VehicleDVRService2.myJobBlock() {
    // 优先使用startFileSocket，抛出异常时记录日志并走兜底接收
    try {
        startFileSocket()
    } catch (e: Exception) {
        AppLogger.errorConfigured(
            tag,
            "startFileSocket兜底 ${e.stackTraceToString()}",
            Disk.getSingleton(),
        )
        startFallbackReceive()
    }
}
