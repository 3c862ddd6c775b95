package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.limesh.x.common.model.LiVehicleConfigBean
import com.velveria.lib.vehicle.limesh.x.common.model.SentryRes
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleOtaDataHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import com.google.gson.reflect.TypeToken

/**
 * Every getter first checks isReasonHome(). UN_SUPPORT() never returns, because it is the whole
 * body of getSkylightWindowState(), which must yield an Int. So in that mode no VSS value is read.
 */
class LXLiMeshStateDelegate : LXVehicleStateDelegate {

    private var fonrtTrunkSupportSwitch = false

    override fun getSentryHighRiskVideoCount(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySentry",
                "Vehicle.Sentry.Video.Count")
        )
    }


    override fun getSentrySentinelStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        val sentryConfig = LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySentry",
                "Vehicle.Sentry.SentinelStatus"
            )
        )
        // An empty or null payload means there is nothing to parse, so the status reads as 0.
        if (sentryConfig.isNullOrEmpty()) {
            return 0
        }
        val sentryRes = LXJsonUtil.fromJson<SentryRes>(sentryConfig, SentryRes::class.java)
        // JSON that does not parse into SentryRes also gives 0.
        return sentryRes?.sentinelStatus ?: 0
    }

    /**
     * This reads the same SentinelStatus payload as getSentrySentinelStatus() but returns its
     * sub-status field.
     */
    override fun getSentrySubStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        val sentryConfig = LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySentry",
                "Vehicle.Sentry.SentinelStatus"
            )
        )
        if (sentryConfig.isNullOrEmpty()) {
            return 0
        }
        val sentryRes = LXJsonUtil.fromJson<SentryRes>(sentryConfig, SentryRes::class.java)
        return sentryRes?.sentinelSubStatus ?: 0
    }

    /**
     * The switch comes from the SettingsStatus path, not from SentinelStatus.
     */
    override fun getSentrySwitchState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        val sentryConfig = LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySentry",
                "Vehicle.Sentry.SettingsStatus"
            )
        )
        if (sentryConfig.isNullOrEmpty()) {
            return 0
        }
        val sentryRes = LXJsonUtil.fromJson<SentryRes>(sentryConfig, SentryRes::class.java)
        return sentryRes?.sentinelSwitch ?: 0
    }

    /**
     * Returns 1 to show the battery temperature hint and 0 otherwise. Each gate returns 0 early,
     * so the time window is only looked at during wired charging below 5 degrees.
     */
    override fun getShowBMSTempHint(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        //温度小于5时才提示
        if (getEnvTemperature() >= 5f) {
            return 0
        }
        // OGC types 3 and 4 never get the hint, whatever the charging state.
        val vehicleOGCType = getVehicleOGCType()
        if (vehicleOGCType == 3 || vehicleOGCType == 4) {
            return 0
        }
        //是否为有线(交流/直流)充电
        if (getChargingMode() == 1 || getChargingMode() == 2) {
            //是否为更新OTA状态
            if (getIsUpdateOTA() == 1) {
                return 0
            }
            //是否为电池保温状态
            if (getBatteryInsulation()) {
                return 0
            }
            //是否为预约充电中
            if (getScheduledChargingMode() == 2) {
                return 0
            }
            // The stored times are compared below with a clock in seconds, so they are taken to be
            // in seconds too.
            val startTimeN = getBMSStartTime().toInt()
            val endTimeN = getBMSEndTime().toInt()
            val showPupTimes = getBMSShowNumber().toInt() //当前显示次数
            val currentTimeN = System.currentTimeMillis() / 1000
            // A start time of 0 means the hint was never shown, so it shows at once. Otherwise it
            // shows only in two cases. The first is when there is no end time, the count is at
            // most 3 and the start is less than 604,800 s (7 days) ago. For example, a start of
            // 1,000,000 checked at 1,500,000 differs by 500,000, which is inside the window. The
            // second is when the start is more than 31,536,000 s (365 days) ago.
            if (startTimeN == 0) {
                // 首次弹框,无endTime
                return 1
            } else if (endTimeN == 0 && showPupTimes <= 3 && (currentTimeN - startTimeN < 60 * 60 * 24 * 7)) {
                // 7天内弹框
                return 1
            } else if (currentTimeN - startTimeN > 60 * 60 * 24 * 365) {
                // 每年第一次充电需要弹窗  :  当前时间 - 显示弹窗的时间 > 1年 显示
                return 1
            } else {
                // 之后不需要弹框
                return 0
            }
        }
        // Charging modes other than 1 and 2 never show the hint.
        return 0
    }

    override fun getSkylightWindowState(): Int {
        // This state is unsupported in every mode, not just when isReasonHome() holds.
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSteeringWheelSwitch(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySeat",
                "Vehicle.Cabin.WheelWarmStatus.WarmOnOff"
            )
        )
    }

    override fun getSummonAvpMap(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleSummonAvpMap",
                "Vehicle.ParkMeshAgent.Park.avpMap"
            )
        )
    }

    override fun getSummonFSDBootProgress(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleSummonFSDBootProgress",
                "Vehicle.ParkMeshAgent.Park.FSDBootProgress"
            )
        )
    }

    override fun getSummonFinish(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleSummonFinish",
                "Vehicle.ParkMeshAgent.Park.FinishInfo"
            )
        )
    }


    override fun getSummonNaviRoute(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleSummonNaviRoute",
                "Vehicle.ParkMeshAgent.Park.NaviRoute"
            )
        )
    }

    override fun getSummonParkStatus(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleSummonParkStatus",
                "Vehicle.ParkMeshAgent.Park.ParkStatus"
            )
        )
    }

    override fun getSummonPoiList(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleSummonPoiList",
                "Vehicle.ParkMeshAgent.Park.POIList"
            )
        )
    }

    override fun getSummonRoamTopo(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleSummonRoamTopo",
                "Vehicle.ParkMeshAgent.Park.RoamTopo"
            )
        )
    }

    override fun getSupportAutopilot(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        val bean = LXJsonUtil.fromJson<LiVehicleConfigBean>(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyConfig",
                    "Vehicle.Information.ConfigCode"
                )
            ),
            LiVehicleConfigBean::class.java
        ) ?: return 0
        // Only the exact autopilot code "KA2" counts as support. Any other code, or config that
        // does not parse, gives 0.
        return if ("KA2" == bean.autopilot) 1 else 0
    }

    override fun getSupportBackSeatCamera(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        val state = checkConfigIsSupport("hc_rear_camera", "0") {
            "0" == getLiVehicleConfigBean()?.vehRefrigerator
        }
        // The mapping is inverted compared with the other support getters: a true check returns
        // "0" and a false one returns "1".
        return if (state) "0" else "1"
    }

    override fun getSupportFridge(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        val state = checkConfigIsSupport("hc_car_refrigeratory", "1") {
            "LI1" == getLiVehicleConfigBean()?.vehRefrigerator
        }
        return if (state) 1 else 0
    }

    override fun getSupportFrontTrunk(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // While fonrtTrunkSupportSwitch is false, the frunk config is not consulted and the answer
        // is 0.
        if (!fonrtTrunkSupportSwitch) {
            return 0
        }
        return if (checkConfigIsSupport("hc_frunk", "1")) 1 else 0
    }

    override fun getSupportPlateDisplay(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // Unparsable or missing JSON becomes an empty map, so display defaults to supported.
        var map = LXJsonUtil.fromJson(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyConfig",
                    "Vehicle.APP.Setting.PlateSW"
                )
            ),
            object : TypeToken<Map<String, Any>>() {}.type
        ) as Map<String, String>? ?: mutableMapOf()
        if (map.isEmpty()) {
            return 1
        }
        // Only a "value" entry equal to "0" turns display off. A missing key or any other value
        // gives 1.
        return map["value"]?.let {
            if (it == "0") {
                0
            } else {
                1
            }
        } ?: 1
    }

    override fun getSupportRotatableSeat(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        val state = checkConfigIsSupport("hc_swivel_seats", "1") {
            "QQ1" == getLiVehicleConfigBean()?.rotatableSeat
        }
        return if (state) 1 else 0
    }

    override fun getSurplusOTATime(): Long {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return XVehicleOtaDataHelper.instance.surplusOTATime
    }

    override fun getTCSeatHeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySeat",
                "Vehicle.Cabin.Seat.TMSeatHeatState"
            )
        )
    }

    override fun getTLSeatHeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySeat",
                "Vehicle.Cabin.Seat.TLSeatHeatState"
            )
        )
    }

    override fun getTPMSSysSts(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyWarning",
                "Vehicle.Chassis.Tire.TPMSSysSts"
            )
        )
    }

    override fun getTRSeatHeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySeat",
                "Vehicle.Cabin.Seat.TRSeatHeatState"
            )
        )
    }

    override fun getTankLockDrvSts(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyUnity",
                "Vehicle.Body.DoorSwitchStatus.TankLockDrvSts"
            )
        )
    }
}
