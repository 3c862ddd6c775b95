/*
 * Wakes the vehicle by sending one HTTP request through the mesh data manager's network
 * capability, using a shared instance. refreshVehicleWakeup is the public entry, and wakeupHttp
 * builds, sends and logs the request.
 */
package com.velveria.lib.vehicle.limesh.x.manger

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.constant.XNetApiConst
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Description: 处理车辆唤醒逻辑
 */
class XVehicleWakeupManager {

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XVehicleWakeupManager() }
    }

    internal val TAG = "XVehicleWakeupManager"
    private val coroutineScope = CoroutineScopeUtil.getMainScope()

    /**
     * 发送http请求进行唤醒
     */
    private fun wakeupHttp() {
        coroutineScope.launch(Dispatchers.Main) {
            // Both parameters are fixed strings on every call, and no vin is added here.
            val map = hashMapOf<String, String>()
            map["source"] = "0x24"
            map["bizId"] = "0"
            // GET_WAKEUP() is called once for each half of its pair. The TypeToken makes the body
            // parse as NetResponse of Any.
            XLiMeshDataManager.instance.terminalCapable.netCapable.requestWithType<Any>(
                XNetApiConst.GET_WAKEUP().first, XNetApiConst.GET_WAKEUP().second, params = map,
                type = object : TypeToken<NetResponse<Any>>() {}.type
            ) {
                // The response is only logged, so callers get no success or failure result.
                XLiMeshDataManager.instance.terminalCapable.logCapable.d(TAG, "vehicleWakeup() result : ====>${it.code}:${it.msg}", true)
            }
        }
    }

    /**
     * 唤醒车辆
     */
    fun refreshVehicleWakeup() {
        wakeupHttp()
    }
}
