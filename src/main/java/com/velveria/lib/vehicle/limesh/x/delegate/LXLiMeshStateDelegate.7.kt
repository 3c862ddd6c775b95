package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.common.model.RemoteCabinRearview
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import com.velveria.lib.vehicle.limesh.x.utils.VersionUtils

/**
 * Most getters read through XVssDataManager.getInstance(); getResidueBattery is the only one that
 * uses the dataManager passed to the constructor.
 */
class LXLiMeshStateDelegate private constructor(dataManager: XVssDataManager) : LXVehicleStateDelegate {

    private val dataManager: XVssDataManager = dataManager

    override fun getSceneMode(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The path comes from LxMeshVssConstant.sceneModeState rather than a literal, so it
        // changes with that constant.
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
        // This reads the value without the isReasonHome check that the other tire getters make.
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
        // The result always comes from UN_SUPPORT; no VSS value is read.
        return LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getRouseStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The wake status is the 5G status, so it follows the same version-dependent rule.
        return getRouse5GStatus()
    }

    override fun getResidueFuel(): Int {
        // The result always comes from UN_SUPPORT; no VSS value is read.
        return LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    override fun getResidueBattery(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The battery value is read under the endurance group key, not the charge key used by the
        // other battery paths.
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
            // Both links must report exactly the string "true" to yield 3. Any other value,
            // including an empty or missing one, yields 0. This matches the 3/0 codes of the newer
            // branch, so callers see one encoding either way.
            if ("true" == xcuStatus && "true" == hufStatus) 3 else 0
        } else {
            val sts5g = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.ConnectManager.ConnectStatus.5G"))
            if ("true" == sts5g) 0x0003 else 0x0000
        }
    }

    override fun getReserveStartTime(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val json = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.ReserveStartTime"))
        // The raw value is passed through LXJsonUtil.toJson before returning, so callers get its
        // serialized form rather than the stored string.
        return StringBuilder().append(LXJsonUtil.toJson(json)).toString()
    }

    override fun getReserveFinishTime(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // This reads the NewReserveFinishTime path, not a ReserveFinishTime path.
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
        // The SC seat heat status is read from the SMSeatHeatState path.
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", "Vehicle.Cabin.Seat.SMSeatHeatState"))
    }

    override fun getRapidCoolHeatSwitch(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // Returns 0 whenever getACSwitch() is 0 or less, whatever the stored speed status is. The
        // value is read under the seat group key.
        return if (getACSwitch() > 0) LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeySeat", LxMeshVssConstant.exSpeedStatus)) else 0
    }

    override fun getRoughReportTime(): Long {

        /**
         * 粗略数据上报时间
         */
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The cache key is the VIN with "_VEHICLE_DATA_CACHE_TS" appended, e.g. VIN "X1" gives
        // "X1_VEHICLE_DATA_CACHE_TS". Changing the suffix stops this from finding timestamps
        // written under the old key.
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
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.Battery.RESSPowerBarCol"))
    }

    override fun getRRearMirro(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // The stored value is inverted: 0 becomes 1, and every other value, including a failed
        // conversion result, becomes 0.
        return if (LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyUnity", "Vehicle.Body.RearMirro.RRearMirro")) == 0) 1 else 0
    }

    override fun getRemoteStartStatus(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyBase", "Vehicle.Cabin.RmtVirtualKeyAuthSts"))
    }

    override fun getRemoteCabinRearview(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val value = LxConvertUtils.convertAnyToString(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyConfig", "Vehicle.VehInfo.CarSettings.Lab.RemoteCabinRearview"))
        val model: RemoteCabinRearview? = LXJsonUtil.fromJson<RemoteCabinRearview>(value, RemoteCabinRearview::class.java)
        // Falls back to "0" when fromJson yields no model or the model's value is null.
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
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.OrderChargingMode"))
    }

    override fun getScheduledChargingSts(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyCharge", "Vehicle.Powertrain.ChargingPile.ScheduledCharging.State"))
    }
}
