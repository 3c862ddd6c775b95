/*
 * Starts a WeChat mini-program for password-free payment signing from a routed "signFreePay" call.
 * The app ID and program ID come from ConfigManager, with a build-dependent fallback when empty. A
 * cashier token is revoked and then requested for the same URL. On success, the token and device
 * id are put into the mini-program path, the request is sent and code "0" is reported. Every
 * failure reports "-1" to the optional callback.
 */
package com.velveria.oc.m01.router

import android.content.Context
import com.jalsania.apigetway.utils.DeviceUtils2
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.StringUtils
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.util.BuildUtils
import com.velveria.oc.m01.model.bean.RouterPayResult
import com.prilania.android.config.ConfigManager
import com.prilania.android.callalia.service.IIDaasService
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder
import logging.Logger
import app.router3.ResultCallback2
import app.router3.RouterHandler
import app.router3.RouteMethod

/**
 * 微信免密签约接口处理器
 * method：signFreePay
 */
class WXFreePayRouterHandler : RouterHandler {
    companion object {
        const val TAG = "WXFreePayRouterHandler"
    }

    /**
     * 获取微信AppId
     */
    private fun getWxAppId(): String {
        // Any non-empty config value is used in every build. Only an empty value falls back to the
        // release or preview constant.
        val appId = ConfigManager.getInstance().getStringByKey("app.wxAppId")
        return if (StringUtils.isEmpty(appId)) {
            if (BuildUtils.isRelease()) "YOUR_WX_APP_ID_RELEASE" else "YOUR_WX_APP_ID_PREVIEW"
        } else {
            appId
        }
    }

    /**
     * 获取小程序路径
     */
    private fun getWxPath(): String {
       return "pages/pay/apply/index"
    }

    /**
     * 获取小程序原始ID
     */
    private fun getWxProgramId(): String {
        // Gives the same result as getWxAppId's pattern, even though the build check comes first:
        // a non-empty config value always wins.
        val programId = ConfigManager.getInstance().getStringByKey("app.wxProgramId")
        return if (BuildUtils.isRelease()) {
            if (StringUtils.isEmpty(programId)) "YOUR_WX_PROGRAM_ID_RELEASE" else programId
        } else {
            if (StringUtils.isEmpty(programId)) "YOUR_WX_PROGRAM_ID_PREVIEW" else programId
        }
    }

    /**
     * 发起微信免密签约
     */
    @RouteMethod
    fun signFreePay(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<String>?
    ) {
        Logger.info(TAG, "pay/url:$url/params: $params")

        // This catch covers only the steps up to and including the requestToken call. The token
        // lambda has its own try, since it may run after this block has exited.
        try {
            // 1. 获取微信 App ID
            val wxAppId:String =getWxAppId()
            // 2. 创建微信 API
            val api = WXAPIFactory.createWXAPI(context, wxAppId)
            // 3. 构建小程序请求
            val req = WXLaunchMiniProgram.Req().apply {
                userName = getWxProgramId()
            }
            val iCallaLiaService = IIDaasService.instance
            // The path is appended to WEB_HOST without a separator, so WEB_HOST must end with "/".
            // The revoke and the request use the same string, and the revoke comes first.
            iCallaLiaService.revokeUrl(ApiConfig.WEB_HOST+"mall-api/v1-0/cashier/apply")

            iCallaLiaService.requestToken(ApiConfig.WEB_HOST+"mall-api/v1-0/cashier/apply", null) { tokenResult ->

                if (tokenResult.isSuccess){
                    Logger.log("收银台 get success")
                    Logger.log("收银台 token: ***")
                    try {
                        // The token is URL-encoded as UTF-8 so that characters like & or = cannot
                        // split the query. An example result is
                        // "pages/pay/apply/index?XCHJToken=a%2Bb&XCHJDeviceid=<id>".
                        req.path = getWxPath() + "?XCHJToken=" + URLEncoder.encode(tokenResult.token, "UTF-8") + "&XCHJDeviceid=" + DeviceUtils2.getDeviceId2(
                            BaseApplication.getAppContext()
                        )

                        // 6. 选择小程序版本（测试环境使用 preview，正式环境使用 release）
                        req.miniprogramType = if (BuildUtils.isRelease()) {
                            0
                        } else {
                            WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                        }

                        // 7. 发送微信请求
                        api.sendReq(req)
                        // The "0" result sent next depends only on sendReq returning without
                        // throwing. Nothing from WeChat is awaited here.
                        Logger.info(TAG, "微信小程序启动请求已发送")

                        // 8. 返回成功
                        callback?.onResult(RouterPayResult("0", "签约成功").toJsonString())
                    } catch (e: Exception) {
                        Logger.exception(TAG, "构建或发送微信请求失败", e)
                        callback?.onResult(RouterPayResult("-1", "构建或发送微信请求失败: ${e.message}").toJsonString())
                    }
                }else{
                    // No mini-program request is built or sent when the token fails; the caller
                    // just gets "-1".
                    Logger.log("收银台 token get failed")
                    callback?.onResult(RouterPayResult("-1", "获取token失败").toJsonString())
                }
            }
        } catch (e: Exception) {
            // Reached if reading config, creating the API or setting up the token request throws.
            Logger.exception(TAG, "微信免密支付初始化失败", e)
            // 9. 返回初始化失败
            callback?.onResult(RouterPayResult("-1", "微信免密支付初始化失败: ${e.message}").toJsonString())
        }
    }


}
