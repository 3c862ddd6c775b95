/*
 * Serves vehicle state over HTTP by passing each request to XHttpInfoManager.getInstance(). init
 * hands the manager the vin and terminalCapable, clear resets it, and suspend and forward pass a
 * LoopReasonConst straight through. Refresh and subscribe requests stop early when vin is empty.
 * The manager only gets a subscription when params carry reason_param equal to MINUS_SCREEN; in
 * that case the caller's callback is answered at once with the requested keys.
 */
package com.velveria.lib.vehicle.http.x.delegate

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleInfoDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.http.x.helper.StringUtils
import com.velveria.lib.vehicle.http.x.manager.XHttpInfoManager
import com.velveria.lib.vehicle.http.x.model.LiMeshInfoManagerParam
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

import java.util.LinkedHashMap

class LXXHttpInfoDelegate(override val vin: String, override val moduleCode: String, override val terminalCapable: TerminalCapable): LXVehicleInfoDelegate {

    override fun clear() {
        super.clear()
        // Runs after the interface default clear, so the manager is reset last.
        XHttpInfoManager.getInstance().clear()
    }


    override fun forward(reason: LoopReasonConst) {
        XHttpInfoManager.getInstance().forward(reason)
    }

    override fun generateSubscribeKeyId(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {

        // Adds nothing here; the interface default builds the key id.
        return super.generateSubscribeKeyId(keys, params, invokeResult, callback)
    }

    override fun init() {
        super.init()
        XHttpInfoManager.getInstance().initInfo(vin, terminalCapable)
    }

    override fun refreshVehicleState(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // vin 为空的情况
        if (StringUtils.isEmpty(vin)) {
            // With an empty vin the callback is never called, so the caller gets no success or
            // error result.
            return
        }
        // Only the keys reach the manager; params are not passed on.
        XHttpInfoManager.getInstance().refreshState(keys.toList(), callback)
    }

    override fun <T> subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        return super.subscribeVehicleStateWithKey<T>(subscribeId, keys, invokeResult, callback)
    }

    override fun suspend(reason: LoopReasonConst) {
        XHttpInfoManager.getInstance().suspend(reason)
    }

    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        // An empty keyId is ignored, so the manager only gets a real id to unsubscribe.
        if (StringUtils.isEmpty(keyId)) return
        XHttpInfoManager.getInstance().unSubscribe(keyId)
    }


    override fun subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // vin 为空的情况
        if (StringUtils.isEmpty(vin)) {
            // If vin is empty, nothing is registered and neither callback runs, but the caller
            // still gets its own id back.
            return subscribeId
        }
        if (params.isEmpty()) {
            return subscribeId
        }
        // Compared with ==, so the stored value must equal MINUS_SCREEN. For example,
        // {"reason_param": MINUS_SCREEN} subscribes, while any other reason returns subscribeId
        // without registering anything.
        if (params.containsKey("reason_param") && params["reason_param"] == LoopReasonConst.MINUS_SCREEN) {
            val param = LiMeshInfoManagerParam()
            param.keys = keys.toList()
            param.params = params
            param.callBack = callback
            param.errorCallBack = invokeResult;
            param.id = subscribeId
            XHttpInfoManager.getInstance().subscribe(param)
            val result = keys.toList()
            // Answered right away with the same keys, so for keys ["a","b"] the callback gets
            // ["a","b"] before the manager has fetched anything.
            callback.callback(result)
        }
        // The given id is returned on every path, whether or not a subscription was made.
        return subscribeId
    }
}
