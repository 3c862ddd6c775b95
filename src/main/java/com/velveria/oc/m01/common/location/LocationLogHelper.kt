/*
 * Logging helpers for AMap location: one logs the value of AMapLocationClient.getDeviceId for the
 * app context, and the other turns an AMapLocation that may be null into text.
 */
package com.velveria.oc.m01.common.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.prilania.android.util.android.AppContextHolder
import logging3.AppLogger

object LocationLogHelper {

    @JvmStatic
    fun logDeviceInfo(mMapLocationClient: AMapLocationClient) {
        AppLogger.infoFormat("LocationLogHelper device locationDetail " + AMapLocationClient.getDeviceId(AppContextHolder.getContext()))
    }

    @JvmStatic
    fun describeLocation(amapLocation: AMapLocation?): String {
        // A null location yields a fixed message instead of throwing.
        if (amapLocation == null) {
            return "AMapLocation is null"
        }
        return amapLocation.toString()
    }
}
