/*
 * Declares two compile-time String constants in a companion object, so no instance is needed to
 * read them.
 */
package com.velveria.lib.vehicle.limesh.x.constant

class XCacheKeyConst {
    companion object {
        const val VEHICLE_CACHE_TS = "_VEHICLE_DATA_CACHE_TS"
        const val VEHICLE_GNS_SERVICE = "vehicle_gns_service"
    }
}
