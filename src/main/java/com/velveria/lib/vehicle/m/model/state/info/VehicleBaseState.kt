/*
 * Turns a DynamicInfoRes push into the vehicle's base status: power mode, remote start, gear,
 * online status, report time and capability flags. parseVehicleState reads each optional section
 * and either hands it to a private parser or assigns it directly, and it skips any section that is
 * null. Every new value goes through modifyField together with the current value. Because absent
 * sections leave earlier values in place, state builds up across pushes until resetVehicleState
 * restores the declaration defaults. Each method first calls PatchProxy.proxy and returns without
 * changes when the result reports isSupported.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * 车辆基础信息状态
 */
class VehicleBaseState : AbsVehicleState() {
    var vehiclePowerMode = 0 //车辆上下电模式状态
    var vehicleRemoteStartStatus = 0 //车辆远程启动状态
    var vehicleGearStatus = 0  //车辆档位状态
    var vehicleRouseStatus = ""  //车辆休眠状态
    var vehicleRoughReportTime = 0L  //推送上报的车辆数据最后更新时间
    var vehicleNeedParkingA = 0 //M01a支持的特定泊车能力标识
    var vehicleNeedParkingB = 0 //CAN网络-支持的特定泊车能力标识
    var vehicleNeedFamily = false  //是否支持静默解锁
    var vehicleLastStatusModifyTime = 0L  //最后一次更新状态的时间
    var vehicleTaskMaster = false //是否有舱驾功能

    /** 解析上下电状态信息  */
    private fun parsePowerModeStatus(mode: DynamicInfoRes.VehPowerMode) {
        if (PatchProxy.proxy(arrayOf<Any>(mode), this, changeQuickRedirect, false, 5021836, arrayOf(DynamicInfoRes.VehPowerMode::class.java), Void.TYPE).isSupported) {
            return
        }
        // Codes: powerMode "0" gives 0 whatever the flag is; flag "0" with mode "1" or "2" gives 1
        // or 2; flag "1" with mode "1" or "2" gives 4; anything else, such as mode "3" or a null
        // flag with mode "1", falls through to 3.
        val powerMode = if ("0" == mode.powerMode) {
            0
        } else if ("0" == mode.powerModeFlag && "1" == mode.powerMode) {
            1
        } else if ("0" == mode.powerModeFlag && "2" == mode.powerMode) {
            2
        } else if ("1" == mode.powerModeFlag && "2" == mode.powerMode
                || "1" == mode.powerModeFlag && "1" == mode.powerMode
        ) {
            4
        } else {
            3
        }
        vehiclePowerMode = this.modifyField(vehiclePowerMode, powerMode)
    }

    /** 解析远程启动信息  */
    private fun parseRemoteStartStatus(status: DynamicInfoRes.RemoteStartStatus) {
        if (PatchProxy.proxy(arrayOf<Any>(status), this, changeQuickRedirect, false, 5021835, arrayOf(DynamicInfoRes.RemoteStartStatus::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null startStatus counts as "0", and unknown codes such as "5" also leave result at 0,
        // so only "1" and "2" produce non-zero values.
        val startStatus = status.startStatus ?: "0"
        var result = 0
        when (startStatus) {
            "0" -> result = 0 //远程启动指令未传递到车辆
            "1" -> result = 1//远程启动指令执行中
            "2" -> result = 2 //远程启动指令执行完成
            else -> {}
        }
        vehicleRemoteStartStatus = this.modifyField(vehicleRemoteStartStatus, result)
    }

    /** 解析档位状态信息  */
    private fun parseTravelStatus(bean: DynamicInfoRes.TravelStatusBean) {
        if (PatchProxy.proxy(arrayOf<Any>(bean), this, changeQuickRedirect, false, 5021834, arrayOf(DynamicInfoRes.TravelStatusBean::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only gear "P" maps to 4; every other gear, including null, maps to 0.
        vehicleGearStatus = this.modifyField(vehicleGearStatus, if ("P" == bean.gear) 4 else 0)
    }

    public override fun parseVehicleState(res: DynamicInfoRes) {
        if (PatchProxy.proxy(arrayOf<Any>(res), this, changeQuickRedirect, false, 5021833, arrayOf(DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        val travelInfoBean = res.travelStatus
        if (travelInfoBean != null) {
            parseTravelStatus(travelInfoBean)
        }
        val vehOnlineStatus = res.vehOnlineStatus
        if (vehOnlineStatus != null) {
            // The online status string is stored as given, with no mapping to a code.
            vehicleRouseStatus = this.modifyField(vehicleRouseStatus, vehOnlineStatus.status)
        }
        val remoteStartStatus = res.remoteStartStatus
        if (remoteStartStatus != null) {
            parseRemoteStartStatus(remoteStartStatus)
        }
        val vehPowerMode = res.vehPowerMode
        if (vehPowerMode != null) {
            parsePowerModeStatus(vehPowerMode)
        }
        vehicleRoughReportTime = this.modifyField(vehicleRoughReportTime, res.timestamp)
        // The modify time is copied from the report time after that field is updated, so both hold
        // the same value after each parse.
        vehicleLastStatusModifyTime = vehicleRoughReportTime
        //M01所需要的特定泊车能力标志
        val supportInfo = res.versionSupport
        // Both parking values are copied as raw ints, while the silent-unlock flag is true only
        // when familyKey equals 1.
        if (supportInfo != null) {
            vehicleNeedParkingA = this.modifyField(vehicleNeedParkingA, supportInfo.autoParkingM01A)
            //CAN车辆所需要的特定泊车能力
            vehicleNeedParkingB = this.modifyField(vehicleNeedParkingB, supportInfo.autoParking)
            //是否支持静默解锁
            vehicleNeedFamily = this.modifyField(vehicleNeedFamily, supportInfo.familyKey == 1)
        }

        //是否有舱驾功能
        val supportInfoOther = res.versionSupport
        if (supportInfoOther != null) {
            // Reads the same versionSupport section again; the flag is true only when taskMaster
            // equals 1, and any other value clears it.
            vehicleTaskMaster = this.modifyField(vehicleTaskMaster, supportInfoOther.taskMaster == 1)
        }
    }

    /**
     * Puts every field back to its declaration default of zero, empty string or false, so the next
     * parse starts from a clean base.
     */
    override fun resetVehicleState() {
        vehicleGearStatus = 0  //车辆档位状态
        //车辆休眠状态
        vehicleRouseStatus = ""
        //车辆远程启动状态
        vehicleRemoteStartStatus = 0
        //车辆上下电模式状态
        vehiclePowerMode = 0
        //推送上报的车辆数据最后更新时间
        vehicleRoughReportTime = 0L
        //是否支持M01A泊车特定泊入能力
        vehicleNeedParkingA = 0
        //是否支持CAN车泊车特定泊入能力
        vehicleNeedParkingB = 0
        //最后一次更新状态的时间
        vehicleLastStatusModifyTime = 0L
        //是否有舱驾功能
        vehicleTaskMaster = false
        //是否支持静默解锁
        vehicleNeedFamily = false
    }

    companion object {
        /**
         * Passed as the redirect argument to each PatchProxy.proxy guard in this class; it starts
         * null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
