/*
 * Host bridge for the app version, tracking and event reporting, a stream flag, and token
 * retrieval delivered through callbacks.
 */
package com.velveria.lib.vehicle.demand

import com.velveria.lib.vehicle.model.CallbackFunParams1

/**
 * kotlin改造中间层.
 */
interface MeshBasicCapable {
    fun appVersionCode(): Int

    /**
     * Sends only an event name, while addEventWithKey also takes a parameter map.
     */
    fun sendVehicleTrack(event: String)

    /**
     * 事件打点.
     *
     * @param eventKey key
     * @param params 参数
     */
    fun addEventWithKey(eventKey: String, params: MutableMap<String, Any>)

    val portStream: Boolean

    /**
     * 获取传给H5节点用的JWT.
     */
    fun getProxyJwt(callback: CallbackFunParams1<String>)

    /**
     * 获取IDAAS授权回调.
     */
    fun getCALLALIAToken(scope: String, callback: CallbackFunParams1<String>)
}
