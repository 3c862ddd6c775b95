/*
 * Lets JavaScript send a product or order card into the customer-service chat. customerDialogSend
 * parses the JSON string into a ReadableMap, toRagProductDetail maps its fields into a
 * ProductDetail through valueAsString, and MessageService.sendProductMessage sends it. Any failure
 * in parsing or sending ends the call silently, since the method returns nothing to JavaScript. As
 * in the other bridge modules, each method first checks PatchProxy.
 */
package com.prilania.bridge.impl.react

import com.facebook.fbreact.specs.NativeLXCustomerServiceBridgeModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.msg.MessageService
import com.prilania.android.reactnative.util.ReadableJsonConverter
import logging.Logger
import ak.LogSanitizer
import org.json.JSONObject

@ReactModule(name = "LXCustomerServiceBridgeModule")
class M01CustomerServiceBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXCustomerServiceBridgeModuleSpec(reactContext) {

    companion object {
        private const val TAG = "M01CustomerServiceBridgeModule"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun customerDialogSend(content: String) {
        if (PatchProxy.proxy(
                arrayOf(content),
                this,
                changeQuickRedirect,
                false,
                307021233,
                arrayOf(String::class.java),
                Void.TYPE
            ).isSupported
        ) return

        // The content is passed through ContentMasker.mask before logging, so the raw message does
        // not reach the log.
        Logger.info(TAG, "[RNBridage] customerDialogSend content=${LogSanitizer.sanitize(content)}")

        // Malformed JSON, or a failed conversion, makes the whole call return without sending
        // anything.
        val config = runCatching {
            ReadableJsonConverter.toWritableMap(JSONObject(content))
        }.getOrNull() ?: return

        // Any exception from building or sending the card is caught and discarded.
        runCatching {
            MessageService.sendProductMessage(config.toRagProductDetail())
        }
    }

    /**
     * Every field defaults to "" when absent, through valueAsString. cardShowStyle is fixed at 0
     * and show at 1. A cardType that is not an integer string, such as "2.5" or "", becomes 0.
     * goodsCId wins over goodsId, falling back only when it is missing, null or empty.
     */
    private fun ReadableMap.toRagProductDetail(): ProductDetail {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(this),
                this@M01CustomerServiceBridgeModule,
                changeQuickRedirect,
                false,
                307021235,
                arrayOf<Class<*>>(ReadableMap::class.java),
                ProductDetail::class.java
            )
        if (result.isSupported) {
            return result.result as ProductDetail
        } else {
            return ProductDetail.Builder()
                .setCardType(valueAsString("cardType").toIntOrNull() ?: 0)
                .setCardShowStyle(0)
                .setUrl(valueAsString("url"))
                .setTitle(valueAsString("title"))
                .setDesc(valueAsString("desc"))
                .setPrice(valueAsString("price"))
                .setPicture(valueAsString("picture"))
                .setProductCount(valueAsString("productCount"))
                .setGoodsId(valueAsString("goodsCId").ifEmpty { valueAsString("goodsId") })
                .setOriginalPrice(valueAsString("originalPrice"))
                .setOrderId(valueAsString("orderId"))
                .setOrderStatus(valueAsString("orderStatus"))
                .setOrderTime(valueAsString("orderTime"))
                .setShow(1)
                .setPayMoney(valueAsString("payMoney"))
                .setOrderCount(valueAsString("orderCount"))
                .build()
        }
    }

    /**
     * Reads any scalar value as text: a missing key or a null gives "", booleans give "true" or
     * "false", and maps or arrays give "".
     */
    private fun ReadableMap.valueAsString(key: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(this, key),
                this@M01CustomerServiceBridgeModule,
                changeQuickRedirect,
                false,
                307021234,
                arrayOf(ReadableMap::class.java, String::class.java),
                java.lang.String::class.java
            )
        if (result.isSupported) {
            return result.result as String
        } else {
            if (!this.hasKey(key) || this.isNull(key)) {
                return ""
            }
            return when (this.getType(key)) {
                ReadableType.String -> this.getString(key).orEmpty()
                ReadableType.Number -> {
                    val number = this.getDouble(key)
                    // Whole numbers lose the decimal part that JS numbers carry as doubles: 3.0
                    // gives "3", while 3.5 stays "3.5".
                    if (number % 1.0 == 0.0) number.toLong().toString() else number.toString()
                }

                ReadableType.Boolean -> this.getBoolean(key).toString()
                else -> ""
            }
        }
    }
}
