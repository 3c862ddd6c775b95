/*
 * Asks the server to take a surround-view photo for the current vin, then polls for the result
 * until it ends, reporting the outcome through a stored callback. refreshVehiclePhoto stops any
 * running poll, saves the callback and sends the take-photo request. A zero response code starts
 * the loop, which runs vehiclePhotoResult on each tick. A polling error, state 0 or state 2 stops
 * the loop and fires the callback once. The saved callback and the loop are shared by both
 * methods.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.res.TakePhotoResultRes
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.google.gson.reflect.TypeToken
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MVehicleSvmManger {
    companion object {
        /**
         * Synchronized lazy init gives one shared instance even under concurrent first access.
         */
        val instance: MVehicleSvmManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MVehicleSvmManger()
        }
    }

    private val coroutineScope: CoroutineScope = CoroutineScopeUtil.mainScope

    /**
     * Replaced on every refresh, so poll results always go to the most recent caller.
     */
    private var callback: CallbackFunParams2<Int, String>? = null

    // Polls the photo result once per second while running
    private var loopUtil: LoopUtil? = LoopUtil(1000) {
        vehiclePhotoResult()
    }

    fun refreshVehiclePhoto(callback: CallbackFunParams2<Int, String>) {
        // Stops an earlier poll so it cannot deliver its result to the new callback.
        loopUtil?.stopLoop()
        this.callback = callback
        coroutineScope.launch(Dispatchers.Main) {
            val netApi = MDataManager.instance.terminalCapable.netCapable
            val method = NetApiConst.svmTakePhoto().first
            val url = NetApiConst.svmTakePhoto().second
            val param = mapOf(
                Pair("vin", MDataManager.instance.vin)
            )
            val type = object : TypeToken<NetResponse<Any>>() {}.type
            netApi.requestWithType<Any>(method, url, params = param, type = type) {
                MDataManager.instance.terminalCapable.logCapable.d("myLog", it.toString(), false)
                // A failed take-photo request reports the server code and message, and polling
                // never starts.
                if (it.code != 0) {
                    loopUtil?.stopLoop()
                    callback.callback(it.code, it.msg)
                } else {
                    loopUtil?.startLoop()
                }
            }
        }
    }

    private fun vehiclePhotoResult() {
        coroutineScope.launch(Dispatchers.Main) {
            val netApi = MDataManager.instance.terminalCapable.netCapable
            val method = NetApiConst.svmPhotoResult(MDataManager.instance.vin).first
            val url = NetApiConst.svmPhotoResult(MDataManager.instance.vin).second
            val param = mutableMapOf<String, String>()
            val type = object : TypeToken<NetResponse<TakePhotoResultRes>>() {}.type
            netApi.requestWithType<TakePhotoResultRes>(method, url, params = param, type = type) {
                MDataManager.instance.terminalCapable.logCapable.d("myLog", "vehiclePhotoResult===$it", false)
                if (it.code != 0) {
                    loopUtil?.stopLoop()
                    callback?.callback(it.code, it.msg)
                } else {
                    // State 0 reports success as code 0 and state 2 reports -2 with failReason or
                    // "". Any other state, or null data, leaves the loop running for the next
                    // tick.
                    if (it.data?.state == 0) {
                        loopUtil?.stopLoop()
                        callback?.callback(0, it.msg)
                    }
                    if (it.data?.state == 2) {
                        loopUtil?.stopLoop()
                        callback?.callback(-2, it.data?.failReason ?: "")
                    }
                }
            }
        }
    }


}
