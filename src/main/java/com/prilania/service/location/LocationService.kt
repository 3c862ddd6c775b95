/*
 * The shell's location service: one request asks the app's AMap location helper for a fix (from
 * the page on top) and answers with the coordinate in GCJ-02, AMap's system. A failed request
 * answers a zero coordinate and the error.
 */
package com.prilania.service.location

import com.jalsania.data.bean.LocationInfo
import com.prilania.router.RouterDispatch
import com.prilania.shell.react.module.Coordinate
import com.prilania.shell.react.module.LocationOptions
import com.prilania.shell.react.module.MapCoordinateSystem
import com.velveria.oc.m01.common.location.GaoDeLocationHelper

class LocationService private constructor() {

    object Instance {
        private val service by lazy { LocationService() }

        fun get(): LocationService = service
    }

    fun requestLocation(options: LocationOptions, callback: (Coordinate, MapCoordinateSystem, Throwable?) -> Unit) {
        val mode = if (options.highAccuracy) null
        else GaoDeLocationHelper.LocationMode.ModeBuilder().withMode(GaoDeLocationHelper.LocationMode.getDefaultMode()).build()
        GaoDeLocationHelper.getInstance().startLocation(RouterDispatch.currentActivity(), object : GaoDeLocationHelper.LocationCallback {
            override fun getLocationInfo(locationInfo: LocationInfo?) {
                if (locationInfo == null) return getLocationFail(-1)
                callback(Coordinate(locationInfo.currentLat, locationInfo.currentLon), MapCoordinateSystem.GCJ02, null)
            }

            override fun getLocationFail(errCode: Int) {
                callback(Coordinate(0.0, 0.0), MapCoordinateSystem.GCJ02, IllegalStateException("location failed: $errCode"))
            }
        }, !options.keepWatching, mode)
    }
}
