/*
 * Answers state queries for one vehicle by reading fresh values on every call; the instance caches
 * nothing. Most getters fetch a typed state object from MVehicleStateManager by its class and turn
 * its booleans into 1 or 0. Others serialize a sub-data response from LxMSubDataManager (keyed
 * "Healthy", "OTA", "AcAppointment", "Maintain" or "photo") and parse it into a response model,
 * falling back to "", 0 or false. Several air-conditioning and front-seat getters check
 * LXVehicleHelper's power mode first and report 0 when it is 0. Getters that only call
 * LXVehicleDelegate.UN_SUPPORT() never return normally, because that call must have type Nothing
 * for them to compile without a return.
 */
package com.velveria.lib.vehicle.m.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.manager.MVehicleStateManager
import com.velveria.lib.vehicle.m.model.res.AcVehicleAppointmentRes
import com.velveria.lib.vehicle.m.model.res.MainTainPlanRes
import com.velveria.lib.vehicle.m.model.res.OtaUpdateRes
import com.velveria.lib.vehicle.m.model.res.VehicleAlarmRes
import com.velveria.lib.vehicle.m.model.res.VehiclePhotoRes
import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import com.velveria.lib.vehicle.m.model.state.info.VehicleActiveState
import com.velveria.lib.vehicle.m.model.state.info.VehicleBaseState
import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeDetailState
import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeState
import com.velveria.lib.vehicle.m.model.state.info.VehicleDoorState
import com.velveria.lib.vehicle.m.model.state.info.VehicleEnduranceState
import com.velveria.lib.vehicle.m.model.state.info.VehicleLocationState
import com.velveria.lib.vehicle.m.model.state.info.VehicleLockState
import com.velveria.lib.vehicle.m.model.state.info.VehicleMaintainState
import com.velveria.lib.vehicle.m.model.state.info.VehicleOTAState
import com.velveria.lib.vehicle.m.model.state.info.VehiclePhotoState
import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import com.velveria.lib.vehicle.m.model.state.info.VehicleUnityState
import com.velveria.lib.vehicle.m.model.state.info.VehicleWarningState
import com.velveria.lib.vehicle.m.model.state.info.VehicleWindowState
import com.velveria.lib.vehicle.m.model.subdata.LxMSubDataManager
import com.velveria.lib.vehicle.model.BasicConfigDataManager
import com.velveria.lib.vehicle.model.config.BleConfig
import com.velveria.lib.vehicle.model.state.CLHealthyMaint
import com.velveria.lib.vehicle.model.state.CLVehicleConfig
import com.velveria.lib.vehicle.utils.LXJsonUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * The three constructor values fill the vin, moduleCode and terminalCapable properties that
 * LXVehicleStateDelegate requires.
 */
class LXM01StateDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleStateDelegate {

    /**
     * Builds a new SimpleDateFormat on every call instead of holding one in a field, and uses the
     * default locale and time zone. The timestamp is milliseconds since the epoch, so 0 renders as
     * 1970-01-01 00:00:00 in a UTC zone.
     */
    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    /**
     * Serializes the cached "Healthy" sub-data response back to JSON and parses it as
     * VehicleAlarmRes, so each tire getter below does one full round trip per call. The result is
     * null when the sub-data entry or its currentResponse is missing, or when parsing gives null,
     * and callers turn that into an empty string.
     */
    private fun getHealthyModel(): VehicleAlarmRes? {
        return LxMSubDataManager.instance.getISubData("Healthy")?.currentResponse?.let {
            LXJsonUtil.fromJson<VehicleAlarmRes>(LXJsonUtil.toJson(it), VehicleAlarmRes::class.java)
        }
    }

    /**
     * 获取胎压单位
     */
    override fun getTirePressure(): String {
        // Any null link in the chain (model, tireAlarmState or unit) yields "", so a missing
        // report and a blank unit look the same to callers.
        return getHealthyModel()?.tireAlarmState?.tirePressureUnit ?: ""
    }

    /**
     * 获取Tire实时温度
     */
    override fun getFLTireTemp(): String {
        // Each wheel getter (FL, FR, RL, RR) parses the health response anew. Reading all four
        // temperatures costs four parses, and the values can come from different responses if the
        // cache changes between calls.
        return getHealthyModel()?.tireAlarmState?.flTireState?.temperature ?: ""
    }

    override fun getFRTireTemp(): String {
        return getHealthyModel()?.tireAlarmState?.frTireState?.temperature ?: ""
    }

    override fun getRLTireTemp(): String {
        return getHealthyModel()?.tireAlarmState?.rlTireState?.temperature ?: ""
    }

    override fun getRRTireTemp(): String {
        return getHealthyModel()?.tireAlarmState?.rrTireState?.temperature ?: ""
    }

    /**
     * 获取Tire实时胎压
     */
    override fun getFLTirePressure(): String {
        // Returns the pressure string exactly as reported, with no unit conversion; pair it with
        // getTirePressure for the unit.
        return getHealthyModel()?.tireAlarmState?.flTireState?.pressure ?: ""
    }

    override fun getFRTirePressure(): String {
        return getHealthyModel()?.tireAlarmState?.frTireState?.pressure ?: ""
    }

    override fun getRLTirePressure(): String {
        return getHealthyModel()?.tireAlarmState?.rlTireState?.pressure ?: ""
    }

    override fun getRRTirePressure(): String {
        return getHealthyModel()?.tireAlarmState?.rrTireState?.pressure ?: ""
    }

    /**
     * 存在告警码为1的告警时返回 "1"，否则 "0"；无告警数据时返回 ""
     */
    override fun getTPMSSysSts(): String {
        // An empty alarm list gives "0", not "". Only a null model or a null alarms list gives "".
        return getHealthyModel()?.alarms?.let { alarms ->
            alarms.firstOrNull { it.alarmCode == 1 }?.let { "1" } ?: "0"
        } ?: ""
    }

    /**
     * Passes each wheel's pressureAlarming string through unchanged, with "" when any link in the
     * chain is null.
     */
    override fun getFLTireWarning(): String {
        return getHealthyModel()?.tireAlarmState?.flTireState?.pressureAlarming ?: ""
    }

    override fun getFRTireWarning(): String {
        return getHealthyModel()?.tireAlarmState?.frTireState?.pressureAlarming ?: ""
    }

    override fun getRLTireWarning(): String {
        return getHealthyModel()?.tireAlarmState?.rlTireState?.pressureAlarming ?: ""
    }

    override fun getRRTireWarning(): String {
        return getHealthyModel()?.tireAlarmState?.rrTireState?.pressureAlarming ?: ""
    }

    /**
     * Returns a List of JSON strings, one per alarm with null serializations dropped, when alarms
     * exist, and the String "" otherwise. The runtime type depends on the data, so callers must
     * check it before casting.
     */
    override fun getOtherWarning(): Any {
        return getHealthyModel()?.alarms?.mapNotNull { LXJsonUtil.toJson(it) } ?: ""
    }

    override fun getMSGDCDCFltLvl(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * 获取空调实时开关
     */
    override fun getACSwitch(): Int {
        // Power mode 0 from LXVehicleHelper forces 0 whatever the stored switch says. This gate
        // calls LXVehicleHelper, not this class's getVehPowerMode, which reads VehicleBaseState.
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        return if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleACSwitch) {
            1
        } else {
            0
        }
    }

    /**
     * The main-seat field holds one code for two features. Values up to 3 are returned here as
     * they are, and values above 3 give 0: for example 2 returns 2 and 5 returns 0. Values below 1
     * pass through unchanged.
     */
    override fun getMainSeatStatus(): Int {
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleMainSeatStatus
        if (status > 3) return 0
        return status
    }

    /**
     * Reads the same field as getMainSeatStatus, shifted down by 3. A code of 5 gives 2, 4 gives
     * 1, and anything up to 3 gives 0, so at most one of the two getters is non-zero for a given
     * code.
     */
    override fun getMainHeatStatus(): Int {
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleMainSeatStatus - 3
        return if (status <= 0) 0 else status
    }

    /**
     * Applies the same split as the main seat to vehicleViceSeatStatus. Codes up to 3 are returned
     * here, and codes above 3 appear in getViceHeatStatus minus 3.
     */
    override fun getViceSeatStatus(): Int {
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleViceSeatStatus
        if (status > 3) return 0
        return status
    }

    override fun getViceHeatStatus(): Int {
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleViceSeatStatus - 3
        return if (status <= 0) 0 else status
    }

    /**
     * Second-row seats use the same split on their own fields but skip the power-mode check, so
     * they report stored values even when power mode is 0. Codes up to 3 are returned here;
     * getSLSeatVenStatus returns the code minus 3 for codes above 3.
     */
    override fun getSLSeatHeatStatus(): Int {
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleTwoLeftSeatStatus
        if (status > 3) return 0
        return status
    }

    override fun getSLSeatVenStatus(): Int {
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleTwoLeftSeatStatus - 3
        return if (status <= 0) 0 else status
    }

    /**
     * Right second-row seat, same split: codes up to 3 are returned here, and codes above 3 appear
     * in getSRSeatVenStatus minus 3.
     */
    override fun getSRSeatHeatStatus(): Int {
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleTwoRightSeatStatus
        if (status > 3) return 0
        return status
    }

    override fun getSRSeatVenStatus(): Int {
        val status = MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleTwoRightSeatStatus - 3
        return if (status <= 0) 0 else status
    }

    override fun getTLSeatHeatStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTRSeatHeatStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSCSeatHeatStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTCSeatHeatStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * 获取空调实时模式
     */
    override fun getACMode(): Int {
        // Once power mode is not 0, returns the stored AC mode number unchanged, with no range
        // check.
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleACMode
    }

    override fun getRapidCoolHeatSwitch(): Int {
        // Cool is tested before heat, so when both flags are set the result is 1. Heat alone gives
        // 2 and neither gives 0. The state object is fetched again for the second test.
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        return if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidCoolSwitch) {
            1
        } else if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidHeatSwitch) {
            2
        } else {
            0
        }
    }

    /**
     * 获取车厢内空气质量
     */
    override fun getAirQuality(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAirQuality,
        onInvalid = {}
    )

    /**
     * These support flags from VehicleAcState become 1 or 0. Unlike the live switches, they are
     * not gated by power mode.
     */
    override fun getNeedAppointmentAC(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleSupportAppointmentAC) 1 else 0
    }

    override fun getNeedApponumbermentAC(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getNeedRapidCoolheat(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleSupportRapidCoolHeat) 1 else 0
    }

    override fun getNeedACAUTO(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleSupportACAUTO) 1 else 0
    }

    override fun getAutoExtdHadlCfg(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAutoLockCfg(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAutoUnlockLimitedFlag(): Byte {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBKeyLkngNum(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBKeyLvngLckCmd(): Byte {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBLEKeyPosition(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBLEKeyVersion(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBLESignalStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getConnectionStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * 1 when the photo state's vehicleParkPhotoSW flag is set, else 0.
     */
    override fun getParkPhotoSW(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehiclePhotoState::class.java).vehicleParkPhotoSW) 1 else 0
    }

    override fun getBleAerialStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBleConfig(): BleConfig {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBleConnectLimitTime(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Fixed at 0 without reading any state, unlike the BLE getters around it, which call
     * UN_SUPPORT and never return.
     */
    override fun getBleKeyEnabled(): Int {
        return 0
    }

    override fun getBleParkingDevice(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getCanParking(): Int {
        // Reports the photo state's vehicleSupportParkingPhoto flag as 1 or 0.
        return if (MVehicleStateManager.instance.getVehicleState(VehiclePhotoState::class.java).vehicleSupportParkingPhoto) 1 else 0
    }

    override fun getCampModeSupportTime(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getCPPWMSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Fixed at 0 without reading any state.
     */
    override fun getKeyInVehicle(): Int {
        return 0
    }

    override fun getSteeringWheelSwitch(): Int {
        // Steering-wheel switch from the seat state, not gated by power mode.
        return if (MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleSteeringWheelSwitch) 1 else 0
    }

    /**
     * 电池保温模式 true 是 false 否
     */
    override fun getBatteryInsulation(): Boolean {
        // Only the exact value 1 counts as on; any other value, 2 included, gives false.
        return MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java)
            .switchStateBasic == 1
    }

    /**
     * 下电(0)或电源模式为4时返回0
     */
    override fun getPositionIndicatorStatus(): Int {
        // Power mode is read once into a local so that both comparisons see the same value.
        val vehPowerMode = LXVehicleHelper.instance.getVehPowerMode()
        if (vehPowerMode == 0 || 4 == vehPowerMode) return 0
        return if (MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehiclePositionIndicatorStatus) 1 else 0
    }

    override fun getOTAApponumbermentTime(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOTABaselinePath(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOTACurrentVersion(): String {
        // Current and target versions come straight from VehicleOTAState. getVehicleDisplayVersion
        // and getVehicleDisplayTargetVersion read the same two fields.
        return MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleOTABaseVersion
    }

    override fun getOTATargetVersion(): String {
        return MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleOTATargetVersion
    }

    override fun getAISwitchState(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAdasOptions(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAppointmentTime(): Long {
        // A missing OTA sub-data response short-circuits to 0 without parsing. Otherwise the
        // response is serialized, parsed as OtaUpdateRes, and the upgradeTime of its vehicle
        // upgrade command info is returned, with 0 whenever the parse or any link is null.
        val json = LxMSubDataManager.instance.getISubData("OTA")?.currentResponse ?: ""
        if (json == "") return 0L
        return LXJsonUtil.fromJson<OtaUpdateRes>(LXJsonUtil.toJson(json), OtaUpdateRes::class.java)?.getOtaVehicleUpgradeCmdInfo()?.upgradeTime ?: 0L
    }

    override fun getAuthorizeState(): Int {
        // The mapping is inverted: a true vehicleAuthorizeState gives 0 and false gives 1.
        return if (MVehicleStateManager.instance.getVehicleState(VehicleActiveState::class.java).vehicleAuthorizeState) 0 else 1
    }

    override fun getChargingMode(): Int {
        // Constant 2, regardless of vehicle state.
        return 2
    }

    override fun getEnvTemperature(): Float {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getETCActiveStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getEveFltStopChrg(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getExpireCount(): Int {
        // Returns the maintenance expire count from VehicleMaintainState as stored.
        return MVehicleStateManager.instance.getVehicleState(VehicleMaintainState::class.java).vehicleExpireCount
    }

    override fun getLowBatteryMode(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSeatLInterferencesState(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSeatRInterferencesState(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * 远程座舱后视
     */
    override fun getRemoteCabinRearview(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * 值等于无效标记时回调 onInvalid，始终返回原值
     */
    private fun handleInvalidValue(value: Int, defaultValue: Int = Int.MIN_VALUE, onInvalid: () -> Unit): Int {
        // The marker defaults to Int.MIN_VALUE. Every caller in this class passes an empty
        // onInvalid, so the net effect is to return the raw value, Int.MIN_VALUE included.
        if (value == defaultValue) {
            onInvalid()
        }
        return value
    }

    override fun getPosition(): Int {
        // Returns the gear status from VehicleBaseState raw, through handleInvalidValue.
        return handleInvalidValue(MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleGearStatus, onInvalid = {})
    }

    override fun getIsOTAEffective(): Int {
        // Always 1, without reading state.
        return 1
    }

    override fun getIsUpdateOTA(): Int {
        // 1 when vehicleIsUpdateOTA is set, else 0. getOTAVersionStr makes this its first check.
        return if (MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleIsUpdateOTA) 1 else 0
    }

    override fun getOTAVersionStr(): String {
        // The checks run in a fixed order: a positive getIsUpdateOTA suppresses both messages, and
        // after that the update-available text wins over the failure text. For example, canUpdate
        // 1 with fail 1 gives the update text, canUpdate 0 with fail 1 gives the failure text, and
        // all zero gives "". Each check reads the state separately.
        if (getIsUpdateOTA() > 0) return ""

        if (getCanUpdateOTA() == 1) return "整车软件更新"
        if (getUpdateOTAFail() == 1) return "更新失败"
        return ""
    }

    override fun getLRearMirro(): Int {
        // Mirror flags from VehicleUnityState become 1 or 0, with no power-mode gate.
        return if (MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehicleLRearMirro) 1 else 0
    }

    override fun getRRearMirro(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehicleRRearMirro) 1 else 0
    }

    override fun getSummonFinish(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonNaviRoute(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonRoamTopo(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportRotatableSeat(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOnboardPluginConnSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOnboardPluginProtocolSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOnboardPluginSocketGroundTipSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOGCChargeVoltage(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOGCChargeCurrent(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACChargeVoltage(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACChargeCurrent(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getPowerBatteryType(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACChgrActualConnSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getDCChrgngGunActuSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRESSPowerBarCol(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingHere(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingLimit(): Int {
        // Returns the stored chargingTargetBasic value with no range check.
        return MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).chargingTargetBasic
    }

    override fun getSupportPlateDisplay(): Int {
        // Constant 1, without reading state.
        return 1
    }

    override fun getChargeAv(): String {
        // Multiplies the floored current by the rounded voltage, divides by 1000 and rounds half
        // up. For example, current 12 and voltage 380 give 4560 / 1000 = 4.56, returned as "5".
        // The Int product is formed before the division.
        return Math.round(getChargeCurrent() * getChargeVoltage() / 1000.0).toInt().toString()
    }

    override fun getChargeAvOld(): String {
        // Returns exactly what getChargeAv returns.
        return getChargeAv()
    }

    override fun getChargeCurrent(): Int {
        // Takes the absolute value first and then floors it, so the result is the magnitude with
        // its fraction cut off: a reading of -12.7 gives 12, and so does 12.7.
        return abs(MVehicleStateManager.instance.getVehicleState(VehicleChargeDetailState::class.java)
            .chargeCurrent).toDouble().let { Math.floor(it) }.toInt()
    }

    override fun getChargePower(): Int {
        // Unlike current and voltage, power is neither made absolute nor rounded; toInt() is
        // applied directly.
        return MVehicleStateManager.instance.getVehicleState(VehicleChargeDetailState::class.java)
            .chargeBasicPower.toInt()
    }

    override fun getChargeVoltage(): Int {
        // Rounds half up through Math.round: 379.5 gives 380 and 379.4 gives 379.
        return Math.round(MVehicleStateManager.instance.getVehicleState(VehicleChargeDetailState::class.java)
            .chargeVoltage.toDouble()).toInt()
    }

    override fun getTrailerStatus(): Int {
        // Fixed at 0, without reading state.
        return 0
    }

    override fun getChrgPorLidSts(): Int {
        // Charge-port lid flag from VehicleUnityState as 1 or 0.
        return if (MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehicleChrgPorLidSts) 1 else 0
    }

    override fun getDischargeState(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehicleDischargeState) 1 else 0
    }

    override fun getFridgeSW(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMileageEnergyBasic(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehicleSpd(): Float =
        MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehicleVehicleSpd

    override fun getEstimatedInstallTimeStr(): String {
        // Always returns an empty string, without reading state.
        return ""
    }

    override fun getReserveFinishTime(): String {
        // Serializes endTimeBasic to JSON rather than formatting it as a date; a null
        // serialization becomes "". getReserveStartTime does the same with startTimeBasic.
        return LXJsonUtil.toJson(MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).endTimeBasic) ?: ""
    }

    override fun getReserveStartTime(): String {
        return LXJsonUtil.toJson(MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).startTimeBasic) ?: ""
    }

    override fun getEnduranceUnit(): Int = MVehicleStateManager.instance.getVehicleState(VehicleEnduranceState::class.java).vehicleEnduranceUnit

    override fun getEstimatedInstallTime(): Int {
        // Uses the same OTA parse as getSurplusOTATime but narrows the Long remainingTime with
        // toInt(), which keeps only its low 32 bits. A missing response or a null link gives 0.
        val json = LxMSubDataManager.instance.getISubData("OTA")?.currentResponse ?: ""

        if (json == "") return 0
        return LXJsonUtil.fromJson<OtaUpdateRes>(LXJsonUtil.toJson(json), OtaUpdateRes::class.java)?.getUpgradeProgressRateInfo()?.remainingTime?.toInt() ?: 0
    }

    override fun getSurplusOTATime(): Long {
        // Returns the full Long remainingTime from the OTA progress info, or 0 when the response
        // or any link is missing.
        val json = LxMSubDataManager.instance.getISubData("OTA")?.currentResponse ?: ""

        if (json == "") return 0L
        return LXJsonUtil.fromJson<OtaUpdateRes>(LXJsonUtil.toJson(json), OtaUpdateRes::class.java)?.getUpgradeProgressRateInfo()?.remainingTime ?: 0L
    }

    override fun getOtaInfo(): String {
        // Parses the OTA response and re-serializes only the release note; an absent response or a
        // null serialization gives "".
        val json = LxMSubDataManager.instance.getISubData("OTA")?.currentResponse ?: ""

        if (json == "") return ""
        return LXJsonUtil.toJson(LXJsonUtil.fromJson<OtaUpdateRes>(LXJsonUtil.toJson(json), OtaUpdateRes::class.java)?.getOtaReleaseNote()) ?: ""
    }

    override fun getFrontTrunkState(): Int {
        TODO("Not yet implemented")
    }

    override fun getCanUpdateOTA(): Int {
        // OTA state flags map to 1 or 0; this one feeds the second check in getOTAVersionStr.
        return if (MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleCanUpdateOTA) 1 else 0
    }

    override fun getIsAfootOTA(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getNormalUpgrade(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleNormalUpgrade) 1 else 0
    }

    override fun getUpdateOTAFail(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleUpdateOTAFail) 1 else 0
    }

    override fun getUpdateOTASuccess(): Int {
        // Fixed at 0; VehicleOTAState is not consulted.
        return 0
    }

    override fun getVehicleAngle(): Float {
        // Returns the heading angle from VehicleLocationState as stored.
        return MVehicleStateManager.instance.getVehicleState(VehicleLocationState::class.java).vehicleAngle
    }

    override fun getWaitUpdateOTA(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleWaitUpdateOTA) 1 else 0
    }

    /**
     * 获取车辆实时锁定状态
     */
    override fun getBackLeftDoorLock(): Int {
        // Each door-lock getter maps its VehicleLockState flag to 1 when set and 0 otherwise,
        // fetching the state object afresh on every call.
        if (MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).backLeftDoorIsLock) {
            return 1
        } else {
            return 0
        }
    }

    override fun getBackRightDoorLock(): Int {
        if (MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).backRightIsLock) {
            return 1
        } else {
            return 0
        }
    }

    override fun getCopilotDoorLock(): Int {
        if (MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).copilotDoorIsLock) {
            return 1
        } else {
            return 0
        }
    }

    override fun getMainDoorLock(): Int {
        if (MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).mainDoorIsLock) {
            return 1
        } else {
            return 0
        }
    }

    override fun getDoorLockSwitch(): Int {
        // The overall lock switch is its own flag; it is not derived from the four per-door lock
        // flags above.
        if (MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).vehicleDoorLockSwitch) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * 获取车门实时开关状态
     */
    override fun getBackLeftDoorState(): Int {
        // Each door getter maps its VehicleDoorState flag to 1 when set and 0 otherwise.
        if (MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleBackLeftDoorState) {
            return 1
        } else {
            return 0
        }
    }

    override fun getBackRightDoorState(): Int {
        if (MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleBackRightDoorState) {
            return 1
        } else {
            return 0
        }
    }

    override fun getCopilotDoorState(): Int {
        if (MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleCopilotDoorState) {
            return 1
        } else {
            return 0
        }
    }

    override fun getMainDoorState(): Int {
        if (MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleMainDoorState) {
            return 1
        } else {
            return 0
        }
    }

    override fun getVehicleDoorState(): Int {
        // The aggregate vehicleDoorState is a stored flag, not computed from the four door getters
        // above.
        if (MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleDoorState) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * The trunk state is an Int code passed through raw, unlike the boolean door flags.
     */
    override fun getTrunkState(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleTrunkState,
        onInvalid = {}
    )

    override fun getTrunkStateForUnity(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Reads power mode from VehicleBaseState. The gated AC and seat getters in this class call
     * LXVehicleHelper.instance.getVehPowerMode() instead, which is a separate call.
     */
    override fun getVehPowerMode(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehiclePowerMode,
        onInvalid = {}
    )

    /**
     * Forwards the key to BasicConfigDataManager and returns its map unchanged.
     */
    override fun getVehicleStateDelegate(key: String): Map<String, Any> =
        BasicConfigDataManager.getInstance().getVehicleStateDelegate(key)

    /**
     * String concatenation always yields a String; if toJson returns null, the text "null" is
     * returned.
     */
    override fun getVehicleLocation(): Any =
        "" + LXJsonUtil.toJson(
            MVehicleStateManager.instance.getVehicleState(VehicleLocationState::class.java)
                .vehicleLocation
        )

    override fun getFuelDisable(): Int {
        // 1 when the location state's vehicleInRingFive flag is set, else 0.
        return if (MVehicleStateManager.instance.getVehicleState(VehicleLocationState::class.java).vehicleInRingFive) 1 else 0
    }

    /**
     * 位置服务状态
     */
    override fun getPosServiceState(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleLocationState::class.java).vehiclePosServiceState) 1 else 0
    }

    override fun getParkPhotoState(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * 电池续航
     */
    override fun getBatteryEndurance(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleEnduranceState::class.java)
            .vehicleBatteryEndurance,
        onInvalid = {}
    )

    /**
     * 获取电池预警
     */
    override fun getBatteryAlarm(): Int {
        // Returns the battery alarm code from VehicleEnduranceState raw; the fuel alarm getter
        // below reads its own field the same way.
        return MVehicleStateManager.instance.getVehicleState(VehicleEnduranceState::class.java).vehicleBatteryAlarm
    }

    override fun getLowVolEngyMngtMd(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }



    /**
     * 获取油续航
     */
    override fun getFuelEndurance(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleEnduranceState::class.java)
            .vehicleFuelEndurance,
        onInvalid = {}
    )

    override fun getFuelAlarm(): Int {
        return MVehicleStateManager.instance.getVehicleState(VehicleEnduranceState::class.java).vehicleFuelAlarm
    }

    override fun getResidueBattery(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleEnduranceState::class.java)
            .vehicleResidueBattery,
        onInvalid = {}
    )

    override fun getTotalEndurance(): Int {
        // Total endurance is read from its own field, not summed from the battery and fuel
        // endurance getters.
        return MVehicleStateManager.instance.getVehicleState(VehicleEnduranceState::class.java).vehicleTotalEndurance
    }

    override fun getResidueFuel(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * 远程启动状态
     */
    override fun getRemoteStartStatus(): Int {
        // Returns the remote start status code raw, with no mapping.
        return MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleRemoteStartStatus
    }

    override fun getTaskMaster(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleTaskMaster) 1 else 0
    }

    override fun getNeedParking(): Map<String, Int> {
        // Builds a new mutable map on each call with the keys "M01A" and "M01B", each read from a
        // separate fetch of VehicleBaseState.
        return mutableMapOf(
            "M01A" to MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleNeedParkingA,
            "M01B" to MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleNeedParkingB
        )
    }

    override fun getNeedFamily(): Int =
        if (MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleNeedFamily) 1 else 0

    override fun getRoughReportTime(): Long =
        MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleRoughReportTime

    override fun getRouse5GStatus(): Int {
        // Reports the same code as getRouseStatus; it has no separate source.
        return getRouseStatus()
    }

    /**
     * 远程唤醒状态
     * Sleeping、Offline -> 1
     * WakingUp -> 2
     * Online -> 3
     * WakeUpFailed -> 4
     * 其他 -> 0
     *
     * @return Int
     */
    override fun getRouseStatus(): Int {
        // Matching is exact and case-sensitive, so a value such as "online" falls through to 0.
        return when (MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java)
            .vehicleRouseStatus) {
            "Sleeping" -> {
                1
            }
            "WakingUp" -> {
                2
            }
            "Online" -> {
                3
            }
            "WakeUpFailed" -> {
                4
            }
            "Offline" -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun getSummonAvpMap(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonFSDBootProgress(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonParkStatus(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonPoiList(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFLDoorAutoManuFdk(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFRDoorAutoManuFdk(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargeApponumberTime(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargeAppointTime(): String =
        MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).vehicleChargeAppointTime

    override fun getChargingRecord(): Int =
        if (MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).vehicleSupportChargingRecord) 1 else 0

    override fun getChargingStatus(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).vehicleChargingStatus,
        onInvalid = {}
    )

    override fun getScheduledChargingSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Returns chargeOnOffBasic raw, without turning it into 1 or 0.
     */
    override fun getScheduledChargingSW(): Int =
        MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).chargeOnOffBasic

    override fun getChargingFaultsTxt(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Returns the isContinueBasic Boolean directly.
     */
    override fun getUpperlimitContinue(): Boolean =
        MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).isContinueBasic

    /**
     * Only the value 1 counts as schedulable; every other value gives false.
     */
    override fun getChargingScheduleable(): Boolean =
        MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).chargingScheduleableBasic == 1

    /**
     * 充电剩余时间
     */
    override fun getChargeSurplusTime(): Int =
        MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).vehicleChargeSurplusTime

    override fun getFridgeState(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }


    override fun getCaseCoverStatus(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehicleCaseCoverStatus) {
            1
        } else {
            0
        }
    }

    override fun getFridgeMode(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeCoolTemp(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeHeatTemp(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeActWorkSts(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeRemainTime(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeAppointmentInfo(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeDoorState(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAlarmCount(): Int {
        // The alarm count comes from VehicleWarningState, apart from the health alarm list that
        // getOtherWarning parses.
        return MVehicleStateManager.instance.getVehicleState(VehicleWarningState::class.java).vehicleAlarmCount
    }

    override fun getSentrySwitchState(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSentryHighRiskVideoCount(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSentrySentinelStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSentrySubStatus(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getShowBMSTempHint(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Window getters return their Int codes raw through handleInvalidValue, with no power-mode
     * gate.
     */
    override fun getVehicleWindowState(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java).vehicleWindowState,
        onInvalid = {}
    )

    override fun getScheduledChargingMode(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getUpdateOTAScale(): Int {
        // Returns the OTA progressRate, or 0 when the response or any link is missing.
        val json = LxMSubDataManager.instance.getISubData("OTA")?.currentResponse ?: ""

        if (json == "") return 0
        return LXJsonUtil.fromJson<OtaUpdateRes>(LXJsonUtil.toJson(json), OtaUpdateRes::class.java)?.getUpgradeProgressRateInfo()?.progressRate ?: 0
    }

    override fun getTemperatureSpeed(): Int {
        // Returns the AC temperature speed raw.
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleTemperatureSpeed
    }

    override fun getHoodUnlockErrWrnng(): Int {
        TODO("Not yet implemented")
    }

    override fun getSBRStatus(): Byte {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getValidKey1Loctn(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getValidKey2Loctn(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTankLockDrvSts(): Int {
        return if (MVehicleStateManager.instance.getVehicleState(VehicleUnityState::class.java).vehicleTankLockDrvSts) 1 else 0
    }

    override fun getTargetTemperature(): Float =
        MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleTargetTemperature

    override fun getIndoorTemperature(): Float =
        MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleIndoorTemperature

    override fun getACAUTOSwitch(): Int {
        // AUTO and de-icing switches share the power-mode gate. The de-icing getter reads
        // vehicleAcDefrostSwitch.
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        return if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleACAUTOSwitch) 1 else 0
    }

    override fun getACDeicingSwitch(): Int {
        if (LXVehicleHelper.instance.getVehPowerMode() == 0) return 0
        return if (MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAcDefrostSwitch) 1 else 0
    }

    override fun getSceneMode(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentSwitch(): Boolean {
        // Each AcAppointment getter fetches and parses the "AcAppointment" response on its own. A
        // missing response is replaced by "" before serialization, and a null parse or a null
        // field gives the default, false here.
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.switchOn ?: false
    }

    /**
     * The temperature and start time come back as the strings stored in the model, defaulting to
     * "".
     */
    override fun getAcAppointmentTemp(): String {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.temp ?: ""
    }

    override fun getAcAppointmentStartTime(): String {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.startTime ?: ""
    }

    /**
     * The four seat levels and the steer setting default to 0 when the parse or the field is null.
     */
    override fun getAcAppointmentFlLevel(): Int {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.flLevel ?: 0
    }

    override fun getAcAppointmentFrLevel(): Int {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.frLevel ?: 0
    }

    override fun getAcAppointmentRlLevel(): Int {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.rlLevel ?: 0
    }

    override fun getAcAppointmentRrLevel(): Int {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.rrLevel ?: 0
    }

    override fun getAcAppointmentSteerSet(): Int {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.steerSet ?: 0
    }

    override fun getAcAppointmentWorkingDay(): Boolean {
        return LXJsonUtil.fromJson<AcVehicleAppointmentRes>(
            LXJsonUtil.toJson(LxMSubDataManager.instance.getISubData("AcAppointment")?.currentResponse ?: ""),
            AcVehicleAppointmentRes::class.java
        )?.workingDay ?: false
    }

    override fun getAcAppointmentData(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportBackSeatCamera(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportAutopilot(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getEVBatteryAlarm(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilShow(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilName(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilDays(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilKM(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilExpirationDate(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilLevelId(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildShow(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildName(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildDays(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildKM(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildExpirationDate(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildLevelId(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterShow(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterName(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterDays(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterKM(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterExpirationDate(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterLevelId(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugShow(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugName(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugDays(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugKM(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugExpirationDate(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugLevelId(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinShow(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinLevelId(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinName(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinDays(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinKM(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinExpirationDate(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxShow(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxLevelId(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxName(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxDays(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxKM(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxExpirationDate(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAPCtrlMode(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehicleDisplayVersion(): String {
        // Reads the same field as getOTACurrentVersion, and the getter below reads the same field
        // as getOTATargetVersion.
        return MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleOTABaseVersion
    }

    override fun getVehicleDisplayTargetVersion(): String {
        return MVehicleStateManager.instance.getVehicleState(VehicleOTAState::class.java).vehicleOTATargetVersion
    }

    override fun getBMSStartTime(): Long {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBMSEndTime(): Long {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBMSShowNumber(): Long {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Each window position has its own field in VehicleWindowState, returned raw.
     */
    override fun getCopilotWindowState(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java)
            .vehicleCopilotWindowState,
        onInvalid = {}
    )

    override fun getMainWindowState(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java).vehicleMainWindowState,
        onInvalid = {}
    )

    override fun getBackLeftWindowState(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java).vehicleBackLeftWindowState,
        onInvalid = {}
    )

    override fun getBackRightWindowState(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java).vehicleBackRightWindowState,
        onInvalid = {}
    )

    override fun getSkylightWindowState(): Int = handleInvalidValue(
        MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java)
            .vehicleSkylightWindowState,
        onInvalid = {}
    )

    override fun getMaintInfo(): Any {
        // Returns "" as soon as the "Maintain" response is missing or parses to null.
        val response = LxMSubDataManager.instance.getISubData("Maintain")?.currentResponse ?: return ""
        val res = LXJsonUtil.fromJson<MainTainPlanRes>(LXJsonUtil.toJson(response), MainTainPlanRes::class.java) ?: return ""
        // Each plan becomes a CLHealthyMaint. Its third argument is nextMaintTime minus maintTime
        // narrowed to Int (for example 400 and 100 give 300), nextMaintTime is also passed as its
        // decimal string, and a null reminderMessage becomes "".
        return LXJsonUtil.toJson(res.vehicleMaintPlans?.map {
            CLHealthyMaint(
                it.periodMonth, it.itemName, (it.nextMaintTime - it.maintTime).toInt(), it.remainingMileage, it.nextMaintTime.toString(),
                it.reminderMessage ?: "", it.resetable, it.itemNo, it.maintMileageType
            )
        }) ?: ""
    }

    override fun getVehicleDcchrgDevMax(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehicleOGCType(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehicleOwnerID(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehiclePhotoArr(): String {
        // A missing photo response is replaced by "" before serialization, and a null parse
        // returns "" at once.
        val response = LxMSubDataManager.instance.getISubData("photo")?.currentResponse ?: ""
        val res = LXJsonUtil.fromJson<VehiclePhotoRes>(LXJsonUtil.toJson(response), VehiclePhotoRes::class.java) ?: return ""
        // 以照片名为键，记录照片地址和后视镜折叠状态
        res.pictures?.forEach {
            // Photos with the same name collapse onto one key, so the last one in the list wins. A
            // null URL or fold value is stored as "".
            res.fileKeys[it.photoName ?: ""] = it.photoUrl ?: ""
            res.rearviewFoldeds[it.photoName ?: ""] = it.rearviewFolded ?: ""
        }
        // These derived fields are set just before serialization: process copies topViewProcessed,
        // and picTime is picTimestamp run through formatDate.
        res.process = res.topViewProcessed
        res.picTime = formatDate(res.picTimestamp)
        // Concatenation returns the text "null" if toJson gives null.
        return "" + LXJsonUtil.toJson(res)
    }

    override fun getVehiclePhotoTime(): Long {
        // Returns the stored photo time from VehiclePhotoState as a Long.
        return MVehicleStateManager.instance.getVehicleState(VehiclePhotoState::class.java).vehiclePhotoTime
    }

    override fun getVehicleConfig(): CLVehicleConfig {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun init() {
        // Only delegates to the interface's init; the class has no fields of its own to set up.
        super.init()
    }

    override fun getSupportFridge(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportFrontTrunk(): Int {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFuncAvlblSts(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getHmiPlatform(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * A family vehicle, judged through MDataManager's terminalCapable and not the constructor's,
     * always gives 0. Otherwise the stored active state is returned.
     */
    override fun getActiveState(): Int =
        if (MDataManager.instance.terminalCapable.tempDataCapable.isFamilyVehicle()) 0 else MVehicleStateManager.instance.getVehicleState(VehicleActiveState::class.java).vehicleActiveState

    override fun getChargingCalibration(): String {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun clear() {
        // Only delegates to the interface's clear; nothing in this class needs resetting.
        super.clear()
    }
}
