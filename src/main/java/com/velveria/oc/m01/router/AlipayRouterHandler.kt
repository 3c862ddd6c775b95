/*
 * Serves the pay route by starting the Alipay SDK with the order string taken from the params. The
 * outcome arrives later through AlipayPayCallback.
 */
package com.velveria.oc.m01.router

import android.app.Activity
import android.content.Context
import com.drasavel.alipay.AliPay
import com.drasavel.alipay.AliPayInfo
import com.velveria.oc.m01.model.bean.RouterPayResult
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler

class AlipayRouterHandler : RouterHandler {

    companion object {
        const val TAG: String = "AlipayRouterHandler"
    }

    @RouteMethod
    fun pay(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<String>?
    ) {
        AppLogger.info(TAG, "pay/url:$url/params: $params")
        // Prefers the caller's context when it is an Activity and otherwise falls back to the
        // current activity on the stack. With neither, the route fails at once with code "-1".
        val activity = (context as? Activity) ?: LXActivityStackManage.getInstance().getCurrentActivity()
        if (activity == null) {
            AppLogger.errorFormat("AlipayRouterHandler/pay/activity is NULL!")
            callback?.onResult(RouterPayResult("-1", "支付失败").toJsonString())
            return
        }
        val aliPayInfo = AliPayInfo()
        // A missing orderInfo key yields an empty order string, which is still passed to the SDK.
        aliPayInfo.orderStr = params["orderInfo"]?.toString() ?: ""
        val aliPay = AliPay(activity)

        aliPay.pay(
            aliPayInfo,
            AlipayPayCallback(url, callback)
        )
    }
}
