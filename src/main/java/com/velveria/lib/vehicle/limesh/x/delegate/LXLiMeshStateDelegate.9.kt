package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.common.model.LocationModel
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleOtaDataHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import com.velveria.lib.vehicle.limesh.x.utils.VersionUtils
import com.velveria.lib.vehicle.model.BasicConfigDataManager
import com.google.gson.reflect.TypeToken

/**
 * The type Lx limesh vehicle state delegate.
 */
class LXLiMeshStateDelegate(
        override val vin: String,
        override val terminalCapable: TerminalCapable,
) : LXVehicleStateDelegate {


    /**
     * When isReasonHome() is true, this and the other version and OTA getters return UN_SUPPORT()
     * instead of asking XVehicleOtaDataHelper.
     */
    override fun getVehicleDisplayVersion(): String = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).getVehicleDisplayVersion()


    override fun getVehicleDisplayTargetVersion(): String = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).getVehicleDisplayTargetVersion()


    override fun getWaitUpdateOTA(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).getWaitUpdateOTA()

    override fun getUpdateOTAFail(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).getUpdateOTAFail()

    override fun getUpdateOTAScale(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).getUpdateOTAScale()

    override fun getUpdateOTASuccess(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).getUpdateOTASuccess()


    override fun getTotalEndurance(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return with(LxConvertUtils){
            // Each endurance is turned into text and parsed with toInt(), so 300 fuel and 120
            // battery give 420. A value whose text is not a plain integer makes toInt() throw
            // NumberFormatException.
            convertAnyToInt(this@LXLiMeshStateDelegate.getFuelEndurance().toString().toInt() + this@LXLiMeshStateDelegate.getBatteryEndurance().toString().toInt())
        }
    }


    override fun getVehicleOwnerID(): String = this.getHandleAccounts()

    override fun getVehicleSpd(): Float = LXVehicleDelegate.UN_SUPPORT()

    /**
     * Any window reporting a nonzero state gives 1. For example, only the rear left window at 2
     * still gives 1. All four at 0 gives 0.
     */
    override fun getVehicleWindowState(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else if (getMainWindowState() != 0 || getCopilotWindowState() != 0 || getBackRightWindowState() != 0 || getBackLeftWindowState() != 0) 1 else 0

    override fun getTemperatureSpeed(): Int = LXVehicleDelegate.UN_SUPPORT()


    override fun getTirePressure(): String = if (isReasonHome()){
        LXVehicleDelegate.UN_SUPPORT()
    }else{
        // The path is passed with the {{AccountId}} placeholder as written. The value is converted
        // to a string and then JSON-encoded, so callers get it as a JSON string literal.
        val keyByPathValue = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyHealth", "Vehicle.{{AccountId}}.CarSettings.General.TirePressure")
        "${LXJsonUtil.toJson(LxConvertUtils.convertAnyToString(keyByPathValue))}"
    }

    override fun getVehicleConfig(): Any = if (isReasonHome()){
        LXVehicleDelegate.UN_SUPPORT()
    }else{
        val keyByPathValue = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.Information.ConfigCode")
        // A missing config code becomes an empty string, never null.
        keyByPathValue ?: ""
    }

    /**
     * The getters below return fixed values and read no signal.
     */
    override fun getPM2P5Inside(): Int = 0

    override fun getPM2P5Outside(): Int = 0

    override fun getUpperlimitContinue(): Boolean = LXVehicleDelegate.UN_SUPPORT()

    override fun getCarWashingMode(): Int = 0

    override fun getCarWashState(): Int = 0

    override fun getRearSeatAntiTheftState(): Int = 0

    override fun getSRSStatus(): Int = 0

    override fun getSRSOCCPAStatusMain(): Int = 0

    override fun getSRSSOS(): Int = 0

    override fun getSafetyBelt1State(): Int = 0

    override fun getSafetyBelt2State(): Int = 0

    override fun getSafetyBelt3State(): Int = 0

    override fun getSafetyBelt4State(): Int = 0

    override fun getSafetyBelt5State(): Int = 0

    override fun getValidKey1Loctn(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getValidKey2Loctn(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSLVersion(): String = ""

    override fun getOtaTempPath(): String {
        val keyByPathValue1 = this as LXVehicleStateDelegate
        val vehicleActiveOTAUpdatePackage = LxMeshVssConstant.vehicleActiveOTAUpdatePackage
        // This signal is looked up by VIN through SpeechDelegate, not by category key through
        // XVssDataManager. The cast only gives access to the interface's vin.
        val keyByPathValue = SpeechDelegate.instance.findKeyByPathValue(keyByPathValue1.vin, vehicleActiveOTAUpdatePackage)
        return LxConvertUtils.convertAnyToString(keyByPathValue)
    }

    override fun getACStatus(): Int = 1

    override fun getACAutoCirculation(): Int = 2

    override fun getBinaryWindowState(): Int {
        val keyByPathValue1 = this as LXVehicleStateDelegate
        val windowsBinaryOpenValue = LxMeshVssConstant.windowsBinaryOpenValue
        val keyByPathValue = SpeechDelegate.instance.findKeyByPathValue(keyByPathValue1.vin, windowsBinaryOpenValue)
        return LxConvertUtils.convertAnyToInt(keyByPathValue)
    }

    override fun getVehicleStateDelegate(key: String): Map<String, Any?> =  BasicConfigDataManager.getInstance().getVehicleStateDelegate(key)

    override fun getACRefrigerate(): Int {
        val keyByPathValue = SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.refrigerator)
        // The match is case-sensitive. Only the exact text "True" gives 2 and "False" gives 1.
        // Anything else, including "true" or a missing value, gives 0.
        return when (LxConvertUtils.convertAnyToString(keyByPathValue)) {
            "True" -> 2
            "False" -> 1
            else -> 0
        }
    }

    override fun getVehiclePhotoTime(): Long {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val convertAnyToLong =
                LxConvertUtils.convertAnyToLong(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyPhoto", LxMeshVssConstant.parkPhotoState))
        return convertAnyToLong
    }

    override fun getVehiclePhotoArr(): String {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val convertAnyToString =
                LxConvertUtils.convertAnyToString(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyLocation", "Vehicle.360Svm.Park.Filekey"))
        return convertAnyToString
    }

    override fun getTargetTemperature(): Float {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val convertAnyToFloat =
                LxConvertUtils.convertAnyToFloat(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyAC", "Vehicle.Cabin.AC.SetTemp"))
        return convertAnyToFloat
    }

    override fun getVehicleAngle(): Float {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val locationInfo =
                LxConvertUtils.convertAnyToString(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyLocation", "Vehicle.Location.CurrentLocationInfo"))
        // An empty location, or JSON that does not produce a model or its dir, gives an angle of
        // 0.
        if (locationInfo == "") return 0.0f
        val locationModel = LXJsonUtil.fromJson<LocationModel>(locationInfo, LocationModel::class.java)
        return locationModel?.dir ?: 0.0f
    }

    override fun getMirrorStatus(): Int {
        val obj1 =
                XVssDataManager.getInstance().findKeyByPathValue(
                        LXVehicleInfoKeyDoor,
                        LxMeshVssConstant.mirrorFoldRequest,
                )
        val obj2 =
                XVssDataManager.getInstance().findKeyByPathValue(
                        LXVehicleInfoKeyDoor,
                        LxMeshVssConstant.mirrorFoldState,
                )
        val conver1 = LxConvertUtils.convertAnyToInt(obj1)
        val conver2 = LxConvertUtils.convertAnyToInt(obj2)
        // The fold state picks the row and the fold request picks the column. State 3 or 4 always
        // gives 4. For states 0 to 2, request 0 gives 0, request 1 gives the state itself, and
        // request 2 or 3 gives 4. So state 2 with request 1 gives 2, and state 1 with request 3
        // gives 4. Unlisted values give 0.
        return when (conver2) {
            0 -> when (conver1) {
                0 -> 0
                1 ->
                        0
                2, 3 ->
                        4
                else -> 0
            }
            1 -> when (conver1) {
                0 -> 0
                1 ->
                        1
                2, 3 ->
                        4
                else -> 0
            }
            2 -> when (conver1) {
                0 -> 0
                1 ->
                        2
                2, 3 ->
                        4
                else -> 0
            }
            3, 4 ->
                    4
            else -> 0
        }
    }

    // The lock status decides when it is reported; otherwise the switch status is used.
    override fun getTrunkState(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val obj1 = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyDoor",
            "Vehicle.Body.DoorSwitchStatus.TrunkDoor")
        val obj2 = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyDoor",
            "Vehicle.Body.DoorLockStatus.TrunkDoor")
        // Any non-null lock value is used, even one that converts to 0. The switch status is read
        // only when the lock status is null.
        if (obj2 != null) {
            val conver2 = LxConvertUtils.convertAnyToInt(obj2)
            return when (conver2) {
                0 -> 0
                else -> 1
            }
        } else {
            val conver1 = LxConvertUtils.convertAnyToInt(obj1)
            when (conver1) {
                // Switch values 1 and above 3, including a value that converts to something else,
                // count as open (1).
                0, 2, 3 -> return 0
                else -> return 1
            }
        }
    }

    override fun getTrunkStateForUnity(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        // This gives the same result as getTrunkState().
        return getTrunkState()
    }

    // A set low-voltage power flag reports the mode as 4.
    override fun getVehPowerMode(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val convertAnyToInt =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyBase", "Vehicle.Body.Power.LowVolPwrMdSts"))
        // The low-voltage flag takes precedence, so the status read above is used only when the
        // flag is not 1.
        return if (LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyBase", "Vehicle.Body.Power.LowVolPwrMdFlag")) == 1) 4 else convertAnyToInt
    }

    override fun getInternalCirculation(): Int {
        val convertAnyToInt =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                LXVehicleInfoKeyAC, LxMeshVssConstant.outletSet))
        return convertAnyToInt
    }

    /**
     * Any door reporting a nonzero switch state gives 1. The result is 0 only when all four read
     * 0.
     */
    override fun getVehicleDoorState(): Int =
            if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
            else if (getMainDoorState() != 0 ||
                            getCopilotDoorState() != 0 ||
                            getBackRightDoorState() != 0 ||
                            getBackLeftDoorState() != 0
            )
                    1
            else 0

    /**
     * The threshold is inclusive. A maximum output current of 600 or more gives 1, and 599 gives
     * 0.
     */
    override fun getVehicleDcchrgDevMax(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else if (LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.DCChrgDevMaxOutCur")) >= 600) 1 else 0

    override fun getVehicleOGCType(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.OGCType"))

    override fun getBackRightWindowState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyWindow,
                            LxMeshVssConstant.backRightWindow))

    override fun getBackLeftWindowState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyWindow,
                            LxMeshVssConstant.backLeftWindow))

    override fun getCopilotWindowState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyWindow, LxMeshVssConstant.coWindow))

    override fun getMainWindowState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyWindow, LxMeshVssConstant.drvWindow))

    override fun getBackRightDoorState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyDoor, LxMeshVssConstant.rrDoorSwitchStatus))

    override fun getBackLeftDoorState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyDoor, LxMeshVssConstant.rlDoorSwitchStatus))

    override fun getCopilotDoorState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyDoor, LxMeshVssConstant.frDoorSwitchStatus))

    override fun getMainDoorState(): Int =
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            LXVehicleInfoKeyDoor, LxMeshVssConstant.flDoorSwitchStatus))


    override fun getViceHeatStatus(): Int =
            if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
            else LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            "LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.FRSeatVentilationState"))

    override fun getViceSeatStatus(): Int =
            if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
            else LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            "LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.FRSeatHeatState"))

    override fun getTaskMaster(): Int{
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        // A negative comparison means the current OTA version sorts before 4.6.0, which gives 0.
        // Version 4.6.0 itself and later give 1.
        val convertVersion = VersionUtils.comparatorVersionName(getOTACurrentVersion(), "4.6.0");
        return if (convertVersion < 0) 0 else 1
    }

    override fun getTrailerStatus(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val value = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.VehInfo.CarSettings.Maintain.RearLoadModeSetting"))
        // A value that does not parse to a map falls back to an empty map.
        var fromJson: MutableMap<String, Any> = LXJsonUtil.fromJson(value, object : TypeToken<MutableMap<String, Any?>?>() {}.type) ?: mutableMapOf()
        if (fromJson.isEmpty()) return 0
        // A missing or null "value" entry gives 0. Only a value whose text parses to 1 gives 1.
        val rearLoadModeSetting: Any = fromJson.get("value") ?: return 0
        return if (rearLoadModeSetting.toString().toInt() == 1) 1 else 0
    }

    override fun getAutomaticLockDoorState(): Int {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.automaticLockDoorState))
    }

    override fun getAutomaticUnLockDoorState(): Int {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.automaticUnLockDoorState))
    }

    override fun getAutoClimate(): Int {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.climatePathKey))
    }

    override fun getSafeLock(): Int? {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.safeLockPathKey))
    }

    override fun getVehicleLocation(): Any {
        // The location string is JSON-encoded again, so callers get it as a JSON string literal
        // and must decode it twice to reach the fields.
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else  "${LXJsonUtil.toJson(LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyLocation", "Vehicle.Location.CurrentLocationInfo")))}"
    }

    override fun getPMSystemFirstBootTime(): Long? {
        // isSupportPMSystem() must not return null, because `!!` throws on null. An unsupported
        // system returns -1 before the isReasonHome() check is made.
        if (!isSupportPMSystem()!!) { return -1 }
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToLong(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.PM_SYSTEM_FIRST_BOOT_TIME))
    }


    override fun getCloudPmEntity(): String? {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToString(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.PM_SYSTEM_CLOUD_ENTITY_INFO))
    }

    var fonrtTrunkSupportSwitch: Boolean = false
    override fun init() {
        super.init()
    }
}
