/*
 * Vehicle-state delegate that forwards lifecycle, subscription and refresh calls to the
 * XLiMeshDataManager singleton, so the state lives there and not in this instance. init gives the
 * manager the vehicle's identity, while clear, suspend and forward pass straight through with
 * their loop reason. Subscriptions are added and removed in the manager by id, while key-id
 * generation and the generic keyed subscription use the inherited defaults.
 */
package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleInfoDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class LXLiMeshInfoDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) :
    LXVehicleInfoDelegate {

    override fun init() {
        // Loads this delegate's vin, module code and terminal capabilities into the shared
        // manager, so a later init from another delegate writes to the same singleton.
        XLiMeshDataManager.instance.initBasicData(vin, moduleCode, terminalCapable)
    }

    override fun clear() {
        XLiMeshDataManager.instance.clear()
    }

    override fun suspend(lrc: LoopReasonConst) {
        XLiMeshDataManager.instance.suspend(lrc)
    }

    override fun forward(lrc: LoopReasonConst) {
        XLiMeshDataManager.instance.forward(lrc)
    }

    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        XLiMeshDataManager.instance.unSubscribeVehicleWithKeyId(keyId)
    }

    override fun subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // Forwards the subscription id, keys, params, subVars and state callback, and returns the
        // id the manager yields.
        return XLiMeshDataManager.instance.subscribeVehicleStateWithKey(
            subscribeId, keys, params = params, subVars = subVars, callback = callback
        )
    }

    override fun generateSubscribeKeyId(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        return super.generateSubscribeKeyId(keys, params, invokeResult, callback)
    }

    override fun <T> subscribeVehicleStateWithKey(
        key: String,
        keys: Array<String>,
        errorCallback: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        return super.subscribeVehicleStateWithKey<T>(key, keys, errorCallback, callback)
    }

    override fun refreshVehicleState(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // A full refresh runs only when params has no sub_key entry. For example, an empty map
        // refreshes, {sub_key: "MinusScreen"} reaches the unsupported handler instead, and any
        // other sub_key value matches neither branch and does nothing.
        if (!params.containsKey("sub_key")) {
            XLiMeshDataManager.instance.refreshVehicleState()
        }
        if ("MinusScreen" == params["sub_key"]) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
    }
}
