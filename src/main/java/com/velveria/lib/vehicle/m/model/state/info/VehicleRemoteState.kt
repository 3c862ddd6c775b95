/*
 * Maps the remote start status string in a DynamicInfoRes to an Int; a response without that block
 * leaves the value unchanged.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

class VehicleRemoteState : AbsVehicleState() {

    var vehicleRemoteStartStatus = 0

    private fun parseRemoteStartStatus(status: DynamicInfoRes.RemoteStartStatus) {
        // A null startStatus is read as "0", and any string other than "0", "1" or "2" also maps
        // to 0, so the mapped value is 0, 1 or 2.
        val remoteStart = when (status.startStatus ?: "0") {
            "0" -> 0
            "1" -> 1
            "2" -> 2
            else -> 0
        }
        vehicleRemoteStartStatus = modifyField(vehicleRemoteStartStatus, remoteStart)
    }


    override fun parseVehicleState(res: DynamicInfoRes) {
        val remoteStartStatus = res.remoteStartStatus
        if (remoteStartStatus != null){
            parseRemoteStartStatus(remoteStartStatus)
        }
    }

    override fun resetVehicleState() {
        vehicleRemoteStartStatus = 0
    }
}
