package com.velveria.lib.vehicle.delegate

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

interface LXVehicleInfoDelegate : LXVehicleDelegate {
    /**
     * 刷新车辆信息
     * @param keys 车辆属性key数组
     * @param callback 回调函数
     */
    fun refreshVehicleState(keys: Array<String>, params: LinkedHashMap<String, Any>  = linkedMapOf(),  callback: CallbackFunParams2<Boolean, InvokeError>)

    /**
     * 订阅车辆信息
     * @param subscribeId 订阅器ID
     * @param keys 车辆属性key数组
     * @param keyVars 车辆属性变量参数
     * @param subVars 车辆属性子变量参数
     * @param invokeResult 订阅结果回调
     * @param callback 订阅之后的数据回调
     */
    @SuppressWarnings("unused")
    fun subscribeVehicleStateWithKey(subscribeId: String, keys: Array<String>, keyVars: LinkedHashMap<String, Any> = linkedMapOf(), subVars: LinkedHashMap<String, Any> = linkedMapOf(), invokeResult: CallbackFunParams1<InvokeError>, callback: CallbackFunParams1<List<String>>): String

    /**
     * 暂停轮询
     * @param reason 轮询暂停reason
     */
    fun `suspend`(reason: LoopReasonConst)

    /**
     * 继续轮询
     * @param reason 轮询暂停reason
     */
    fun forward(reason: LoopReasonConst)

    /**
     * 取消订阅
     * @param keyId 订阅id
     */
    fun unSubscribeVehicleWithKeyId(keyId: String)

    fun generateSubscribeKeyId(keys: Array<String>, params: LinkedHashMap<String, Any>, invokeResult: CallbackFunParams1<InvokeError>, callback: CallbackFunParams1<List<String>>): String {
        // The first dollar sign is literal and the second starts a template, giving
        // "subscribeKeyId$" followed by callback's toString. Keys, params and invokeResult do not
        // change the id.
        return "subscribeKeyId$$callback"
    }

    /**
     * T is unused. The implementation gets a copy of keys, so it cannot change the caller's array,
     * plus empty keyVars and subVars.
     */
    fun <T> subscribeVehicleStateWithKey(subscribeId: String, keys: Array<String>, invokeResult: CallbackFunParams1<InvokeError>, callback: CallbackFunParams1<List<String>>): String {
        return subscribeVehicleStateWithKey(subscribeId, keys.copyOf(), linkedMapOf(), linkedMapOf(), invokeResult, callback)
    }

    /**
     * This only calls the inherited logging default.
     */
    override fun init() {
        super.init()
    }

    override fun clear() {
        super.clear()
    }

}
