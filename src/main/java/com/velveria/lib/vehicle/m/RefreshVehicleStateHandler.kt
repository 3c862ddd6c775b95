/*
 * Turns a refresh result into a caller callback. Success reports code 0 and then tells the manager
 * which keys changed. Failure reports the unknown error and skips the manager.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class RefreshVehicleStateHandler(private val callback: CallbackFunParams2<Boolean,
        InvokeError>, private val manager: MDataManager, private val keys: List<String>) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        MDataManager.terminalCapable.logCapable.d("LxMDataManager", "refreshVehicleState callback() $success", false)
        if (success) {
            callback.callback(true, InvokeError(0, ""))
            manager.callbackChangedGroup(keys)
        } else {
            callback.callback(false, InvokeError.UN_KNOW_ERROR)
        }
    }
}
