/*
 * Answers state queries for one vehicle by reading values from a VSS store and turning them into
 * the Int, String, Float, Long or Boolean the LXVehicleStateDelegate interface expects. Most
 * getters look up a value by a group key and a VSS path through XVssDataManager, convert it with
 * LxConvertUtils, and parse JSON values into small models through LXJsonUtil. Others forward to
 * the OTA, activation and maintenance helper singletons, to SpeechDelegate keyed by vin, or to
 * UpdateDataManager. Many getters first check isReasonHome() and call UN_SUPPORT when it is true,
 * and some call UN_SUPPORT with no check at all. A group of getters first asks PatchProxy.proxy,
 * using the shared changeQuickRedirect, and returns that result when it reports isSupported.
 * Derived getters build on the simple ones: the alarm count from tire warnings, the charging
 * status and mode from charge flags, the door and window totals, and the battery-temperature hint
 * from temperature, charge mode and keep-warm times.
 */
package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.common.model.AiSwitchModel
import com.velveria.lib.vehicle.limesh.x.common.model.HeatPreservationBean
import com.velveria.lib.vehicle.limesh.x.common.model.LiVehicleConfigBean
import com.velveria.lib.vehicle.limesh.x.common.model.VehicleAccountsModel
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleActiveDataHelper
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleOtaDataHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import com.velveria.lib.vehicle.limesh.x.utils.PathUtil
import com.velveria.lib.vehicle.limesh.x.utils.StringUtils
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.velveria.lib.vehicle.limesh.x.common.model.CampModeSupportTime
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.model.config.BleConfig
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.velveria.lib.vehicle.limesh.x.common.model.ChargingCalibrationModel
import com.velveria.lib.vehicle.limesh.x.common.model.ETCActiveStatusModel
import com.velveria.lib.vehicle.limesh.x.common.model.DspOtsdModel
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleMaintainDataHelper
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate.Companion.UN_SUPPORT
import com.velveria.lib.vehicle.limesh.x.utils.VersionUtils
import com.velveria.lib.vehicle.limesh.x.common.model.RemoteCabinRearview
import com.velveria.lib.vehicle.limesh.x.common.model.SentryRes
import com.velveria.lib.vehicle.limesh.x.common.model.LocationModel
import com.velveria.lib.vehicle.model.BasicConfigDataManager

/**
 * 车控 Api 实现：基本属性
 */
class LXLiMeshStateDelegate(override val vin: String, override val moduleCode: String, override val terminalCapable: TerminalCapable) : LXVehicleStateDelegate {

    /**
     * Holds XVssDataManager.getInstance() as fetched when the delegate is built. Some getters read
     * through this field and others call getInstance() on every read, so both paths go to whatever
     * object the singleton accessor returns.
     */
    private val dataManager = XVssDataManager.getInstance()

    /**
     * Parses the vehicle configuration code at Vehicle.Information.ConfigCode into a
     * LiVehicleConfigBean. The support checks lower down call it as their fallback when the Hpcm
     * diagnostic map cannot answer.
     */
    private fun getLiVehicleConfigBean(): LiVehicleConfigBean? {
        // This guard recurs across the class. When XLiMeshDataManager reports the app in the
        // foreground, UN_SUPPORT is invoked before any value is read. Whatever that call does
        // decides whether the read below is reached.
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.Information.ConfigCode")
        ).let {
            // An empty converted string gives null without calling the parser. Any other text goes
            // to LXJsonUtil.fromJson, and its nullable result is returned unchanged.
            if (it == "") null else LXJsonUtil.fromJson<LiVehicleConfigBean>(it, LiVehicleConfigBean::class.java)
        }
    }

    /**
     * 返回车主账号 ID，找不到时使用当前账号 ID
     */
    private fun getHandleAccounts(): String {
        // The account map is read through XLiMeshDataManager.obtainVssValue rather than
        // XVssDataManager, because the JsonPrimitive wrapper is needed below.
        val vssValue = XLiMeshDataManager.instance.obtainVssValue("Vehicle.Account.Cloud.VehicleAccounts")
        try {
            // When checkVssValid rejects the value, nothing is parsed and the method falls through
            // to the current terminal's account ID.
            if (PathUtil.checkVssValid(vssValue)) {
                // The VSS value is cast to JsonPrimitive and read as a string holding JSON. That
                // JSON maps account keys to VehicleAccountsModel. A failed cast or a parse error
                // is caught below.
                val map: HashMap<String, VehicleAccountsModel>? = LXJsonUtil.fromJson(
                    (vssValue?.value as JsonPrimitive).asString,
                    object : TypeToken<HashMap<String, VehicleAccountsModel>>() {}.type
                )
                if (map != null && map.isNotEmpty()) {
                    // Returns the key of the first entry whose role is exactly "X01-owner".
                    // HashMap iteration order is unspecified, so if several entries carry that
                    // role, which key comes back is not fixed.
                    for ((key, value) in map) {
                        if ("X01-owner" == value.role) {
                            return key
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so the caller still receives an account ID.
            e.printStackTrace()
        }
        // Fallback when no owner entry is found or parsing fails: the account ID of the current
        // terminal.
        return XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
    }

    /**
     * 判断当前是否为前台
     */
    private fun isReasonHome() =
        XLiMeshDataManager.instance.isAppForeground


    /**
     * Counts raised tire alarms. Each of the four tire warnings and the TPMS system status adds
     * one when its string is non-empty and parses to a positive integer, so the count runs from 0
     * to 5. Example: FL "1", FR "0", RL "", RR "2" and TPMS "0" give 2.
     */
    override fun getAlarmCount(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        var alarmCount = 0
        // Each of these tire getters runs its own foreground guard as well, so the guard is
        // checked several times per count.
        val flTireWarning = getFLTireWarning()
        val frTireWarning = getFRTireWarning()
        val rlTireWarning = getRLTireWarning()
        val rrTireWarning = getRRTireWarning()
        val tpmsSysSts: String = getTPMSSysSts()
        // toInt() on a non-empty string that is not an integer, such as "1.0", throws
        // NumberFormatException out of this method. StringUtils.isEmpty only protects against
        // empty input.
        if (!StringUtils.isEmpty(flTireWarning) && flTireWarning.toInt() > 0) {
            alarmCount += 1
        }
        if (!StringUtils.isEmpty(frTireWarning) && frTireWarning.toInt() > 0) {
            alarmCount += 1
        }
        if (!StringUtils.isEmpty(rlTireWarning) && rlTireWarning.toInt() > 0) {
            alarmCount += 1
        }
        if (!StringUtils.isEmpty(rrTireWarning) && rrTireWarning.toInt() > 0) {
            alarmCount += 1
        }
        if (!StringUtils.isEmpty(tpmsSysSts) && tpmsSysSts.toInt() > 0) {
            alarmCount += 1
        }
        return alarmCount
    }

    /**
     * Activation state comes straight from XVehicleActiveDataHelper and involves no VSS lookup
     * here.
     */
    override fun getActiveState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleActiveDataHelper.getActiveState()
    }


    /**
     * Authorization state is likewise taken from XVehicleActiveDataHelper after the guard.
     */
    override fun getAuthorizeState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleActiveDataHelper.getAuthorizeState()
    }

    /**
     * 预约升级
     */
    override fun getAppointmentTime(): Long {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The OTA appointment time is the OTA helper's appointmentTime property, returned as the
        // helper holds it.
        return XVehicleOtaDataHelper.instance.appointmentTime
    }

    /**
     * Getters shaped like this one have no data source in this class. The body is only the
     * UN_SUPPORT call, so the caller never receives a value read from the vehicle.
     */
    override fun getAutoLockCfg(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getAutoExtdHadlCfg(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getAPCtrlMode(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getACAUTOSwitch(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    /**
     * The AC switch is read from the FOffStatus path in the AC group. getRapidCoolHeatSwitch
     * treats any result above 0 as AC on.
     */
    override fun getACSwitch(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val obtainVssValue =
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyAC",
                "Vehicle.Cabin.AC.FOffStatus"
            )
        return LxConvertUtils.convertAnyToInt(obtainVssValue)
    }

    /**
     * Parses the BMS keep-warm JSON into HeatPreservationBean, giving null for an empty string.
     * Each getBMS* time getter calls this twice per call, so the value is read and parsed twice.
     */
    private fun getKeepWarm(): HeatPreservationBean? {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue(
            "LXVehicleInfoKeyAC",
            "Vehicle.APP.BMS.KeepWarm"
        )).let {
            if (it == "") null else LXJsonUtil.fromJson<HeatPreservationBean>(it, HeatPreservationBean::class.java)
        }
    }

    /**
     * The Xmode appointment value is turned into a string and passed through LXJsonUtil.toJson.
     * The result is embedded in a string template, so a null from toJson becomes the four-letter
     * text "null".
     */
    override fun getAcAppointmentData(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val obtainVssValue =
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyAcAppointment", "Vehicle.CarSettings.MoveOffOnTime.Xmode")
        return "${LXJsonUtil.toJson(LxConvertUtils.convertAnyToString(obtainVssValue))}"
    }

    /**
     * Returns false without a guard or a read, whatever the vehicle reports.
     */
    override fun getAcAppointmentSwitch(): Boolean {
        return false
    }

    override fun getAcAppointmentWorkingDay(): Boolean {
        return false
    }

    /**
     * Returns an empty string without a guard or a read.
     */
    override fun getAcAppointmentStartTime(): String {
        return ""
    }

    override fun getAcAppointmentTemp(): String {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getAcAppointmentSteerSet(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getAcAppointmentFlLevel(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getAcAppointmentFrLevel(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getAcAppointmentRlLevel(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getAcAppointmentRrLevel(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    /**
     * Reads the AI phone switch JSON under the BLE path. The path carries the {{AccountId}} token
     * exactly as written here, and findKeyByPathValue receives it that way.
     */
    override fun getAISwitchState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val vssResult =
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleDkConfig",
                "Vehicle.{{AccountId}}.BLE.UploadAIPhoneSwithInfo"
            )
        val bean = LXJsonUtil.fromJson<AiSwitchModel>(
            LxConvertUtils.convertAnyToString(vssResult),
            AiSwitchModel::class.java
        )
        // A missing value, or JSON that parses to null, gives 0 rather than an exception.
        if (bean == null) return 0
        return bean.aiswitch
    }

    /**
     * For this AC connection value, 2 is the reading that getChargingStatus, getChargingMode,
     * getChargeCurrent and getChargeVoltage treat as an AC charger being connected.
     */
    override fun getACChgrActualConnSts(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.Battery.ACChgrActualConnSts"
            )
        )
    }

    /**
     * The AC mode is taken from the FrtWindTempColor path and converted to Int without any further
     * mapping.
     */
    override fun getACMode(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyAC",
                "Vehicle.Cabin.AC.FrtWindTempColor"
            )
        )
    }

    override fun getACDeicingSwitch(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyAC",
                "Vehicle.Cabin.AC.DefrostModeStatus"
            )
        )
    }

    override fun getAirQuality(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyAC",
                "Vehicle.Cabin.AirPollutionIndex"
            )
        )
    }

    /**
     * The AC charge voltage is used by getChargeVoltage only when the AC connection state is 2.
     */
    override fun getACChargeVoltage(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyChargeDetail",
                "Vehicle.Powertrain.Battery.ACChargeVoltage"
            )
        )
    }

    /**
     * The AC charge current is used by getChargeCurrent only when the AC connection state is 2.
     */
    override fun getACChargeCurrent(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyChargeDetail",
                "Vehicle.Powertrain.Battery.ACChargeCurrent"
            )
        )    }

    /**
     * Only forwards to the interface's clear(). This class keeps no cache of its own to reset.
     */
    override fun clear() {
        super.clear()
    }

    /**
     * Looks up targetKey in the diagnostic Hpcm map and returns whether its value equals targetVal
     * exactly. When the map is missing, empty or lacks the key, the answer comes from action,
     * which defaults to false. Example: map {"hc_frunk":"1"} with ("hc_frunk","1") gives true,
     * while map {"x":"1"} defers to action.
     */
    private fun checkConfigIsSupport(targetKey: String, targetVal: String, action: () -> Boolean = { false }): Boolean {
        var diagHpcmMap: Map<String, String>? = LXJsonUtil.fromJson(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance()
                    .findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.HU.Diag.Hpcm")
            ), object : TypeToken<Map<String, String>>() {}.type
        )
        // A null parse result is replaced with an empty map, so the emptiness test below covers
        // both missing and empty JSON.
        if (diagHpcmMap == null) {
            diagHpcmMap = LinkedHashMap()
        }
        if (diagHpcmMap.isEmpty()) {
            return action()
        }
        // A key that is present but has a different value gives false without consulting action.
        // For example, "hc_frunk":"0" against target "1" gives false.
        val configValue = diagHpcmMap[targetKey]
            ?: return action()
        return configValue == targetVal
    }

    /**
     * While this is true, getSupportFrontTrunk goes on to the hc_frunk check. If it is false, that
     * getter reports 0 without reading config.
     */
    private var fonrtTrunkSupportSwitch = true
    /**
     * Parses the same Hpcm map as checkConfigIsSupport and returns its adas_options entry. A
     * missing map, an empty map or an absent key gives "2". This getter has no foreground guard.
     */
    override fun getAdasOptions(): String {
        var diagHpcmMap: Map<String, String>? = LXJsonUtil.fromJson(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance()
                    .findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.HU.Diag.Hpcm")
            ), object : TypeToken<Map<String, String>>() {}.type
        )
        if (diagHpcmMap == null) {
            diagHpcmMap = LinkedHashMap()
        }
        if (diagHpcmMap.isEmpty()) {
            return "2"
        }
        return diagHpcmMap["adas_options"] ?: "2"
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getBatteryEndurance(): Int {
        // Patch-routed getters share one shape. PatchProxy.proxy receives an empty argument array,
        // this instance, the shared redirect, a fixed numeric id per method and the return class.
        // When the result reports isSupported, its result is cast and returned and the local logic
        // is skipped.
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022129,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        } else {
            // UN_SUPPORT() runs when isReasonHome() is set. Its return value is unused, so the
            // VSS read below happens only if it returns normally.
            if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
            // Chooses the range source by endurance unit. 0x01 reads the WLTC pure-electric range,
            // 0x02 the CLTC final mileage result, and any other value the CLTC pure-electric
            // range. getEnduranceUnit may be called twice, and each call runs its own guard and
            // read.
            if (getEnduranceUnit() == 0x01) {
                // WLTC
                return LxConvertUtils.convertAnyToInt(
                    dataManager.findKeyByPathValue(
                        "LXVehicleInfoKeyEndurance",
                        "Vehicle.Cabin.WLTC.PureElecEnduranceMileInd"
                    )
                )
            } else if (getEnduranceUnit() == 0x02) {
                // CLTC
                return LxConvertUtils.convertAnyToInt(
                    dataManager.findKeyByPathValue(
                        "LXVehicleInfoKeyEndurance",
                        "Vehicle.Cabin.CLTC.MileageFinalResult"
                    )
                )
            } else {
                // CLTC
                return LxConvertUtils.convertAnyToInt(
                    dataManager.findKeyByPathValue(
                        "LXVehicleInfoKeyEndurance",
                        "Vehicle.Cabin.CLTC.PureElecEnduranceMileInd"
                    )
                )
            }
        }

    }

    /**
     * When the proxy does not handle the call, the result is RESSPowerBarCol. If that is 0 or
     * less, LowBatteryMode is returned instead. Example: bar colour 0 with low battery mode 1
     * gives 1, and bar colour 3 returns 3 without reading the mode.
     */
    override fun getBatteryAlarm(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022130,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        var result = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(
                "LXVehicleInfoKeyEndurance",
                "Vehicle.Powertrain.Battery.RESSPowerBarCol"
            )
        )
        if (result <= 0) {
            // 低电量模式
            result = LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                    "LXVehicleInfoKeyEndurance",
                    "Vehicle.Cabin.LowBatteryMode"
                )
            )
        }
        return result
    }

    override fun getBatteryInsulation(): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022201,
            arrayOf<Class<*>>(),
            Boolean::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        // Only the exact lowercase string "true" maps to true, so "TRUE", "1" or an absent
        // value give false. This getter and most below read XVssDataManager.getInstance(), not the
        // dataManager passed to the constructor.
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.ChargingPile.BatteryInsulation"
            )
        ) == "true"
    }

    /**
     * Patch-routed read of the charge-pilot PWM status from the charge group, converted to Int.
     */
    override fun getCPPWMSts(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022208,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.Battery.CPPWMSts"
            )
        )
    }

    /**
     * Returns the keep-warm end time as a Long. A null bean, a null field, the text "null" or "",
     * or text that is not a Long all give 0L. Example: "12345" gives 12345L and "12a" gives 0L.
     * getShowBMSTempHint reads 0 as meaning there is no end time.
     */
    override fun getBMSEndTime(): Long {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022233,
            arrayOf<Class<*>>(),
            Long::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Long
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        // getKeepWarm() runs a second time inside takeIf, so the StringUtils.isEmpty test is
        // applied to a fresh read, not to the value already being tested.
        return getKeepWarm()?.endTime?.takeIf { it != "null" && it != "" && !StringUtils.isEmpty(getKeepWarm()?.endTime) }?.toLongOrNull()
            ?: 0L
    }

    /**
     * Returns the keep-warm show count, with the same empty and parse rules as the end time.
     * getShowBMSTempHint allows the hint while this count is 3 or less within the first seven
     * days.
     */
    override fun getBMSShowNumber(): Long {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022234,
            arrayOf<Class<*>>(),
            Long::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Long
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return getKeepWarm()?.showNumber?.takeIf { it != "null" && it != "" && !StringUtils.isEmpty(getKeepWarm()?.showNumber) }?.toLongOrNull()
            ?: 0L
    }

    // 开始保温时间
    override fun getBMSStartTime(): Long {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022232,
            arrayOf<Class<*>>(),
            Long::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Long
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        // Gives 0L when the start time is missing or not a number. getShowBMSTempHint treats a
        // start of 0 as the first showing and returns 1.
        return getKeepWarm()?.startTime?.takeIf { it != "null" && it != "" && !StringUtils.isEmpty(getKeepWarm()?.startTime) }?.toLongOrNull()
            ?: 0L
    }

    /**
     * BLE getters like this have no local data path. If the proxy does not report isSupported,
     * UN_SUPPORT is invoked, and the value returned is only ever the proxy's result cast to the
     * return type.
     */
    override fun getBLEKeyVersion(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022270,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    override fun getBLEKeyPosition(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022269,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    override fun getBLESignalStatus(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022268,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    override fun getBleKeyEnabled(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022271,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    override fun getBleAerialStatus(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022272,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    override fun getBleConnectLimitTime(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022274,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    override fun getBleParkingDevice(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022273,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    /**
     * Same proxy-only shape, asking for BleConfig as the return class and casting the proxy result
     * to it.
     */
    override fun getBleConfig(): BleConfig {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022275,
            arrayOf<Class<*>>(),
            BleConfig::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as BleConfig
    }

    /**
     * Same proxy-only shape with a Byte return class, so the proxy result must be a boxed Byte for
     * the cast to succeed.
     */
    override fun getAutoUnlockLimitedFlag(): Byte {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022291,
            arrayOf<Class<*>>(),
            Byte::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Byte
    }

    override fun getBKeyLvngLckCmd(): Byte {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022290,
            arrayOf<Class<*>>(),
            Byte::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Byte
    }

    override fun getBKeyLkngNum(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022289,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }


    /**
     * When the proxy does not handle the call, the camp-mode JSON at
     * LxMeshVssConstant.campModeSupportTime in the scene group is parsed into CampModeSupportTime.
     * A null model or null value gives "0".
     */
    override fun getCampModeSupportTime(): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022285,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()

        val maxCampTime = LXJsonUtil.fromJson<CampModeSupportTime>(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyScene",
                    LxMeshVssConstant.campModeSupportTime
                )
            ), CampModeSupportTime::class.java
        ) as CampModeSupportTime?
        return maxCampTime?.value ?: "0"
    }

    /**
     * When the proxy does not handle the call, the canUpdateOTA property of the OTA helper is
     * returned.
     */
    override fun getCanUpdateOTA(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022144,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return XVehicleOtaDataHelper.instance.canUpdateOTA
    }

    /**
     * Parking availability is proxy-only. Without a supported proxy result, UN_SUPPORT is invoked.
     */
    override fun getCanParking(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022278,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
        return proxyResult.result as Int
    }

    override fun getCaseCoverStatus(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022259,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyUnity",
                "Vehicle.Body.DoorSwitchStatus.CaseCoverStatus"
            )
        )
    }

    /**
     * When the proxy does not handle the call, the result after the guard is an empty string, with
     * no VSS read.
     */
    override fun getChargeAppointTime(): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022225,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return ""
    }

    override fun getChargeApponumberTime(): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022224,
            arrayOf<Class<*>>(),
            String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return ""
    }

    /**
     * Door open states come from the door switch paths. getVehicleDoorState reports 1 when any of
     * the four doors reads nonzero.
     */
    override fun getBackLeftDoorState(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022177,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyDoor",
                "Vehicle.Body.DoorSwitchStatus.BackLeftDoor"
            )
        )
    }

    /**
     * Door lock states come from the DoorLockStatus paths. getDoorLockSwitch counts the car as
     * locked only when every door reads exactly 1.
     */
    override fun getBackLeftDoorLock(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022117,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int

        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyLock",
                "Vehicle.Body.DoorLockStatus.BackLeftDoor"
            )
        )
    }

    override fun getBackRightDoorState(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022176,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyDoor",
                "Vehicle.Body.DoorSwitchStatus.BackRightDoor"
            )
        )
    }

    override fun getBackRightDoorLock(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022118,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int

        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyLock",
                "Vehicle.Body.DoorLockStatus.BackRightDoor"
            )
        )
    }

    /**
     * Window positions are converted to Int. getVehicleWindowState reports 1 when any of the four
     * windows reads nonzero.
     */
    override fun getBackLeftWindowState(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022187,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyWindow",
                "Vehicle.Body.WindowPosition.BackLeftWindow"
            )
        )
    }

    override fun getBackRightWindowState(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            5022186,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyWindow",
                "Vehicle.Body.WindowPosition.BackRightWindow"
            )
        )
    }



    /************************charging状态接口************************/

    //充电状态
    override fun getChargingStatus(): Int {
        // From here on, guards use return UN_SUPPORT() as Int, so the call's result, cast to the
        // declared type, becomes this method's return value.
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // Six charge signals are read before the mapping below, even though some branches use only
        // ChargeStatus.
        val chargeStatusFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.ChargeStatus"
                        )
                )
        val acChgrActualConnStsFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.ACChgrActualConnSts"
                        )
                )
        val dcChrgngGunActuStsFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.DCChrgngGunActuSts"
                        )
                )

        val ScheduledChargingState: Int = LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.ChargingPile.ScheduledCharging.State"))

        val ChrgType: Int = (LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.ChargingPile.OGCType")))

        val ChrgComplete: Int = LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyCharge",
                "Vehicle.Powertrain.Battery.VehicleChrgComplete"))

        //是否预约中
        val scheduledPause = ScheduledChargingState == 1 && (acChgrActualConnStsFlag == 2 || ChrgType == 1)

        // Maps ChargeStatus to a status code: 1→130, 2→90, 3→50, 4→80, 6→140, 7→111, 8→81, 15→120.
        // Flag 5 gives 60 when VehicleChrgComplete is 1, else 30 when scheduledPause holds, else
        // 70. Any other flag gives 30 when scheduledPause holds, 11 when the AC connection is 2 or
        // the DC gun state is 1, else 10. scheduledPause needs ScheduledCharging.State 1 together
        // with AC connection 2 or OGCType 1.
        val chargingStatus = when (chargeStatusFlag) {
            15 -> 120
            1 -> 130 // 未充电
            2 -> 90 //需要启动充电
            3 -> 50 //准备充电
            4 -> 80 //充电完成未下枪
            // Example for flag 5: VehicleChrgComplete 0, schedule state 1 and AC connection 2 make
            // scheduledPause true, giving 30. With schedule state 0 the result is 70.
            5 -> if (ChrgComplete == 1) 60 else if (scheduledPause) 30 else 70 //充电完成
            6 -> 140 //慢充暂停充电
            7 -> 111 //快充停充电
            8 -> 81 //梯度预约小电流充电中
            else -> if (scheduledPause) 30 else if (acChgrActualConnStsFlag == 2 || dcChrgngGunActuStsFlag == 1) 11 else 10 //未知
        }

        return chargingStatus
    }

    //枪是否预约中
    override fun getChargingScheduleable(): Boolean {
        // Has no guard and no read. The result is whatever UN_SUPPORT yields, cast to Boolean.
        return LXVehicleDelegate.UN_SUPPORT() as Boolean
    }

    //枪当前充电模式(1:直流，2:交流)
    override fun getChargingMode(): Int {

        // DC takes priority. A DC gun state of 1 returns 1 before AC is read. An AC connection of
        // 2 returns 2, and otherwise the result is 0. getShowBMSTempHint treats 1 or 2 as wired
        // charging.
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        //1.DCChrgngGunActuSts = 1时一定表示直流充电
        val DCModeFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.DCChrgngGunActuSts"
                        )
                ) == 1

        if (DCModeFlag) {
            return 1
        }
        //2.ACChgrActualConnSts = 2时一定表示交流充电
        val ACModeFlag =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyCharge",
                                "Vehicle.Powertrain.Battery.ACChgrActualConnSts"
                        )
                ) == 2
        return if (ACModeFlag) {
            2
        } else 0
    }

    //充电桩类型
    fun getChargePileType(): Int {
        // The charge pile type is read through the dataManager field using the anchor and path
        // constants, with no foreground guard.
        val chargePileType =
                LxConvertUtils.convertAnyToInt(
                        dataManager.findKeyByPathValue(
                                ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                                Vehicle.Powertrain.ChargingPile.PILTYPE.path()
                        )
                )

        return chargePileType
    }

    //充电限制参数
    override fun getChargingLimit(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The charging limit is read from the charge group and returned as converted, with no
        // range checks.
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.ChargingPile.ChargingLimit"
                )
        )
    }

    //线充充电剩余时间
    override fun getChargeSurplusTime(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The remaining charge time is returned exactly as converted from the charge group.
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.Battery.ChargeSurplusTime"
                )
        )
    }

    //当前充电功率参数：CLTC或者WLTC
    override fun getChargePower(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The CLTC/WLTC preference is read under the account path. A value of 1 selects the WLTC
        // charge power, and any other value, including 0, selects CLTC.
        val type = LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyChargeDetail",
                        "Vehicle.{{AccountId}}.CarSettings.Preference.CLTCWLTC"
                )
        )
        val power = if (type == 1) {
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            "LXVehicleInfoKeyChargeDetail",
                            "Vehicle.Powertrain.Battery.WLTCChargePower"
                    )
            )
        } else {
            LxConvertUtils.convertAnyToInt(
                    XVssDataManager.getInstance().findKeyByPathValue(
                            "LXVehicleInfoKeyChargeDetail",
                            "Vehicle.Powertrain.Battery.CLTCChargePower"
                    )
            )
        }

        return power
    }

    /**
     * 电池充电里程，直流 充电接口 端电压 * 里程/电量 pntFrag标志值（0x3:WLTC 0x2:CLTC 0x1:NEDC）
     * 1.交流状态	>>>开通过M200的车机（消息Vehicle.Powertrain.Battery.DischargeStatus不存在）
     * 310.2V*（550-300）/（100-20）*1.08=1046km   310.2V*（650-300）/（100-20）*1.08=1461km
     * 318V*（400-200）/（90-10）*1.08=860km       318V*（500-200）/（90-10）*1.08=1287km
     * 768.8V*（880-370）/（100-20）*1.08=5337km   768.8V*（880-300）/（100-20）*1.08=6075km
     *
     * 2.放电状态	未开通M200的车机（消息Vehicle.Powertrain.Battery.DischargeStatus，未开通M200支持放电功能）
     * （310.2V-216V）*（550-300）/（100-20）*1.08=285km   （310.2V-216V）*（650-300）/（100-20）*1.08=399km
     * （318V-205.2V）*（400-200）/（90-10）*1.08=293km    （318V-205.2V）*（500-200）/（90-10）*1.08=438km
     * （768.8V-410V）*（880-370）/（100-20）*1.08=2535km  （768.8V-410V）*（880-300）/（100-20）*1.08=2885km
     */
    fun getChargeRange(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }

        // Reads the internal battery voltage and DischargeStatus as Floats. A nonzero
        // DischargeStatus takes huoFlag off the voltage before scaling, and zero scales the raw
        // voltage, matching the two cases in the KDoc. Both cases scale by (bettareFlag -
        // bettareBottomFlag) / (bettareFlag - bettareTopFlag) * yNormalFlag.
        val chargingVoltage =
                LxConvertUtils.convertAnyToFloat(
                        dataManager.findKeyByPathValue(
                                ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                                Vehicle.Powertrain.Battery.MSG_RESSInterVolt.path()
                        )
                )
        val dischargeState =
                LxConvertUtils.convertAnyToFloat(
                        dataManager.findKeyByPathValue(
                                ANCHOR_LX_VEHICLE_INFO_KEY_CHARGE,
                                Vehicle.Powertrain.Battery.DischargeStatus.path()
                        )
                )

        // Math.round on the Float product rounds to the nearest whole number, with halves rounded
        // up. Only the DischargeStatus test picks the formula; its actual value is not used in the
        // arithmetic.
        val range = Math.round(if (dischargeState != 0f) {
            (chargingVoltage - huoFlag) *
                    (bettareFlag - bettareBottomFlag) / (bettareFlag - bettareTopFlag) * yNormalFlag
        } else {
            chargingVoltage *
                    (bettareFlag - bettareBottomFlag) / (bettareFlag - bettareTopFlag) * yNormalFlag
        })
        return range.toInt()
    }

    /**
     * 放电状态值与电池内部电压乘积的绝对值除以1000，返回保留一位小数的字符串
     */
    override fun getChargeAv(): String {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as String
        }
        // Example: DischargeStatus -20 and voltage 400 give |−8000| / 1000 = 8.0, formatted as
        // "8.0". String.format without a Locale uses the default locale, so the decimal separator
        // can be a comma.
        val chargingVoltage =
                LxConvertUtils.convertAnyToFloat(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyChargeDetail",
                                "Vehicle.Powertrain.Battery.MSG_RESSInterVolt"
                        )
                )
        val dischargeState =
                LxConvertUtils.convertAnyToFloat(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyChargeDetail",
                                "Vehicle.Powertrain.Battery.DischargeStatus"
                        )
                )

        return String.format(
            "%.1f",
            kotlin.math.abs(dischargeState * chargingVoltage) / 1000.0
        )
    }

    /**
     * 充电电流乘充电电压后除以1000.0，返回保留一位小数的字符串
     */
    override fun getChargeAvOld(): String {

        // Multiplies current by voltage as Ints, then divides by 1000.0. Example: 32 A and 220 V
        // give 7040 / 1000.0 = 7.04, formatted as "7.0". With no charger connected, both values
        // are 0 and the result is "0.0". Each of the two getters runs its own guard.
        val surplusDouble = getChargeCurrent() * getChargeVoltage() / 1000.0
        return String.format("%.1f", surplusDouble)
    }

    //充电电流
    override fun getChargeCurrent(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // All four values are read before choosing. AC connection 2 wins first, then DC state 1
        // selects the off-board (OGC) current, and otherwise the result is 0. Example: AC 2 with
        // current 16 returns 16 even if the DC state is also 1.
        val acChgrActualConnSts = getACChgrActualConnSts()
        val acChargeCurrent = getACChargeCurrent()
        val dcChrgngGunActuSts = getDCChrgngGunActuSts()
        val ogcChargeCurrent = getOGCChargeCurrent()
        return if (acChgrActualConnSts == 2) acChargeCurrent else if (dcChrgngGunActuSts == 1) ogcChargeCurrent else 0
    }

    //充电电压
    override fun getChargeVoltage(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // Uses the same precedence as getChargeCurrent, so the current and voltage always come
        // from the same source: AC first, then DC, else 0.
        val acChgrActualConnSts = getACChgrActualConnSts()
        val dcChrgngGunActuSts = getDCChrgngGunActuSts()
        val acChargeVoltage = getACChargeVoltage()
        val ogcChargeVoltage = getOGCChargeVoltage()
        return if (acChgrActualConnSts == 2) acChargeVoltage else if (dcChrgngGunActuSts == 1) ogcChargeVoltage else 0
    }

    //已充的充电记录
    override fun getChargingRecord(): Int {
        return LXVehicleDelegate.UN_SUPPORT() as Int
    }

    //绑定充电车位
    override fun getChargingHere(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // Reads the ChargeHere flag under the scheduled-charging path, converted to Int.
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.ChargingPile.ScheduledCharging.ChargeHere"
                )
        )
    }

    //充电故障
    override fun getChargingFaultsTxt(): String {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as String
        }
        // Returns an empty fault text after the guard, with no VSS read.
        return ""
    }

    //续航校准值
    override fun getChargingCalibration(): String {

        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as String
        }
        //解析电池校准设置
        val bean =
                LXJsonUtil.fromJson<ChargingCalibrationModel>(
                        LxConvertUtils.convertAnyToString(
                                XVssDataManager.getInstance().findKeyByPathValue(
                                        "LXVehicleInfoKeyCharge",
                                        "Vehicle.VehInfo.CarCenter.ChargeManagement.ChargingCalibration"
                                )
                        ),
                        ChargingCalibrationModel::class.java
                )

        // A missing or unparsable calibration value, or a model whose value is null, gives "0".
        return bean?.value ?: "0"
    }

    //车辆连接状态
    override fun getConnectionStatus(): Int {
        // Has no guard and no read. The result is whatever UN_SUPPORT yields, cast to Int.
        return LXVehicleDelegate.UN_SUPPORT() as Int
    }

    //放电状态
    fun getCharge_status(): Int {
        TODO("Not yet implemented")
    }

    //放电状态
    override fun getDischargeState(): Int {
        return LXVehicleDelegate.UN_SUPPORT() as Int
    }

    //放电功能
    fun getChargingStatus2(): Int {
        TODO("Not yet implemented")
    }

    //封装充电口盖状态
    override fun getChrgPorLidSts(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        //优先使用新的字段
        val ChrgPorLidStsV2 =
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyUnity",
                        "Vehicle.Body.DoorSwitchStatus.ChrgPorLidStsV2"
                )

        // The newer V2 field wins whenever it is neither null nor an empty string. Its converted
        // value is returned as is, since the 1 branch and the else branch give the same number.
        if (ChrgPorLidStsV2 != null && ChrgPorLidStsV2 != "") {
            val ChrgPorLidStsV2Int = LxConvertUtils.convertAnyToInt(ChrgPorLidStsV2)
            return when (ChrgPorLidStsV2Int) {
                1 -> 1
                else -> ChrgPorLidStsV2Int
            }
        }

        val ChrgPorLidSts =
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyUnity",
                        "Vehicle.Body.DoorSwitchStatus.ChrgPorLidSts"
                )

        // Fallback to the older field: 2 becomes 1, null or "" gives 0, and any other value
        // returns its converted number. Example: with V2 absent, an old value of 2 gives 1 and 3
        // gives 3.
        if (ChrgPorLidSts != null && LxConvertUtils.convertAnyToInt(ChrgPorLidSts) == 2) {
            return 1
        }
        return if (ChrgPorLidSts == null || ChrgPorLidSts == "") 0 else LxConvertUtils.convertAnyToInt(
                ChrgPorLidSts
        )
    }

    /************************CONFIG状态接口************************/
    //ETC激活状态
    override fun getETCActiveStatus(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val bean = LXJsonUtil.fromJson<ETCActiveStatusModel>(
                LxConvertUtils.convertAnyToString(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyConfig",
                                "Vehicle.VehInfo.CarSettings.ETC.ActiveStatus"
                        )
                ),
                ETCActiveStatusModel::class.java
        )

        // A missing or unparsable ETC value gives 0. Otherwise activeStatus is returned as parsed.
        return bean?.activeStatus ?: 0
    }


    /************************DOOR状态接口************************/


    override fun getCopilotDoorState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyDoor",
                        "Vehicle.Body.DoorSwitchStatus.CopilotDoor"
                )
        )
    }



    /**
     * The underside door state is read through the dataManager field with anchor and path
     * constants rather than string keys.
     */
    fun getUndersideDoorState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_DOOR,
                        Vehicle.Body.DoorSwitchStatus.UndersideDoor.path()
                )
        )
    }

    /**
     * The bonnet state is read the same way as the underside door, through dataManager and its
     * anchor constant.
     */
    fun getBonnetDoorState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_DOOR,
                        Vehicle.Body.DoorSwitchStatus.BonnetDoor.path()
                )
        )
    }

    //取得车门是否上锁 0：未上锁；1：上锁
    override fun getDoorLockSwitch(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }

        // Reports 1 only when all four door locks read exactly 1. Any 0, 2 (unknown) or other
        // value makes it 0. Each lock getter runs its own guard.
        return if (getMainDoorLock() == 1
                && getCopilotDoorLock() == 1
                && getBackLeftDoorLock() == 1
                && getBackRightDoorLock() == 1
        ) {
            1
        } else {
            0
        }
    }

    //主驾车门锁状态 0：未上锁，1：上锁，2未知
    override fun getMainDoorLock(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The main driver lock is read through dataManager with anchor constants, while the other
        // three lock getters use string group keys.
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_LOCK,
                        Vehicle.Body.DoorLockStatus.MainDriverDoor.path()
                )
        )
    }

    //副驾车门锁状态 0：未上锁，1：上锁，2未知
    override fun getCopilotDoorLock(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyLock",
                        "Vehicle.Body.DoorLockStatus.CopilotDoor"
                )
        )
    }



    /************************WINDOW状态接口************************/

    override fun getMainWindowState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The main window is read through dataManager with anchor constants. The other windows use
        // the "LXVehicleInfoKeyWindow" string key.
        return LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                        ANCHOR_LX_VEHICLE_INFO_KEY_WINDOW,
                        Vehicle.Body.WindowPosition.MainWindow.path()
                )
        )
    }

    override fun getCopilotWindowState(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyWindow",
                        "Vehicle.Body.WindowPosition.CopilotWindow"
                )
        )
    }



    /************************ENDURANCE状态接口************************/
    fun getRemainingOilQuantity(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }

        // The lookup passes the literal path "100" under the endurance anchor. A null result gives
        // 0.
        val x = dataManager.findKeyByPathValue(
                ANCHOR_LX_VEHICLE_INFO_KEY_ENDURANCE, "100"
        )
        return x?.convertAnyToInt() ?: 0
    }


    fun getBatteryLevel(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // The lookup result is converted with the convertAnyToInt extension and not null-checked
        // first, unlike getRemainingOilQuantity.
        return dataManager.findKeyByPathValue(
                ANCHOR_LX_VEHICLE_INFO_KEY_ENDURANCE,
                Vehicle.Powertrain.Battery.Level.path()
        ).convertAnyToInt()
    }

    /**
     * 单位，km或者mile
     */
    override fun getEnduranceUnit(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // Reads the CLTC/WLTC preference with convertAnyBasicToInt. getChargePower reads the same
        // path under a different group. getBatteryEndurance and getFuelEndurance branch on 1 or 2
        // of this result.
        val x = dataManager.findKeyByPathValue(
                "LXVehicleInfoKeyEndurance",
                "Vehicle.{{AccountId}}.CarSettings.Preference.CLTCWLTC"
        )
        return LxConvertUtils.convertAnyBasicToInt(x)
    }

    fun getEnduranceKM(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        val enduranceUnit = getEnduranceUnit()
        // A unit equal to LXVehicleFunction.MILE returns the mile range. Every other unit returns
        // the km range.
        if (enduranceUnit == LXVehicleFunction.MILE) {
            return batteryRangeMile
        }
        return batteryRangeKM
    }




    //直流充电连接状态
    override fun getDCChrgngGunActuSts(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // A DC gun state of 1 is what the charge getters above treat as DC charging.
        return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                        "LXVehicleInfoKeyCharge",
                        "Vehicle.Powertrain.Battery.DCChrgngGunActuSts"
                )
        )
    }




    //EV电池告警状态
    override fun getEVBatteryAlarm(): Int {
        if (isReasonHome()) {
            return LXVehicleDelegate.UN_SUPPORT() as Int
        }
        // Runs its own guard, then delegates to getBatteryAlarm, which may return a proxy result.
        return getBatteryAlarm()
    }



    /**前备箱支撑杆开关状态**/

// region 空调
    override fun getEnvTemperature(): Float {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val json = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyAC", "Vehicle.VehInfo.CarControl.Hvac.DspOtsdTemp")
        // Parses the outside temperature JSON and converts its value string with toFloatOrNull.
        // Example: "-3.5" gives -3.5f, and a missing model or "abc" gives 0f. A 0f reading passes
        // getShowBMSTempHint's below-5 test.
        val dspOtsdModel = LXJsonUtil.fromJson<DspOtsdModel>(
            LxConvertUtils.convertAnyToString(
                json
            ), DspOtsdModel::class.java
        )
        return dspOtsdModel?.value?.toFloatOrNull() ?: 0f
    }
// endregion

// region 胎压

    override fun getFLTirePressure(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // Tire pressures and temperatures are returned as raw strings with no numeric parsing.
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
     * Has no data source here. The body is only the UN_SUPPORT call.
     */
    override fun getFLDoorAutoManuFdk(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getFRDoorAutoManuFdk(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    /**
     * This warning string is parsed as an integer by getAlarmCount, which counts it when it is
     * positive.
     */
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
        // The fridge temperatures, remaining time and mode are read from the fridge group by
        // LxMeshVssConstant paths and converted to Int without mapping.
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
        // Has no foreground guard. The toJson result goes into a string template, so a null from
        // toJson becomes the text "null".
        val appointInfoJson = LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyFridge",
                "Vehicle.CarSettings.Xmode.ReserveFridge"
            )
        )
        return "${LXJsonUtil.toJson(appointInfoJson)}"
    }

    /**
     * 冰箱开关
     */
    override fun getFridgeSW(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        val fridgeState = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.actWorkSts)
        // Working states 0, 4 and 5 count as off (0). Any other converted value, including ones
        // not listed, counts as on (1). Example: 2 gives 1 and 5 gives 0.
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
        // Off states give 0. Otherwise the fridge mode value is read and returned, so the result
        // is a mode code rather than 1.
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
        // The value is read once and converted twice. Example: 3 returns 3 and 4 returns 0.
        val fridgeState = XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.actWorkSts)
        // the converted value is compared against the off states
        return if (!listOf(0, 4, 5).contains(LxConvertUtils.convertAnyToInt(fridgeState))) LxConvertUtils.convertAnyToInt(fridgeState) else 0
    }
// endregion

// region 后备箱
    override fun getFrontTrunkState(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // The front trunk state comes from the DoorLockStatus path under the door group.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance()
            .findKeyByPathValue("LXVehicleInfoKeyDoor", "Vehicle.Body.DoorLockStatus.FrontTrunkDoor"))
    }
// endregion

// region 能量
    override fun getFuelEndurance(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // A unit of 1 reads the WLTC fuel range, and anything else reads CLTC. There is no
        // separate 0x02 branch as in getBatteryEndurance.
        val unit = getEnduranceUnit()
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
        // The fuel level warning is read through dataManager under the endurance group and
        // converted to Int.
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
        // OTA progress flags in this region come from the OTA helper after the guard.
        return XVehicleOtaDataHelper.instance.getIsAfootOTA()
    }

    override fun getEstimatedInstallTime(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVehicleOtaDataHelper.instance.estimatedInstallTime
    }

    override fun getEstimatedInstallTimeStr(): String {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        return XVehicleOtaDataHelper.instance.estimatedInstallTimeStr
    }

    override fun getExpireCount(): Int {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // The expired maintenance count comes from XVehicleMaintainDataHelper.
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
        // Function availability for summon self-check is returned as a raw string from its own
        // group.
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue(
            "LXVehicleSummonSelfCheck",
            "Vehicle.ParkMeshAgent.Park.FuncAvlblSts"))
    }

    override fun getIndoorTemperature(): Float {
        if(isReasonHome()) LXVehicleDelegate.UN_SUPPORT.invoke()
        // The in-car temperature is converted straight to Float from the AC group.
        return LxConvertUtils.convertAnyToFloat(XVssDataManager.getInstance().findKeyByPathValue(
            "LXVehicleInfoKeyAC",
            "Vehicle.Cabin.AC.FrtACIncarTemp"))
    }

    /**
     * Has no guard. Parses the Hpcm map and returns its hmi_platform entry, or "0" when the map or
     * entry is missing.
     */
    override fun getHmiPlatform(): String {
        return LXJsonUtil.fromJson<MutableMap<String, String>>(
            LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyConfig",
                "Vehicle.HU.Diag.Hpcm")),
            object : TypeToken<MutableMap<String, String>>() {}.type)?.get("hmi_platform") ?: "0"
    }
// endregion


    override fun getIsOTAEffective(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // When getIsUpdateOTA returns 1, getShowBMSTempHint stops showing its hint.
        return XVehicleOtaDataHelper.instance.getIsOTAEffective()
    }

    override fun getIsUpdateOTA(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.instance.getIsUpdateOTA()
    }

    override fun getKeyInVehicle(): Int {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getLRearMirro(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // A raw value of 0 is reported as 1, anything else as 0
        return if (LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyUnity", "Vehicle.Body.RearMirro.LRearMirro")) == 0) 0x01 else 0x00
    }

    override fun getLowBatteryMode(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // Reads LowBatteryMode through dataManager, the same path getBatteryAlarm falls back to.
        return LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(
                "LXVehicleInfoKeyEndurance",
                "Vehicle.Cabin.LowBatteryMode"
            )
        )
    }

    override fun getLowVolEngyMngtMd(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The low-voltage energy management mode is read from the fridge group by its constant
        // path.
        val value =
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.lowVolEngyMngtMd)
        return LxConvertUtils.convertAnyToInt(value)
    }

    override fun getMSGDCDCFltLvl(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyWarning",
                "Vehicle.MSG.MSG_DCDCFltLvl"
            )
        )
    }


    override fun getMainDoorState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyDoor",
                "Vehicle.Body.DoorSwitchStatus.MainDoor"
            )
        )
    }

    /**
     * Has no guard. Reads the front-left seat ventilation state, while getMainSeatStatus reads the
     * front-left heat state.
     */
    override fun getMainHeatStatus(): Int {
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySeat",
                "Vehicle.Cabin.Seat.FLSeatVentilationState"
            )
        )
    }

    override fun getMainSeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySeat",
                "Vehicle.Cabin.Seat.FLSeatHeatState"
            )
        )
    }


    /**
     * Returns the maintenance helper's info object unchanged, typed as Any.
     */
    override fun getMaintInfo(): Any {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintInfo()
    }

    /**
     * The maintenance getters from here to getMaintainMinDays, and the spark plug and min ones
     * further down, guard and then forward to XVehicleMaintainDataHelper with no conversion here.
     */
    override fun getMaintainAcfilterDays(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainAcfilterDays()
    }

    override fun getMaintainAcfilterExpirationDate(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainAcfilterExpirationDate()
    }

    override fun getMaintainAcfilterKM(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainAcfilterKM()
    }

    override fun getMaintainAcfilterLevelId(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainAcfilterLevelId()
    }

    override fun getMaintainAcfilterName(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainAcfilterName()
    }

    override fun getMaintainAcfilterShow(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainAcfilterShow()
    }

    override fun getMaintainCoolfuildDays(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainCoolfuildDays()
    }

    override fun getMaintainCoolfuildExpirationDate(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainCoolfuildExpirationDate()
    }

    override fun getMaintainCoolfuildKM(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainCoolfuildKM()
    }

    override fun getMaintainCoolfuildLevelId(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainCoolfuildLevelId()
    }

    override fun getMaintainCoolfuildName(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainCoolfuildName()
    }

    override fun getMaintainCoolfuildShow(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainCoolfuildShow()
    }

    override fun getMaintainGearbrakeoilDays(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainGearbrakeoilDays()
    }

    override fun getMaintainGearbrakeoilExpirationDate(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainGearbrakeoilExpirationDate()
    }

    override fun getMaintainGearbrakeoilKM(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainGearbrakeoilKM()
    }

    override fun getMaintainGearbrakeoilLevelId(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainGearbrakeoilLevelId()
    }

    override fun getMaintainGearbrakeoilName(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainGearbrakeoilName()
    }

    override fun getMaintainGearbrakeoilShow(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainGearbrakeoilShow()
    }

    override fun getMaintainMaxDays(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMaxDays()
    }

    override fun getMaintainMaxExpirationDate(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMaxExpirationDate()
    }

    override fun getMaintainMaxKM(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMaxKM()
    }

    override fun getMaintainMaxLevelId(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMaxLevelId()
    }

    override fun getMaintainMaxName(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMaxName()
    }

    override fun getMaintainMaxShow(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMaxShow()
    }

    override fun getMaintainMinDays(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinDays()
    }


//    <editor-fold desc="安全 - SAFETY">

    fun getInsideREC(): Boolean? {
        // UN_SUPPORT here is the same companion member imported directly, so these guards behave
        // like the LXVehicleDelegate.UN_SUPPORT ones.
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // A null lookup gives null. Otherwise the result is true unless the converted value is 1,
        // and the inner return leaves the function. Example: 1 gives false and 0 gives true.
        return dataManager.findKeyByPathValue(
            LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.insideREC
        )?.let {
            return LxConvertUtils.convertAnyToInt(it) != 1
        }
    }

    fun getTienan(): Int {
        /**
         * 0:none
         * 1:故障
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // The tire fault flag uses convertAnyBasicToInt rather than convertAnyToInt.
        return LxConvertUtils.convertAnyBasicToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.tire)
        )
    }

    override fun getOtherWarning(): Any {
        // The throw expression means this getter never returns a value normally.
        throw UN_SUPPORT.invoke()
    }

    /**
     * Has no data path and returns null.
     */
    fun getTheftIndicatorStatus(): String? {
        /** TSM */
        return null
    }

    fun getTheftRecordLevels(): String? {
        /** TSM */
        return null
    }

    fun getAntiTheft(): Int {
        /**
         * 0:UNKNOWN
         * 1:正常
         * 2:非法入侵
         * 3:问题
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // steal and goIntoCarPrevention are read before the chain. The chain needs the vehicle,
        // mobile and switch prevention values each exactly 1, and the first one that is not 1 ends
        // with 3. With all three at 1: steal 1 gives 2, else goIntoCarPrevention 1 gives 3, else
        // 1. Example: 1, 1, 1 with steal 0 and prevention 0 gives 1.
        val goIntoCarPrevention = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPrevention)
        )
        val steal = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.steal)
        )
        var result = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPreventionVehicle)
        )
        if (result == 1) {
            result = LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPreventionMobile)
            )
            if (result == 1) {
                result = LxConvertUtils.convertAnyToInt(
                    dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.goIntoCarPreventionSwitch)
                )
                if (result == 1) {
                    if (steal == 1) {
                        return 2
                    } else {
                        if (goIntoCarPrevention == 1) {
                            return 3
                        } else {
                            return 1
                        }
                    }

                } else {
                    return 3
                }
            } else {
                return 3
            }
        } else {
            return 3
        }
    }

    fun getAlarm(): Int {
        /**
         * HardWire 开关
         * 0:UNKNOWN
         * 1:ON
         * 2:OFF
         */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // The hardwire alarm value is returned via convertAnyBasicToInt, unmapped.
        return LxConvertUtils.convertAnyBasicToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.alarm)
        )
    }

    fun getCameraRecord(): Int {
        /**
         * 0:unavailable
         * 1:off
         * 2:on
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        var originValue = LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.cameraRecord)
        )

        // Swaps the raw codes: raw 1 gives 2, raw 2 gives 1, and anything else gives 0.
        if (originValue == 1) {
            return 2
        } else if (originValue == 2) {
            return 1
        }
        return 0
    }

    fun getAlarmLock(): Int {
        /**
         * 0:none
         * 1:解锁
         * 2:锁上
         */
        return 0;
    }

    fun getAlarmFoot(): Any? {
        return null
    }

    fun getSmartPlate(): Map<String, Any>? {
        /** TSM */
        return null
    }

    fun getRAD(): Any? {
        return null;
    }

    fun getRadarStatus(): Int {
        /**
         * 0:none
         * 1:显示雷达图标，HU报的是503码，APP也显示PDC故障弹层
         * 2:整车模型会显示雷达工作状态，且HU会显示图标
         */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        var wayOne = LxConvertUtils.convertAnyToString(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.radarStatus)
        )

        // The string match is exact and case-sensitive, so "on" or "ERROR" gives 0.
        if (wayOne == "ON") {
            return 2
        } else if (wayOne == "Error") {
            return 1
        }

        return 0
    }

    fun getUnavailableRemoteControl(): List<String>? {
        /**
         * 当前禁用的远程控制，比如禁止上锁则对车机返回lock
         */
        return null
    }

    fun getAHudHighlightWarning(): Int {
        // Has no guard. Both values must be actual Booleans, so string "true" values fall to 0.
        // Example: topCar true with forwardCollision false gives 1.
        val topCar = dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.topCar)

        val forwardCollision =
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.forwardCollision)

        if (topCar is Boolean && forwardCollision is Boolean) {
            if (topCar || forwardCollision) {
                return 1
            } else {
                return 0
            }
        }

        return 0;
    }

    fun getAutoLockingStatus(): Int {
        /**
         * 0:正常;
         * 1:抽象值
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // 读取离车加锁配置
        var wayOne =
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeySecurity, LxMeshVssConstant.autoLockingStatus)

        // Walks four Boolean checks in order. A false at any step returns 1, and all four true
        // returns 0. A null at any step leaves the nested blocks and reaches the final return 0.
        // Example: auto-lock true with park check null gives 0, and auto-lock true, park true,
        // approach false gives 1.
        if (wayOne != null) {
            if (LxConvertUtils.convertAnyToBoolean(wayOne)) {
                // 监测泊车
                var parkCheck = dataManager.findKeyByPathValue(
                    LXVehicleInfoConstant.modeKeySecurity,
                    LxMeshVssConstant.autoLockingStatusParkCheck
                )
                if (parkCheck != null) {
                    if (LxConvertUtils.convertAnyToBoolean(parkCheck)) {
                        // 监测接近
                        var fakeCheck = dataManager.findKeyByPathValue(
                            LXVehicleInfoConstant.modeKeySecurity,
                            LxMeshVssConstant.autoLockingStatusFakeCheck
                        )
                        if (fakeCheck != null) {
                            if (LxConvertUtils.convertAnyToBoolean(fakeCheck)) {
                                // 电子钥匙
                                var lockKeyCheck = dataManager.findKeyByPathValue(
                                    LXVehicleInfoConstant.modeKeySecurity,
                                    LxMeshVssConstant.autoLockingStatusLockKeyCheck
                                )
                                if (lockKeyCheck != null) {
                                    if (LxConvertUtils.convertAnyToBoolean(lockKeyCheck)) {
                                        return 0
                                    } else {
                                        return 1
                                    }
                                }
                            } else {
                                return 1
                            }
                        }
                    } else {
                        return 1
                    }
                }
            } else {
                return 1
            }
        }
        return 0
    }

//    </editor-fold>

    override fun getOTAApponumbermentTime(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The OTA appointment time and version strings below come from OTA helper properties after
        // the guard.
        return XVehicleOtaDataHelper.instance.OTAApponumbermentTime
    }

    override fun getOTABaselinePath(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.instance.OTABaselinePath
    }

    override fun getOTACurrentVersion(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The current OTA version drives the version comparisons in getNeedFamily,
        // getRouse5GStatus and getTaskMaster.
        return XVehicleOtaDataHelper.instance.OTACurrentVersion
    }

    override fun getOTATargetVersion(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.instance.OTATargetVersion
    }

    override fun getOTAVersionStr(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.instance.OTAVersionStr
    }

    override fun getNormalUpgrade(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.instance.normalUpgrade
    }

    override fun getOtaInfo(): String {
        // The throw expression means this getter never returns a value normally.
        throw UN_SUPPORT.invoke()
    }

//    <editor-fold desc=”END”>

//    </editor-fold>

    override fun getMaintainSparkplugKM(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugKM()
    }

    override fun getMaintainMinKM(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinKM()
    }

    override fun getMaintainSparkplugName(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugName()
    }

    override fun getMaintainMinName(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinName()
    }

    override fun getMaintainSparkplugLevelId(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugLevelId()
    }

    override fun getMaintainSparkplugShow(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugShow()
    }

    override fun getMaintainMinLevelId(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinLevelId()
    }

    override fun getMaintainMinShow(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinShow()
    }


    override fun getMaintainMinExpirationDate(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinExpirationDate()
    }

    override fun getMaintainSparkplugExpirationDate(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugExpirationDate()
    }

    override fun getMaintainSparkplugDays(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainSparkplugDays()
    }


//    <editor-fold desc=”END”>

    fun getFuelLow(): Any? {
        return null
    }

    fun getAdbleLight(): Any? {
        return null;
    }


    override fun getPowerBatteryType(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The power battery type is read from the charge group and converted to Int.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.Battery.PowerBatteryType"))
    }

    fun getBatteryPreHeat(): Any? {
        return null;
    }

//    <editor-fold desc=”END”>

    fun getCLS(): Int {
        /** 1 自锁/自解锁生效；0、缺省 自锁/自解锁失效 */
        return 0;
    }

    fun getVTX(): Int {
        /** 1 主动声浪生效；0、缺省 主动声浪失效 */
        return 0;
    }

    fun getDepartTimeSwitch(): Int {
        /** 1 离车指纹生效；0、缺省 离车指纹失效 */
        return 0;
    }

    fun getDepartCfgName(): String {
        return "";
    }

    fun getDepartCfg(): Any? {
        return null
    }

    fun getVehicleSettingUnity(): Any {
        return 1
    }

    fun getChargeAnlysSw(): Int? {
        /**
         * 0 关闭，1打开
         * */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // A null lookup gives null. Otherwise the converted value is returned through the inner
        // return.
        return dataManager.findKeyByPathValue(
            LXVehicleInfoConstant.modeKeyCharge, LxMeshVssConstant.chargeAnlysSw
        )?.let {
            return LxConvertUtils.convertAnyToInt(it)
        }
    }

    fun getFaultLampAlarm(): Any? {
        return null;
    }


    fun getAlarmEnviroment(): Int {
        return 0;
    }

//    <editor-fold desc=”END”>

    override fun getPosition(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // A travel status of 4 is returned as 4. Every other value, including a missing one, gives
        // 0.
        val appTravelStatus = LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.Cabin.TravelStatus")
        )
        return if (appTravelStatus == 4) {
            4
        } else {
            0
        }


    }

    fun getBatteryStatus(): Any? {
        return null
    }

    fun getCruise(): Int {
        /**
         * 具体理解是这样，目前cruise字段控制的包含 内循环、外循环、主动降噪 三种功能，如果用户打开其中一种功能，这个字段请传0，这三种功能都关闭，这个字段请传1。这个回传后，我们这边的空调页面的内循环、外循环、主动降噪图标不显示，文案显示为“开启”
         * 严谨一些，我们这边的消息是这样判断的：
         * cruise传0显示消息：“内循环”+“积极降噪”+“车尾风扇”已开启；
         * cruise传1显示消息：“内循环”+“积极降噪”+“车尾风扇”已关闭；
         */

        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }

        // The cruise flag is read through dataManager using the AC mode constant.
        return LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue(LXVehicleInfoConstant.modeKeyAC, LxMeshVssConstant.cruise)
        )


    }


//    </editor-fold>


    override fun getMileageEnergyBasic(): String {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // Concatenating "" with a nullable toJson result gives the text "null" when toJson returns
        // null.
        return "" + LXJsonUtil.toJson(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyMileageEnergy", "Vehicle.Carcenter.Trip.Total")
            )
        )
    }

    /**
     * 极速加热制冷（急速加热、急速制冷）
     */
    override fun getNeedRapidCoolheat(): Int {
        // As an if-expression, the guard branch's value is what UN_SUPPORT yields.
        return if (isReasonHome()) {
            UN_SUPPORT.invoke()
        } else {
            // Reads exSpeedStatus from the AC group. getRapidCoolHeatSwitch reads the same
            // constant from the seat group.
            LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyAC", LxMeshVssConstant.exSpeedStatus)
            )
        }
    }

    fun getSCU(): Int {
        /**
         * sCUAxisPress
         * sCUBeltPinPress
         * 返回1 没有付费
         */

         return 1
    }

    override fun getNeedACAUTO(): Int {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedAppointmentAC(): Int {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedApponumbermentAC(): Int {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedParking(): Map<String, Int> {
        throw UN_SUPPORT.invoke()
    }

    override fun getNeedFamily(): Int {
        /**
         * family 字段：OTA 当前版本 compareTo("4.3.0")
         * 大于等于 1；小于 0
         * */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }


        // Returns 1 when comparing the current OTA version with "4.3.0" gives 0 or more, and
        // otherwise 0. getOTACurrentVersion repeats the guard.
        return if (VersionUtils.comparatorVersionName(getOTACurrentVersion(), "4.3.0") >= 0) {
            1
        } else {
            0
        }
    }

    fun getVehicleCardVersion(): Any? {
        return null
    }

    fun getActiveCurrentStage(): Int {
        /** 主动声浪 0 关闭,1低档开启,2中档开启,3高档开启 */
        return 0
    }

    //    </editor-fold>

    override fun getParkPhotoState(): Int {
        /**
         * parkPhotoState
         * */
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // Reads parkPhotoState under the location group. getVehiclePhotoTime reads the same
        // constant under the photo group as a Long.
        return LxConvertUtils.convertAnyToInt(
            dataManager.findKeyByPathValue("LXVehicleInfoKeyLocation", LxMeshVssConstant.parkPhotoState)
        )
    }

    override fun getPosServiceState(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyLocation", "Vehicle.CarSettings.Privacy.PosService")
        )
    }

    override fun getParkPhotoSW(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The ParkPhotoSw path carries the {{AccountId}} token and is converted with
        // convertAnyBasicToInt.
        return LxConvertUtils.convertAnyBasicToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyPhoto", "Vehicle.{{AccountId}}.CarSettings.Lab.ParkPhotoSw"))
    }

    fun getDistanceToEmpty(): Any? {
        return null
    }

    fun getD18statText(): String {
        /**
         *  取值范围：前排开关,副驾开关,二排开关,三排开关
         */
        return ""
    }

    fun getD18statAll(): Any? {
        return null
    }

    fun getScuMode(): Int {
        /** 驾驶模式（1-4只是其中一种值的标识，实际这里的值请以VSS来传） 1  静谧 2 舒适 3 运动 4 自定义 */
        return 1;
    }

    fun getRelaxationApostasis(): Any? {
        return null
    }

    //<editor-fold desc=“Collision”>
    /**
     * 车辆状态信息
     * 是否是事故车 true/false
     */
    fun getCollision(): Any? {
        /** 解析key：collision */
        return null;
    }
//</editor-fold>    //<editor-fold desc=“Collision”>
    /**
     * 越野版车辆状态信息
     *  DrvScnOffHiCtrlAppInfo 非越野版 0,
     *  已处于越野状态 1,
     *  请尽快进行电气化检修 2
     */
    fun getCheckcar(): Int {
        /** 解析key：checkcar */
        return 0;
    }
//</editor-fold>
    fun getDisFlag(): Map<String, Any> {
        /** 解析key：DisFlag */
        return mapOf();
    }

    fun getSysFailure(): Any? {
        /** 解析key：sysFailure */
        return null;
    }

    fun getTestMode(): Int {
        return 0;
    }

    /// Jeep
    ///峰乐娱乐余量
    fun getEnTotal(): Int {
        return 0;
    }

    ///峰乐娱乐权限
    fun getEnAvailable(): Boolean {
        return false
    }

    fun getWifiOpen(): Boolean {
        return false
    }

    fun getWifiConnectedOtherNum(): Int {
        return 0;
    }

    fun getWifiOpenSwitch(): Boolean {
        return false
    }

    /// 啟停狀態
    fun getStartStsValue(): Int {
        // The start-stop values come from UpdateDataManager properties, with no guard.
        return UpdateDataManager.getInstance().startStsValue
    }

    ///啟停等級
    fun getStartLevelInfo(): Int {
        return UpdateDataManager.getInstance().startLevelInfo
    }

    ///啟停開關值
    fun getStartSwitchValue(): Int {
        return UpdateDataManager.getInstance().startSwitchValue
    }

    ///啟停是否顯示
    fun getStartStsShow(): Int {
        return UpdateDataManager.getInstance().startStsShow
    }

    fun getKSteer(): Any? {
        return null
    }

    override fun getOnboardPluginSocketGroundTipSts(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginSocketGroundTipSts")
        )
    }

    override fun getPositionIndicatorStatus(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyUnity", "Vehicle.Body.Light.LicLghtSts")
        )
    }

    fun getAFP(): Any? {
        return null
    }

    fun getDRS(): Any? {
        return null
    }

    fun getMPO(): Any? {
        return null
    }

    fun getActiveSound(): Any? {
        return null
    }

    fun getACCIndicatorStatus(): Int {
        /**
         * 0 无效
         * 1 受约束，主动驾驶辅助功能受限
         * 2 严重受限，主动驾驶辅助关闭
         */
        return 0;
    }

    fun getVehicleSettingSystem(): Int? {
        return null;
    }

    fun getAutoStopDetect(): Any? {
        return null
    }
    //    <editor-fold desc=”END”>

    fun getChargeCableInfo(): Any? {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // Returns the raw lookup result without conversion, so the caller gets whatever type the
        // store holds.
        return dataManager.findKeyByPathValue("LXVehicleInfoKeyCharge", CHARGE_CABLE_INFO)
    }

    fun getLdws(): Any? {
        /**  ???数据源的key */

        return null;

    }

    override fun getOnboardPluginProtocolSts(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginProtocolSts")
        )
    }

    override fun getOnboardPluginConnSts(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.VehInfo.CarCenter.ChargeManagement.OnboardPluginConnSts")
        )
    }

    fun getD16stat(): Any? {
        return null
    }

    override fun getOGCChargeVoltage(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        // The OGC voltage and current are chosen by getChargeVoltage and getChargeCurrent when the
        // DC gun state is 1 and AC is not connected.
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyChargeDetail",
                "Vehicle.Powertrain.Battery.OGCChargeVoltage")
        )
    }

    override fun getOGCChargeCurrent(): Int {
        if (isReasonHome()) {
            UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyChargeDetail",
                "Vehicle.Powertrain.Battery.OGCChargeCurrent")
        )
    }
    //    </editor-fold>



    override fun getSceneMode(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The scene mode is read from the scene group by its constant path.
        val value = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyScene", LxMeshVssConstant.sceneModeState)
        return LxConvertUtils.convertAnyToInt(value)
    }


    override fun getRLTirePressure(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyHealth", "Vehicle.Chassis.Tire.RLTirePressure"))
    }

    override fun getRRTirePressure(): String {
        // Has no guard, unlike the other tire getters around it.
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyHealth", "Vehicle.Chassis.Tire.RRTirePressure"))
    }

    override fun getRLTireTemp(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyHealth", "Vehicle.Chassis.Tire.RLTireTemp"))
    }

    override fun getRRTireTemp(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyHealth", "Vehicle.Chassis.Tire.RRTireTemp"))
    }

    override fun getRLTireWarning(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyWarning", "Vehicle.Chassis.Tire.RLTireWarning"))
    }

    override fun getRRTireWarning(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyWarning", "Vehicle.Chassis.Tire.RRTireWarning"))
    }

    override fun getSBRStatus(): Byte {
        // Returns what UN_SUPPORT yields directly, typed as Byte.
        return LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getRouseStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The wake status is the 5G status, so it also depends on the current OTA version.
        return getRouse5GStatus()
    }

    override fun getResidueFuel(): Int {
        return LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getResidueBattery(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The remaining battery value is read through dataManager under the endurance group.
        return LxConvertUtils.convertAnyToInt(dataManager.findKeyByPathValue("LXVehicleInfoKeyEndurance", "Vehicle.Powertrain.Battery.ResidueBattery"))
    }

    override fun getRouse5GStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // Before 5.0.0 the 5G link is judged from the xcu and hu-f connections
        return if (VersionUtils.comparatorVersionName(getOTACurrentVersion(), "5.0.0") < 0) {
            val xcuStatus = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.ConnectManager.ConnectStatus.xcu"))
            val hufStatus = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.ConnectManager.ConnectStatus.hu-f"))
            // Example before 5.0.0: xcu "true" with hu-f "false" gives 0, and both "true" give 3.
            if ("true" == xcuStatus && "true" == hufStatus) 3 else 0
        } else {
            val sts5g = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.ConnectManager.ConnectStatus.5G"))
            // 0x0003 is the same value 3 as in the older branch, so both branches report 3 or 0.
            if ("true" == sts5g) 0x0003 else 0x0000
        }
    }

    override fun getReserveStartTime(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val json = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.ReserveStartTime"))
        // StringBuilder.append of a null toJson result writes the text "null".
        return StringBuilder().append(LXJsonUtil.toJson(json)).toString()
    }

    override fun getReserveFinishTime(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val json = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.NewReserveFinishTime"))
        return StringBuilder().append(LXJsonUtil.toJson(json)).toString()
    }

    override fun getSRSeatVenStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.SRSeatVentilationState"))
    }

    override fun getSRSeatHeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.SRSeatHeatState"))
    }

    override fun getSLSeatVenStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.SLSeatVentilationState"))
    }

    override fun getSLSeatHeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.SLSeatHeatState"))
    }

    override fun getSCSeatHeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The centre seat heat getter reads the SMSeatHeatState path.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.SMSeatHeatState"))
    }

    override fun getRapidCoolHeatSwitch(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // When getACSwitch is above 0, exSpeedStatus is read from the seat group. Otherwise the
        // result is 0 without a read. getACSwitch runs its own guard.
        return if (getACSwitch() > 0) LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", LxMeshVssConstant.exSpeedStatus)) else 0
    }

    override fun getRoughReportTime(): Long {

        /**
         * 粗略数据上报时间
         */
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The cache key is XLiMeshDataManager's vin plus "_VEHICLE_DATA_CACHE_TS", not this
        // delegate's vin field.
        return XLiMeshDataManager.instance.terminalCapable.cacheCapable
            .getLong(XLiMeshDataManager.instance.vin + "_VEHICLE_DATA_CACHE_TS")
    }

    override fun getScheduledChargingSW(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.Switch"))
    }

    override fun getRESSPowerBarCol(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // Reads RESSPowerBarCol under the charge group, while getBatteryAlarm reads the same path
        // under the endurance group.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.Battery.RESSPowerBarCol"))
    }

    override fun getRRearMirro(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // Uses the same inversion as getLRearMirro: raw 0 gives 1, and anything else gives 0.
        return if (LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyUnity", "Vehicle.Body.RearMirro.RRearMirro")) == 0) 1 else 0
    }

    override fun getRemoteStartStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The remote start status is the RmtVirtualKeyAuthSts value, unmapped.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.Cabin.RmtVirtualKeyAuthSts"))
    }

    override fun getRemoteCabinRearview(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val value = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.VehInfo.CarSettings.Lab.RemoteCabinRearview"))
        val model: RemoteCabinRearview? = LXJsonUtil.fromJson<RemoteCabinRearview>(value, RemoteCabinRearview::class.java)
        // A missing or unparsable value, or a null model value, gives "0".
        return model?.value ?: "0"
    }

    override fun getSeatLInterferencesState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyDoor", "Vehicle.Body.SeatLDoor.InterferenceSts"))
    }

    override fun getSeatRInterferencesState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyDoor", "Vehicle.Body.SeatRDoor.InterferenceSts"))
    }

    override fun getScheduledChargingMode(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // A scheduled charging mode of 2 stops getShowBMSTempHint from showing its hint.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.OrderChargingMode"))
    }

    override fun getScheduledChargingSts(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // This is the same path that getChargingStatus reads as ScheduledChargingState.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.State"))
    }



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
        // An empty converted string gives 0 without parsing. A parse that yields null or a missing
        // field also gives 0.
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
        return sentryRes?.sentinelStatus ?: 0
    }

    override fun getSentrySubStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // Reads the same SentinelStatus JSON as getSentrySentinelStatus but returns
        // sentinelSubStatus.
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

    override fun getSentrySwitchState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // The switch state comes from the SettingsStatus path, not SentinelStatus.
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

    override fun getShowBMSTempHint(): Int {
        // Checks run in this order: outside temperature below 5, OGC type not 3 or 4, wired
        // charging mode 1 or 2, no OTA update in progress, no battery insulation, and scheduled
        // mode not 2. Only after all of these do the keep-warm times decide. Each helper runs its
        // own guard.
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        //温度小于5时才提示
        if (getEnvTemperature() >= 5f) {
            return 0
        }
        val vehicleOGCType = getVehicleOGCType()
        // OGC types 3 and 4 end with 0 before the charge mode is checked.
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
            // The keep-warm Longs are narrowed with toInt() and compared with the current time in
            // seconds, so they are treated as epoch seconds. A value outside Int range wraps when
            // narrowed.
            val startTimeN = getBMSStartTime().toInt()
            val endTimeN = getBMSEndTime().toInt()
            val showPupTimes = getBMSShowNumber().toInt() //当前显示次数
            val currentTimeN = System.currentTimeMillis() / 1000
            // A start of 0 gives 1. With an end of 0, at most 3 shows and a start under 604800 s
            // ago, the result is 1. A start more than 31536000 s ago also gives 1, and otherwise
            // 0. Example: start = now − 86400, end 0 and 2 shows give 1, while start = now − 30
            // days with end 5 gives 0.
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
        // Outside wired charging, meaning mode 0, the hint is never shown.
        return 0
    }

    override fun getSkylightWindowState(): Int {
        // Has no data source here. The body is only the UN_SUPPORT call.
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
        // Each summon getter returns a raw string from its own group key and ParkMeshAgent path,
        // leaving parsing to the caller.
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
        // Parses the config code directly. A null bean gives 0, and an autopilot value of exactly
        // "KA2" gives 1.
        val bean = LXJsonUtil.fromJson<LiVehicleConfigBean>(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyConfig",
                    "Vehicle.Information.ConfigCode"
                )
            ),
            LiVehicleConfigBean::class.java
        ) ?: return 0
        return if ("KA2" == bean.autopilot) 1 else 0
    }

    override fun getSupportBackSeatCamera(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // Hpcm key hc_rear_camera equal to "0" makes state true, which returns "0". When Hpcm
        // cannot answer, state is whether the config bean's vehRefrigerator is "0". The result is
        // the string "0" or "1".
        val state = checkConfigIsSupport("hc_rear_camera", "0") {
            "0" == getLiVehicleConfigBean()?.vehRefrigerator
        }
        return if (state) "0" else "1"
    }

    override fun getSupportFridge(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // Hpcm key hc_car_refrigeratory must equal "1". When Hpcm cannot answer, vehRefrigerator
        // "LI1" counts as supported.
        val state = checkConfigIsSupport("hc_car_refrigeratory", "1") {
            "LI1" == getLiVehicleConfigBean()?.vehRefrigerator
        }
        return if (state) 1 else 0
    }

    override fun getSupportFrontTrunk(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        if (!fonrtTrunkSupportSwitch) {
            return 0
        }
        // Passes no fallback, so the default action gives false. Missing Hpcm data or a missing
        // key reports 0.
        return if (checkConfigIsSupport("hc_frunk", "1")) 1 else 0
    }

    override fun getSupportPlateDisplay(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // A missing or empty PlateSW map gives 1. A value of exactly "0" gives 0, and any other
        // value, or no value, gives 1.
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
        // Hpcm key hc_swivel_seats must equal "1". When Hpcm cannot answer, rotatableSeat "QQ1"
        // counts as supported.
        val state = checkConfigIsSupport("hc_swivel_seats", "1") {
            "QQ1" == getLiVehicleConfigBean()?.rotatableSeat
        }
        return if (state) 1 else 0
    }

    override fun getSurplusOTATime(): Long {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // The remaining OTA time comes from the OTA helper property.
        return XVehicleOtaDataHelper.instance.surplusOTATime
    }

    override fun getTCSeatHeatStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT()
        }
        // The third-row seat heat getters read the TM, TL and TR seat heat paths, converted to
        // Int.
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
        // getAlarmCount counts this TPMS string when it parses to a positive integer.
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



    /**
     * In these expression bodies, the guard branch yields UN_SUPPORT's result and the other branch
     * reads the OTA helper property.
     */
    override fun getVehicleDisplayVersion(): String = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).vehicleDisplayVersion


    override fun getVehicleDisplayTargetVersion(): String = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).vehicleDisplayTargetVersion


    override fun getWaitUpdateOTA(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).waitUpdateOTA

    override fun getUpdateOTAFail(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).updateOTAFail

    override fun getUpdateOTAScale(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).updateOTAScale

    override fun getUpdateOTASuccess(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else (XVehicleOtaDataHelper.instance).updateOTASuccess


    override fun getTotalEndurance(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        return with(LxConvertUtils){
            // Adds the fuel and battery ranges. toString().toInt() returns each Int unchanged.
            // Example: 120 + 380 gives 500. getBatteryEndurance may return a proxy result.
            convertAnyToInt(this@LXLiMeshStateDelegate.getFuelEndurance().toString().toInt() + this@LXLiMeshStateDelegate.getBatteryEndurance().toString().toInt())
        }
    }


    /**
     * The owner ID is resolved by getHandleAccounts, with no foreground guard.
     */
    override fun getVehicleOwnerID(): String = this.getHandleAccounts()

    override fun getVehicleSpd(): Float = LXVehicleDelegate.UN_SUPPORT()

    /**
     * Returns 1 when any of the main, copilot, back right or back left window positions is
     * nonzero, and otherwise 0.
     */
    override fun getVehicleWindowState(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else if (getMainWindowState() != 0 || getCopilotWindowState() != 0 || getBackRightWindowState() != 0 || getBackLeftWindowState() != 0) 1 else 0

    override fun getTemperatureSpeed(): Int = LXVehicleDelegate.UN_SUPPORT()


    override fun getTirePressure(): String = if (isReasonHome()){
        LXVehicleDelegate.UN_SUPPORT()
    }else{
        // The tire pressure settings under the account path pass through toJson into a template,
        // so a null becomes "null".
        val keyByPathValue = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyHealth", "Vehicle.{{AccountId}}.CarSettings.General.TirePressure")
        "${LXJsonUtil.toJson(LxConvertUtils.convertAnyToString(keyByPathValue))}"
    }

    override fun getVehicleConfig(): Any = if (isReasonHome()){
        LXVehicleDelegate.UN_SUPPORT()
    }else{
        val keyByPathValue = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.Information.ConfigCode")
        // Returns the raw config code lookup, or "" when it is null.
        keyByPathValue ?: ""
    }

    fun getPM2P5Inside(): Int = 0

    fun getPM2P5Outside(): Int = 0

    override fun getUpperlimitContinue(): Boolean = LXVehicleDelegate.UN_SUPPORT()

    fun getCarWashingMode(): Int = 0

    fun getCarWashState(): Int = 0

    fun getRearSeatAntiTheftState(): Int = 0

    fun getSRSStatus(): Int = 0

    fun getSRSOCCPAStatusMain(): Int = 0

    fun getSRSSOS(): Int = 0

    fun getSafetyBelt1State(): Int = 0

    fun getSafetyBelt2State(): Int = 0

    fun getSafetyBelt3State(): Int = 0

    fun getSafetyBelt4State(): Int = 0

    fun getSafetyBelt5State(): Int = 0

    override fun getValidKey1Loctn(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getValidKey2Loctn(): Int = LXVehicleDelegate.UN_SUPPORT()

    fun getSLVersion(): String = ""

    fun getOtaTempPath(): String {
        // The cast is to the interface this class implements and is used only to read vin. The
        // lookup goes through SpeechDelegate by vin and a path constant, not a group key.
        val stateDelegate = this as LXVehicleStateDelegate
        val vehicleActiveOTAUpdatePackage = LxMeshVssConstant.vehicleActiveOTAUpdatePackage
        val keyByPathValue = SpeechDelegate.instance.findKeyByPathValue(stateDelegate.vin, vehicleActiveOTAUpdatePackage)
        return LxConvertUtils.convertAnyToString(keyByPathValue)
    }

    fun getACStatus(): Int = 1

    fun getACAutoCirculation(): Int = 2

    fun getBinaryWindowState(): Int {
        val stateDelegate = this as LXVehicleStateDelegate
        val windowsBinaryOpenValue = LxMeshVssConstant.windowsBinaryOpenValue
        val keyByPathValue = SpeechDelegate.instance.findKeyByPathValue(stateDelegate.vin, windowsBinaryOpenValue)
        return LxConvertUtils.convertAnyToInt(keyByPathValue)
    }

    /**
     * Forwards to BasicConfigDataManager with the same key and returns its map.
     */
    override fun getVehicleStateDelegate(key: String): Map<String, Any> =  BasicConfigDataManager.getInstance().getVehicleStateDelegate(key)

    fun getACRefrigerate(): Int {
        val keyByPathValue = SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.refrigerator)
        // Only exact "True" gives 2 and exact "False" gives 1. Other text, including "true", gives
        // 0.
        return when (LxConvertUtils.convertAnyToString(keyByPathValue)) {
            "True" -> 2
            "False" -> 1
            else -> 0
        }
    }

    override fun getVehiclePhotoTime(): Long {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        // The photo time reads the parkPhotoState constant from the photo group as a Long.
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
        // An empty location string gives 0f without parsing. Otherwise dir from the parsed
        // LocationModel is returned, or 0f when it is null.
        if (locationInfo == "") return 0.0f
        val locationModel = LXJsonUtil.fromJson<LocationModel>(locationInfo, LocationModel::class.java)
        return locationModel?.dir ?: 0.0f
    }

    fun getMirrorStatus(): Int {
        // Reads the fold request and fold state from the door group, passed here as an identifier
        // rather than a quoted key.
        val foldRequest =
                XVssDataManager.getInstance().findKeyByPathValue(
                        LXVehicleInfoKeyDoor,
                        LxMeshVssConstant.mirrorFoldRequest,
                )
        val foldState =
                XVssDataManager.getInstance().findKeyByPathValue(
                        LXVehicleInfoKeyDoor,
                        LxMeshVssConstant.mirrorFoldState,
                )
        val requestValue = LxConvertUtils.convertAnyToInt(foldRequest)
        val stateValue = LxConvertUtils.convertAnyToInt(foldState)
        // State 3 or 4 gives 4 regardless of request. States 0 to 2 give 4 when the request is 2
        // or 3, and request 1 echoes the state. Request 0 or any other gives 0, and any other
        // state gives 0. Example: state 2 with request 1 gives 2, and state 1 with request 3 gives
        // 4.
        return when (stateValue) {
            0 -> when (requestValue) {
                0 -> 0
                1 ->
                        0
                2, 3 ->
                        4
                else -> 0
            }
            1 -> when (requestValue) {
                0 -> 0
                1 ->
                        1
                2, 3 ->
                        4
                else -> 0
            }
            2 -> when (requestValue) {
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
        val switchStatus = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyDoor",
            "Vehicle.Body.DoorSwitchStatus.TrunkDoor")
        val lockStatus = XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyDoor",
            "Vehicle.Body.DoorLockStatus.TrunkDoor")
        // Example: a non-null lock of 0 gives 0 even if the switch is open. With the lock null,
        // switch 1 gives 1 and switch 2 gives 0.
        if (lockStatus != null) {
            val lockValue = LxConvertUtils.convertAnyToInt(lockStatus)
            return when (lockValue) {
                0 -> 0
                else -> 1
            }
        } else {
            val switchValue = LxConvertUtils.convertAnyToInt(switchStatus)
            when (switchValue) {
                0, 2, 3 -> return 0
                else -> return 1
            }
        }
    }

    override fun getTrunkStateForUnity(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        // Repeats the guard, then returns getTrunkState unchanged.
        return getTrunkState()
    }

    // A set low-voltage power flag reports the mode as 4.
    override fun getVehPowerMode(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val convertAnyToInt =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyBase", "Vehicle.Body.Power.LowVolPwrMdSts"))
        // Example: flag 1 gives 4 whatever LowVolPwrMdSts says, and flag 0 with status 2 gives 2.
        // Both values are read on every call.
        return if (LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                "LXVehicleInfoKeyBase", "Vehicle.Body.Power.LowVolPwrMdFlag")) == 1) 4 else convertAnyToInt
    }

    fun getInternalCirculation(): Int {
        // Has no guard. Reads outletSet under the AC identifier, converted to Int.
        val convertAnyToInt =
                LxConvertUtils.convertAnyToInt(
                        XVssDataManager.getInstance().findKeyByPathValue(
                                LXVehicleInfoKeyAC, LxMeshVssConstant.outletSet))
        return convertAnyToInt
    }

    /**
     * Returns 1 when any of the four door switch states is nonzero, and otherwise 0.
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
     * Returns 1 when the DC charger's maximum output current is at least 600. Example: 600 gives 1
     * and 599 gives 0.
     */
    override fun getVehicleDcchrgDevMax(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else if (LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.DCChrgDevMaxOutCur")) >= 600) 1 else 0

    /**
     * getShowBMSTempHint stops at OGC types 3 or 4. getChargingStatus reads the same path, where 1
     * feeds scheduledPause.
     */
    override fun getVehicleOGCType(): Int = if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.OGCType"))










    /**
     * The front-right seat mirrors the main seat getters: this one reads ventilation state and
     * getViceSeatStatus reads heat state.
     */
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
        // Returns 1 when the current OTA version compares at or above "4.6.0", and otherwise 0.
        val convertVersion = VersionUtils.comparatorVersionName(getOTACurrentVersion(), "4.6.0");
        return if (convertVersion < 0) 0 else 1
    }

    override fun getTrailerStatus(): Int {
        if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT()
        val value = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.VehInfo.CarSettings.Maintain.RearLoadModeSetting"))
        // A missing or empty map gives 0, and a missing "value" gives 0. The text of "value" must
        // parse as an integer, and only 1 gives 1. Text such as "abc" throws
        // NumberFormatException.
        var fromJson: MutableMap<String, Any> = LXJsonUtil.fromJson(value, object : TypeToken<MutableMap<String, Any?>?>() {}.type) ?: mutableMapOf()
        if (fromJson.isEmpty()) return 0
        val rearLoadModeSetting: Any = fromJson.get("value") ?: return 0
        return if (rearLoadModeSetting.toString().toInt() == 1) 1 else 0
    }

    fun getAutomaticLockDoorState(): Int {
        // The automatic lock, unlock, climate and safe-lock values are read through SpeechDelegate
        // by vin and converted to Int.
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.automaticLockDoorState))
    }

    fun getAutomaticUnLockDoorState(): Int {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.automaticUnLockDoorState))
    }

    fun getAutoClimate(): Int {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.climatePathKey))
    }

    fun getSafeLock(): Int? {
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToInt(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.safeLockPathKey))
    }

    override fun getVehicleLocation(): Any {
        // The current location JSON passes through toJson into a template, so a null becomes
        // "null".
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else  "${LXJsonUtil.toJson(LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyLocation", "Vehicle.Location.CurrentLocationInfo")))}"
    }

    fun getPMSystemFirstBootTime(): Long? {
        // Returns -1 before the foreground guard when isSupportPMSystem() is false. The !!
        // operator throws NullPointerException if it returns null.
        if (!isSupportPMSystem()!!) { return -1 }
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToLong(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.PM_SYSTEM_FIRST_BOOT_TIME))
    }


    fun getCloudPmEntity(): String? {
        // The cloud PM entity is read through SpeechDelegate by vin and returned as a converted
        // string.
        return if (isReasonHome()) LXVehicleDelegate.UN_SUPPORT() else LxConvertUtils.convertAnyToString(SpeechDelegate.instance.findKeyByPathValue(vin, LxMeshVssConstant.PM_SYSTEM_CLOUD_ENTITY_INFO))
    }
}
