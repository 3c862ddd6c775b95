/*
 * Turns an AMap POI search result into a React Native array and settles the promise it was built
 * with. onPoiSearched rejects on a non-success code or a null result. Otherwise it maps each
 * PoiItem to a map of location, identifiers, names, address fields and an optional entrance and
 * floor, then resolves with the array. onPoiItemSearched only goes through PatchProxy and never
 * touches the promise.
 */
package com.velveria.oc.m01.rn.module

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class PoiResultListener(val promise: Promise?) : PoiSearch.OnPoiSearchListener {

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result, code), this, changeQuickRedirect, false, 5002386,
                arrayOf<Class<*>>(PoiResult::class.java, Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Any code other than the success constant, or a null result, rejects the promise, with
        // the numeric code converted to text as the error code.
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null) {
            promise?.reject(code.toString(), "POI search failed with code $code")
            return
        }
        // 获取poi列表
        val pois = result.pois
        val array = Arguments.createArray()
        // An empty POI list resolves an empty array instead of rejecting.
        pois.forEach { item ->
            val data = Arguments.createMap()
            val location = Arguments.createMap()
            location.putDouble("latitude", item.latLonPoint.latitude)
            location.putDouble("longitude", item.latLonPoint.longitude)
            // Entrance coordinates are added as navLat and navLng beside the main point only when
            // the POI has an entry point.
            item.enter?.let {
                location.putDouble("navLng", it.longitude)
                location.putDouble("navLat", it.latitude)
            }
            data.putMap("location", location)
            data.putString("uid", item.poiId)
            data.putString("name", item.title)
            data.putInt("distance", item.distance)
            data.putString("district", item.adName)
            data.putString("city", item.cityName)
            data.putString("province", item.provinceName)
            data.putString("address", item.snippet)
            data.putString("typecode", item.typeCode)
            // floorId is present only for POIs that carry indoor data.
            item.indoorData?.let {
                data.putInt("floorId", it.floor)
            }
            array.pushMap(data)
        }
        // Each request builds its own listener, so every promise is settled by its own search.
        promise?.resolve(array)
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
        PatchProxy.proxy(
            arrayOf<Any?>(item, rCode), this, changeQuickRedirect, false, 5002387,
            arrayOf<Class<*>>(PoiItem::class.java, Int::class.java), Void.TYPE
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
