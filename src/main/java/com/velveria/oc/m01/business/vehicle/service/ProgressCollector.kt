/*
 * Turns float progress values from a flow into whole percentages, logs each one, and shows it on
 * the service's transfer dialog when a dialog exists.
 */
package com.velveria.oc.m01.business.vehicle.service

import kotlinx.coroutines.flow.FlowCollector
import logging3.AppLogger

class ProgressCollector(private val service: VehicleDVRService2) : FlowCollector<Float> {
    // 内部方法，仅供ProgressCollector类使用
    private suspend fun updateProgress(value: Float) {
        // toInt truncates toward zero, so 99.9 shows as 99.
        val progress = value.toInt()
        AppLogger.info(service.tag, "dvrStart: 当前进度 $progress")

        // 更新进度对话框
        service.transferDialog?.setProgress(progress)
    }
    
    override suspend fun emit(value: Float) {
        updateProgress(value)
    }
}
