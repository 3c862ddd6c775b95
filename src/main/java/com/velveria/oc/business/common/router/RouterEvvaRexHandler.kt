/*
 * Dispatches in-app route URLs for charging orders, the customer service portal, map navigation
 * and plate-number editing to the matching screens. Each route method receives a context, the URL,
 * a parameter map and an optional callback, logs, and then either hands the parsed URI to
 * EvvaRexRouter or builds a mini-app URL for MiniAppRouter. The charging-start and order-detail
 * routes first require a logged-in user and otherwise open the login route. Several routes open on
 * the activity at the top of LXActivityStackManage rather than the passed context, and only the
 * map route answers through its callback.
 */
package com.velveria.oc.business.common.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.user.entity.requestbody.ServicePortalReq
import com.velveria.oc.sharing.helper.MapNavigator
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.model.bean.EvvaRexRouteBean
import com.velveria.oc.m01.view.EvvaRexRouter
import com.velveria.oc.m01.view.MiniAppRouter
import com.prilania.android.route.bean.RouterCallbackResult
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.android.StringUtils2
import com.prilania.android.util.java.JsonUtils2
import app.booking.BookingUtils
import logging3.AppLogger
import java.lang.ref.WeakReference
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler

class RouterEvvaRexHandler : RouterHandler {

    @RouteMethod
    fun evvarex(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "test url: $url,params: $params")
        EvvaRexRouter.jumpByUri(url)
    }

    @RouteMethod
    fun jumpEvvaRexStarting(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        if (!UserManager.getInstance().isLoggedIn()) {
            // A logged-out user is sent to the login screen with these extras, and the charging
            // flow is not opened.
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation()
            return
        }
        // Path segments are read by position: the order number, an optional screen name, and a
        // flag where "1" means check charge status instead of opening a screen. For example,
        // ["A1", "", "1"] calls checkChargeStatus("A1"), while ["A1"] opens screen
        // ChargeStartResult.
        val params = MiniAppRouter.splitPath(url)
        if (params == null || params.isEmpty()) {
            AppLogger.errorFormat("jumpEvvaRexStarting 异常路由")
            return
        }
        val orderNo = params[0]
        if (params.size >= 3 && "1" == params[2]) {
            com.velveria.oc.m01.view.EvvaRexRouter.checkChargeStatus(orderNo)
        } else {
            val screen = if (params.size >= 2 && params[1].isNotEmpty()) params[1] else "ChargeStartResult"
            jumpEvvaRexStarting(orderNo, screen)
        }
    }

    @RouteMethod
    fun dealOpenservice(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "test url: $url,params: $params")
        com.velveria.oc.m01.view.EvvaRexRouter.jumpOpenService(Uri.parse(url))
    }

    /**
     * Builds the mini-app URL with screen and orderNo as query parameters and opens it on the top
     * activity.
     */
    private fun jumpEvvaRexStarting(orderNo: String, screen: String) {
        AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexStarting ")
        MiniAppRouter(LXActivityStackManage.getInstance().topActivity).openRoute("https://www.automaker.example/miniapp/evvarex?screen=$screen&orderNo=$orderNo")
    }

    @RouteMethod
    fun kefu(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "test url: $url,params: $params")
        // The prefix is used as a regex separator, so names[1] is the text after it. A URL without
        // the prefix yields one element and falls through to the portal with no item.
        val names = url.split("https://www.automaker.example/user/skillCustomService/crmSkillName/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val activity = LXActivityStackManage.getInstance().topActivity
        if (names.size >= 2) {
            val name = names[1]
            // The dash-separated text holds parentCode, subCode and an optional first name. For
            // example, "A-B" gives parent A with name B, and "A-B-C" gives name C.
            val details = name.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Text made only of dashes, such as "--", splits into empty strings that dropLastWhile
            // removes entirely, which leaves this array empty.
            if (details.isEmpty()) {
                BookingUtils.openServicePortalFrom(activity, null)
                return
            }
            val parentCode = details[0]
            val subCode = if (details.size > 1) details[1] else ""
            val firstName = if (details.size > 2) details[2] else subCode
            val crmServicePortalItem = ServicePortalReq.CrmServicePortalItem(parentCode, firstName, "")
            BookingUtils.openServicePortalFrom(activity, ServicePortalReq(crmServicePortalItem))
            return
        }
        BookingUtils.openServicePortalFrom(activity, null)
    }

    @RouteMethod
    fun goToChargeOrderDetail(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "test url: $url,params: $params")
        if (!UserManager.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", "articleList").navigation()
            return
        }
        AppLogger.debugFormat("充电入口使用小程序路由jumpEvvaRexOrderDetail ")
        val orderId = params["orderId"]
        MiniAppRouter(context).openRoute("https://www.automaker.example/miniapp/evvarex/ChargeOrderDetail?orderId=$orderId")
    }

    @RouteMethod
    fun evvaRexOpenMapApp(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<String>?) {
        AppLogger.info(TAG, "test url: $url,params: $params")
        // The "res" parameter carries the route bean as a JSON string.
        val path = params["res"].toString()
        AppLogger.info(TAG, "test url: $url,params: $path")
        val bean: EvvaRexRouteBean? = JsonUtils2.fromJsonString(path, EvvaRexRouteBean::class.java)
        // If parsing yields null, no chooser is shown and the callback is never called.
        bean?.let {
            val lat = it.latitude.toString().toDouble()
            val lon = it.longitude.toString().toDouble()
            val addr = it.address.toString()
            val type = if (StringUtils2.isNullOrEmpty(it.type)) "" else it.type.toString()
            val name = if (StringUtils2.isNullOrEmpty(it.content)) "" else it.content.toString()
            val vin = if (StringUtils2.isNullOrEmpty(it.vin)) "" else it.vin.toString()

            // Without a top activity nothing is shown. The chooser is posted to the UI thread
            // because this route may be called off it.
            LXActivityStackManage.getInstance().topActivity?.let { activity ->
                activity.runOnUiThread {
                    MapNavigator.showMapChooserWithListener(WeakReference(activity), lat, lon, addr, type, name, vin) {
                        // The chosen map type is returned as a JSON result with code "0".
                        val rzData = mapOf("mapType" to it.toString())
                        callback?.onResult(RouterCallbackResult("0", "用户已选择地图", rzData).toJsonString())
                    }
                }
            }
        }
    }

    @RouteMethod
    fun dealVehiclePlateNumber(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "test url: $url,params: $params")
        // The vin parameter is placed unchanged into the ModifyPlateNumber mini-app URL.
        val vin = params["vin"]
        MiniAppRouter(LXActivityStackManage.getInstance().topActivity).openRoute("https://www.automaker.example/miniapp/evvarex/ModifyPlateNumber?vin=$vin")
    }

    @RouteMethod
    fun dealModifyPlateNumber(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "test url: $url,params: $params")
        // The whole URL is parsed into a Uri and passed on, so EvvaRexRouter reads its own query
        // parameters.
        com.velveria.oc.m01.view.EvvaRexRouter.jumpUpdateCarInfo(Uri.parse(url))
    }

    companion object {
        const val TAG = "RouterEvvaRexHandler"
    }
}
