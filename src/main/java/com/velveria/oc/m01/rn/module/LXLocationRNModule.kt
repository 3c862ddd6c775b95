/*
 * Exposes location helpers to React Native under the name LXLocationModule: straight-line distance
 * between two points, nearby POI search, and reverse geocoding of a point into city and address.
 * Each entry point first offers its arguments to PatchProxy and returns early when that call
 * reports isSupported. The two search methods are asynchronous. Each builds a GeocodeSearch,
 * attaches a listener that carries the JavaScript promise, and starts a reverse-geocode query, and
 * the listeners in this package settle the promise later. searchMapPO and searchSendByText only
 * log and send a tracking event.
 */
package com.velveria.oc.m01.rn.module

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.facebook.fbreact.specs.NativeLXLocationRNModuleSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.tracker.TrackerManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import qiuxiang.amap3d.toLatLng

@ReactModule(name = "LXLocationModule")
class LXLocationRNModule(val reactContext: ReactApplicationContext?) : NativeLXLocationRNModuleSpec(reactContext) {

    /**
     * Log tag shared by every log line in this module.
     */
    private val TAG = "LXLocationModule"
    /**
     * Pipe-separated POI category names that RegeocodePoiListener passes as the category filter
     * when the caller gives no keywords.
     */
    val POI_KEYWORD_DEFAULT: String =
        "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施"

    /**
     * 根据经纬度计算距离
     */
    override fun calcDistance(to: ReadableMap?, from: ReadableMap?): Double {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(to, from), this, changeQuickRedirect, false, 5002396,
            arrayOf<Class<*>>(ReadableMap::class.java, ReadableMap::class.java), Double::class.java
        )
        // When the proxy handles the call, its result is cast to Double and returned in place of
        // the computed distance.
        if (result.isSupported) {
            return result.result as Double
        }
        AppLogger.info(TAG, "calcDistance>>to: $to, from: $from")
        // A missing point yields 0.0 instead of an exception.
        if (to == null || from == null) {
            return 0.0
        }
        // Both maps are read for numeric latitude and longitude keys. The AMap straight-line
        // distance comes back in meters as a Float and is widened to Double, so two points 0.001
        // degrees of latitude apart give roughly 111.
        return AMapUtils.calculateLineDistance(
            LatLng(
                to.getDouble("latitude"),
                to.getDouble("longitude")
            ),
            LatLng(
                from.getDouble("latitude"),
                from.getDouble("longitude")
            )
        ).toDouble()
    }

    override fun searchMapPO() {
        if (PatchProxy.proxy(
                emptyArray<Any>(), this, changeQuickRedirect, false, 5002395,
                emptyArray<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 暂不支持, 仅上报埋点
        AppLogger.error(TAG, "searchMapPO>>")
        // Nothing is computed or returned; the call leaves only an error log and an "Unsupported"
        // tracking event keyed by the method name.
        TrackerManager.getInstance().trackEventWithData("Unsupported", linkedMapOf("key" to "searchMapPO"));
    }

    override fun searchSendByText(map: ReadableMap?, promise: Promise?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(map, promise), this, changeQuickRedirect, false, 5002392,
                arrayOf<Class<*>>(ReadableMap::class.java, Promise::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 暂不支持, 仅上报埋点
        AppLogger.error(TAG, "searchSendByText>>$map")
        // Same handling as searchMapPO; the promise argument is left untouched.
        TrackerManager.getInstance().trackEventWithData("Unsupported", linkedMapOf("key" to "searchSendByText"));
    }

    /**
     * 搜索附近poi
     */
    override fun searchPOIPromise(map: ReadableMap?, promise: Promise?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(map, promise), this, changeQuickRedirect, false, 5002393,
                arrayOf<Class<*>>(ReadableMap::class.java, Promise::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "searchPOIPromise>>${map}")
        // 获取范围搜索中心点
        val centerLatLng = if (map != null && map.hasKey("latlng")) map.getMap("latlng")!! else null
        // 获取poi搜索类型 || poi搜索关键字
        var type = "1"
        // Defaults when the map omits a key are type "1", empty keywords and page 1. Type "2"
        // later adds a radius bound to keyword searches, and empty keywords switch to the default
        // category search.
        var keywords = ""
        if (map != null && map.hasKey("type")) {
            type = "${map.getString("type")}"
        }
        if (map != null && map.hasKey("keywords")) {
            // The string template turns a null value into the text "null" instead of keeping it
            // empty.
            keywords = "${map.getString("keywords")}"
        }
        // 获取分页
        var page = 1
        if (map != null && map.hasKey("page")) {
            page = map.getInt("page")
        }
        // Stays null when no latlng key was given.
        val latLng = centerLatLng?.toLatLng()
        // The listener receives the keywords, type, page, center and this module, for its context
        // and default categories, so the POI search runs only after the city is known.
        val regeocodeSearch = GeocodeSearch(reactContext)
        regeocodeSearch.setOnGeocodeSearchListener(
            RegeocodePoiListener(
                keywords,
                type,
                page,
                this,
                promise,
                latLng
            )
        )
        // Reverse-geocodes the center within 200 meters in AMap coordinates. Its callback in
        // RegeocodePoiListener starts the actual POI search, and that search in turn settles the
        // promise.
        regeocodeSearch.getFromLocationAsyn(
            RegeocodeQuery(
                if (latLng != null) LatLonPoint(
                    latLng.latitude,
                    latLng.longitude
                ) else null, 200f, GeocodeSearch.AMAP
            )
        )
    }

    /**
     * 根据中心点经纬度坐标逆地理编码, 获取当前点的地址
     */
    override fun searchReGeocodeResult(map: ReadableMap?, promise: Promise?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(map, promise), this, changeQuickRedirect, false, 5002394,
                arrayOf<Class<*>>(ReadableMap::class.java, Promise::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.info(TAG, "searchReGeocodeResult>>${map}")
        // 获取范围搜索中心点
        val centerLatLng = if (map != null && map.hasKey("latlng")) map.getMap("latlng")!! else null
        val latLng = centerLatLng?.toLatLng()
        val regeocodeSearch = GeocodeSearch(reactContext)
        // This lookup resolves through RegeocodeResultListener with the city and formatted
        // address, and no POI search follows.
        regeocodeSearch.setOnGeocodeSearchListener(RegeocodeResultListener(promise))
        regeocodeSearch.getFromLocationAsyn(
            RegeocodeQuery(
                if (latLng != null) LatLonPoint(
                    latLng.latitude,
                    latLng.longitude
                ) else null, 200f, GeocodeSearch.AMAP
            )
        )
    }

    companion object {
        /**
         * Exposed as a Java static field through JvmField and passed to every PatchProxy call in
         * this class, so all instances share it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
