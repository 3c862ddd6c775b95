/*
 * Forwards the share code from the router params to React Native as a VehicleSpeedyControl event
 * with SpeedyType shareTaskmaster.
 */
package com.velveria.oc.business.common.router

import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.reactnative.bean.EventData
import logging3.AppLogger
import org.simple.eventbus.EventBus

suspend fun LXVehicleRouterHandler.shareTaskmaster(url: String, params: Map<String, Any?>){
    AppLogger.infoConfigured("LXVehicleRouterHandler", "shareTaskmaster2: $url,params: ${params}", ErrorLogWriter.getInstance())

    // The value is passed through as it is, so it is null when shareCode is absent.
    val value = params["shareCode"]

    val eventParams = createRnMap(
        "SpeedyType" to "shareTaskmaster",
        "value" to value
    )

    // If createRnMap returns null, nothing is posted.
    if (eventParams != null) {
        EventBus.getDefault().post(
            EventData("VehicleSpeedyControl", eventParams),
            "LXRNDeviceEvent"
        )
    }
}
