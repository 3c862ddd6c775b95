/*
 * Holds the basic charging state taken from a DynamicInfoRes: mode, status, remaining time,
 * scheduled charge window, target level, battery warm switch and charging-record support.
 * parseVehicleState reads res.chargeSetting once for each group of fields and skips a group when
 * its section is null. Skipped groups keep their earlier values until resetVehicleState runs. The
 * status group must run before the appointment group, because the appointment text depends on the
 * status that was just stored.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.constant.StringResource
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * 车辆状态——充电基础
 */
class VehicleChargeState : AbsVehicleState() {
    var vehicleSupportChargingRecord = false//车辆是否支持直流充电记录快充标识
    var vehicleChargingMode = 0  //车辆充电模式
    //车辆充电状态
    var vehicleChargingStatus = 0
    //充电剩余时间
    var vehicleChargeSurplusTime = 0
    //预约充电开始的具体时间
    var vehicleChargeAppointTime = ""
    //基础
    var chargingScheduleableBasic = 0

    //预约充电的开关
    var chargeOnOffBasic = 0

    //预约充电开始的具体时间
    var startTimeBasic: String? = null

    //预约充电结束的具体时间
    var endTimeBasic: String? = null

    //1键启动预约充电的字段，用于标记是每日充电一次还是直到充满
    var isContinueBasic = false

    //1键启动预约充电的目标电量
    var chargingTargetBasic = 0

    /**
     * Taken from batteryWarmSwitch.switchState in the charge setting.
     */
    var switchStateBasic = 0

    public override fun parseVehicleState(res: DynamicInfoRes) {
        if (PatchProxy.proxy(arrayOf<Any>(res), this, changeQuickRedirect, false, 5021839, arrayOf(DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }

        //充电模式//充电状态//充电剩余时间
        val info = res.chargeSetting
        if (info != null) {
            val chargeStatus = info.chargeStatus
            if (chargeStatus != null) {
                vehicleChargingMode = this.modifyField(vehicleChargingMode, chargeStatus.chargeMode)
                //充电状态为Int.MIN_VALUE时不解析
                val status = chargeStatus.chargeStatus
                // Int.MIN_VALUE means no status was sent, so the previous status is kept rather
                // than overwritten.
                if (status != Int.MIN_VALUE) vehicleChargingStatus = this.modifyField(vehicleChargingStatus, status)
                vehicleChargeSurplusTime = this.modifyField(vehicleChargeSurplusTime, chargeStatus.surplusTime)
            }
        }
        //设置预约充电时间
        val infoTime = res.chargeSetting
        if (infoTime != null) {
            val time = infoTime.appointmentTime
            // The formatted appointment text is refreshed only when the status now stored equals
            // 30 and startTime is non-null; otherwise it keeps its last value. The basic start,
            // end, on/off and continue fields below are copied on every parse that includes this
            // section.
            if (time != null) {
                //预约状态
                if (vehicleChargingStatus == 30) {
                    //预约中
                    if (time.startTime != null) {
                        vehicleChargeAppointTime = this.modifyField(vehicleChargeAppointTime, StringResource.chargeBeginOnTime(time.startTime))
                    }
                }

                //基础
                startTimeBasic = this.modifyField(startTimeBasic, time.startTime)
                endTimeBasic = this.modifyField(endTimeBasic, time.endTime)
                chargeOnOffBasic = this.modifyField(chargeOnOffBasic, time.chargeOnOff)
                isContinueBasic = this.modifyField(isContinueBasic, time.isContinue)
            }
        }

        //基础//目标电量
        val chargeSetting = res.chargeSetting
        if (chargeSetting != null) {
            val basicChargeTarget = chargeSetting.chargingTarget
            if (basicChargeTarget != null) {
                // The target is copied only when the chargingTarget section is present; otherwise
                // the previous target remains.
                chargingTargetBasic = this.modifyField(chargingTargetBasic, basicChargeTarget.target)
            }
        }

        //基础
        val chargingSet = res.chargeSetting
        if (chargingSet != null) {
            chargingScheduleableBasic = this.modifyField(chargingScheduleableBasic, chargingSet.chargingScheduleable)
        }
        val batteryWarmSwitch = res.chargeSetting
        if (batteryWarmSwitch != null) {
            val switch = batteryWarmSwitch.batteryWarmSwitch
            if (switch != null) {
                switchStateBasic = switch.switchState.let { this.modifyField(switchStateBasic, it) }
            }
        }
        //车辆是否支持充电记录
        val versionSupport = res.versionSupport
        if (versionSupport != null) {
            // True only when chargingRecord equals 1; any other value clears the flag.
            vehicleSupportChargingRecord = this.modifyField(vehicleSupportChargingRecord, versionSupport.chargingRecord == 1)
        }
    }

    /**
     * Returns every field to its declaration default: the two basic times go back to null and the
     * appointment text to an empty string.
     */
    override fun resetVehicleState() {
        vehicleChargingMode = 0  //车辆充电模式
        vehicleChargingStatus = 0 //车辆充电状态
        vehicleSupportChargingRecord = false //车辆是否支持直流充电记录快充标识
        vehicleChargeSurplusTime = 0 //充电剩余时间
        chargingTargetBasic = 0 //基础目标电量
        chargeOnOffBasic = 0 //基础
        startTimeBasic = null //开始时间
        endTimeBasic = null
        vehicleChargeAppointTime = ""
        isContinueBasic = false
        chargingScheduleableBasic = 0 //基础
        switchStateBasic = 0
    }

    companion object {
        /**
         * Passed to each PatchProxy.proxy guard in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
