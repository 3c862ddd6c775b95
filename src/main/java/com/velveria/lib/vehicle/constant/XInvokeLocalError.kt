/*
 * Describes errors that arise inside the app, each with a string code, a numeric codeId and a user
 * message. Every call to a companion factory builds a new instance, and the ids run from 5001 to
 * 5005 in declaration order.
 */
package com.velveria.lib.vehicle.constant

/**
 * Des： APP内部错误信息
 */
data class XInvokeLocalError(
    val code: String,
    val codeId: Int,
    val msg: String
) {
    /**
     * Each factory has a unique code and codeId, but several share the same message, so callers
     * that need to tell failures apart must compare code or codeId, not msg.
     */
    companion object {
        // 网络异常
        fun nonAPPNetwork(): XInvokeLocalError = XInvokeLocalError(
            "VEHICLE_FAILED_APP_NETWORK",
            5001,
            "网络异常，请稍后重试"
        )

        // 车控token
        fun nonControlToken(): XInvokeLocalError = XInvokeLocalError(
            "VEHICLE_FAILED_CONTROL_TOKEN",
            5002,
            "执行失败,请稍后重试。"
        )

        // 解析json失败
        fun nonParsingJson(): XInvokeLocalError = XInvokeLocalError(
            "FAILED_PARSING_JSON",
            5003,
            "执行失败,请稍后重试"
        )

        // 创建job异常
        fun nonCreateJob(): XInvokeLocalError = XInvokeLocalError(
            "FAILED_CREATE_JOB",
            5004,
            "执行失败,请稍后重试"
        )

        // job运行超时
        fun nonControlTimeout(): XInvokeLocalError = XInvokeLocalError(
                "FAILED_CONTROL_TIMEOUT",
                5005,
                "执行失败,请稍后重试"
            )

    }
}
