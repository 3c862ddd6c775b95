/*
 * Maps named route calls onto in-app pages, each call taking a JSONObject of parameters and a
 * two-argument result callback. Some routes go through RouterDispatch.instance.navigate with a
 * module and screen name, and others build a mini-app URL and push it through NavigationRouter.
 * Every method first asks PatchProxy.proxy, with changeQuickRedirect and a per-method id, whether
 * the call is taken over; when isSupported is true it returns at once, with proxy.result for
 * methods that return a String. The charge routes share one base URL and the helpers
 * evvaRexURLWithParams and encode, and invokeChargeOperate checks location services, asks
 * permission and reads the position before it pushes. Paths that end without opening a page report
 * success with opened=false and a reason.
 */
package com.prilania.router

import com.jalsania.base.utils.ToastUtils
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.vehicle.router.VehicleServiceTask
import com.prilania.service.location.LocationService
import com.prilania.shell.react.module.Coordinate
import com.prilania.shell.react.module.LocationOptions
import com.prilania.shell.react.module.MapCoordinateSystem
import com.prilania.shell.react.navigation.NavigationRouter
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import org.json.JSONObject
import logging.Logger
import com.velveria.oc.m01.model.UserManager
import java.net.URLEncoder

/**
 * 路由方法分发实现。
 */
object LXRouterDispatcherService{private const val TAG="LXRouterDispatcherService";@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    /**
     * Base URL for every charge route; evvaRexURLWithParams returns it bare, with no question
     * mark, when no parameter survives.
     */
    private const val CHARGE_MESH_URL="https://www.vendor.example/miniapp/evvarex"
    /**
     * Pushes the url with an empty JSONObject as page props and hands the callback to
     * NavigationRouter.push, so the push result reaches the route caller directly.
     */
    private fun pushFromRouter(url: String, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(url,callback),this,changeQuickRedirect,false,307022236,arrayOf<Class<*>>(String::class.java,Function2::class.java),Void.TYPE).isSupported)return;RouterDispatch.dispatchUrl(url,JSONObject(),callback)}
    /**
     * Turns every non-empty parameter value into an encoded key=value pair and joins them with &;
     * the continue skips keys whose optString is empty. For example {"screen":"Map","orderNo":""}
     * gives the base URL plus ?screen=Map, and an object with no usable values gives the bare base
     * URL.
     */
    private fun evvaRexURLWithParams(params: JSONObject): String{val proxy=PatchProxy.proxy(arrayOf<Any?>(params),this,changeQuickRedirect,false,307022233,arrayOf<Class<*>>(JSONObject::class.java),String::class.java);if(proxy.isSupported)return proxy.result as String;val query=ArrayList<String>();val keys=params.keys();while(keys.hasNext()){val key=keys.next();val value=params.optString(key).takeIf{ it.isNotEmpty() }?:continue;query.add("${encode(key)}=${encode(value)}")};return if(query.isEmpty())CHARGE_MESH_URL else "$CHARGE_MESH_URL?${query.joinToString("&")}"}
    /**
     * Runs only after location permission is granted. A non-null error, or a latitude or longitude
     * of exactly 0.0, counts as failure: a toast is shown on the current activity if there is one,
     * and the request completes as location_failed when there is an error, else as
     * invalid_location. On success the coordinate is written as strings into LocationStore. A copy
     * of params made through toString gets paramLat and paramLon, so the caller's object is left
     * unchanged; latitude 39.9 ends up in the query as paramLat=39.9.
     */
    private fun openEvvaRexWithLocation(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022234,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;LocationService.Instance.get().requestLocation(LocationOptions(true,false)){coordinate,coordinateSystem,error->if(PatchProxy.proxy(arrayOf<Any?>(callback,params,coordinate,coordinateSystem,error),null,changeQuickRedirect,true,307022238,arrayOf<Class<*>>(Function2::class.java,JSONObject::class.java,Coordinate::class.java,MapCoordinateSystem::class.java,Throwable::class.java),Unit::class.java).isSupported)return@requestLocation;error==null&&coordinate.latitude!=0.0&&coordinate.longitude!=0.0||run{RouterDispatch.instance.currentActivity()?.run{ToastUtils.show(getString(com.velveria.oc.m01.vehicle.R.string.vehicle_service_charge_location_failed))};completeChargeOperateWithoutNavigation(callback,if(error!=null)"location_failed" else "invalid_location");return@requestLocation};UserManager.getInstance().location.also{it.latitude=coordinate.latitude.toString();it.longitude=coordinate.longitude.toString()};pushFromRouter(evvaRexURLWithParams(JSONObject(params.toString()).put("paramLat",coordinate.latitude).put("paramLon",coordinate.longitude)),callback)}}
    /**
     * Ends a charge request that opens no page. It logs the reason and calls succeed, not fail,
     * with opened=false and the reason, so callers must read the payload to tell this apart from a
     * navigation.
     */
    private fun completeChargeOperateWithoutNavigation(callback: Function2<JSONObject, Throwable?, Unit>,reason: String){if(PatchProxy.proxy(arrayOf<Any?>(callback,reason),this,changeQuickRedirect,false,307022235,arrayOf<Class<*>>(Function2::class.java,String::class.java),Void.TYPE).isSupported)return; Logger.info(TAG,"[Route]ChargeOperate handled without navigation: $reason");RouterDispatch.instance.succeed(callback,JSONObject().put("opened",false).put("reason",reason))}
    /**
     * Uses form encoding with UTF-8, so a space becomes + rather than %20: "a b&c" becomes
     * "a+b%26c".
     */
    private fun encode(value: String): String{val proxy=PatchProxy.proxy(arrayOf<Any?>(value),this,changeQuickRedirect,false,307022237,arrayOf<Class<*>>(String::class.java),String::class.java);
        if(proxy.isSupported)return proxy.result as String;return URLEncoder.encode(value,"UTF-8")}

    /**
     * Needs a current activity to build VehicleServiceTask; without one the callback fails with
     * IllegalStateException. The vin is read through getParam, and success is reported as soon as
     * getClaimFiling returns.
     */
    fun invokeAccidentReport(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022216,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeAccidentReport(params=$params)");RouterDispatch.instance.run{val activity=currentActivity()?:return fail(callback,IllegalStateException("current activity unavailable"));VehicleServiceTask(activity).getClaimFiling(getParam(params,"vin"));succeed(callback)}}

    /**
     * Opens the RoadRescue screen of module PaintingMaster with the params unchanged.
     */
    fun invokeBreakdownMaintenance(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022217,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeBreakdownMaintenance(params=$params)");RouterDispatch.instance.navigate("PaintingMaster","RoadRescue",params,callback)}

    /**
     * Passes all non-empty params as query parameters of the charge URL, with no location step.
     */
    fun invokeEvvaRex(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022220,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeEvvaRex(params=$params)");pushFromRouter(evvaRexURLWithParams(params),callback)}

    /**
     * A non-empty screen parameter sends the request straight to the charge URL and skips
     * location. Otherwise the current activity must exist and not be finishing, or the callback
     * fails. With location services off, a toast is shown and the request completes as
     * location_service_disabled. Otherwise location permission is requested: a grant leads to
     * openEvvaRexWithLocation, and a denial shows a toast and completes as permission_denied.
     * In that branch the callback is answered from the permission callbacks, after this method has
     * returned.
     */
    fun invokeChargeOperate(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022221,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeChargeOperate(params=$params)");if(params.optString("screen").isNotEmpty()){pushFromRouter(evvaRexURLWithParams(params),callback);return};RouterDispatch.instance.run{val activity=currentActivity()?.takeIf{ !it.isFinishing }?:return fail(callback,IllegalStateException("current activity unavailable"));if(!M01PermissionHelper.isLocationEnabled(activity)){ToastUtils.show(activity.getString(com.velveria.oc.m01.vehicle.R.string.vehicle_service_charge_gps_unable));completeChargeOperateWithoutNavigation(callback,"location_service_disabled");return};M01PermissionHelper(activity).checkLocation(object:M01PermissionHelper.PermissionCallbacks{override fun onPermissionsGranted(){if(PatchProxy.proxy(emptyArray<Any?>(),this,changeQuickRedirect,false,307022239,emptyArray<Class<*>>(),Void.TYPE).isSupported)return;openEvvaRexWithLocation(params,callback)};override fun onPermissionDenied(){if(PatchProxy.proxy(emptyArray<Any?>(),this,changeQuickRedirect,false,307022240,emptyArray<Class<*>>(),Void.TYPE).isSupported)return;ToastUtils.show(activity.getString(com.velveria.oc.m01.vehicle.R.string.vehicle_service_charge_location_failed));completeChargeOperateWithoutNavigation(callback,"permission_denied")}},false)}}

    /**
     * screen falls back to ChargeStartResult when it is absent or empty, and orderNo is always
     * included, empty if missing. So {"orderNo":"42"} gives ?screen=ChargeStartResult&orderNo=42;
     * all other params are dropped.
     */
    fun invokeChargeingDetailView(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022218,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeChargeingDetailView(params=$params)");pushFromRouter("$CHARGE_MESH_URL?screen=${encode(params.optString("screen").takeIf{ it.isNotEmpty() }?:"ChargeStartResult")}&orderNo=${encode(params.optString("orderNo"))}",callback)}

    /**
     * Uses the same URL building as invokeEvvaRex, so the screen to show must come in params.
     */
    fun invokeChargeingProcessView(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022219,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeChargeingProcessView(params=$params)");pushFromRouter(evvaRexURLWithParams(params),callback)}

    /**
     * Opens MaintenanceRecordList in module maintenance, passing params through unchanged.
     */
    fun invokeMaintenanceRecordListView(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022232,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeMaintenanceRecordListView(params=$params)");RouterDispatch.instance.navigate("maintenance","MaintenanceRecordList",params,callback)}

    /** 入参 serverOrderID 作为页面参数 serviceOrderId 传递。 */
    fun invokeMaintenanceServiceOrderDetail(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022222,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeMaintenanceServiceOrderDetail(params=$params)");pushFromRouter("https://www.vendor.example/miniapp/maintenance?screen=MaintenanceDetail&serviceOrderId=${encode(params.optString("serverOrderID"))}&workOrderId=${encode(params.optString("workOrderID"))}&billCode=${encode(params.optString("billCode"))}&isSuccess=${encode(params.optString("isSuccess"))}&salesOrderId=${encode(params.optString("salesOrderId"))}",callback)}

    /**
     * Routes to ModifyPlateNumber in the evvarex module through navigate, not through the
     * charge URL.
     */
    fun invokeModifyPlateNumber(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022223,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeModifyPlateNumber(params=$params)");RouterDispatch.instance.navigate("evvarex","ModifyPlateNumber",params,callback)}

    /**
     * Opens OldModifyMaintenance in module maintenance with the params as given.
     */
    fun invokeOldModifyMaintenance(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022230,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeOldModifyMaintenance(params=$params)");RouterDispatch.instance.navigate("maintenance","OldModifyMaintenance",params,callback)}

    /**
     * Opens PickCar in module maintenance with the params as given.
     */
    fun invokePickCar(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022228,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokePickCar(params=$params)");RouterDispatch.instance.navigate("maintenance","PickCar",params,callback)}

    /**
     * Builds the maintenance SendCarDetail URL from exactly ospOrderID, eOrderID and pkID. Each
     * value is encoded, a missing one is sent empty (for example ospOrderID=&), and other params
     * are ignored.
     */
    fun invokePickDeliverServiceOrderDetailView(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022224,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokePickDeliverServiceOrderDetailView(params=$params)");pushFromRouter("https://www.vendor.example/miniapp/maintenance?screen=SendCarDetail&ospOrderID=${encode(params.optString("ospOrderID"))}&eOrderID=${encode(params.optString("eOrderID"))}&pkID=${encode(params.optString("pkID"))}",callback)}

    /**
     * Opens ReservationMaintenance in module maintenance with the params as given.
     */
    fun invokeReservationMaintenanceView(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022227,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeReservationMaintenanceView(params=$params)");RouterDispatch.instance.navigate("maintenance","ReservationMaintenance",params,callback)}

    /**
     * Targets the same module and screen as invokeBreakdownMaintenance.
     */
    fun invokeRoadService(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022225,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeRoadService(params=$params)");RouterDispatch.instance.navigate("PaintingMaster","RoadRescue",params,callback)}

    /**
     * Opens SendCar in module maintenance with the params as given.
     */
    fun invokeSendCar(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022229,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeSendCar(params=$params)");RouterDispatch.instance.navigate("maintenance","SendCar",params,callback)}

    /**
     * Opens SplitOrder in module maintenance with the params as given.
     */
    fun invokeSplitOrder(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022231,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeSplitOrder(params=$params)");RouterDispatch.instance.navigate("maintenance","SplitOrder",params,callback)}

    /**
     * Builds the same SendCarDetail URL, from the same three keys, as
     * invokePickDeliverServiceOrderDetailView.
     */
    fun invokeUpdate(params: JSONObject, callback: Function2<JSONObject, Throwable?, Unit>){if(PatchProxy.proxy(arrayOf<Any?>(params,callback),this,changeQuickRedirect,false,307022226,arrayOf<Class<*>>(JSONObject::class.java,Function2::class.java),Void.TYPE).isSupported)return;Logger.info(TAG,"[Route]invokeUpdate(params=$params)");pushFromRouter("https://www.vendor.example/miniapp/maintenance?screen=SendCarDetail&ospOrderID=${encode(params.optString("ospOrderID"))}&eOrderID=${encode(params.optString("eOrderID"))}&pkID=${encode(params.optString("pkID"))}",callback)}
}
