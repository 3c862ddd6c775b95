/*
 * Maps the power fields of a VehicleStatus to one power mode code from 0 to 5; the BLE version
 * decides which flag field the first test reads.
 */
package com.velveria.lib.vehicle.ble.core.utils

import com.velveria.lib.ble.tools.verify.model.VehicleStatus

/**
 * 描述：消息体解析
 */
class VehicleStatusUtils {

    companion object {
        /**
         * 获取车辆电源模式
         */
        fun getVehPowerMode(bleVersion: Int, vehicleStatus: VehicleStatus): Int {
            // 3 is the result for every combination that is not matched below, including
            // unexpected flag values.
            var vehPowerMode = 3
            //获取车辆电源模式
            if (bleVersion == 3) {
                if (vehicleStatus.BCM_PowerModeFlag == 3) {
                    vehPowerMode = 5
                }
            } else {
                if (vehicleStatus.BCM_PowerModeFlag1 == 2) {
                    vehPowerMode = 5
                }
            }
            // The version flag test above takes precedence. With version 3 and BCM_PowerModeFlag
            // 3, the result is 5 whatever BCM_PowerMode is. With version 4, BCM_PowerModeFlag1 0,
            // BCM_PowerMode 2 and BCM_PowerModeFlag 1, the result is 4.
            if (vehPowerMode != 5) {
                if (vehicleStatus.BCM_PowerMode == 0) {
                    vehPowerMode = 0
                } else if (vehicleStatus.BCM_PowerMode == 1) {
                    if (vehicleStatus.BCM_PowerModeFlag == 0) {
                        vehPowerMode = 1
                    } else if (vehicleStatus.BCM_PowerModeFlag == 1) {
                        vehPowerMode = 3
                    }
                } else if (vehicleStatus.BCM_PowerMode == 2) {
                    if (vehicleStatus.BCM_PowerModeFlag == 0) {
                        vehPowerMode = 2
                    } else if (vehicleStatus.BCM_PowerModeFlag == 1) {
                        vehPowerMode = 4
                    }
                } else {
                    vehPowerMode = 3
                }
            }
            return vehPowerMode
        }
    }
}
