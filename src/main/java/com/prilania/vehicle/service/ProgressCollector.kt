/*
 * Receives progress as floats and logs each value. On the main dispatcher it puts the integer into
 * the transfer dialog, but only while the service is not released and its phase is TRANSFERRING.
 */
package com.prilania.vehicle.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging.Logger

class ProgressCollector(
    private val service: VehicleDVRService2
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        updateProgress(value)
    }

    private suspend fun updateProgress(float: Float) {
        Logger.i(service.getTag(), "dvrStart: 当前进度 ${float.toInt()}")
        withContext(Dispatchers.Main) {
            // 检查当前状态，如果已经不是TRANSFERRING，不更新UI
            if (service.isReleased) return@withContext
            if (service.sessionState.transferPhase != DvrSessionState.TransferPhase.TRANSFERRING) return@withContext
            // toInt truncates toward zero, so 42.9 shows as 42.
            service.transferDialog?.setProgress(float.toInt())
        }
    }
}
