/*
 * Adapts the M01 module to LXVehicleInfoDelegate by sending every call to MDataManager. The
 * lifecycle calls (init, suspend, forward, clear), state refresh and subscription management are
 * all handled there. The arrays of keys from the interface are turned into lists on the way.
 */
package com.velveria.lib.vehicle.m.delegate

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleInfoDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class LXM01InfoDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleInfoDelegate {

    override fun clear() {
        MDataManager.instance.clear()
    }

    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        MDataManager.instance.unSubscribeVehicleWithKeyId(keyId)
    }

    /**
     * The loop reason is passed unchanged, and forward below does the same.
     */
    override fun suspend(reason: LoopReasonConst) {
        MDataManager.instance.suspend(reason)
    }

    override fun forward(reason: LoopReasonConst) {
        MDataManager.instance.forward(reason)
    }

    override fun init() {
        // This is the only place that hands the constructor's vin, moduleCode and terminalCapable
        // to the manager.
        MDataManager.instance.initBasicData(vin, moduleCode, terminalCapable)
    }

    override fun refreshVehicleState(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // toList() keeps the array order, so arrayOf("a", "b") reaches the manager as listOf("a",
        // "b").
        MDataManager.instance.refreshVehicleState(keys.toList(), params, callback)
    }

    override fun subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        keyVars: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // This calls a function on MDataManager itself rather than on its instance, and returns
        // that function's String result to the caller.
        return MDataManager.subscribeVehicleStateMapWithKey(
            subscribeId,
            keys.toList(),
            keyVars,
            subVars,
            invokeResult,
            callback
        )
    }
}
