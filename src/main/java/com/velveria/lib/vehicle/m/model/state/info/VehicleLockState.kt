/*
 * Turns the door-switch section of a DynamicInfoRes into lock flags for four doors and a combined
 * flag that is true only when all four are locked. When doorSwitchStatus is null, nothing is
 * updated and the previous flags remain; resetVehicleState sets all five fields to unlocked
 * directly.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

/**
 * 车- 车门锁状态
 */
class VehicleLockState : AbsVehicleState() {

    /**
     * 车门锁主开关（四个车门都锁定就是车门锁定）
     */
    var vehicleDoorLockSwitch = false

    /**
     * 主驾车门锁状态
     */
    var mainDoorIsLock = false

    /**
     * 副驾车门锁状态
     */
    var copilotDoorIsLock = false

    /**
     * 后排左车门锁状态
     */
    var backLeftDoorIsLock = false

    /**
     * 后排右车门锁状态
     */
    var backRightIsLock = false

    override fun parseVehicleState(res: DynamicInfoRes) {
        res.doorSwitchStatus?.also {
            // Per-door flags are true only when isLock is "1"; a missing door or value gives
            // false.
            mainDoorIsLock = modifyField(mainDoorIsLock, it.mainDoor?.isLock == "1")
            copilotDoorIsLock = modifyField(copilotDoorIsLock, it.copilotDoor?.isLock == "1")
            backLeftDoorIsLock = modifyField(backLeftDoorIsLock, it.backLeftDoor?.isLock == "1")
            backRightIsLock = modifyField(backRightIsLock, it.backRightDoor?.isLock == "1")

            // These locals repeat the "1" test on the response instead of reading the fields set
            // above; because the test is the same, the combined switch agrees with those fields.
            // For example, three doors at "1" and one at "0" give false.
            val mainDoor = "1" == it.mainDoor?.isLock
            val copilotDoor = "1" == it.copilotDoor?.isLock
            val backLeftDoor = "1" == it.backLeftDoor?.isLock
            val backRightDoor = "1" == it.backRightDoor?.isLock
            vehicleDoorLockSwitch = modifyField(vehicleDoorLockSwitch, (mainDoor && copilotDoor && backLeftDoor && backRightDoor))
        }
    }

    override fun resetVehicleState() {
        mainDoorIsLock = false
        copilotDoorIsLock = false
        backLeftDoorIsLock = false
        backRightIsLock = false
        vehicleDoorLockSwitch = false
    }
}
