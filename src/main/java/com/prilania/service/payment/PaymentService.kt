package com.prilania.service.payment

import android.content.Intent
import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject

/**
 * The payment service the RN payment bridge (LXPaymentBridgeModule) signs and pays through, by channel
 * (alipay, alipayZhima, wechatMiniProgram, unionPay, digitalCNY …). The payment SDKs behind the channels
 * can't be had here: the holder's service answers every sign and checkout as not paid.
 */
interface PaymentService {

    fun sign(channel: String, payload: ReadableMap, callback: (JSONObject?, Throwable?) -> Unit)

    fun checkout(channel: String, payload: ReadableMap, callback: (JSONObject?, Throwable?) -> Unit)

    /** A payment app's answer coming back to the page that opened it. */
    fun handleActivityResult(data: Intent?)

    object PaymentServiceHolder {
        private val service: PaymentService = UnpaidPaymentService()

        @JvmStatic
        fun getInstance(): PaymentService = service
    }

    /** No payment SDK runs: signing answers a failure code, checkout an unpaid error. */
    private class UnpaidPaymentService : PaymentService {
        override fun sign(channel: String, payload: ReadableMap, callback: (JSONObject?, Throwable?) -> Unit) {
            callback(JSONObject().put("code", "-1").put("channel", channel).put("message", "not signed"), null)
        }

        override fun checkout(channel: String, payload: ReadableMap, callback: (JSONObject?, Throwable?) -> Unit) {
            callback(null, IllegalStateException("$channel: unpaid"))
        }

        override fun handleActivityResult(data: Intent?) = Unit
    }
}
