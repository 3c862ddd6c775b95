/*
 * Holds two string tags. LXNodeDelegate passes VEHICLE_PROXY when it reports a proxy token loss.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.constant

object LiMeshBasicConstant {

    /**
     * 拉流
     */
    const val VEHICLE_STREAM = "VEHICLE_STREAM"

    /**
     * 代理
     */
    const val VEHICLE_PROXY = "VEHICLE_PROXY"
}
