/*
 * Declares what a host app supplies to the mesh layer: getting, refreshing and invalidating
 * port-stream and JWT tokens, with or without a VIN, toggling sync, reporting the app version,
 * connection state and vehicle online time, and building the init model.
 */
package com.velveria.lib.vehicle.limesh.x.sdk

import com.velveria.lib.vehicle.limesh.x.sdk.model.LXInitMeshModel

/**
 * Mesh导入动作
 */
interface IMeshProxyBridge {

    /**
     * The VIN-taking overloads and the no-argument ones are separate members, and an implementer
     * must provide both.
     */
    fun meshPortStreamToken(newVin: String): String?

    /**
     * 刷新Mesh Token
     */
    fun refreshPortStreamToken(newVin: String): String?

    /**
     * jwtToken
     */
    fun meshJwtToken(): String?

    /**
     * 删除鉴权信息
     */
    fun meshTokenInvalid(vin: String)

    /**
     * 获取鉴权信息
     */
    fun meshPortStreamToken(): String?

    /**
     * 刷新token
     */
    fun refreshPortStreamToken(): String?

    fun meshTokenInvalid(token: String?,vin:String)

    /**
     * 同步或取消同步
     */
    fun meshSync(sync: Boolean)

    fun appVersionCode(): Int

    /**
     * 回调状态
     */
    fun connectProxyStatus(state: Int, isConnect: Boolean)

    fun putVehicleOnline(vin: String, timestamp: Long)

    /**
     * 获取初始化LiMesh参数
     */
    fun initLiMesh(): LXInitMeshModel?
}
