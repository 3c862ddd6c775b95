/*
 * Stores and reads one vehicle's gateway model in the host cache as JSON. The key is a fixed
 * prefix joined to the current VIN, so a value written for one VIN is read back only while that
 * same VIN is current.
 */
package com.velveria.lib.vehicle.limesh.x.common

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleGnsModel
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil

class VehicleCacheHelper {
    companion object {
        /**
         * 获取缓存的车辆入网网关信息
         */
        val vehicleGns: LXVehicleGnsModel?
            get() {
                return LXJsonUtil.fromJson<LXVehicleGnsModel>(
                    XLiMeshDataManager.instance.terminalCapable.cacheCapable.getString(
                        "vehicle_gns_service" + XLiMeshDataManager.instance.vin
                    ), LXVehicleGnsModel::class.java
                )
            }

        /**
         * 缓存车辆入网网关信息
         */
        fun putVehicleGns(model: LXVehicleGnsModel?) {
            // A null model leaves any earlier cached entry for this VIN as it is rather than
            // clearing it.
            if (model == null) {
                return
            }
            XLiMeshDataManager.instance.terminalCapable.cacheCapable.storeCache(
                "vehicle_gns_service" + XLiMeshDataManager.instance.vin,
                LXJsonUtil.toJson(model)
            )
        }
    }
}
