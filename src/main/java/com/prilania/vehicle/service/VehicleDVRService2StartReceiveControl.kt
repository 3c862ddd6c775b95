/*
 * Starts the control socket; any Exception other than cancellation is logged to disk with its
 * stack trace.
 */
package com.prilania.vehicle.service

import com.velveria.oc.m01.ble.lib.tools.log.Disk
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * 创建并启动 socket 控制通道; 出现异常(取消除外)时写日志并执行恢复.
 */
suspend fun VehicleDVRService2.startReceiveControl() {
    // socket通道控制
    try {
        startControlSocket()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.logToDisk(tag,
            "startControlSocket\u515c\u5e95 ${e.stackTraceToString()}",
            Disk.getSingleton()
        )
        // Nothing is rethrown, so after recovery the caller continues as if the start had
        // succeeded.
        recover()
    }
}
