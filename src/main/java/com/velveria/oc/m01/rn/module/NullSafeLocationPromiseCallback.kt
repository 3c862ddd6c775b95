/*
 * Works like LocationPromiseCallback but accepts a nullable promise; getLocationV2 uses it. When
 * the promise is null nothing is answered, yet a location result is still saved to app preferences
 * and location is stopped.
 */
package com.velveria.oc.m01.rn.module

import com.jalsania.data.bean.LocationInfo
import com.velveria.oc.m01.common.location.GaoDeLocationHelper
import com.velveria.oc.m01.model.UserManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import logging3.AppLogger

internal class NullSafeLocationPromiseCallback(private val promise: Promise?) :
    GaoDeLocationHelper.LocationCallback {
    override fun getLocationInfo(info: LocationInfo?) {
        if (info != null) {
            val result = Arguments.createMap()
            // City and coordinates are sent under both m-prefixed and plain keys, built by string
            // concatenation, so 31.2 becomes "31.2".
            result.putMap("location", Arguments.createMap().apply {
                putString("mCity", "" + info.city)
                putString("city", "" + info.city)
                putString("mLatitude", "" + info.currentLat)
                putString("latitude", "" + info.currentLat)
                putString("longitude", "" + info.currentLon)
                putString("mLongitude", "" + info.currentLon)
            })
            promise?.resolve(result)
            UserManager.getInstance().getAppPreferences().setLatitude(("" + info.currentLat))
            UserManager.getInstance().getAppPreferences().setLongitude(("" + info.currentLon))
        } else {
            promise?.resolve(Arguments.createMap())
        }
        GaoDeLocationHelper.getInstance().stopLocation()
    }

    override fun getLocationFail(fail: Int) {
        val result = Arguments.createMap()
        // Failure resolves an empty map and does not call stopLocation.
        promise?.resolve(result)
        AppLogger.debugFormat("getLocationFail==$fail")
    }
}
