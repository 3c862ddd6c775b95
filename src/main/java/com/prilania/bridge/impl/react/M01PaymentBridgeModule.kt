/*
 * Exposes payment operations to React Native JavaScript. Two Alipay signing calls resolve the
 * string "1" or "0". The generic sign and checkout calls rename channel aliases, pass the work to
 * the shared payment service, and then either turn its JSON reply into a map or reject the
 * promise. An activity-result listener is registered when the module is built and removed in
 * invalidate; it sends results from launched screens back to the same service. Each promise
 * settles only when the service calls back.
 */
package com.prilania.bridge.impl.react

import android.app.Activity
import android.content.Intent
import com.facebook.fbreact.specs.NativeLXPaymentBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.service.payment.PaymentService.PaymentServiceHolder
import com.prilania.android.reactnative.util.ReadableJsonConverter
import logging.Logger
import ak.LogSanitizer
import org.json.JSONException

@ReactModule(name = "LXPaymentBridgeModule")
class M01PaymentBridgeModule(
    reactContext: ReactApplicationContext,
) : NativeLXPaymentBridgeModuleSpec(reactContext) {
    companion object {
        private const val TAG = "M01PaymentBridgeModule"
    }

    /**
     * The module keeps the one listener instance in a field, so invalidate can remove the exact
     * object that init registered.
     */
    private val activityEventListener = ActivityResultListener()

    init {
        reactContext.addActivityEventListener(activityEventListener)
    }

    @Throws(JSONException::class)
    override fun aliSign(
        data: String,
        promise: Promise,
    ) {
        // The order string is logged only in masked form.
        Logger.info(TAG, "[RNBridage] aliSign data=${LogSanitizer.sanitize(data)}")
        val paymentService = PaymentServiceHolder.getInstance()
        val map: WritableMap = Arguments.createMap().apply { putString("orderStr", data) }
        // The callback's error argument is ignored. A reply whose "code" is the string "0"
        // resolves "1". Any other reply resolves "0" rather than rejecting, including a null reply
        // or a missing code.
        paymentService.sign("alipay", map) { json, _ ->
            promise.resolve(
                if (json?.optString("code") == "0") {
                    "1"
                } else {
                    "0"
                },
            )
        }
    }

    @Throws(JSONException::class)
    override fun aliZhimaSign(
        data: String,
        promise: Promise,
    ) {
        Logger.info(TAG, "[RNBridage] aliZhimaSign data=${LogSanitizer.sanitize(data)}")
        val paymentService = PaymentServiceHolder.getInstance()
        val map: WritableMap = Arguments.createMap().apply { putString("orderStr", data) }
        // This follows the same flow as aliSign, but sends the request to the "alipayZhima"
        // channel.
        paymentService.sign("alipayZhima", map) { json, _ ->
            promise.resolve(
                if (json?.optString("code") == "0") {
                    "1"
                } else {
                    "0"
                },
            )
        }
    }

    @Throws(JSONException::class)
    override fun paymentSign(
        channel: String,
        payload: ReadableMap,
        promise: Promise,
    ) {
        // Map channel aliases used on the JS side to payment service channel names
        var channelKey = channel
        // Both "wechat" and "wxminiapp" become "wechatMiniProgram", and "alizhima" becomes
        // "alipayZhima". Any other value passes through unchanged, including canonical names and
        // "decp".
        channelKey = when (channelKey) {
            "wechat" -> "wechatMiniProgram"
            "alizhima" -> "alipayZhima"
            "wxminiapp" -> "wechatMiniProgram"
            else -> channelKey
        }
        Logger.info(TAG, "[RNBridage] paymentSign channel=$channelKey, payload=$payload")
        val paymentService = PaymentServiceHolder.getInstance()
        paymentService.sign(
            channelKey,
            payload,
        ) { json, ex ->
            if (ex == null) {
                // A success with a null reply resolves an empty map, so the JavaScript side always
                // receives an object when the call succeeds.
                val result: WritableMap = json?.let { ReadableJsonConverter.toWritableMap(it) } ?: Arguments.createMap()
                promise.resolve(result)
            } else {
                // The rejection code keeps sign failures separate from "PAYMENT_CHECKOUT_FAILED".
                promise.reject("PAYMENT_SIGN_FAILED", ex.message, ex)
            }
        }
    }

    @Throws(JSONException::class)
    override fun paymentCheckout(
        channel: String,
        payload: ReadableMap,
        promise: Promise,
    ) {
        // Map channel aliases used on the JS side to payment service channel names
        var channelKey = channel
        // This table differs from paymentSign's. It maps "decp" to "digitalCNY" and has no
        // "wechat" entry, so "wechat" reaches checkout unchanged.
        channelKey = when (channelKey) {
            "decp" -> "digitalCNY"
            "wxminiapp" -> "wechatMiniProgram"
            "alizhima" -> "alipayZhima"
            else -> channelKey
        }
        Logger.info(TAG, "[RNBridage] paymentCheckout channel=$channelKey, payload=$payload")
        val paymentService = PaymentServiceHolder.getInstance()
        paymentService.checkout(
            channelKey,
            payload,
        ) { json, ex ->
            if (ex == null) {
                val result: WritableMap = json?.let { ReadableJsonConverter.toWritableMap(it) } ?: Arguments.createMap()
                promise.resolve(result)
            } else {
                promise.reject("PAYMENT_CHECKOUT_FAILED", ex.message, ex)
            }
        }
    }

    override fun invalidate() {
        // The listener is unregistered so that a discarded module stops forwarding activity
        // results to the payment service.
        reactApplicationContext.removeActivityEventListener(activityEventListener)
        super.invalidate()
    }

    internal class ActivityResultListener : BaseActivityEventListener() {
        override fun onActivityResult(
            activity: Activity,
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
        ) {
            // Every activity result is forwarded, whatever its request or result code. The service
            // receives only the intent, which may be null.
            PaymentServiceHolder.getInstance()
                .handleActivityResult(data)
        }
    }
}
