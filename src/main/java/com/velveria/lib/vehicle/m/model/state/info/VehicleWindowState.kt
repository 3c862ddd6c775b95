package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

/**
 * 车辆全局监听的车窗状态
 */
class VehicleWindowState: AbsVehicleState() {

    // 是否有窗户未关闭
    var vehicleWindowState: Int = 0

    // 主驾车窗状态 （0全关 100全开）
    var vehicleMainWindowState: Int = 0
    // 副驾车窗状态 （0全关 100全开）
    var vehicleCopilotWindowState: Int = 0
    // 后右车窗状态 （0全关 100全开）
    var vehicleBackRightWindowState: Int = 0
    // 后左车窗状态 （0全关 100全开）
    var vehicleBackLeftWindowState: Int = 0
    // 顶窗状态
    var vehicleSkylightWindowState: Int = 0

    override fun parseVehicleState(res: DynamicInfoRes) {
        // 车窗相关
        res.windowSwitchStatus?.let {
            // Missing windows default to "0" and count as closed instead of being skipped.
            val openStatus1 = it.mainWindow?.openStatus ?: "0"
            val openStatus2 = it.copilotWindow?.openStatus ?: "0"
            val openStatus3 = it.backLeftWindow?.openStatus ?: "0"
            val openStatus4 = it.backRightWindow?.openStatus ?: "0"
            val openStatus5 = it.skylightWindow?.openStatus ?: "0"
            // 解析前车窗状态
            parseFrontWindowStatus(openStatus1, openStatus2)
            // 解析后车窗状态
            parseBehindWindowStatus(openStatus3, openStatus4)
            if (!isInvalidValue(openStatus5)) {
                // The skylight uses 1 for open, not 100, which is enough for the nonzero sum
                // below.
                vehicleSkylightWindowState = modifyField(vehicleSkylightWindowState, if (openStatus5.toInt() == 0) 0 else 1)
            }
            // This must run after the per-window updates so the sum uses this pass's values. An
            // invalid entry contributes its previous value. For example, main 100 and all others 0
            // give a sum of 100, so the result is 1.
            vehicleWindowState = modifyField(
                vehicleWindowState,
                if (vehicleMainWindowState + vehicleCopilotWindowState + vehicleBackLeftWindowState + vehicleBackRightWindowState + vehicleSkylightWindowState == 0) 0 else 1
            )
        }
    }

    private fun parseFrontWindowStatus(openStatus1: String, openStatus2: String) {
        if (!isInvalidValue(openStatus1)) {
            // Any nonzero status maps to 100, so "30" becomes 100 and a partial opening is not
            // kept. toInt requires an integer string.
            vehicleMainWindowState = modifyField(vehicleMainWindowState, if (openStatus1.toInt() == 0) 0 else 100)
        }
        if (!isInvalidValue(openStatus2)) {
            vehicleCopilotWindowState = modifyField(vehicleCopilotWindowState, if (openStatus2.toInt() == 0) 0 else 100)
        }
    }

    private fun parseBehindWindowStatus(openStatus3: String, openStatus4: String) {
        if (!isInvalidValue(openStatus3)) {
            vehicleBackLeftWindowState = modifyField(vehicleBackLeftWindowState, if (openStatus3.toInt() == 0) 0 else 100)
        }
        if (!isInvalidValue(openStatus4)) {
            vehicleBackRightWindowState = modifyField(vehicleBackRightWindowState, if (openStatus4.toInt() == 0) 0 else 100)
        }
    }

    override fun resetVehicleState() {
        vehicleWindowState = 0
        vehicleMainWindowState = 0
        vehicleCopilotWindowState = 0
        vehicleBackRightWindowState = 0
        vehicleBackLeftWindowState = 0
        vehicleSkylightWindowState = 0
    }
}
