/*
 * Receives a reverse-geocode result and resolves the React Native promise with a map holding the
 * city and the formatted address. rCode is not consulted, so a failed lookup still resolves, with
 * both fields null. onGeocodeSearched only passes through PatchProxy.
 */
package com.velveria.oc.m01.rn.module

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class RegeocodeResultListener(val promise: Promise?) : GeocodeSearch.OnGeocodeSearchListener {

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result, rCode), this, changeQuickRedirect, false, 5002390,
                arrayOf<Class<*>>(RegeocodeResult::class.java, Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The ?. chain turns a missing result or address into null, and putString then stores null
        // values instead of omitting the keys.
        val city = result?.regeocodeAddress?.city
        val address = result?.regeocodeAddress?.formatAddress
        val data = Arguments.createMap()
        data.putString("city", city)
        data.putString("address", address)
        // The promise is never rejected here.
        promise?.resolve(data)
    }

    /**
     * No forward geocode is started with this listener, so this callback only passes through the
     * proxy and ignores its arguments.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
        PatchProxy.proxy(
            arrayOf<Any?>(geocodeResult, rCode), this, changeQuickRedirect, false, 5002391,
            arrayOf<Class<*>>(GeocodeResult::class.java, Int::class.java), Void.TYPE
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
