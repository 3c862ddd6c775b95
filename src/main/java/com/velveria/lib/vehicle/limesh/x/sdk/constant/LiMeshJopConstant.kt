/*
 * Holds job settings: a 40-second timeout expressed in milliseconds and a remote vehicle search
 * key.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.constant

object LiMeshJopConstant {

    /**
     * 超时时间
     */
    const val JOB_TIMEOUT = 40L * 1000

    /**
     * 远程车辆查询
     */
    const val REMOTE_VEHICLE_SEARCH = "remoteVehSearch"

}
