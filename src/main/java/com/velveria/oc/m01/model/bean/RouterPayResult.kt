/*
 * Passes a payment outcome back through the router callback as a code and optional message, always
 * with null for the third field.
 */
package com.velveria.oc.m01.model.bean

import com.prilania.android.route.bean.RouterCallbackResult

/**
 * 路由支付回调
 */
class RouterPayResult(code: String, message: String?) : RouterCallbackResult(code, message, null) {
    /**
     * Each code has a paired message: "0" for success, "-1" for failure and "1" for user
     * cancellation; codes are strings, not ints.
     */
    companion object {

        /**
         * 回调code-支付成功
         */
        const val CODE_SUCCESS = "0"

        /**
         * 回调msg-支付成功
         */
        const val MESSAGE_SUCCESS = "成功"

        /**
         * 回调code-支付失败
         */
        const val CODE_FAILURE = "-1"

        /**
         * 回调msg-支付失败
         */
        const val MESSAGE_FAILURE = "支付失败"

        /**
         * 回调code-支付取消
         */
        const val CODE_CANCEL = "1"

        /**
         * 回调msg-支付取消
         */
        const val MESSAGE_CANCEL = "用户取消"
    }
}
