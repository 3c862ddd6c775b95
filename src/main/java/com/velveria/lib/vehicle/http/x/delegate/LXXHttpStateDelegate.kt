/*
 * Serves per-vehicle state for one vin from a model held by the XHttpStateManager singleton. Every
 * model-backed getter reads through the private xModel getter, which repeats the manager lookup,
 * keyed by terminalCapable and vin, on each access. Nothing is cached in this class, so each value
 * reflects what the manager holds at the moment of the call. Most getters do one of four things:
 * read a model field as is, turn a model predicate into 1 or 0, return a fixed constant, or return
 * LXVehicleDelegate.UN_SUPPORT() for their declared type. No call order is required.
 */
package com.velveria.lib.vehicle.http.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel
import com.velveria.lib.vehicle.model.BasicConfigDataManager
import com.velveria.lib.vehicle.model.config.BleConfig
import com.velveria.lib.vehicle.model.state.CLLocationCoordinate2D
import com.velveria.lib.vehicle.model.state.CLVehicleConfig

/**
 * The vin and terminalCapable passed in are the lookup key for every model read below, so a
 * delegate built with a different terminalCapable for the same vin may see a different model.
 * getActiveState also uses terminalCapable to detect family vehicles. getVehicleStateDelegate
 * ignores both and forwards to a different singleton.
 */
class LXXHttpStateDelegate(override val vin: String, override val moduleCode: String, override val terminalCapable: TerminalCapable): LXVehicleStateDelegate {

    // Cached HTTP state for this vehicle; unsupported when none is available.
    private val xModel: XHttpStateModel
        get() {
            // Kotlin runs this getter on every read of xModel, so each use is a new singleton
            // lookup rather than a stored reference. A method that reads xModel twice, such as
            // getVehicleLocation, makes two lookups. UN_SUPPORT() is called here with
            // XHttpStateModel as its inferred type, which is why every caller can use the result
            // without a null check.
            return XHttpStateManager.getInstance().getXHttpModel(terminalCapable, vin)
                ?: LXVehicleDelegate.UN_SUPPORT()
        }

    /**
     * The family check comes before any model access. A family vehicle therefore gets 0 even when
     * the manager holds no model, and no lookup happens at all. For example, a family vehicle
     * whose cached activeState is 2 still yields 0 here.
     */
    override fun getActiveState(): Int {
        if (terminalCapable.tempDataCapable.isFamilyVehicle()) return 0
        // For non-family vehicles, activeState is passed through unchanged, with no range check or
        // mapping.
        return xModel.activeState
    }

    /**
     * The model's authorization predicate is folded into an Int: true gives 1 and false gives 0.
     * Callers expecting a flag should compare against 1, not treat any non-zero value as
     * authorized.
     */
    override fun getAuthorizeState(): Int = if (xModel.isAuthorizeState()) 1 else 0

    /**
     * Every getter from here through getNormalUpgrade returns UN_SUPPORT() for its declared type,
     * whether Int, String or Long. None of them reads xModel or uses the lookup key, so they
     * behave the same whether or not the manager holds a model.
     */
    override fun getAlarmCount(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getKeyInVehicle(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getEstimatedInstallTime(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getEstimatedInstallTimeStr(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getCanUpdateOTA(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getIsUpdateOTA(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getIsAfootOTA(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getWaitUpdateOTA(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getUpdateOTASuccess(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getUpdateOTAFail(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getUpdateOTAScale(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getIsOTAEffective(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getOTAVersionStr(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getSurplusOTATime(): Long = LXVehicleDelegate.UN_SUPPORT()

    override fun getOTACurrentVersion(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getVehicleDisplayVersion(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getVehicleDisplayTargetVersion(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getOTATargetVersion(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getOTABaselinePath(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getOtaInfo(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getOTAApponumbermentTime(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getNormalUpgrade(): Int = LXVehicleDelegate.UN_SUPPORT()

    /**
     * This group of getters, from getPosition through getEnduranceUnit, returns model fields
     * directly with no conversion, default or range check. Whatever the model stores, including
     * any sentinel values, reaches the caller unchanged.
     */
    override fun getPosition(): Int {
        return xModel.position
    }

    override fun getVehPowerMode(): Int {
        return xModel.vehPowerMode
    }

    override fun getRouseStatus(): Int {
        return xModel.rouseStatus
    }

    override fun getRouse5GStatus(): Int {
        return xModel.rouse5GStatus
    }

    override fun getRemoteStartStatus(): Int {
        return xModel.remoteStartStatus
    }

    override fun getResidueBattery(): Int {
        return xModel.residueBattery
    }

    override fun getResidueFuel(): Int {
        return xModel.residueFuel
    }

    override fun getTotalEndurance(): Int {
        return xModel.totalEndurance
    }

    /**
     * The angle comes from the model's dir field, passed through as a Float without normalisation
     * to any range.
     */
    override fun getVehicleAngle(): Float {
        return xModel.dir
    }

    /**
     * roughReportTime is returned as the raw Long from the model; this class applies no unit or
     * time-zone conversion.
     */
    override fun getRoughReportTime(): Long {
        return xModel.roughReportTime
    }

    override fun getEnduranceUnit(): Int {
        return xModel.enduranceUnit
    }

    /**
     * Location service state is derived from the model's location-permission predicate, not from a
     * stored state code, so only 1 or 0 can come back.
     */
    override fun getPosServiceState(): Int {
        return if (xModel.isHasVehicleLocationJurisdiction()) 1 else 0
    }

    /**
     * Park photo state gives UN_SUPPORT(), while the neighbouring getParkPhotoSW does produce a
     * value. Callers must not infer the switch from the state or the reverse.
     */
    override fun getParkPhotoState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The photo switch maps the take-photo permission predicate to 1 or 0, the same folding used
     * by getPosServiceState.
     */
    override fun getParkPhotoSW(): Int {
        return if (xModel.isHasTakePhotoJurisdiction()) 1 else 0
    }

    /**
     * The sentry, low-battery-mode and fuel-disable getters in this run all return UN_SUPPORT()
     * without touching the model.
     */
    override fun getSentryHighRiskVideoCount(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSentrySentinelStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSentrySubStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSentrySwitchState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getLowBatteryMode(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFuelDisable(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Battery and fuel endurance and their alarm fields are read straight from the model as Ints.
     * By contrast, getEVBatteryAlarm just below returns UN_SUPPORT(), so only these two alarm
     * values carry model data.
     */
    override fun getBatteryEndurance(): Int {
        return xModel.batteryEndurance
    }

    override fun getFuelEndurance(): Int {
        return xModel.fuelEndurance
    }

    override fun getBatteryAlarm(): Int {
        return xModel.batteryAlarm
    }

    override fun getFuelAlarm(): Int {
        return xModel.fuelAlarm
    }

    /**
     * From here through getChargeAv, every EV battery, onboard plugin and charge voltage or
     * current getter returns UN_SUPPORT() for its type. This includes the Boolean
     * getBatteryInsulation and the String charge getters.
     */
    override fun getEVBatteryAlarm(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBatteryInsulation(): Boolean {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getPowerBatteryType(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOnboardPluginConnSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOnboardPluginProtocolSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOnboardPluginSocketGroundTipSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACChargeVoltage(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOGCChargeCurrent(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOGCChargeVoltage(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehicleOGCType(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getDCChrgngGunActuSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getCPPWMSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargeAvOld(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargeAv(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The remaining charge time is the one model-backed value in this charging block. The getters
     * before it and getChargePower after it do not read the model.
     */
    override fun getChargeSurplusTime(): Int {
        return xModel.chargeSurplusTime
    }

    /**
     * Every getter from here through getUpperlimitContinue returns UN_SUPPORT(), except
     * getChargingStatus, which reads the model.
     */
    override fun getChargePower(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRESSPowerBarCol(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargeVoltage(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargeCurrent(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACChargeCurrent(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACChgrActualConnSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getScheduledChargingMode(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingHere(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingLimit(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTPMSSysSts(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getScheduledChargingSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getScheduledChargingSW(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getReserveStartTime(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getReserveFinishTime(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getEveFltStopChrg(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehicleDcchrgDevMax(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getLowVolEngyMngtMd(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargeApponumberTime(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingCalibration(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingFaultsTxt(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingRecord(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingScheduleable(): Boolean {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The charging status is passed through from the model as is, so its codes are whatever
     * XHttpStateModel uses.
     */
    override fun getChargingStatus(): Int {
        return xModel.chargingStatus
    }

    override fun getChargingMode(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getUpperlimitContinue(): Boolean {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The front trunk gives UN_SUPPORT(), while the rear trunk below reads trunkState from the
     * model. getTrunkStateForUnity also returns UN_SUPPORT() rather than reusing that value.
     */
    override fun getFrontTrunkState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTrunkState(): Int {
        return xModel.trunkState
    }

    override fun getTrunkStateForUnity(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Only the overall lock switch is derived from the model, via a predicate turned into 1 or 0.
     * The per-door lock getters that follow all return UN_SUPPORT().
     */
    override fun getDoorLockSwitch(): Int {
        return if (xModel.isDoorLockSwitch()) 1 else 0
    }

    override fun getMainDoorLock(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getCopilotDoorLock(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBackRightDoorLock(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBackLeftDoorLock(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getHoodUnlockErrWrnng(): Int {
        TODO("Not yet implemented")
    }

    /**
     * Outside temperature gives UN_SUPPORT(), while indoor and target temperatures below come from
     * the model as Floats with no unit conversion.
     */
    override fun getEnvTemperature(): Float {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getIndoorTemperature(): Float {
        return xModel.indoorTemperature
    }

    override fun getTargetTemperature(): Float {
        return xModel.targetTemperature
    }

    /**
     * Every getter from here through getACMode returns UN_SUPPORT(). This covers BMS timing, seat
     * heating and ventilation, mirrors, a fault level and air quality.
     */
    override fun getBMSStartTime(): Long {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBMSEndTime(): Long {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBMSShowNumber(): Long {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getShowBMSTempHint(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRapidCoolHeatSwitch(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSLSeatHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSLSeatVenStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSRSeatHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSRSeatVenStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getLRearMirro(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRRearMirro(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMSGDCDCFltLvl(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTLSeatHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTRSeatHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSCSeatHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTCSeatHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAirQuality(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACMode(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The AC switch is the only climate-control value taken from the model; its predicate becomes
     * 1 or 0.
     */
    override fun getACSwitch(): Int {
        return if (xModel.isACSwitch()) 1 else 0
    }

    /**
     * Every getter from here through getVehiclePhotoArr returns UN_SUPPORT(). This covers AC
     * automation, appointment settings and photo lists, and the Boolean and String return types
     * are handled the same way.
     */
    override fun getACAUTOSwitch(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getACDeicingSwitch(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getNeedACAUTO(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getNeedRapidCoolheat(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getNeedAppointmentAC(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getNeedApponumbermentAC(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getViceSeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getViceHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMainSeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMainHeatStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentData(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentSwitch(): Boolean {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentFlLevel(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentFrLevel(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentRlLevel(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentRrLevel(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentStartTime(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentSteerSet(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentTemp(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAcAppointmentWorkingDay(): Boolean {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAppointmentTime(): Long {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehiclePhotoArr(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The photo timestamp is the model's Long field passed through unchanged. The photo array
     * above it is not read from the model.
     */
    override fun getVehiclePhotoTime(): Long {
        return xModel.vehiclePhotoTime
    }

    /**
     * This getter and the trailer, task and family getters up to the window block return
     * UN_SUPPORT() for their types, including a Map<String, Int> here.
     */
    override fun getNeedParking(): Map<String, Int> {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTrailerStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTaskMaster(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getNeedFamily(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Window states are returned as the model's raw Int fields. The door states further down are
     * instead built from Boolean predicates, so the two groups may use different value sets.
     */
    override fun getVehicleWindowState(): Int {
        return xModel.vehicleWindowState
    }

    override fun getMainWindowState(): Int {
        return xModel.mainWindowState
    }

    override fun getCopilotWindowState(): Int {
        return xModel.copilotWindowState
    }

    override fun getBackRightWindowState(): Int {
        return xModel.backRightWindowState
    }

    override fun getBackLeftWindowState(): Int {
        return xModel.backLeftWindowState
    }

    /**
     * The skylight state reads the model property spelled skyLightWindowState.
     */
    override fun getSkylightWindowState(): Int {
        return xModel.skyLightWindowState
    }

    override fun getTemperatureSpeed(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }


    override fun getMileageEnergyBasic(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Inside run, this is the Boolean from the model's predicate, so true gives 1 and false gives
     * 0. The same pattern repeats for each door getter below.
     */
    override fun getCopilotDoorState(): Int {
        return xModel.isCopilotDoorState().run {
            if (this) 1 else 0
        }
    }

    override fun getMainDoorState(): Int {
        return xModel.isMainDoorState().run {
            if (this) 1 else 0
        }
    }

    override fun getBackLeftDoorState(): Int {
        return xModel.isBackLeftDoorState().run {
            if (this) 1 else 0
        }
    }

    override fun getBackRightDoorState(): Int {
        return xModel.isBackRightDoorState().run {
            if (this) 1 else 0
        }
    }

    /**
     * Seat interference states for both sides return UN_SUPPORT() and do not read the model.
     */
    override fun getSeatLInterferencesState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSeatRInterferencesState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The overall door state uses its own model predicate rather than being combined from the four
     * per-door getters above.
     */
    override fun getVehicleDoorState(): Int {
        return xModel.isVehicleDoorState().run {
            if (this) 1 else 0
        }
    }

    /**
     * This always returns 1 without reading the model, so it answers even when the manager holds
     * no model for this vehicle.
     */
    override fun getCanParking(): Int {
        return 1
    }

    override fun getFLDoorAutoManuFdk(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFRDoorAutoManuFdk(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSteeringWheelSwitch(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * This always returns 0 without a lookup, regardless of vehicle or model contents.
     */
    override fun getExpireCount(): Int {
        return 0
    }

    /**
     * Every maintenance getter from here through getMaintainAcfilterLevelId returns UN_SUPPORT()
     * for its declared type. getMaintInfo is typed Any, and the rest are String or Int. None of
     * them uses the lookup key.
     */
    override fun getMaintInfo(): Any {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinLevelId(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinShow(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinName(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinDays(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinKM(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMinExpirationDate(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxExpirationDate(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxKM(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxDays(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxName(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxShow(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainMaxLevelId(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugExpirationDate(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugKM(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugDays(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugName(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugShow(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainSparkplugLevelId(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildExpirationDate(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildKM(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildDays(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildName(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildShow(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainCoolfuildLevelId(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilExpirationDate(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilKM(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilDays(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilName(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilShow(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainGearbrakeoilLevelId(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterExpirationDate(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterKM(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterDays(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterName(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterShow(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getMaintainAcfilterLevelId(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Every owner ID and BLE getter from here through getBleConnectLimitTime returns UN_SUPPORT().
     * This includes getBleConfig, typed BleConfig.
     */
    override fun getVehicleOwnerID(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBleConfig(): BleConfig {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBleAerialStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBleParkingDevice(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getPositionIndicatorStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBLESignalStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The Byte-typed getters in this group, here and at getAutoUnlockLimitedFlag and getSBRStatus,
     * rely on UN_SUPPORT() being inferred as Byte, just as the others rely on Int.
     */
    override fun getBKeyLvngLckCmd(): Byte {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAPCtrlMode(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAutoExtdHadlCfg(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAutoLockCfg(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAutoUnlockLimitedFlag(): Byte {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBKeyLkngNum(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSBRStatus(): Byte {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getConnectionStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBleKeyEnabled(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBLEKeyPosition(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBLEKeyVersion(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getBleConnectLimitTime(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Every ETC, feature-support, key location, AI, ADAS and fridge getter from here through
     * getFridgeState returns UN_SUPPORT().
     */
    override fun getETCActiveStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportFrontTrunk(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportPlateDisplay(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportFridge(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportRotatableSeat(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getValidKey1Loctn(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getValidKey2Loctn(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAISwitchState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getAdasOptions(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeActWorkSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeCoolTemp(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeHeatTemp(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeMode(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeAppointmentInfo(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeRemainTime(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeSW(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFridgeState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * The charge appointment time is the model's String field passed through as is. It is the only
     * model read between the fridge getters.
     */
    override fun getChargeAppointTime(): String {
        return xModel.chargeAppointTime
    }

    /**
     * Every getter from here through getFuncAvlblSts returns UN_SUPPORT(). This covers the fridge
     * door, speed, scene and camp modes, lids, discharge, summon data, rear view, autopilot and
     * platform queries.
     */
    override fun getFridgeDoorState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getVehicleSpd(): Float {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSceneMode(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getCampModeSupportTime(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getCaseCoverStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChrgPorLidSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getTankLockDrvSts(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getDischargeState(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonRoamTopo(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonAvpMap(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonFSDBootProgress(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonParkStatus(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonPoiList(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonFinish(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRemoteCabinRearview(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportAutopilot(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSupportBackSeatCamera(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getHmiPlatform(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getSummonNaviRoute(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFuncAvlblSts(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * Latitude and longitude come from two separate reads of xModel, and so from two manager
     * lookups. If the manager replaces the model between them, the coordinate can combine fields
     * from two models. The third argument is fixed at 0f and is not read from the model.
     */
    override fun getVehicleLocation(): CLLocationCoordinate2D {
        return CLLocationCoordinate2D(xModel.lat, xModel.lon, 0f)
    }

    /**
     * The vehicle config returns UN_SUPPORT(); no CLVehicleConfig is built from the model.
     */
    override fun getVehicleConfig(): CLVehicleConfig {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    /**
     * This forwards the key to the BasicConfigDataManager singleton and does not use vin,
     * terminalCapable or xModel. The returned map is whatever that manager produces for the key.
     */
    override fun getVehicleStateDelegate(key: String): Map<String, Any> {
        return BasicConfigDataManager.getInstance().getVehicleStateDelegate(key)
    }

    /**
     * Every tire pressure, temperature and warning getter from here to the end returns
     * UN_SUPPORT() as a String, except getOtherWarning, which is typed Any.
     */
    override fun getTirePressure(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFLTirePressure(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFRTirePressure(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRLTirePressure(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRRTirePressure(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFLTireTemp(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFRTireTemp(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRLTireTemp(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRRTireTemp(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFLTireWarning(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getFRTireWarning(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRLTireWarning(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getRRTireWarning(): String {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getOtherWarning(): Any {
        return LXVehicleDelegate.UN_SUPPORT()
    }
}
