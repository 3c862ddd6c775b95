/*
 * Turns the three outcomes of an Alipay payment into JSON results for the router caller: success
 * gives code "0", cancel gives "1" and failure gives "-1". When the callback is null, the outcomes
 * are only logged.
 */
package com.velveria.oc.m01.router

import com.drasavel.base.callback.IPayCallback
import com.velveria.oc.m01.model.bean.RouterPayResult
import logging3.AppLogger
import app.router3.ResultCallback2

/**
 * url is used only in the log lines.
 */
class AlipayPayCallback(private val url: String, private val callback: ResultCallback2<String>?) :
    IPayCallback {

    override fun onSuccess() {
        AppLogger.info("AlipayRouterHandler", "pay/url:$url/onSucess")
        callback?.onResult(
            RouterPayResult("0", "成功").toJsonString()
        )
    }

    override fun onCancel() {
        AppLogger.errorFormat("AlipayRouterHandler", "pay/url:$url/onCancel")
        callback?.onResult(
            RouterPayResult("1", "用户取消").toJsonString()
        )
    }

    override fun onFailed() {
        AppLogger.errorFormat("AlipayRouterHandler", "pay/url:$url/onFailed")
        callback?.onResult(
            RouterPayResult("-1", "支付失败").toJsonString()
        )
    }

}
