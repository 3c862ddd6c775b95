/*
 * Copies position, heading and a fence flag from a DynamicInfoRes, each through the inherited
 * modifyField. The heading dir is stored twice, inside the coordinate and as vehicleAngle.
 * vehiclePosServiceState becomes true on every parse, even when locationStatus is absent, and only
 * resetVehicleState clears it.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState
import com.velveria.lib.vehicle.model.state.CLLocationCoordinate2D

/**
 * 车- 车定位及续航
 */
class VehicleLocationState : AbsVehicleState() {

    /**
     * 车定位
     */
    var vehicleLocation: CLLocationCoordinate2D = CLLocationCoordinate2D(0.0, 0.0, 0f)

    /**
     * 车头朝向角度
     */
    var vehicleAngle = 0F

    /*
    定位状态
     */
    var vehiclePosServiceState = false

    /**
     * 5公里
     */
    var vehicleInRingFive = false

    override fun parseVehicleState(res: DynamicInfoRes) {
        res.locationStatus?.also {
            // A new coordinate is built on each parse from lat, lon and dir, in that order.
            vehicleLocation = modifyField(vehicleLocation, CLLocationCoordinate2D(it.lat, it.lon, it.dir))
            vehicleAngle = modifyField(vehicleAngle, it.dir)
        }

        res.chargeSetting?.enduranceStatus?.also {
            // Only fence status 2 gives true, and any other value gives false.
            vehicleInRingFive = modifyField(vehicleInRingFive, it.vcuFenceSts == 2)
        }

        vehiclePosServiceState = modifyField(vehiclePosServiceState, true)
    }

    override fun resetVehicleState() {
        vehicleLocation = CLLocationCoordinate2D(0.0, 0.0, 0f)
        vehicleAngle = 0F
        vehicleInRingFive = false
        vehiclePosServiceState = false
    }
}
