/*
 * Routes vehicle-info calls for one vin to the shared BleConfigDataManager.instance. init hands
 * the manager vin, moduleCode and terminalCapable through initBasicData, and suspend, forward and
 * unsubscribe pass their argument straight through. A subscription that carries params registers
 * its keys with the manager and answers the caller at once. generateSubscribeKeyId, the generic
 * subscribeVehicleStateWithKey and clear keep the inherited LXVehicleInfoDelegate behaviour.
 */
package com.velveria.lib.vehicle.ble.delegate

import com.velveria.lib.vehicle.ble.BleConfigDataManager
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleInfoDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

/**
 *
 * 车况
 */
class LXBLEInfoDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleInfoDelegate {

    /**
     * 初始化数据
     */
    override fun init() {
        BleConfigDataManager.instance.initBasicData(
            vin,
            moduleCode,
            terminalCapable
        )
    }

    /**
     * 清除数据
     */
    override fun clear() {
        super.clear()
    }

    /**
     * The reason is passed straight to the manager; this delegate holds no state beyond its
     * constructor values.
     */
    override fun suspend(reason: LoopReasonConst) {
        BleConfigDataManager.instance.suspend(reason)
    }

    override fun forward(reason: LoopReasonConst) {
        BleConfigDataManager.instance.forward(reason)
    }


    /**
     * 订阅车况 KeyId
     */
    override fun generateSubscribeKeyId(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        return super.generateSubscribeKeyId(keys, params, invokeResult, callback)
    }

    /**
     * 取消订阅指令
     */
    override fun unSubscribeVehicleWithKeyId(keyId: String) {
        BleConfigDataManager.instance.unSubscribeVehicleWithKeyId(keyId)
    }

    /**
     * 订阅车况
     * @param subscribeId String  订阅id
     * @param keys Array<String>  订阅的key
     * @param invokeResult CallbackFunParams1<InvokeError> 订阅指令成功、失败回调
     * @param callback CallbackFunParams1<List<String>> 订阅车况回调
     * @return String
     */
    override fun <T> subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        return super.subscribeVehicleStateWithKey<T>(subscribeId, keys, invokeResult, callback)
    }

    override fun refreshVehicleState(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * 订阅车况
     * @param subscribeId String  订阅id
     * @param keys Array<String>  订阅的key
     * @param params LinkedHashMap<String, Any>   请求参数
     * @param subVars LinkedHashMap<String, Any> 订阅参数
     * @param invokeResult CallbackFunParams1<InvokeError> 订阅指令成功、失败回调
     * @param callback CallbackFunParams1<List<String>> 订阅车况回调，外部不需要调用。
     * @return String
     */
    override fun subscribeVehicleStateWithKey(
        subscribeId: String,
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        // keys.copyOf() gives the manager its own array, so later changes to the caller's array do
        // not reach it. The callback is registered too, with subscribeId passed last.
        BleConfigDataManager.instance.subscribeVehicleStateWithKey(
            keys.copyOf(),
            params,
            subVars,
            callback,
            subscribeId
        )
        // If either LXVehicleInfoKeyBLE or LXVehicleInfoKeyBLEConfig is requested, the callback
        // fires at once with every requested key, not only those two. For example,
        // [LXVehicleInfoKeyBLE, LXVehicleInfoKeyDoor] yields both names.
        if ("LXVehicleInfoKeyBLE" in keys || "LXVehicleInfoKeyBLEConfig" in keys){
            callback.callback(keys.toList())
        }
        // Success is reported after registration and any immediate key callback, so callers
        // receive the key callback first. The given subscribeId is returned unchanged.
        invokeResult.callback(InvokeError(0, ""))
        return subscribeId
    }




}
