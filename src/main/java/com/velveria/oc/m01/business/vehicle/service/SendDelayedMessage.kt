/*
 * Waits delayMillis, then writes the message plus a newline to controlWriter and flushes it. A
 * write failure shuts the service down through finish().
 */
package com.velveria.oc.m01.business.vehicle.service

import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.DVRState
import com.velveria.oc.m01.business.vehicle.service.VehicleDVRService2.TAG
import kotlinx.coroutines.delay
import logging3.AppLogger
import java.net.SocketException

/**
 * 发送控制消息
 */
internal suspend fun VehicleDVRService2.sendDelayedMessage(
    delayMillis: Long,
    message: String
) {

    // delay is cancellable, so a cancelled caller never writes.
    delay(delayMillis)

    try {
        // With a null controlWriter both calls are skipped and nothing is sent.
        controlWriter?.write("$message\n")
        controlWriter?.flush()
    } catch (e: SocketException) {
        AppLogger.error(TAG, "control 发送消息时异常 SocketException ${e.stackTraceToString()} \n 关闭服务")
        finish()
    } catch (e: Exception) {
        AppLogger.error(TAG, "control 发送消息时异常 Exception ${e.stackTraceToString()} \n 关闭服务")
        if (isServiceRunning) {
            stateFlow.emit(DVRState.CancelTransfer("controlSocket发送消息 handleMessageDelayed 异常 ${e.message}"))
        }
        finish()
    }
}
