/*
 * Feeds every value from the service's transferProgress flow into a single ProgressCollector; run
 * suspends for as long as that flow keeps emitting.
 */
package com.prilania.vehicle.service

/**
 * DVR 进度采集器。
 * 监听 [VehicleDVRService2.transferProgress] 并通过 [ProgressCollector]
 * 实时更新进度条 UI。与 [DvrSessionCollector] 的职责分离：
 *   - [DvrSessionCollector]：基于 TransferErrors 状态驱动 Dialog 展示/隐藏
 *   - [DvrProgressCollector]：仅处理进度数据流
 */
class DvrProgressCollector(
    private val service: VehicleDVRService2
) {
    suspend fun run() {
        service.transferProgress.collect(ProgressCollector(service))
    }
}
