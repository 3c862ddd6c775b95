package com.velveria.oc.business.common.router

import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.reactnative.bean.EventData
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging3.AppLogger
import org.simple.eventbus.EventBus

class LXVehicleRouterHandler {
    suspend fun adSummonMiniApp(url: String, params: Map<String, Any>){
        // 切换车辆并重载小程序
        val map = createRnMap("url" to url, "reload" to "1", "reset" to "1",
        "vin" to params["vin"].toString()) ?: return
        EventBus.getDefault().post(EventData("VehicleSwitchVin", map),"LXRNDeviceEvent")

        // 延迟后在主线程发送快捷控制事件
        withContext(ioDispatcher) {
            // The caller stays suspended for about 3 seconds, so the speedy-control event always
            // follows the VehicleSwitchVin post by at least that long.
            delay(3000)
            withContext(mainDispatcher){
                AppLogger.i("LXVehicleRouterHandler","adSummonMiniApp: $url,params: $params", ErrorLogWriter.getInstance())
                createRnMap("SpeedyType" to "adSummonMiniApp")?.let {
                    EventBus.getDefault().post(
                        EventData("VehicleSpeedyControl", it),
                        "LXRNDeviceEvent"
                    )
                }
            }
        }
    }

    suspend fun goHome(url: String, params: Map<String, Any>){
        // Only a non-null, non-empty vin switches vehicles; otherwise goHome posts nothing.
        if(params["vin"]!=null && params["vin"]!=""){
            createRnMap("url" to url, "reload" to "1", "reset" to "1",
                "vin" to params["vin"].toString())?.let {
                EventBus.getDefault().post(EventData("VehicleSwitchVin", it),"LXRNDeviceEvent")
            }
        }
    }

    suspend fun interSummonMiniApp(url: String, params: Map<String, Any>){
        AppLogger.i("LXVehicleRouterHandler","interSummonMiniApp: $url,params: $params", ErrorLogWriter.getInstance())
        // No vehicle switch or delay here; the event is posted at once.
        createRnMap("SpeedyType" to "interSummonMiniApp")?.let {
            EventBus.getDefault().post(EventData("VehicleSpeedyControl", it),"LXRNDeviceEvent")
        }
    }
}
