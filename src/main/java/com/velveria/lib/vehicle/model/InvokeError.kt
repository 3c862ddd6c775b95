/*
 * Pairs a nullable numeric code with a nullable message, and provides shared error instances whose
 * messages come from StringResource.
 */
package com.velveria.lib.vehicle.model

data class InvokeError(val code: Int?, val msg: String?) {
    companion object {

        /**
         * All three shared instances are lazy, so StringResource is only called when a constant is
         * first read.
         */
        val UN_KNOW_ERROR: InvokeError by lazy {
            InvokeError(-1, StringResource.unKnowError())
        }

        val TIME_OUT_ERROR: InvokeError by lazy {
            InvokeError(-999, StringResource.timeoutError()) //-999 超时
        }

        val NET_INVALID: InvokeError by lazy {
            InvokeError(-3, StringResource.netInvalid()) //-3 网络不可用
        }
    }
}
