package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.limesh.x.common.model.DspOtsdModel
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleMaintainDataHelper
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleOtaDataHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import com.google.gson.reflect.TypeToken

/**
 * APP属性数据代理
 */
class LXLiMeshStateDelegate : LXVehicleStateDelegate {
    private val dataManager = XVssDataManager.getInstance()

    /**前备箱支撑杆开关状态**/
    var fonrtTrunkSupportSwitch = false
        private set

// region 空调
    override fun getEnvTemperature(): Float {
        // UN_SUPPORT.invoke() never returns normally, since bodies like getFLDoorAutoManuFdk
        // compile with it as the only statement. So when isReasonHome() is true, the read below is
        // never reached. The same guard opens most getters here.
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val json = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyAC", "Vehicle.VehInfo.CarControl.Hvac.DspOtsdTemp")
        val dspOtsdModel = LXJsonUtil.fromJson<DspOtsdModel>(
            LxConvertUtils.convertAnyToString(
                json
            ), DspOtsdModel::class.java
        )
        // Gives 0f when the stored JSON is absent, fails to parse, has no value, or the value is
        // not numeric. For example, a value of "23.5" gives 23.5f, while "--" gives 0f.
        return dspOtsdModel?.value?.toFloatOrNull() ?: 0f
    }
// endregion

// region 胎压

    override fun getFLTirePressure(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // The raw stored value is returned only as a string, with no unit conversion or numeric
        // parsing. The other tire and warning getters below work the same way.
        return XVssDataManager.getInstance()
            .findKeyByPathValue(
                "LXVehicleInfoKeyHealth",
                "Vehicle.Chassis.Tire.FLTirePressure"
            )
            .let { LxConvertUtils.convertAnyToString(it) }
    }

    override fun getFLTireTemp(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVssDataManager.getInstance()
            .findKeyByPathValue(
                "LXVehicleInfoKeyHealth",
                "Vehicle.Chassis.Tire.FLTireTemp"
            )
            .let { LxConvertUtils.convertAnyToString(it) }
    }

    override fun getFRTirePressure(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVssDataManager.getInstance()
            .findKeyByPathValue(
                "LXVehicleInfoKeyHealth",
                "Vehicle.Chassis.Tire.FRTirePressure"
            )
            .let { LxConvertUtils.convertAnyToString(it) }
    }

    override fun getFRTireTemp(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVssDataManager.getInstance()
            .findKeyByPathValue(
                "LXVehicleInfoKeyHealth",
                "Vehicle.Chassis.Tire.FRTireTemp"
            )
            .let { LxConvertUtils.convertAnyToString(it) }
    }

    /**
     * This has no isReasonHome check because it is unsupported in every mode.
     */
    override fun getFLDoorAutoManuFdk(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getFRDoorAutoManuFdk(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getFLTireWarning(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVssDataManager.getInstance()
            .findKeyByPathValue(
                "LXVehicleInfoKeyWarning",
                "Vehicle.Chassis.Tire.FLTireWarning"
            )
            .let { LxConvertUtils.convertAnyToString(it) }
    }

    override fun getFRTireWarning(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVssDataManager.getInstance()
            .findKeyByPathValue(
                "LXVehicleInfoKeyWarning",
                "Vehicle.Chassis.Tire.FRTireWarning"
            )
            .let { LxConvertUtils.convertAnyToString(it) }
    }
// endregion

// region 车身

    override fun getHoodUnlockErrWrnng(): Int {
        TODO("Not yet implemented")
    }
// endregion

// region 冰箱
    /**
     * 冷藏温度
     */
    override fun getFridgeCoolTemp(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeCoolTemp = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.coolTempSt)
        return LxConvertUtils.convertAnyToInt(fridgeCoolTemp)
    }

    /**
     * 冷冻温度
     */
    override fun getFridgeHeatTemp(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeHeatTemp = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.heatTempSt)
        return LxConvertUtils.convertAnyToInt(fridgeHeatTemp)
    }

    /**
     * 冰箱温度剩余工作时间
     */
    override fun getFridgeRemainTime(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeRemainTime = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.dlyTmRemain)
        return LxConvertUtils.convertAnyToInt(fridgeRemainTime)
    }

    /**
     * 冰箱模式
     */
    override fun getFridgeMode(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeMode = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.modeState)
        return LxConvertUtils.convertAnyToInt(fridgeMode)
    }

    /**
     * 冰箱预约信息
     *
     * @return string 冰箱预约信息
     */
    override fun getFridgeAppointmentInfo(): String {
        // This getter has no isReasonHome guard. The stored value is turned into a string first.
        val appointInfoJson = LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyFridge",
                "Vehicle.CarSettings.Xmode.ReserveFridge"
            )
        )
        // That string is passed through toJson again, so callers receive it serialized a second
        // time rather than as the raw stored text.
        return "${LXJsonUtil.toJson(appointInfoJson)}"
    }

    /**
     * 冰箱开关
     */
    override fun getFridgeSW(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeState = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.actWorkSts)
        // Work states 0, 4 and 5 count as off and return 0. Every other state, including unknown
        // ones, reports the fridge as on (1).
        return when (LxConvertUtils.convertAnyToInt(fridgeState)) {
            0, 4, 5 -> 0
            else -> 1
        }
    }

    /**
     * 冰箱上电状态
     */
    override fun getFridgeState(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeState = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.actWorkSts)
        // Off states give 0, as in getFridgeSW. Otherwise the mode value is returned instead of 1,
        // so callers get either 0 or the current mode.
        return when (LxConvertUtils.convertAnyToInt(fridgeState)) {
            0, 4, 5 -> 0
            else -> XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyFridge",
                LxMeshVssConstant.modeState
            )
                .let { LxConvertUtils.convertAnyToInt(it) }
        }
    }

    override fun getFridgeDoorState(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getFridgeActWorkSts(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeState = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.actWorkSts)
        // the raw value is compared against the off states before conversion
        return if (!listOf(0, 4, 5).contains(fridgeState)) LxConvertUtils.convertAnyToInt(fridgeState) else 0
    }
// endregion

// region 后备箱
    override fun getFrontTrunkState(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // The front trunk state is read from the door lock status path and returned as an Int code
        // without any mapping.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyDoor", "Vehicle.Body.DoorLockStatus.FrontTrunkDoor"))
    }
// endregion

// region 能量
    override fun getFuelEndurance(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val unit = getEnduranceUnit()
        // Unit 1 selects the WLTC range value. Any other unit, including an unset one, falls back
        // to the CLTC value.
        if (unit == 1) {
            return LxConvertUtils.convertAnyToInt(dataManager.findKeyByPathValue(
                "LXVehicleInfoKeyEndurance",
                "Vehicle.Cabin.WLTC.FuelEnduranceMileInd"))
        } else {
            return LxConvertUtils.convertAnyToInt(dataManager.findKeyByPathValue(
                "LXVehicleInfoKeyEndurance",
                "Vehicle.Cabin.CLTC.FuelEnduranceMileInd"))
        }
    }

    override fun getFuelAlarm(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return LxConvertUtils.convertAnyToInt(dataManager.findKeyByPathValue(
            "LXVehicleInfoKeyEndurance",
            "Vehicle.MSG.MSG_FuelLevelWrnng"))
    }

    override fun getFuelDisable(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }
// endregion

// region 其他
    override fun getIsAfootOTA(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // The OTA and maintenance getters below read from helper singletons rather than from a VSS
        // path.
        return XVehicleOtaDataHelper.getInstance().getIsAfootOTA()
    }

    override fun getEstimatedInstallTime(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVehicleOtaDataHelper.getInstance().estimatedInstallTime
    }

    override fun getEstimatedInstallTimeStr(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVehicleOtaDataHelper.getInstance().estimatedInstallTimeStr
    }

    override fun getExpireCount(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVehicleMaintainDataHelper.getExpireCount()
    }

    override fun getEveFltStopChrg(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue(
            "LXVehicleInfoKeyCharge",
            "Vehicle.Powertrain.Battery.EVESFltStopChrg"))
    }

    override fun getFuncAvlblSts(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue(
            "LXVehicleSummonSelfCheck",
            "Vehicle.ParkMeshAgent.Park.FuncAvlblSts"))
    }

    override fun getIndoorTemperature(): Float {
        // Unlike getEnvTemperature, this reads a plain value through convertAnyToFloat rather than
        // a JSON model.
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return LxConvertUtils.convertAnyToFloat(XVssDataManager.getInstance().findKeyByPathValue(
            "LXVehicleInfoKeyAC",
            "Vehicle.Cabin.AC.FrtACIncarTemp"))
    }

    override fun getHmiPlatform(): String {
        // The Hpcm value is parsed as a flat string map. This getter runs even under isReasonHome
        // because it has no guard.
        return LXJsonUtil.fromJson<MutableMap<String, String>>(
            LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyConfig",
                "Vehicle.HU.Diag.Hpcm")),
            object : TypeToken<MutableMap<String, String>>() {}.type)?.get("hmi_platform") ?: "0"
    }
// endregion
}
