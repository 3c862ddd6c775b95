/*
 * Maps app-router actions to phone calls, web pages, a React Native screen and a service-center
 * picker; each @RouteMethod takes the same context, url, params and callback, and none uses the
 * callback. The service-center path is the only asynchronous one: it gets a one-shot location,
 * saves the coordinates to user preferences, and then shows a popup whose selection is broadcast
 * on the EventBus.
 */
package com.velveria.oc.business.common.router

import android.content.Context
import android.net.Uri
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.car.entity.responsebody.MemberInfoRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.common.config.ApiConfig
import com.velveria.oc.m01.common.location.GaoDeLocationHelper
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.widget.ServiceCenterPopup
import com.velveria.oc.m01.listener.ServiceCenterSelectListener
import com.jalsania.data.bean.LocationInfo
import com.prilania.android.reactnative.bean.EventData
import com.prilania.android.route.util.RouterManagerV2
import com.prilania.android.util.android.DialogUtils
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import logging3.AppLogger
import app.router.AppNavigator
import org.simple.eventbus.EventBus

class MallRouterHandler : RouterHandler {

    /**
     * 订单确认页弹框
     */
    @RouteMethod
    fun confirmOrderPage(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<*>?
    ) {
        // Only a phone number under servicePhoNum is read from params; a non-String value there
        // would make the cast throw.
        DialogUtils.callPhone(params["servicePhoNum"] as String?)
    }

    /**
     * 打开商品订单详情页
     */
    @RouteMethod
    fun goOrderDetail(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<*>?
    ) {
        val orderId = params["orderId"]
        // Only an empty string or "V_01" selects the car-order page; any other value, such as
        // "V_02", opens the mall order_detail page with the same orderId.
        var orderType = params["orderType"].toString()
        val src: String = if (orderType.isEmpty() || "V_01" == orderType) {// 车卡下单
            "https://www.autoshop.example/miniapp/carsale/CarOrderDetail?orderId=$orderId"
        } else {
            "https://www.autoshop.example/mall/commodity/order_detail?orderId=$orderId"
        }
        AppNavigator.openPage(context, src)
    }

    @RouteMethod
    fun gotoPublishList(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<*>?
    ) {
        // The unchecked cast lets toBundle accept the params; the resulting bundle reaches the
        // React screen as _React_Param_.
        val communityBundle = RouterManagerV2.toBundle(params as Map<String, Any>)
        // The React Native host route is opened with PublishList as the component and community as
        // the bundle name; context is not used.
        ARouter.getInstance()
            .build("/chjlibreactnative/react")
            .withString(
                "_React_Component_",
                "PublishList"
            )
            .withBundle("_React_Param_", communityBundle)
            .withString("bundle", "community")
            .navigation()
    }

    @RouteMethod
    fun openCarGallery(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<*>?
    ) {
        // seriesId is read from the route url's query, not from params: "...?seriesId=12" gives
        // WEB_HOST + "vis/pic/m/vr?transparent=4&seriesId=12".
        val uri = Uri.parse(url)
        val seriesId = uri.getQueryParameter("seriesId")
        val webUrl = ApiConfig.WEB_HOST + "vis/pic/m/vr?transparent=4&seriesId=" + seriesId
        ARouter.getInstance().build("/base/webactivity").withString("web_url", webUrl).navigation()
    }

    @RouteMethod
    fun openServiceCenter(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        callback: ResultCallback2<*>?
    ) {
        AppLogger.infoFormat(
            TAG,
            "openServiceCenter: " + params + ", " + Thread.currentThread().name
        )
        // Location start and popup display both run on the main dispatcher, whatever thread the
        // logged name shows the router called from.
        MainScope().launch(Dispatchers.Main) {
            // The current top activity hosts the location request, while the popup below is built
            // with the passed context.
            val topActivity = LXActivityStackManage.getInstance().getCurrentActivity()
            GaoDeLocationHelper.getInstance().startOnceLocation(
                topActivity,
                object : GaoDeLocationHelper.LocationCallback {
                    override fun getLocationInfo(locationInfo: LocationInfo?) {
                        AppLogger.infoFormat(TAG, "getLocationInfo: $locationInfo")
                        // The coordinates are saved as strings before the popup is built, so they
                        // are stored even if the popup is never used.
                        UserManager.getInstance().getAppPreferences()
                            .setCurrentLat(locationInfo!!.currentLat.toString())
                        UserManager.getInstance().getAppPreferences()
                            .setCurrentLon(locationInfo.currentLon.toString())
                        // Stopping on the first fix keeps this a single-shot lookup.
                        GaoDeLocationHelper.getInstance().stopLocation()
                        // productIds must be a comma-separated String, e.g. "a,b" gives ["a",
                        // "b"].
                        val split = (params["productIds"] as String).split(",")
                        // Declaring the variable before it is assigned lets the selection listener
                        // reach the popup to dismiss it.
                        var fPopupServiceCenter: ServiceCenterPopup? = null
                        fPopupServiceCenter = ServiceCenterPopup(
                            context,
                            split,
                            3, null, null,
                            locationInfo.currentLon.toString(),
                            locationInfo.currentLat.toString(),
                            R.style.AnimBottom, false, object : ServiceCenterSelectListener {
                                override fun onServiceCenterSelected(serviceCenterVoBean: MemberInfoRes.ServiceCenterVoBean?) {
                                    AppLogger.infoFormat(
                                        TAG,
                                        "onServiceCenterSelect: $serviceCenterVoBean"
                                    )
                                    // The chosen center is serialized to JSON and wrapped under
                                    // the event name serverCenterSelectedStore.
                                    val value = EventData(
                                        "serverCenterSelectedStore",
                                        JsonUtils2.toJsonString(serviceCenterVoBean)
                                    )
                                    // Only subscribers registered for the LXRNDeviceEvent tag
                                    // receive the selection; the popup is dismissed after posting.
                                    EventBus.getDefault().post(value, "LXRNDeviceEvent")

                                    fPopupServiceCenter!!.dismissPopup()
                                }
                            })
                            .apply { showPopup() }
                    }

                    // On failure the handler only logs and stops locating, so no popup is shown
                    // and no event is posted.
                    override fun getLocationFail(errorCode: Int) {
                        AppLogger.infoFormat(TAG, "getLocationFail: $errorCode")
                        GaoDeLocationHelper.getInstance().stopLocation()
                    }
                },
                true
            )
        }
    }

    companion object {
        /**
         * Tag used by every log call in this handler.
         */
        const val TAG = "MallRouterHandler"
    }
}
