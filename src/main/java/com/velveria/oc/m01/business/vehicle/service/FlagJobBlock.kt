/*
 * Clears the shared flag, loops until something sets it, then cancels myJob, waits for it to
 * finish, and clears the flag again.
 */
package com.velveria.oc.m01.business.vehicle.service

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import logging3.AppLogger

suspend fun VehicleDVRService2.flagJobBlock(myJob: Job) {
    // 检查是否已设置标志，如果没有则等待
    setFlag(false)
    do {
        if (isFlagSet()) {
            setFlag(false)
            break
        }
    } while (!isFlagSet())
    AppLogger.info(tag, "关闭myJob $myJob")
    myJob.cancelAndJoin()
    AppLogger.info(tag, "关闭myJob之后 $myJob")
    setFlag(false)
}
