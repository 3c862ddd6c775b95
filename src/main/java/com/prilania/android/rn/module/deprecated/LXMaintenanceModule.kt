/*
 * Forwards two older React Native calls to native bridges: a reverse-geocoding lookup through the
 * map bridge, and a customer-service route through the app bridge. For geocoding, the coordinates
 * are packed into a request map. An inner Callback reshapes whatever the bridge returns into the
 * flat map that JS receives. For the goods notice, a JSON string becomes route parameters and no
 * result is sent back. Neither method throws on bad input.
 */
package com.prilania.android.rn.module.deprecated

import android.util.Log
import com.facebook.fbreact.specs.NativeLXMaintenanceModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.shell.react.module.ResultCallback
import json.JsonConverter
import org.json.JSONObject
import logging.Logger

/**
 * 旧版转发接口。
 * 推荐使用 lx-react-native 直接使用对应的 Bridge Module 的方法。
 *
 */
@ReactModule(name = "LXMaintenanceModule")
@Deprecated("旧版转发接口，请直接使用 lx-react-native 对应的 Bridge 方法。")
class LXMaintenanceModule(context: ReactApplicationContext?) :
    NativeLXMaintenanceModuleSpec(context) {

    private val TAG = "LXMaintenanceModule"

    private val KEY_RESULT = "result"

    override fun getLocationInfoByLatLng(
        lat: String?,
        lng: String?,
        jsCallback: Callback?,
    ) {
        Logger.log(TAG, "[RNBridage] getLocationInfoByLatLng")
        // When the map bridge is unavailable, no request is made and jsCallback is never invoked,
        // so the JS side receives no reply at all.
        BridgeHelper.map(reactApplicationContext)?.let { lxMapBridge ->
            // 调用地图模块的逆地理编码服务。
            Log.i(TAG, "📍 [LXMaintenanceModule] getLocationInfoByLatLng -> BridgeHelper.map(reactApplicationContext).reGeoCode, lat=$lat, lng=$lng")
            val map = Arguments.createMap()
            // Null or non-numeric strings become 0.0, so lat "31.2" with lng "abc" sends latitude
            // 31.2 and longitude 0.0.
            map.putDouble("latitude", lat?.toDoubleOrNull() ?: 0.0)
            map.putDouble("longitude", lng?.toDoubleOrNull() ?: 0.0)
            map.putString("system", "gcj02")
            val callback = object : Callback {
                override fun invoke(vararg args: Any?) {
                    // 首个参数不是 ReadableMap 时按空结果处理。
                    val sourceMap = args.firstOrNull() as? ReadableMap ?: Arguments.createMap()

                    val responseMap = Arguments.createMap()

                    /// 格式化地址
                    val formatAddress = runCatching {
                        // Each read is wrapped so that a missing key or a non-string value yields
                        // an empty string instead of an exception.
                        sourceMap.getString("formatAddress")
                    }.getOrNull().orEmpty()

                    /// poi名称
                    val poiName = runCatching {
                        sourceMap.getString("poiName")
                    }.getOrNull().orEmpty()

                    /// poi地址
                    val poiAddress = runCatching {
                        sourceMap.getString("poiAddress")
                    }.getOrNull().orEmpty()

                    // The result prefers the POI name and falls back to the formatted address when
                    // the name is blank; the address field below uses poiAddress in the same way.
                    responseMap.putString(KEY_RESULT, poiName.ifBlank { formatAddress })
                    responseMap.putString("formatAddress", formatAddress)

                    // cityCode is taken from adcode, and the source's own cityCode is used only
                    // when adcode is blank.
                    val adcode = runCatching {
                        sourceMap.getString("adcode")
                    }.getOrNull().orEmpty().ifBlank {
                        runCatching { sourceMap.getString("cityCode") }.getOrNull().orEmpty()
                    }
                    responseMap.putString(
                        "cityCode",
                        adcode
                    )
                    responseMap.putString("poiId", runCatching {
                        sourceMap.getString("poiId")
                    }.getOrNull().orEmpty())

                    responseMap.putString(
                        "address",
                        poiAddress.ifBlank { formatAddress }
                    )

                    jsCallback?.invoke(responseMap)
                }
            }
            lxMapBridge.reGeoCode(
                map,
                ResultCallback(
                    onSuccess = { result -> callback.invoke(result) },
                    onFail = { code, msg -> callback.invoke(msg ?: code) })
            )
        }
    }

    override fun goodsDetailNotifyCustomer(goodsInfo: String?) {
        Logger.log(TAG, "[RNBridage] goodsDetailNotifyCustomer")

        // Null or malformed JSON ends the call silently, before any bridge is touched.
        val infoMap = runCatching {
            JsonConverter.toWritableMap(JSONObject(goodsInfo.orEmpty()))
        }.getOrNull() ?: return
        infoMap.putString("hasGoodsInfo", "1")

        BridgeHelper.app(reactApplicationContext)?.let { lxAppBridge ->
            val map = Arguments.createMap()
            map.putString("url", "function://Message/CarOwnerSkillCustomerServiceIM")
            map.putMap("params", infoMap)
            // The method takes no JS callback, so the routing outcome never reaches JS.
            lxAppBridge.route(map, ResultCallback())
        }
    }
}
