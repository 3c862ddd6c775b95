/*
 * Reads the window section of each DynamicInfoRes into open/closed values for four side windows
 * and the skylight, then derives one flag telling whether any of them is open. Side windows are
 * stored as 0 or 100 and the skylight as 0 or 1. An invalid status keeps that window's previous
 * value. The summary flag is computed from the stored fields, so it must be updated after every
 * per-window update in the same call.
 */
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
            // A missing window object defaults to "0", so it is treated as closed rather than
            // skipped.
            val mainOpenStatus = it.mainWindow?.openStatus ?: "0"
            val copilotOpenStatus = it.copilotWindow?.openStatus ?: "0"
            val backLeftOpenStatus = it.backLeftWindow?.openStatus ?: "0"
            val backRightOpenStatus = it.backRightWindow?.openStatus ?: "0"
            val skylightOpenStatus = it.skylightWindow?.openStatus ?: "0"
            // 解析前车窗状态
            parseFrontWindowStatus(mainOpenStatus, copilotOpenStatus)
            // 解析后车窗状态
            parseBehindWindowStatus(backLeftOpenStatus, backRightOpenStatus)
            if (!isInvalidValue(skylightOpenStatus)) {
                vehicleSkylightWindowState = modifyField(vehicleSkylightWindowState, if (skylightOpenStatus.toInt() == 0) 0 else 1)
            }
            // The sum is nonzero if any stored window is open. For example, main 100 and all
            // others 0 give a sum of 100, so the flag becomes 1. A window whose status was invalid
            // this time still counts with its previous value.
            vehicleWindowState = modifyField(
                vehicleWindowState,
                if (vehicleMainWindowState + vehicleCopilotWindowState + vehicleBackLeftWindowState + vehicleBackRightWindowState + vehicleSkylightWindowState == 0) 0 else 1
            )
        }
    }

    private fun parseFrontWindowStatus(mainOpenStatus: String, copilotOpenStatus: String) {
        if (!isInvalidValue(mainOpenStatus)) {
            // Any nonzero opening collapses to 100, so a partly open window reported as "30" is
            // stored as fully open.
            vehicleMainWindowState = modifyField(vehicleMainWindowState, if (mainOpenStatus.toInt() == 0) 0 else 100)
        }
        if (!isInvalidValue(copilotOpenStatus)) {
            vehicleCopilotWindowState = modifyField(vehicleCopilotWindowState, if (copilotOpenStatus.toInt() == 0) 0 else 100)
        }
    }

    private fun parseBehindWindowStatus(backLeftOpenStatus: String, backRightOpenStatus: String) {
        if (!isInvalidValue(backLeftOpenStatus)) {
            vehicleBackLeftWindowState = modifyField(vehicleBackLeftWindowState, if (backLeftOpenStatus.toInt() == 0) 0 else 100)
        }
        if (!isInvalidValue(backRightOpenStatus)) {
            vehicleBackRightWindowState = modifyField(vehicleBackRightWindowState, if (backRightOpenStatus.toInt() == 0) 0 else 100)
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
