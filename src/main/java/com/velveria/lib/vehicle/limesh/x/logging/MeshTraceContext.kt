package com.velveria.lib.vehicle.limesh.x.logging

/**
 * 链路日志上下文（用于跨层传递可观测字段）。
 *
 * 字段由 [MeshLogger] 以 key-value 形式输出，空字段省略。
 */
internal data class MeshTraceContext(
    val route: String,
    val vin: String?,
    val moduleCode: String? = null,
    val requestId: String? = null,
    val jobId: String? = null,
    val subscribeId: String? = null,
)
