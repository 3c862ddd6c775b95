/*
 * Holds four private cache key strings, each a distinct dotted name under the
 * com.velveria.lib.vehicle prefix.
 */
package com.velveria.lib.vehicle.constant

class PrivateCacheKeyConst {
    companion object {
        const val LX_VEHICLE_X_MESH="com.velveria.lib.vehicle.limesh.x"
        const val LX_VEHICLE_BLE="com.velveria.lib.vehicle.ble"
        const val LX_VEHICLE_X_HTTP="com.velveria.lib.vehicle.http.x"
        const val LX_VEHICLE_M_HTTP="com.velveria.lib.vehicle.m"
    }
}
