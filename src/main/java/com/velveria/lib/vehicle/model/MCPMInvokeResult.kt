/*
 * Holds a call result as a nullable code, message and job id, and provides prebuilt failure
 * results with an empty job id.
 */
package com.velveria.lib.vehicle.model

/**
 * 接口调用结果
 *
 * @property code Int?
 * @property msg String?
 * @property jobId String?
 */
data class MCPMInvokeResult(
    val code: Int?,
    val msg: String?,
    val jobId: String?,
) {
    companion object {
        /**
         * These are built when the companion is first initialized; unknown and timeout both use
         * code 5004, so the code alone cannot tell them apart.
         */
        val UN_KNOW_ERROR: MCPMInvokeResult =
            MCPMInvokeResult(5004, StringResource.unKnowError(), "")
        val TIME_OUT_ERROR: MCPMInvokeResult =
            MCPMInvokeResult(5004, StringResource.timeoutError(), "")
        val NET_INVALID: MCPMInvokeResult =
            MCPMInvokeResult(5001, StringResource.netInvalid(), "")//网络不可用
    }
}
