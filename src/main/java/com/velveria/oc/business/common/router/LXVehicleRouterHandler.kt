/*
 * Handles router calls by turning each @RouteMethod into app navigation: opening an Activity from
 * the top of the activity stack, handing coordinates to an external map app, or posting EventBus
 * events for the vehicle screens. Many routes first post the "router_car" event. They then wait in
 * the shared coroutine scope on ioDispatcher and switch to mainDispatcher for a follow-up step, so
 * the order is event, delay, main-thread action. The suspend helpers build React Native
 * WritableMaps with createRnMap and post them as EventData under the "LXRNDeviceEvent" tag.
 */
package com.velveria.oc.business.common.router

import android.content.Context
import android.content.Intent
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import com.jalsania.base.utils.ToastUtils
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.app.resetStack
import com.velveria.oc.m01.common.util.ActivityNames
import com.velveria.oc.sharing.helper.MapNavigator2
import com.velveria.oc.m01.vehicle.view.ble.BleSelfDiagnosisActivity
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.VehicleLeaveParkingGuideActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.reactnative.bean.EventData
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import org.simple.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * 路由处理者
 */
class LXVehicleRouterHandler constructor(
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : RouterHandler {
    companion object {
        const val TAG = "LXVehicleRouterHandler"
    }

    /**
     * One scope is shared by every delayed route, whatever context the route was called with. Each
     * launch uses the injected ioDispatcher for the wait and the injected mainDispatcher for the
     * final step, which default to Dispatchers.IO and Dispatchers.Main.
     */
    private val mCoroutineScope: CoroutineScope = CoroutineScopeUtil.mainScope

    /**
     * 创建RN地图数据
     */
    internal fun createRnMap(vararg pairs: Pair<String, Any?>): WritableMap? {
        // Strings and Ints keep their types. Any other value, Double or Boolean included, is
        // stored through toString, and a null value is put as a null string. Any exception returns
        // null, and callers then skip their post.
        return try {
            Arguments.createMap().also { map ->
                pairs.forEach { (key, value) ->
                    when (value) {
                        is String -> map.putString(key, value)
                        is Int -> map.putInt(key, value)
                        else -> map.putString(key, value?.toString())
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.infoThrowable("createRnMap", "createRnMap failed", e)
            null
        }
    }

    /**
     * 推送车控子页面
     */
    @RouteMethod
    fun vehiclePushSubPage(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(
            TAG,
            "vehiclePushSubPage url: ${url},params: ${params} isHomeRunning:${isHomeActivityRunning()}"
        )
        // The push happens only when the home Activity is on the stack. Otherwise the user sees a
        // toast and no event is posted.
        if (isHomeActivityRunning()) {
            // url is written first and then every param as a string, so a param named url
            // overwrites it, and null values become the text "null". If building fails, rnMap is
            // null and the delayed push below does nothing.
            val rnMap: WritableMap? = try {
                Arguments.createMap().apply {
                    putString("url", url)
                    params.forEach { (key, value) ->
                        putString(key, value.toString())
                    }
                }
            } catch (e: Exception) {
                AppLogger.infoThrowable("createRnMap", "createRnMap failed", e)
                null
            }
            // Posted before the delay, so router_car listeners run about 2 s before the map is
            // handed to the single-argument vehiclePushSubPage on the main dispatcher.
            EventBus.getDefault().post("", "router_car")
            mCoroutineScope.launch(ioDispatcher) {
                // 延迟推送
                delay(2000L)
                withContext(mainDispatcher) {
                    rnMap?.let { vehiclePushSubPage(it) }
                }
            }
        }else{
            ToastUtils.showShort("请先打开车控首页")
        }

    }

    /**
     * rn跳转百度地图
     */
    @RouteMethod
    fun vehicleGoBaiduPage(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "vehicleGoBaiduPage: ${url},params: ${params}")
        goMap(params, "baidu")
    }

    /**
     * rn跳转高德地图
     */
    @RouteMethod
    fun vehicleGoGaoDePage(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "vehicleGoGaoDePage: ${url},params: ${params}")
        goMap(params, "gaode")
    }

    /**
     * rn跳转腾讯地图
     */
    @RouteMethod
    fun vehicleGoTencentPage(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "vehicleGoTencentPage: ${url},params: ${params}")
        goMap(params, "tencent")
    }

    /**
     * The three map routes share this method and differ only in mapType ("baidu", "gaode" or
     * "tencent"). params["res"] must be a JSON string matching LocationData. A missing or
     * non-String res, or JSON that parses to null, shows the invalid-location toast and returns.
     * Exceptions from parsing or navigation show the navigation-failed toast instead.
     */
    private fun goMap(params: Map<String, Any?>, mapType: String) {
        try {
            val resInfo = params["res"] as? String
            if (resInfo == null) {
                AppLogger.info(TAG, "Invalid res parameter")
                ToastUtils.showShort("无效的位置信息")
                return
            }

            val locationData = JsonUtils2.fromJsonString<LocationData>(resInfo, LocationData::class.java)
            if (locationData == null) {
                AppLogger.info(TAG, "Invalid locationData parameter")
                ToastUtils.showShort("无效的位置信息")
                return
            }

            // The current Activity is wrapped in a WeakReference, so the navigator holds no strong
            // reference to it. mapType is passed through unchanged.
            MapNavigator2.openMapByCoordinate(
                WeakReference(LXActivityStackManage.getInstance().getCurrentActivity()),
                locationData.latitude,
                locationData.longitude,
                locationData.address,
                mapType
            )
        } catch (e: Exception) {
            AppLogger.infoThrowable("MapNavigation", "Navigation failed", e)
            ToastUtils.showShort("导航失败，请稍后重试")
        }
    }

    /**
     * oppo卡片
     */
    @RouteMethod
    fun vehicleOppoCard(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.infoConfigured(
            TAG,
            "vehicleOppoCard: ${url},params: ${params}",
            ErrorLogWriter.getInstance()
        )
        // Unlike vehiclePushSubPage, this route has no home-Activity check. The no-argument
        // vehicleOppoCard always runs about 2 s later on the main dispatcher.
        mCoroutineScope.launch(ioDispatcher) {
            // 延迟推送
            delay(2000L)
            withContext(mainDispatcher) {
                vehicleOppoCard()
            }
        }
    }


    /**
     * 数据类：位置信息
     */
    data class LocationData(
        val latitude: Double,      // 纬度
        val longitude: Double,     // 经度
        val address: String,       // 地址描述
        val isChangeCoordinate: Boolean
    )


    /**
     * Posts router_car and resets the activity stack at once. It then calls the suspend goHome on
     * the main dispatcher.
     */
    @RouteMethod
    fun goHome(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "goHome url: ${url},params: ${params.get("vin")}")
        EventBus.getDefault().post("", "router_car")
        LXActivityStackManage.getInstance().resetStack()
        mCoroutineScope.launch(ioDispatcher) {
            // 根据不同的运行状态采用不同的延迟推送策略
            if (isHomeActivityRunning()) delay(2000L) else delay(3000L)

            withContext(mainDispatcher) {
                goHome(url, params)
            }
        }
    }

    /**
     * 检查首页Activity是否在运行
     */
    private fun isHomeActivityRunning(): Boolean {
        // Looks up the home Activity by the name ActivityNames gives. vehiclePushSubPage uses it
        // as a gate, and goHome uses it to pick its delay.
        return LXActivityStackManage.getInstance().hasActivity(ActivityNames.getHomeActivityName())
    }

    /**
     * 跳转驶离车位指引页面
     */
    @RouteMethod
    fun leaveParking(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "leaveParking")
        // The top Activity of the app's stack is used instead of the passed context, so
        // startActivity is called on an Activity. With an empty stack, the route logs an error and
        // opens nothing.
        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (topActivity == null) {
            AppLogger.errorConfigured(
                "leaveParking",
                "topActivity is empty.",
                ErrorLogWriter.getInstance()
            )
            return
        }
        topActivity.startActivity(Intent(topActivity, VehicleLeaveParkingGuideActivity::class.java))
    }

    /**
     * 跳转车辆自检页面
     */
    @RouteMethod
    fun startFaultDiagnosis(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "startFaultDiagnosis")
        // Works the same way as leaveParking: it needs a top Activity and otherwise logs and
        // returns.
        val topActivity = LXActivityStackManage.getInstance().topActivity
        if (topActivity == null) {
            AppLogger.errorConfigured(
                "startFaultDiagnosis",
                "topActivity is empty.",
                ErrorLogWriter.getInstance()
            )
            return
        }
        topActivity.startActivity(Intent(topActivity, BleSelfDiagnosisActivity::class.java))
    }

    @RouteMethod
    fun goCarHome(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.info(TAG, "goCarHome url: ${url},params: ${params}")
        // Only posts router_car, with no delay or follow-up step.
        EventBus.getDefault().post("", "router_car")
    }

    @RouteMethod
    fun shareTaskmaster(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.infoConfigured(
            TAG,
            "shareTaskmaster: ${url},params: ${params}",
            ErrorLogWriter.getInstance()
        )
        // Sequence: wait 300 ms, post router_car from the IO dispatcher, wait 2000 ms, then call
        // shareTaskmaster(url, params) on the main dispatcher, about 2.3 s after the route call.
        mCoroutineScope.launch(ioDispatcher) {// 延迟跳转
            delay(300)
            EventBus.getDefault().post("", "router_car")
            // 延迟推送
            delay(2000L)
            withContext(mainDispatcher) {
                shareTaskmaster(url, params)
            }
        }
    }

    @RouteMethod
    fun adSummonMiniApp(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.infoConfigured(
            TAG,
            "adSummonMiniApp: ${url},params: ${params}",
            ErrorLogWriter.getInstance()
        )
        // Follows the same 300 ms and 2000 ms sequence. Combined with the 3 s wait inside the
        // suspend adSummonMiniApp, the VehicleSpeedyControl event arrives about 2.3 s + 3 s = 5.3
        // s after this route is called.
        mCoroutineScope.launch(ioDispatcher) {
            // 延迟跳转
            delay(300)
            EventBus.getDefault().post("", "router_car")
            // 延迟推送
            delay(2000L)
            withContext(mainDispatcher) {
                adSummonMiniApp(url, params)
            }
        }
    }

    @RouteMethod
    fun interSummonMiniApp(context: Context, url: String, params: Map<String, Any?>, callback: ResultCallback2<*>?) {
        AppLogger.infoConfigured(
            TAG,
            "interSummonMiniApp: ${url},params: ${params}",
            ErrorLogWriter.getInstance()
        )
        mCoroutineScope.launch(ioDispatcher) {
            // 延迟跳转
            delay(300)
            EventBus.getDefault().post("", "router_car")
            // 延迟推送
            delay(2000L)
            withContext(mainDispatcher) {
                // After the same 2.3 s sequence, url and params are passed unchanged to
                // interSummonMiniAppReload.
                interSummonMiniAppReload(url, params)
            }
        }
    }

    /**
     * Works in two steps. First it posts VehicleSwitchVin with reload and reset set to "1" and the
     * given vin. After 3 s it posts VehicleSpeedyControl tagged adSummonMiniApp. If the first map
     * cannot be built, it returns and neither event is posted. params["vin"].toString() turns a
     * missing vin into the text "null".
     */
    suspend fun adSummonMiniApp(url: String, params: Map<String, Any?>){
        // 切换车辆并重载小程序
        val map = createRnMap("url" to url, "reload" to "1", "reset" to "1",
        "vin" to params["vin"].toString()) ?: return
        EventBus.getDefault().post(EventData("VehicleSwitchVin", map),"LXRNDeviceEvent")

        // 延迟后在主线程发送快捷控制事件
        withContext(ioDispatcher) {
            delay(3000)
            withContext(mainDispatcher){
                AppLogger.i("LXVehicleRouterHandler","adSummonMiniApp: $url,params: $params", ErrorLogWriter.getInstance())
                createRnMap("SpeedyType" to "adSummonMiniApp")?.let {
                    EventBus.getDefault().post(
                        EventData("VehicleSpeedyControl", it),
                        "LXRNDeviceEvent"
                    )
                }
            }
        }
    }

    suspend fun goHome(url: String, params: Map<String, Any?>){
        // The vin switch is posted only when vin is present and not the empty string, and
        // otherwise nothing happens. The check compares the raw value, so a non-String vin passes
        // and is stringified.
        if(params["vin"]!=null && params["vin"]!=""){
            createRnMap("url" to url, "reload" to "1", "reset" to "1",
                "vin" to params["vin"].toString())?.let {
                EventBus.getDefault().post(EventData("VehicleSwitchVin", it),"LXRNDeviceEvent")
            }
        }
    }

    suspend fun interSummonMiniApp(url: String, params: Map<String, Any?>){
        // Posts only the VehicleSpeedyControl event tagged interSummonMiniApp, with no vin switch
        // and no delay.
        AppLogger.i("LXVehicleRouterHandler","interSummonMiniApp: $url,params: $params", ErrorLogWriter.getInstance())
        createRnMap("SpeedyType" to "interSummonMiniApp")?.let {
            EventBus.getDefault().post(EventData("VehicleSpeedyControl", it),"LXRNDeviceEvent")
        }
    }
}
