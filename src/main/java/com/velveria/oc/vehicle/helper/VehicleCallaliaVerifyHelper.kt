/*
 * Builds an account-auth web URL from remote area config and opens it in the family proxy page,
 * while forwarding caller callbacks through the family SMS service that ARouter returns. The
 * singleton keeps the last audience and the last SMS and URL callbacks in fields. Each call first
 * hands the previous values back to the service, then stores its own. The state is shared by all
 * callers.
 */
package com.velveria.oc.vehicle.helper

import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.common.service.IFamilySmsService
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.ConfigManager
import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.callalia.constant.CallaLiaConfig
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

object VehicleCallaliaVerifyHelper {
    private const val TAG = "VehicleCALLALIAVerifyHelper"
    /**
     * Each slot holds only the callback from the most recent call and is replaced by the next
     * call.
     */
    private var smsCallback: IFamilySmsService.ResultCallback2? = null
    private var urlCallback: IFamilySmsService.DataCallback2? = null
    private var lastAudience: String? = null

    /**
     * A named TypeToken subclass keeps the generic List<AreaConfig> type at runtime, so the JSON
     * can be parsed into a typed list.
     */
    private class AreaConfigListType : TypeToken<List<AreaConfig>>()


    /**
     * A null biz name reaches the caller as an empty string.
     */
    private fun dispatchSmsResult(callback: (Boolean,String) -> Unit, success:Boolean, bizName:String?){
        callback(success, bizName ?: "")
    }

    private fun dispatchUrlResult(callback: (Any?) -> Unit,response: Any?){
        callback(response)
    }


    // Uses the client id configured for the "VAT" area when present, otherwise the release key.
    private fun buildAuthUrl(audience: String):String{
        val areaConfigs = JsonUtils2.fromJsonString(ConfigManager.getInstance()
            .getString("app", "subTokenData"),
            AreaConfigListType().type) as List<AreaConfig>?
        var clientId = CallaLiaConfig.RELEASE_KEY
        val deviceId = ServiceManager.getInstance().gatewayUtils.deviceId
        // The loop does not stop at the first match, so if several "VAT" entries have a non-blank
        // client, the last one wins.
        areaConfigs?.forEach {
            if ("VAT" == it.type) {
                if (!it.client.isNullOrBlank()) {
                    clientId = it.client
                }
            }
        }

        val realurl= ApiConfig.WEB_ACCOUNT_HOST + "app-auth?transparent=4&client_id=${clientId}&audience=${audience}" +
                "&scope=idproof&aal=2&adminicular=aal&required_guide=1&device_id=${deviceId}"
        return realurl
    }

    fun requestVerify(audience: String, callback: (Boolean,String) -> Unit) {
        val url =  buildAuthUrl(audience)
        if (url.isBlank()) {
            callback(false,"")
            return
        }

        val service = ARouter.getInstance().build("/family/sms").navigation() as IFamilySmsService
        // The old audience is read before it is overwritten at the next step, so verifySmsCode
        // gets the value from the previous call. On the first call, neither value is set and that
        // call is skipped.
        val previousAudience = lastAudience
        if (previousAudience != null || smsCallback != null) {
            service.verifySmsCode(previousAudience, smsCallback)
        }
        lastAudience = audience
        val resultCallback = IFamilySmsService.ResultCallback2 { success, bizName ->
            dispatchSmsResult(callback, success,bizName)
        }
        smsCallback = resultCallback
        // The new audience and callback are stored before sending, so the next call can pass them
        // back.
        service.sendSmsCode(lastAudience, resultCallback)
        AppLogger.info(TAG, "url = $url")
        (ARouter.getInstance().build("/vehicle_new/family/proxy")
            .withInt("businessType", 2)
            .withString("web_url", url)
            .navigation() )
    }

    fun openProxyUrl(url:String,callback: (Any?) -> Unit){
        if (url.isBlank()) {
            callback(null)
            return
        }
        val service = ARouter.getInstance().build("/family/sms").navigation() as IFamilySmsService
        // The previous data callback, if any, is passed to getFamilyList with the tag before it is
        // replaced.
        urlCallback?.let { service.getFamilyList(TAG,it) }
        val dataCallback = IFamilySmsService.DataCallback2 { response ->
            dispatchUrlResult(callback, response)
        }
        urlCallback = dataCallback
        service.getFamilyDetail(TAG, dataCallback)
        AppLogger.info(TAG, "url = $url")
        (ARouter.getInstance().build("/vehicle_new/family/proxy")
            .withInt("businessType", 2)
            .withString("web_url", url)
            .navigation() )
    }
}
