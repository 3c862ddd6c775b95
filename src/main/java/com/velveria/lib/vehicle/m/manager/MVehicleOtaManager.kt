/*
 * Repeatedly asks a network service for the vehicle's OTA update state for a target version and
 * passes each answer to a registered callback. start saves the version and callback and starts the
 * loop. Each tick launches an IO coroutine that suspends until the network reply arrives, then
 * reports on the main thread. stop ends the loop and drops the callback. One shared instance is
 * exposed through the companion object.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.res.OtaUpdateRes
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.google.gson.reflect.TypeToken
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MVehicleOtaManager {

    /**
     * Turns the callback-based request into a suspend call; the coroutine stays suspended until
     * the network callback resumes it.
     */
    private suspend fun getOtaState(targetVersion: String) = suspendCoroutine<NetResponse<OtaUpdateRes>>{
        MDataManager.instance.terminalCapable.netCapable
            .requestWithType<OtaUpdateRes>(
            NetApiConst.GET_VEHICLE_OTA_STATE(MDataManager.instance.vin,targetVersion).first,
            NetApiConst.GET_VEHICLE_OTA_STATE(MDataManager.instance.vin,targetVersion).second,
            params = mapOf("vin" to MDataManager.instance.vin, "targetVersion" to targetVersion),
            type = object : TypeToken<NetResponse<OtaUpdateRes>>() {}.type,
        ) { netResponse ->
            it.resume(netResponse)
        }
    }

    private val coroutineScope: CoroutineScope = CoroutineScopeUtil.getMainScope()

    private val loopUtil: LoopUtil = LoopUtil(1000){
        loopTask()
    }

    private var mCallback: CallbackFunParams2<Boolean, NetResponse<OtaUpdateRes>>? = null
    /**
     * Stays empty until start, so ticks before then send no request.
     */
    private var mTargetVersion: String = ""

    // Queries the OTA state in the background and reports it on the main thread.
    private fun loopTask() {
        coroutineScope.launch(Dispatchers.IO) {
            if (mTargetVersion.isBlank()) return@launch
            mCallback ?: return@launch
            val response = getOtaState(mTargetVersion)
            withContext(Dispatchers.Main){
                // Success needs both a non-null body and code 0; for example, code 0 with null
                // data reports false.
                mCallback?.callback(response.data != null && response.code == 0, response)
            }
        }
    }

    /**
     * Calling again replaces the saved version and callback used by later ticks.
     */
    fun start(targetVersion: String, callback: CallbackFunParams2<Boolean, NetResponse<OtaUpdateRes>>) {
        mTargetVersion = targetVersion
        mCallback = callback
        loopUtil.startLoop()
    }

    fun stop() {
        // The callback is cleared, so a request already in flight does not report after
        // stopping.
        loopUtil.stopLoop()
        mCallback = null
    }

    companion object {
        /**
         * Synchronized lazy creation gives every thread the same instance.
         */
        val instance: MVehicleOtaManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MVehicleOtaManager()
        }
    }
}
