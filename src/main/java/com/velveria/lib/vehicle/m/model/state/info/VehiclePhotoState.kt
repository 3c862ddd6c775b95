/*
 * Holds exterior photo fields that parseVehicleState never updates; resetVehicleState restores
 * only the switch and the photo response, keeping the timestamp and front-camera flag.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.res.VehiclePhotoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

class VehiclePhotoState : AbsVehicleState() {

    var vehiclePhotoTime: Long = 0 //车外拍照时间戳
    var vehiclePhotoResBasic: VehiclePhotoRes? = null
    var vehicleSupportParkingPhoto = false //车外泊车拍照，有前置否 true:有，false:无
    var vehicleParkPhotoSW = true//车外临停拍照开关

    override fun resetVehicleState() {
        this.vehicleParkPhotoSW = true
        this.vehiclePhotoResBasic = null
    }

    override fun parseVehicleState(res: DynamicInfoRes) {

    }
}
