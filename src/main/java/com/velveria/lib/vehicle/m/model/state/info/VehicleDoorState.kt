/*
 * Turns the door-switch section of a DynamicInfoRes into open flags for four doors, a numeric
 * trunk state and a combined flag that is true only when all four doors read open.
 * parseVehicleState passes every new value through the inherited modifyField and stores what it
 * returns; when doorSwitchStatus is null, every field keeps its previous value. resetVehicleState
 * writes the closed defaults directly.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

/**
 * 车- 车门状态
 */
class VehicleDoorState : AbsVehicleState() {

    /**
     * 车门总开关，四个车门都开启时为true
     */
    var vehicleDoorState = false

    /**
     * 后备箱状态 0车门关闭1车门开启
     */
    var vehicleTrunkState = 0

    /**
     * 主驾车门状态
     */
    var vehicleMainDoorState = false

    /**
     * 副驾车门状态
     */
    var vehicleCopilotDoorState = false

    /**
     * 后排右车门状态
     */
    var vehicleBackRightDoorState = false

    /**
     * 后排左车门状态
     */
    var vehicleBackLeftDoorState = false

    override fun parseVehicleState(res: DynamicInfoRes) {
        res.doorSwitchStatus?.also {
            it.trunkDoor?.isOpen?.let { isOpen ->
                if (isOpen == "0" || isOpen == "1") {
                    // Only "0" or "1" update the trunk, so a null or any other string keeps the
                    // previous trunk value, whereas the doors below fall to false; the ?: 0
                    // fallback cannot trigger after this check.
                    vehicleTrunkState = modifyField(vehicleTrunkState, isOpen.toIntOrNull() ?: 0)
                }
            }
            // A door counts as open only when isOpen parses to 1, so a missing door, a null value,
            // "2" or a non-numeric string all give false.
            vehicleMainDoorState = modifyField(vehicleMainDoorState, it.mainDoor?.isOpen?.toIntOrNull() == 1)
            vehicleCopilotDoorState = modifyField(vehicleCopilotDoorState, it.copilotDoor?.isOpen?.toIntOrNull() == 1)
            vehicleBackRightDoorState = modifyField(vehicleBackRightDoorState, it.backRightDoor?.isOpen?.toIntOrNull() == 1)
            vehicleBackLeftDoorState = modifyField(vehicleBackLeftDoorState, it.backLeftDoor?.isOpen?.toIntOrNull() == 1)
            // This reads the four fields assigned just above, so it must stay after them; for
            // example three open doors and one closed door give false.
            vehicleDoorState = modifyField(vehicleDoorState, (vehicleMainDoorState && vehicleCopilotDoorState && vehicleBackRightDoorState && vehicleBackLeftDoorState))
        }
    }

    override fun resetVehicleState() {
        vehicleTrunkState = 0
        vehicleDoorState = false
        vehicleMainDoorState = false
        vehicleCopilotDoorState = false
        vehicleBackRightDoorState = false
        vehicleBackLeftDoorState = false
    }
}
