/*
 * Derives range figures and low-level alarms from the chargeSetting section of a DynamicInfoRes.
 * Battery and fuel range are copied, total range is their sum, and each alarm is recomputed from
 * its residue level only when isInvalidValue returns false for that level, otherwise the old alarm
 * stays. The display unit comes separately from enduranceDisplayCondition. When a section is
 * absent, its fields keep their previous values; resetVehicleState zeros all seven.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

/**
 * 车-续航状态
 */
class VehicleEnduranceState : AbsVehicleState() {
    /**
     * 电池续航
     */
    var vehicleBatteryEndurance = 0

    /**
     * 电池告警
     */
    var vehicleBatteryAlarm = 0

    /**
     * 燃料续航
     */
    var vehicleFuelEndurance = 0

    /**
     * 燃料告警
     */
    var vehicleFuelAlarm = 0

    /**
     * 总续航
     */
    var vehicleTotalEndurance = 0

    /**
     * 续航单位
     */
    var vehicleEnduranceUnit = 0

    /*
    剩余电量
     */
    var vehicleResidueBattery = 0

    override fun parseVehicleState(res: DynamicInfoRes) {
        res.chargeSetting?.also {
            it.enduranceStatus?.also { status ->
                vehicleBatteryEndurance = modifyField(vehicleBatteryEndurance, status.batteryEndurance)
                if (!isInvalidValue(status.residueBattery)) {
                    // Residue from 1 to 5 raises the battery alarm and 0 clears it, so 3 gives 1,
                    // 0 gives 0 and 6 gives 0.
                    vehicleBatteryAlarm = modifyField(vehicleBatteryAlarm, if (status.residueBattery <= 5 && status.residueBattery != 0) 1 else 0)
                }

                vehicleFuelEndurance = modifyField(vehicleFuelEndurance, status.fuelEndurance)
                if (!isInvalidValue(status.residueFuel)) {
                    // Fuel residue from 1 to 4 raises the alarm, while 0 or anything above 4
                    // clears it, so 4 gives 1 and 5 gives 0.
                    vehicleFuelAlarm = modifyField(vehicleFuelAlarm, if (status.residueFuel == 0 || status.residueFuel > 4) 0 else 1)
                }

                // Sums the stored fields rather than the raw status values, so it must follow both
                // range assignments; for example 120 + 300 gives 420.
                vehicleTotalEndurance = modifyField(vehicleTotalEndurance, vehicleBatteryEndurance + vehicleFuelEndurance)

                // Stored even when the residue check above skipped the alarm update.
                vehicleResidueBattery = modifyField(vehicleResidueBattery, status.residueBattery)
            }
        }

        // A condition string that is not a number gives unit 0.
        res.chargeSetting?.enduranceDisplayCondition?.also { condition ->
            vehicleEnduranceUnit = modifyField(vehicleEnduranceUnit, condition.condition.toIntOrNull()
                    ?: 0)
        }
    }

    override fun resetVehicleState() {
        vehicleBatteryEndurance = 0
        vehicleBatteryAlarm = 0
        vehicleFuelEndurance = 0
        vehicleFuelAlarm = 0
        vehicleTotalEndurance = 0
        vehicleEnduranceUnit = 0
        vehicleResidueBattery = 0
    }
}
