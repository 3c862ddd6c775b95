/*
 * Turns a reverse-geocode result into an asynchronous point-of-interest search whose results
 * settle the given React promise. The caller passes Ref holders for the keyword, type, page
 * number, query and search object. When the reverse geocode finishes, this listener reads the
 * keyword, type and page number from those holders. It writes the new query and PoiSearch back
 * into them, so the caller can see the search that is running. Only reverse geocoding starts a
 * search; forward geocode callbacks are ignored.
 */
package com.velveria.oc.m01.rn.packages

import android.text.TextUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiSearch
import com.facebook.react.bridge.Promise
import kotlin.jvm.internal.Ref

class PoiGeocodeListener(
    keyword: Ref.ObjectRef<String>,
    query: Ref.ObjectRef<PoiSearch.Query>,
    pageNum: Ref.IntRef,
    poiSearch: Ref.ObjectRef<PoiSearch?>,
    module: LXLocationModule,
    type: Ref.ObjectRef<String>,
    latLng: LatLng?,
    promise: Promise

) : GeocodeSearch.OnGeocodeSearchListener {
    private val keyword: Ref.ObjectRef<String>
    private val query: Ref.ObjectRef<PoiSearch.Query>
    private val pageNum: Ref.IntRef
    private val poiSearch: Ref.ObjectRef<PoiSearch?>
    private val module: LXLocationModule
    private val type: Ref.ObjectRef<String>
    private val latLng: LatLng?
    private val promise: Promise


    init {
        this.keyword = keyword
        this.query = query
        this.pageNum = pageNum
        this.poiSearch = poiSearch
        this.module = module
        this.type = type
        this.latLng = latLng
        this.promise = promise
    }

    public override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }

    public override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        StringBuilder().append("onRegeocodeSearched keywords:").append(keyword.element)


        // This is null when the result or its address is missing, and it is passed unchanged as
        // the query's city.
        val city: String? = result?.getRegeocodeAddress()?.getCity()
        // When there is a keyword, the search uses the keyword text with an empty category.
        if (!TextUtils.isEmpty(keyword.element)) {
            query.element = PoiSearch.Query(keyword.element, "", city)
            query.element?.pageSize = 25
            query.element?.pageNum = pageNum.element
            poiSearch.element = PoiSearch(module.reactContext, query.element)
            // Only type "2" limits the keyword search to a 1500 m radius around latLng.
            if (TextUtils.equals("2", type.element)) {
                poiSearch.element?.setBound(
                    PoiSearch.SearchBound(
                        if (latLng != null) LatLonPoint(latLng.latitude, latLng.longitude) else null,
                        1500
                    )
                )
            }
        } else {
            // With an empty keyword, POI_KEYWORD_DEFAULT becomes the category, and the search is
            // always limited to 1500 m around latLng.
            query.element = PoiSearch.Query(keyword.element, module.POI_KEYWORD_DEFAULT, city)
            query.element?.pageSize = 25 // 设置每页最多返回多少条poiitem
            query.element?.pageNum = pageNum.element // 设置查询页码
            poiSearch.element = PoiSearch(module.reactContext, query.element)
            poiSearch.element?.setBound(
                PoiSearch.SearchBound(
                    if (latLng != null) LatLonPoint(latLng.latitude, latLng.longitude) else null,
                    1500
                )
            )
        }
        // The listener is attached before searchPOIAsyn so the asynchronous result reaches the
        // promise through PoiSearchResultListener.
        poiSearch.element?.setOnPoiSearchListener(PoiSearchResultListener(promise))
        poiSearch.element?.searchPOIAsyn()
    }
}
