/*
 * Suspends while collecting progressFlow, passing each value to the transfer dialog until the flow
 * ends.
 */
package com.velveria.oc.m01.business.vehicle.service

suspend fun VehicleDVRService2.receiveProgressBlock() {
    // 创建一个简单的FlowCollector，收集进度并更新对话框
    val progressCollector = ProgressCollector(this)
    progressFlow.collect(progressCollector)
}
