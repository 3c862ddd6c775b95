package com.velveria.lib.vehicle.model

/**
 * 接口调用结果
 *
 * @property codeId Int?
 * @property code String?
 * @property msg String?
 * @property data String?
 * @property jobID String?
 * @property isProgress Boolean?
 */
data class MCPInvokeResult(
    val codeId: Int?,
    val code: String?,
    val msg: String?,
    val data: String?,
    val jobID: String?,
    val isProgress: Boolean? = false
) {

    companion object {
        /**
         * These hold InvokeError, not MCPInvokeResult, and are built when the companion loads.
         * Unknown and timeout share 5004, so only msg separates them.
         */
        val UN_KNOW_ERROR: InvokeError = InvokeError(5004, StringResource.unKnowError())
        val TIME_OUT_ERROR: InvokeError = InvokeError(5004, StringResource.timeoutError())
        val NET_INVALID: InvokeError =
            InvokeError(5001, StringResource.netInvalid())//网络不可用
    }
}
