/*
 * Chains reverse geocoding into a POI search. Once the center point is resolved to a city, it
 * builds a paged PoiSearch query and hands the outcome to PoiResultListener, which settles the
 * promise. With keywords, the search runs by keyword within the city and is limited to 1500 meters
 * around the center only when type is "2". Without keywords, it searches the module's default
 * category list inside that radius. The query and search objects stay in fields after each
 * callback.
 */
package com.velveria.oc.m01.rn.module

import android.text.TextUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiSearch
import com.facebook.react.bridge.Promise
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class RegeocodePoiListener(
    val keywords: String,
    val type: String,
    val page: Int,
    val module: LXLocationRNModule,
    val promise: Promise?,
    val lng: LatLng?
) : GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Written by onRegeocodeSearched and kept on the listener after the search starts.
     */
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null

    /**
     * 逆地理编码回调
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result, rCode), this, changeQuickRedirect, false, 5002388,
                arrayOf<Class<*>>(RegeocodeResult::class.java, Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 获取当前城市
        val city = result?.regeocodeAddress?.city
        // The city from reverse geocoding scopes the query. rCode is not checked, so the city is
        // null when the lookup returned no result or address.
        if (!TextUtils.isEmpty(keywords)) {
            // Keyword search with an empty category filter. A page size of 25 combined with the
            // caller's page number means page 2 asks for items 26 to 50.
            query = PoiSearch.Query(keywords, "", city)
            query?.pageSize = 25;// 设置每页最多返回多少条poidata
            query?.pageNum = page;// 设置查询页码
            poiSearch = PoiSearch(module.reactContext, query)
            // Only type "2" limits a keyword search to 1500 meters around the center. Any other
            // type, including the default "1", searches the whole city.
            if (TextUtils.equals("2", type)) {
                poiSearch?.bound = PoiSearch.SearchBound(
                    if (lng != null) LatLonPoint(
                        lng.latitude,
                        lng.longitude
                    ) else null, 1500
                )// 设置搜索范围
            }
        } else {
            // Empty keywords become a category search over POI_KEYWORD_DEFAULT, always limited to
            // 1500 meters.
            query = PoiSearch.Query("", module.POI_KEYWORD_DEFAULT, city)
            query?.pageSize = 25;// 设置每页最多返回多少条poidata
            query?.pageNum = page;// 设置查询页码
            poiSearch = PoiSearch(module.reactContext, query)
            poiSearch?.bound = PoiSearch.SearchBound(
                if (lng != null) LatLonPoint(
                    lng.latitude,
                    lng.longitude
                ) else null, 1500
            )// 设置搜索范围
        }
        // The promise passes on to PoiResultListener; this listener never resolves or rejects it
        // itself.
        poiSearch?.setOnPoiSearchListener(PoiResultListener(promise))
        poiSearch?.searchPOIAsyn()
    }

    /**
     * Forward geocoding is never requested with this listener, so this callback only goes through
     * the proxy.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
        PatchProxy.proxy(
            arrayOf<Any?>(geocodeResult, rCode), this, changeQuickRedirect, false, 5002389,
            arrayOf<Class<*>>(GeocodeResult::class.java, Int::class.java), Void.TYPE
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
