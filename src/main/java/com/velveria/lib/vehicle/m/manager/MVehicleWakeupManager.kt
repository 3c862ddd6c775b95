/*
 * Sends a vehicle wake-up request through a shared singleton: wakeUpVehicle launches a coroutine
 * on a main scope that posts the current vin through the terminal's network capability. The call
 * returns at once, the response code and message are only logged, and any exception in the
 * coroutine is logged as an error instead of being rethrown.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MVehicleWakeupManager {

    val TAG = "MVehicleWakeupManager"

    companion object {
        /**
         * Synchronized lazy initialization builds exactly one instance, even when several threads
         * read instance first.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MVehicleWakeupManager()
        }
        val instance : MVehicleWakeupManager
            get() {
                return lazyInstance
            }
    }

    private val coroutineScope = CoroutineScopeUtil.mainScope

    fun wakeUpVehicle(){
        // Without this handler, an exception in the launched coroutine would reach the thread's
        // uncaught-exception handler.
        val handler = CoroutineExceptionHandler { _, exception ->
            MDataManager.instance.terminalCapable.logCapable
                .e(TAG, "wakeUpVehicle() crash : ${exception.message}", true)
        }
        coroutineScope.launch(handler) {
            // The third parameter of requestWithType is left at its default value
            MDataManager.instance.terminalCapable.netCapable
                .requestWithType(NetApiConst.POST_WAKEUP_VEHICLE().first, NetApiConst.POST_WAKEUP_VEHICLE().second, params = mapOf("vin" to MDataManager.instance.vin), type = object :TypeToken<NetResponse<Any>>(){}.type) { response: NetResponse<String> ->
                        MDataManager.instance.terminalCapable.logCapable.d(TAG,"wakeUpVehicle() result : ====>${response.code}:${response.msg}",true)
                }
        }
    }

}
