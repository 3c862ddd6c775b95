/*
 * Route methods that each take a context, the route url and a params map, and act on the app:
 * dialing, posting EventBus events, opening settings, showing a share dialog, opening a React
 * Native page through ARouter and uploading logs. Each method reads the keys it needs from params
 * by cast. A key read with a non-null cast must be present as a String, or the cast throws.
 */
package com.velveria.oc.business.common.router

import android.content.Context
import android.os.Bundle
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.common.log.LogHelper
import com.velveria.oc.m01.common.manager.ServiceManager
import com.google.gson.reflect.TypeToken
import com.prilania.android.share.bean.LXShareItem
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.DialogUtils
import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.java.JsonUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging3.AppLogger
import org.simple.eventbus.EventBus
import com.prilania.android.share.page.ShareDialogImpl

class CommonRouterHandler : RouterHandler {
    companion object {
        const val TAG = "CommonRouterHandler"
    }

    @RouteMethod
    fun callPhone(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        // The nullable cast lets an absent number through as null, which is handed to the dialer
        // helper unchanged.
        val servicePhoNum = params["servicePhoNum"] as String?
        DialogUtils.callPhone(servicePhoNum)
    }

    @RouteMethod
    fun goMallHome(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        AppLogger.info("${TAG}", "goHome url: $url")
        // The whole params map is the event payload, and only subscribers registered for the tag
        // router_mall receive it.
        EventBus.getDefault().post(params, "router_mall");
    }

    @RouteMethod
    fun goMine(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        AppLogger.info("${TAG}", "goHome url: $url")
        // As in goMallHome, the params map goes out as the payload, here under the router_mine
        // tag.
        EventBus.getDefault().post(params, "router_mine");
    }

    @RouteMethod
    fun openSetting(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        DialogUtils.openSettings(RootUtils.getPackageName2())
    }

    @RouteMethod
    fun openShare(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        AppLogger.info("${TAG}", "openShare url:$url")
        val title = params["title"] as String
        val desc = params["desc"] as String
        val imgUrlEncode = params["imgUrlEncode"] as String
        val urlEncode = params["urlEncode"] as String
        val miniPath = params["miniPath"] as String
        val showMiniPath = params["showMiniPath"] as String
        val providers = params["providers"] as String
        // The item is built from title, desc, the encoded image and link urls and miniPath; the
        // other positions are null.
        val item = LXShareItem(null, title, desc, imgUrlEncode, urlEncode, null, miniPath, null)
        ShareDialogImpl().showShareDialog(item) {

        }
    }

    @RouteMethod
    fun rnRouterOpen(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        AppLogger.info("${TAG}", "rnRouterOpen:${url},params:${JsonUtils2.toJsonString(params)}")

        // params holds a JSON object string whose entries are copied one by one into the Bundle as
        // string extras; if parsing gives null, the Bundle is sent empty.
        val data = params["params"] as String?
        val map =
            JsonUtils2.fromJsonString<Map<String, String>>(
                data,
                object : TypeToken<Map<String, String>>() {}.type
            )
        val moduleName = params["moduleName"] as String
        val windowIsTranslucent = params["windowIsTranslucent"] as String
        val bundle = Bundle()
        map?.forEach {
            bundle.putString(it.key, it.value)
        }
        // The comparison is exact and case sensitive, so only "true" picks the translucent route,
        // while "True" or "1" opens the plain one.
        ARouter.getInstance().build(
            if (
                windowIsTranslucent == "true"
            ) "/chjlibreactnative/react/translucent" else "/chjlibreactnative/react"
        )
            .withBundle("_React_Param_", bundle)
            .withString("_React_Component_", moduleName)
            .navigation(context)
    }

    @RouteMethod
    fun upload(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        AppLogger.info("${TAG}", "upload log")
        // The upload runs on the IO dispatcher in a new MainScope and the method returns at once;
        // its outcome is only logged.
        MainScope().launch(Dispatchers.IO) {
            val result = LogHelper.uploadLogs(
                AppContextHolder.getContext(),
                ServiceManager.getInstance().logger,
                true,
                null,
                "all"
            )
            AppLogger.debug("${TAG}", "上报BOS log " + result)
        }
    }
}
