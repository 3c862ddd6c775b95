/*
 * Forwards each vehicle-info call for this vin and module to the lxVehicleInfoDelegate of the
 * manager that LXVehicleHelper.instance hands to executeMethod. When that manager has no delegate,
 * the safe-call makes each call do nothing, and the subscription call returns an empty string. No
 * state is kept here apart from the three constructor values.
 */
package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleInfoDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class LxVehicleHelperInfoDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleInfoDelegate {

    override fun refreshVehicleState(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // Unlike the other forwarding methods, this one calls the one-argument form of
        // executeMethod, without passing true.
        LXVehicleHelper.instance.executeMethod { manager ->
            manager.lxVehicleInfoDelegate?.refreshVehicleState(keys, params, callback)
        }
    }

    override fun forward(reason: LoopReasonConst) {
        LXVehicleHelper.instance.executeMethod(true) { manager ->
            manager.lxVehicleInfoDelegate?.forward(reason)
        }
    }

    override fun suspend(reason: LoopReasonConst) {
        LXVehicleHelper.instance.executeMethod(true) { manager ->
            manager.lxVehicleInfoDelegate?.suspend(reason)
        }
    }

    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        LXVehicleHelper.instance.executeMethod(true) { manager ->
            manager.lxVehicleInfoDelegate?.unSubscribeVehicleWithKeyId(keyId)
        }
    }

    /**
     * Only runs the interface's own init; no extra setup happens here.
     */
    override fun init() {
        super.init()
    }

    override fun subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // Empty when no delegate is available to handle the subscription
        var returnValue = ""
        // The block writes the delegate's result into returnValue, and params is passed on as
        // keyVars. The method returns whatever returnValue holds when executeMethod returns, so it
        // is empty if the block has not run by then.
        LXVehicleHelper.instance.executeMethod(true) { manager ->
            returnValue =
                manager.lxVehicleInfoDelegate?.subscribeVehicleStateWithKey(
                    subscribeId,
                    keys,
                    keyVars = params,
                    subVars = subVars,
                    invokeResult = invokeResult,
                    callback = callback
                ) ?: ""
        }
        return returnValue
    }

    /**
     * Only runs the interface's own clear; there is nothing of this class's own to release.
     */
    override fun clear() {
        super.clear()
    }
}
