/*
 * Serves the IM openMap route. It reads lat and lng from the params and, when both are non-empty,
 * shows a map chooser for that point and its address.
 */
package com.velveria.oc.m01.router

import android.content.Context
import com.velveria.oc.sharing.helper.MapNavigator
import logging3.AppLogger
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import java.lang.ref.WeakReference

/**
 * IM映射到App端方法
 */
class IMRouterV2 : RouterHandler {

    companion object {
        const val TAG: String = "IMRouterV2"
    }


    @RouteMethod
    fun openMap(
        context: Context,
        url: String,
        params: Map<String, Any>,
        callback: ResultCallback2<*>?
    ) {
        // Each value must be a String or absent; any other type makes the cast throw.
        val lng = params.get("lng") as String?
        val lat = params.get("lat") as String?
        val address = params.get("address") as String?
        if (lng == null || lng.isEmpty() || lat == null || lat.isEmpty()) {
            AppLogger.info(TAG, "openMap error: lat:$lat lon:$lng")
            return
        }
        // The context is held weakly.
        MapNavigator.showMapChooser(
            WeakReference(context),
            lat.toDouble(), lng.toDouble(),
            address,
            null, null, null
        )
    }
}
