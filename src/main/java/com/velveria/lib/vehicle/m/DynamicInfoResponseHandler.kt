/*
 * Handles a dynamic-info network reply for the current vehicle. A reply with code 0, non-null data
 * and a path containing the current vin marks basic sync once per vin and pushes the data to temp
 * storage on the UI thread. It then parses the vehicle state to set the polling interval and
 * drains the queued refresh callbacks with true. Any other reply drains them with false. Both
 * branches pass on the reply's code and message.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.m.constant.MCacheKeyConst
import com.velveria.lib.vehicle.m.manager.MVehicleStateManager
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.NetResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DynamicInfoResponseHandler(private val path: String) : (NetResponse<DynamicInfoRes>) -> Unit {
    override fun invoke(netResponse: NetResponse<DynamicInfoRes>) {
        if (netResponse.code == 0 && netResponse.data != null) {
            // Ignore responses requested for another vehicle
            if (!path.contains(MDataManager.vin)) {
                // Returns before any caching, parsing or callback, so queued refresh callbacks
                // stay in the list.
                MDataManager.instance.terminalCapable.logCapable.w("LxMDataManager",
                    "different vin response,path = $path,vin = ${MDataManager.vin}", false)
                return
            }
            val cache = MDataManager.instance.terminalCapable.cacheCapable
            // The cached per-vin flag lets the completion sync start only on the first successful
            // reply for that vin. The flag is stored right after the launch, without waiting for
            // the sync to finish.
            if (!cache.getBoolean(MCacheKeyConst.M_NEW_BASIC_STATE(MDataManager.instance.vin))) {
                MDataManager.coroutineScope.launch(Dispatchers.IO) {
                    syncBasicCompleted()
                }
                cache.storeCache(MCacheKeyConst.M_NEW_BASIC_STATE(MDataManager.instance.vin), true)
            }
            MDataManager.terminalCapable.basicCapable.runOnUIThread {
                MDataManager.terminalCapable.tempDataCapable.syncTempData(netResponse.data!!, 0)
            }
            // The parse result sets the polling interval: true gives 1000, false gives 5000.
            MVehicleStateManager.instance.parseVehicleState(netResponse.data!!) {
                if (it) {
                    MDataManager.loopUtils.interval = 1000
                } else {
                    MDataManager.loopUtils.interval = 5000
                }
            }

            if (MDataManager.vehicleRefreshStateCallbackList.isNotEmpty()) {
                // Iterates over a copy so callbacks may touch the list. Removing the copied ones
                // beforehand means each one fires at most once.
                val pending = ArrayList(MDataManager.vehicleRefreshStateCallbackList)
                MDataManager.vehicleRefreshStateCallbackList.removeAll(pending)
                for (callback in pending) {
                    (callback as CallbackFunParams2<Boolean, InvokeError>).callback(true,
                        InvokeError(netResponse.code, netResponse.msg))
                }
            }
        } else {
            // Runs the same drain as the success branch but reports false, for example for a
            // nonzero code or null data.
            if (MDataManager.vehicleRefreshStateCallbackList.isNotEmpty()) {
                val pending = ArrayList(MDataManager.vehicleRefreshStateCallbackList)
                MDataManager.vehicleRefreshStateCallbackList.removeAll(pending)
                for (callback in pending) {
                    (callback as CallbackFunParams2<Boolean, InvokeError>).callback(false,
                        InvokeError(netResponse.code, netResponse.msg))
                }
            }
        }
    }
}
