/*
 * Launches a WeChat mini program for a cashier payment, then polls the backend for an
 * authentication code tied to the order. pay fetches an access token, builds the mini program path
 * from cashier and order data, sends the launch request and starts a one-second poll on the main
 * looper. The poll ends on a non-blank authenticationCode, on the onEnterForeground EventBus
 * event, or on closePage. A received code is passed to dealOpenAuth, which pairs the code's
 * flow_id with the user's id token for a certification request. pay and the poll share mOrderNo
 * and shouldContinuePolling.
 */
package com.velveria.oc.m01.router

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import callback.ConsumerCallback
import com.jalsania.apigetway.listener.RestfulRequestListener
import com.jalsania.apigetway.response.RestApiBaseResponseV2
import com.jalsania.apigetway.response.RestfulBaseResponse
import com.jalsania.base.utils.StringUtils2
import com.velveria.mall.entity.responsebody.PayAuthBean
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.model.bean.RouterPayResult
import com.prilania.android.config.ConfigManager
import com.prilania.android.callalia.bean.AuxCertificationRes
import com.prilania.android.callalia.service.IIDaasService
import com.prilania.android.util.java.JsonUtils2
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import callalia.CallaliaApiProvider
import java.net.URLEncoder
import logging3.AppLogger
import app.network3.BaseResponseSubscriber
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WeixinProgramRouterHandler : RouterHandler {
    companion object {
        const val TAG = "WeixinProgramRouterHandler"
    }

    /**
     * Set by pay and read by every poll. Because toString is called on a nullable value, a missing
     * orderNo parameter leaves the text null here.
     */
    var mOrderNo = ""
    /**
     * Once stopPolling sets this to false, the runnable stops re-posting itself.
     */
    var shouldContinuePolling = true
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper. Each run issues one request and re-posts itself 1000 ms later, so a
     * request starts every second whether or not the previous one has answered.
     */
    private val pollingRunnable = object : Runnable {
        override fun run() {
            if (shouldContinuePolling) {
                fetchData()
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * EventBus delivers the onEnterForeground tag only while this handler is registered, which pay
     * arranges. Delivery ends polling and unregisters the handler.
     */
    @Subscriber(tag = "onEnterForeground")
    fun onEnterForeground(bean: String) {
        AppLogger.info("微信小程序", "CHAT  进入前台，微信小程序")
        stopPolling()
    }


    @RouteMethod
    fun pay(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<String>?
    ) {
        AppLogger.info(TAG, "pay/url:${url}/params: ${params}")
        // Registration lets onEnterForeground fire; stopPolling undoes it.
        EventBus.getDefault().register(this);
        // Any?.toString() turns a missing parameter into the text null. Below, only cashierCode
        // and the token are URL-encoded; payChannelType, orderNo and orderType are inserted as
        // they are.
        val cashierCode = params["cashierCode"].toString()
        val payChannelType = params["payChannelType"]
        val orderNo = params["orderNo"]
        mOrderNo = orderNo.toString()
        val orderType = params["orderType"]
        val api = WXAPIFactory.createWXAPI(context, getWxAppId())
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        req.userName = getWxProgramId()

        IIDaasService.getInstance().revokeUrl(ApiConfig.WEB_HOST + "mall-api/v1-0/cashier/apply")
        // The same cashier apply URL is passed to revokeUrl and fetchToken. The token from this
        // result is embedded in the path as accesstokenforpay.
        IIDaasService.getInstance()
            .fetchToken(ApiConfig.WEB_HOST + "mall-api/v1-0/cashier/apply") { tokenResult ->
                if (tokenResult.isSuccess) {
                    AppLogger.infoFormat("${TAG}getToken/onSuccess")
                    try {
                        // Example: with the default path and a cashierCode of "a b", the path
                        // starts pages/payCommon/index?cashierCode=a+b&payChannelType=, because
                        // URLEncoder encodes a space as a plus sign.
                        val path =
                            "${getWxPath()}?cashierCode=${
                                URLEncoder.encode(
                                    cashierCode,
                                    "UTF-8"
                                )
                            }&payChannelType=${payChannelType}&accesstokenforpay=${
                                URLEncoder.encode(
                                    tokenResult.token,
                                    "UTF-8"
                                )
                            }&orderNo=${orderNo}&orderType=${orderType}"
                        req.path = path
                        // Release environments use mini program type 0; every other environment
                        // uses type 2.
                        if (AppEnvUtils.isReleaseEnv()) {
                            req.miniprogramType = 0
                        } else {
                            req.miniprogramType = 2
                        }
                        // The lambda reports the launch outcome to the caller. If sendReq returns
                        // false, the caller also receives -1 below. Polling starts in both cases.
                        val isSendSuccess = api.sendReq(
                            req,
                            { isSuccess ->
                                AppLogger.errorFormat("${TAG}sendReq/onReq/isSuccess:${isSuccess}")
                                callback?.onResult(
                                    RouterPayResult(
                                        if (isSuccess) "0" else "-1",
                                        if (isSuccess) "成功" else "支付失败"
                                    ).toJsonString()
                                )
                            })
                        if (!isSendSuccess) {
                            AppLogger.errorFormat("${TAG}getToken/failed/isSendSuccess false")
                            callback?.onResult(RouterPayResult("-1", "支付失败").toJsonString())
                        }
                        startPolling()
                    } catch (e: Exception) {
                        AppLogger.errorFormat("${TAG}getToken/exception: ${e.message}")
                        callback?.onResult(RouterPayResult("-1", e.message ?: "支付失败").toJsonString())
                    }
                } else {
                    AppLogger.errorFormat("${TAG}getToken/failed:")
                    callback?.onResult(RouterPayResult("-1", "支付失败").toJsonString())
                }
            }
    }

    private fun startPolling() {
        handler.post(pollingRunnable)
    }

    /**
     * The flag keeps a run that still executes from re-posting, and removeCallbacks drops the
     * queued run.
     */
    private fun stopPolling() {
        shouldContinuePolling = false
        handler.removeCallbacks(pollingRunnable)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ends polling when the cashier page closes. Nothing is sent through callback.
     */
    @RouteMethod
    fun closePage(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<String>?
    ) {
        //    关闭收银台
        AppLogger.infoFormat("关闭收银台")
        stopPolling()
    }

    /**
     * Queries the pay-auth state of mOrderNo on the IO scheduler and handles the reply on the main
     * thread. Only non-null data with a non-blank authenticationCode triggers dealOpenAuth and
     * ends polling. Failures and empty replies just wait for the next tick. Exceptions thrown
     * while building the request are printed and swallowed.
     */
    private fun fetchData() {
        AppLogger.infoFormat("请求接口了。。。。。。。")
        try {
            UserManager.getInstance().metaApi
                .queryPayAuth(mOrderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseResponseSubscriber<PayAuthBean?>() {
                    override fun onSuccess(response: RestApiBaseResponseV2<PayAuthBean?>) {
                        AppLogger.infoFormat("请求成功data " + JsonUtils2.toJsonString(response))
                        val data = response.data
                        if (data != null) {
                            val authenticationCode = data.authenticationCode
                            AppLogger.infoFormat("请求成功data code $authenticationCode")
                            if (!StringUtils2.isBlank(authenticationCode)) {
                                dealOpenAuth(authenticationCode)
                                stopPolling()
                            }
                        }
                    }

                    override fun onFailure(response: RestApiBaseResponseV2<PayAuthBean?>) {
                        AppLogger.infoFormat("请求失败 ")

                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gets the user info map and serializes its data entry to JSON to read idToken, then prefixes
     * the token with Bearer. The token and the flow_id from authCode are sent to auxCertification,
     * whose success and failure are only logged. If the data entry has no idToken, getString
     * throws inside the try and the exception is printed.
     */
    private fun dealOpenAuth(authCode: String) {
        IIDaasService.getInstance().getUserInfo(object : ConsumerCallback<Map<String, Any>>() {
            override fun apply(map: Map<String, Any>) {
                AppLogger.infoFormat("idtoken map")
                val data = map["data"]
                AppLogger.infoFormat("idtoken map data")
                try {
                    var idToken = JSONObject(JsonUtils2.toJsonString(data).toString()).getString("idToken")
                    AppLogger.infoFormat("idtoken map data idToken")
                    idToken = "Bearer $idToken"
                    val flowId = getFlowId(authCode)
                    AppLogger.infoFormat("flowId $flowId")
                    CallaliaApiProvider
                        .getInstance()
                        .getApiService()
                        .auxCertification(flowId, idToken)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(object : RestfulRequestListener<AuxCertificationRes>(null) {
                            override fun onSucceed(response: RestfulBaseResponse<AuxCertificationRes>) {
                                AppLogger.infoFormat("onSucceed")
                            }

                            override fun onFailed(response: RestfulBaseResponse<AuxCertificationRes>) {
                                AppLogger.infoFormat("onFailed")
                            }

                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getFlowId(url: String?): String? {
        var result: String? = null
        if (url != null) {
            try {
                val uri = Uri.parse(url)
                result = uri.getQueryParameter("flow_id")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * A non-blank app.wxAppId setting always wins. The environment only decides which fixed value
     * replaces a blank one.
     */
    private fun getWxAppId(): String {
        var wxAppId = ConfigManager.getInstance().getStringByKey("app.wxAppId")
        if (StringUtils2.isBlank(wxAppId)) {
            wxAppId = if (AppEnvUtils.isReleaseEnv()) {
                "YOUR_WX_APP_ID_RELEASE"
            } else {
                "YOUR_WX_APP_ID_TEST"
            }
        }
        return wxAppId
    }

    /**
     * Follows the same rule as getWxAppId, but for the app.wxProgramId key.
     */
    private fun getWxProgramId(): String {
        var wxProgramId = ConfigManager.getInstance().getStringByKey("app.wxProgramId")
        if (AppEnvUtils.isReleaseEnv()) {
            if (StringUtils2.isBlank(wxProgramId)) {
                wxProgramId = "YOUR_WX_PROGRAM_ID_RELEASE"
            }
        } else {
            if (StringUtils2.isBlank(wxProgramId)) {
                wxProgramId = "YOUR_WX_PROGRAM_ID_TEST"
            }
        }
        return wxProgramId
    }

    /**
     * Returns the configured app.wxProgramPath, or pages/payCommon/index when that setting is
     * blank. pay appends the query string to this result.
     */
    private fun getWxPath(): String {
        var wxPath = ConfigManager.getInstance().getStringByKey("app.wxProgramPath")
        if (StringUtils2.isBlank(wxPath)) {
            wxPath = "pages/payCommon/index"
        }
        return wxPath
    }
}
