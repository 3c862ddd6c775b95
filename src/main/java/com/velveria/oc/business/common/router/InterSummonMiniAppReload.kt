/*
 * Posts a VehicleSwitchVin reload event to React Native, then suspends on the IO dispatcher
 * through the delayed mini-app open.
 */
package com.velveria.oc.business.common.router

import com.prilania.android.reactnative.bean.EventData
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus

suspend fun LXVehicleRouterHandler.interSummonMiniAppReload(url: String, params: Map<String, Any?>){
    // A missing vin is sent as the string "null"; a null map from createRnMap skips both steps.
    val eventParams = createRnMap(
        "url" to url,
        "reload" to "1",
        "reset" to "1",
        "vin" to params["vin"].toString())?:return

            EventBus.getDefault().post(
                EventData("VehicleSwitchVin", eventParams),
                "LXRNDeviceEvent"
            )

    withContext(ioDispatcher){
        interSummonMiniAppDelayed(url,params)
    }
}
