/*
 * Starts the file socket and, on any Exception other than cancellation, writes its stack trace
 * to disk.
 */
package com.prilania.vehicle.service

import com.velveria.oc.m01.ble.lib.tools.log.Disk
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * 启动文件 socket; 出现异常(取消除外)时写日志并执行恢复.
 */
suspend fun VehicleDVRService2.startReceive1() {
    // 数据处理
    try {
        startFileSocket()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.logToDisk(tag,
            "startFileSocket\u515c\u5e95 ${e.stackTraceToString()}",
            Disk.getSingleton()
        )
        // The exception is not rethrown, so the caller returns normally once recovery has run.
        recover()
    }
}
