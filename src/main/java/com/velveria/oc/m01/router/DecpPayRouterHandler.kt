/*
 * Serves the pay route by handing the order to the installed Alipay app through a VIEW intent
 * instead of the SDK. Checks run in order: the app is installed, an activity is found, and
 * orderInfo is non-empty. The first check that fails reports code "-1" and stops.
 */
package com.velveria.oc.m01.router

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.drasavel.alipay.AliPayInfo
import com.velveria.oc.m01.component.PayConfig
import com.velveria.oc.m01.model.bean.RouterPayResult
import com.prilania.android.util.android.LXActivityStackManage
import logging3.AppLogger
import app.pay.AlipayUtils
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import java.net.URLEncoder

class DecpPayRouterHandler : RouterHandler {

    companion object {
        const val TAG: String = "DecpPayRouterHandler"
    }

    @SuppressLint("UnsafeImplicitIntentLaunch")
    @RouteMethod
    fun pay(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<String>?
    ) {
        if (!AlipayUtils.isAlipayInstalled(context)) {
            //TODO 支付宝没按照呢
            callback?.onResult(
                RouterPayResult("-1", "支付失败").toJsonString()
            )
            return
        }
        val activity = (context as? Activity) ?: LXActivityStackManage.getInstance().getCurrentActivity()
        if (activity == null) {
            AppLogger.errorFormat("AlipayRouterHandler/pay/activity is NULL!")
            callback?.onResult(RouterPayResult("-1", "支付失败").toJsonString())
            return
        }
        val aliPayInfo = AliPayInfo()
        aliPayInfo.orderStr = params["orderInfo"]?.toString() ?: ""
        if(TextUtils.isEmpty(aliPayInfo.orderStr)){
            callback?.onResult(
                RouterPayResult("-1", "支付失败").toJsonString()
            )
            return
        }
        try {
            // PayConfig.payOrderUri is URL-encoded because it is embedded inside another URI, so
            // "a b/c" becomes "a+b%2Fc". It fills the template's first slot, and the raw order
            // string fills the second.
            val decode = URLEncoder.encode(PayConfig.payOrderUri, "utf-8")
            val payUrl = String.format(PayConfig.payUriTemplate, decode, aliPayInfo.orderStr)

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
            // Success "0" is reported as soon as the activity starts, before any payment result
            // exists.
            activity.startActivity(intent)
            callback?.onResult(
                RouterPayResult("0", "成功").toJsonString()
            )
        }catch (e:Exception){
            // Any exception, such as no app handling the intent or a malformed template, reports
            // "-1".
            e.printStackTrace()
            AppLogger.errorFormat(e.message)
            callback?.onResult(
                RouterPayResult("-1", "支付失败").toJsonString()
            )
        }
    }
}
