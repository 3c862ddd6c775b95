/*
 * Adds vehicle-control operations to the base delegate. Two key-based calls report a Boolean and
 * an InvokeError through a callback. An MCP JSON call takes a callback and also returns a String.
 * The init and clear overrides only forward to the base behaviour.
 */
package com.velveria.lib.vehicle.delegate

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

interface LXVehicleControlDelegate : LXVehicleDelegate {


    /**
     * The default for params is evaluated on every call, so each caller that omits it gets its own
     * empty LinkedHashMap.
     */
    fun executeBleOperation(key: String, params: LinkedHashMap<String, Any> = linkedMapOf(), callback: CallbackFunParams2<Boolean, InvokeError>)

    fun sendControlWithKey(key: String, params: LinkedHashMap<String, Any> = linkedMapOf(), callback: CallbackFunParams2<Boolean, InvokeError>)

    /**
     * 使用MCP协议发送车控JSON请求
     * @param params 要发送的JSON请求字符串
     * @param callback 响应回调接口
     */
    fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String


    override fun init() {
        super.init()
    }

    override fun clear() {
        super.clear()
    }


}
