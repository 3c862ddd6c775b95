/*
 * Connects a router call to the WXPay wrapper. pay finds an Activity and copies the order fields
 * from the route parameters into a WXPayInfo. It then makes sure the WXPay singleton is registered
 * for the given app id and starts payment. The caller learns the outcome only as a RouterPayResult
 * JSON string, sent either by an early exit in pay or by the WeixinPayCallback adapter.
 */
package com.velveria.oc.m01.router

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.drasavel.base.callback.IPayCallback
import com.drasavel.wxpay.WXPay
import com.drasavel.wxpay.WXPayInfo
import com.velveria.oc.m01.model.bean.RouterPayResult
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler

class WeixinPayRouterHandler : RouterHandler {
    companion object {
        const val TAG = "WeixinPayRouterHandler"
    }

    @RouteMethod
    fun pay(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<String>?
    ) {
        AppLogger.info(TAG, "pay/url:${url}/params: ${params}")
        // A non-Activity context falls back to the stack manager's current activity. If neither is
        // available, the call ends with code -1 and the SDK is never touched.
        val activity: Activity? =
            if (context is Activity) context else LXActivityStackManage.getInstance()
                .getCurrentActivity()
        if (null == activity) {
            callback?.onResult(RouterPayResult("-1", "支付失败").toJsonString())
            return
        }
        val appId = params["appId"]?.toString()
        val payInfo = WXPayInfo()
        payInfo.appid = appId
        // The emptiness check runs on the value read back from payInfo. A missing appId key and an
        // empty one both end with code -1.
        val mAppId = payInfo.appid
        if (TextUtils.isEmpty(mAppId)) {
            AppLogger.errorFormat("$TAG/pay/appId not exist!")
            callback?.onResult(RouterPayResult("-1", "支付失败").toJsonString())
            return
        }
        // Missing fields become empty strings instead of null. Only the app id is validated here.
        payInfo.partnerid = params["partnerId"]?.toString() ?: ""
        payInfo.packageExt = params["packageValue"]?.toString() ?: ""
        payInfo.prepayid = params["prepayId"]?.toString() ?: ""
        payInfo.noncestr = params["nonceStr"]?.toString() ?: ""
        payInfo.timestamp = params["timeStamp"]?.toString() ?: ""
        payInfo.sign = params["sign"]?.toString() ?: ""
        val wXPay = WXPay.getInstance(activity)
        // Registration is redone only when the singleton is unregistered or bound to a different
        // app id, so repeat payments with the same id reuse it.
        if (wXPay.isRegister() && mAppId == wXPay.getAppId()) {
            //nothing
        } else {
            wXPay.setAppId(mAppId)
            wXPay.registerWXPay()
        }
        val weixinPayCallback = WeixinPayCallback(url, callback)
        wXPay.pay(payInfo, weixinPayCallback)
    }

    /**
     * Maps each SDK outcome to a RouterPayResult status: 0 for success, 1 for cancel and -1 for
     * failure. The route url is logged with each outcome. If callback is null, the outcome is only
     * logged.
     */
    private class WeixinPayCallback(
        val url: String,
        val callback: ResultCallback2<String>?
    ) : IPayCallback {
        override fun onCancel() {
            AppLogger.info(TAG, "pay/url:${url}/onCancel")
            callback?.onResult(RouterPayResult("1", "用户取消").toJsonString())
        }

        override fun onFailed() {
            AppLogger.info(TAG, "pay/url:${url}/onFailed")
            callback?.onResult(RouterPayResult("-1", "支付失败").toJsonString())
        }

        override fun onSuccess() {
            AppLogger.info(TAG, "pay/url:${url}/onSucess")
            callback?.onResult(RouterPayResult("0", "成功").toJsonString())
        }
    }
}
