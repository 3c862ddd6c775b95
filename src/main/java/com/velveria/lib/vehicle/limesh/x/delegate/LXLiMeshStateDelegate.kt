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

/**
 * 车控 Api 实现：基本属性
 */
class LXLiMeshStateDelegate(override val vin: String, override val moduleCode: String, override val terminalCapable: TerminalCapable) : LXVehicleStateDelegate {

    private val dataManager = XVssDataManager.getInstance()

    private fun getLiVehicleConfigBean(): LiVehicleConfigBean? {
        if (isReasonHome()) {
            // UN_SUPPORT returns Nothing, as the bare overrides below show, so when the app is in
            // the foreground this call never returns and no config is read.
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.Information.ConfigCode")
        ).let {
            // An empty signal maps to null rather than being handed to the JSON parser.
            if (it == "") null else LXJsonUtil.fromJson<LiVehicleConfigBean>(it, LiVehicleConfigBean::class.java)
        }
    }

    /**
     * 返回车主账号 ID，找不到时使用当前账号 ID
     */
    private fun getHandleAccounts(): String {
        val vssValue = XLiMeshDataManager.instance.obtainVssValue("Vehicle.Account.Cloud.VehicleAccounts")
        // A failed cast, when the value is not a JsonPrimitive, or a failed parse lands in the
        // catch and falls back to the current account ID.
        try {
            if (PathUtil.checkVssValid(vssValue)) {
                val map: HashMap<String, VehicleAccountsModel>? = LXJsonUtil.fromJson(
                    (vssValue?.value as JsonPrimitive).asString,
                    object : TypeToken<HashMap<String, VehicleAccountsModel>>() {}.type
                )
                if (map != null && map.isNotEmpty()) {
                    // The first entry with role "X01-owner" in HashMap iteration order wins. If
                    // several accounts carry that role, which key comes back is not fixed.
                    for ((key, value) in map) {
                        if ("X01-owner" == value.role) {
                            return key
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Used when the signal is invalid, the map is null or empty, no owner is found, or parsing
        // threw.
        return XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
    }

    /**
     * 判断当前是否为前台
     */
    private fun isReasonHome() =
        XLiMeshDataManager.instance.isAppForeground


    override fun getAlarmCount(): Int {
        // Every state getter opens with this guard, so values are only served while the app is not
        // in the foreground. Drop it and foreground callers get data instead of the unsupported
        // path.
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        var alarmCount = 0
        val flTireWarning = getFLTireWarning()
        val frTireWarning = getFRTireWarning()
        val rlTireWarning = getRLTireWarning()
        val rrTireWarning = getRRTireWarning()
        val tpmsSysSts: String = getTPMSSysSts()
        // Each of the four tyre warnings and the TPMS system status adds one when it is a positive
        // number. The result runs from 0 to 5. Example: FL "1", RR "2", TPMS "0" and the rest
        // empty give 2.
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

    override fun getActiveState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleActiveDataHelper.getActiveState()
    }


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
        return XVehicleOtaDataHelper.instance.appointmentTime
    }

    /**
     * The body compiles as an Int getter only because UN_SUPPORT never returns normally. This
     * holds for every getter made of this call alone.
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

    private fun getKeepWarm(): HeatPreservationBean? {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue(
            "LXVehicleInfoKeyAC",
            "Vehicle.APP.BMS.KeepWarm"
        )).let {
            // Same rule as the config bean: an empty signal gives null, not a parsed object.
            if (it == "") null else LXJsonUtil.fromJson<HeatPreservationBean>(it, HeatPreservationBean::class.java)
        }
    }

    override fun getAcAppointmentData(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val obtainVssValue =
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyAcAppointment", "Vehicle.CarSettings.MoveOffOnTime.Xmode")
        // The raw string read from the signal is passed through toJson again before being
        // returned, not handed back as is.
        return "${LXJsonUtil.toJson(LxConvertUtils.convertAnyToString(obtainVssValue))}"
    }

    /**
     * Fixed results: none of these three getters reads a vehicle signal.
     */
    override fun getAcAppointmentSwitch(): Boolean {
        return false
    }

    override fun getAcAppointmentWorkingDay(): Boolean {
        return false
    }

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
        // A missing or unparsable payload reads as 0.
        if (bean == null) return 0
        return bean.aiswitch
    }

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

    override fun clear() {
        super.clear()
    }

    /**
     * With no Hpcm map, an empty map, or no entry for targetKey, the answer comes from action,
     * which defaults to false. Otherwise only an exact string match with targetVal counts as
     * supported.
     */
    private fun checkConfigIsSupport(targetKey: String, targetVal: String, action: () -> Boolean = { false }): Boolean {
        var diagHpcmMap: Map<String, String>? = LXJsonUtil.fromJson(
            LxConvertUtils.convertAnyToString(
                XVssDataManager.getInstance()
                    .findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.HU.Diag.Hpcm")
            ), object : TypeToken<Map<String, String>>() {}.type
        )
        // A null parse result is turned into an empty map so that the empty check below covers
        // both cases.
        if (diagHpcmMap == null) {
            diagHpcmMap = LinkedHashMap()
        }
        if (diagHpcmMap.isEmpty()) {
            return action()
        }
        val configValue = diagHpcmMap[targetKey]
            ?: return action()
        return configValue == targetVal
    }

    private var fonrtTrunkSupportSwitch = true
    /**
     * Unlike the other getters, this one has no foreground guard. Without Hpcm diagnostics or an
     * "adas_options" entry, it returns "2".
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

}
