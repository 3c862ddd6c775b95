/*
 * Waits three seconds without blocking, then opens the mini app on the main dispatcher.
 */
package com.velveria.oc.business.common.router

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun LXVehicleRouterHandler.interSummonMiniAppDelayed(url: String, params: Map<String, Any?>){
    delay(3000)
    withContext(mainDispatcher){
        interSummonMiniApp(url,params)
    }
}
