package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleMaintainDataHelper
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleOtaDataHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils

/**
 * Exposes vehicle state by reading VSS signal paths from XVssDataManager and by passing through to
 * the OTA and maintenance helpers. Most getters call UN_SUPPORT.invoke() first when isReasonHome()
 * is true. getKeyInVehicle compiles with that call as its only statement, so the call returns
 * Nothing and the getter leaves there without reading any signal.
 */
class LXLiMeshStateDelegate(private val dataManager: XVssDataManager) : LXVehicleStateDelegate {

    /**
     * The OTA getters apply the same check and then read from the XVehicleOtaDataHelper singleton.
     */
    override fun getIsOTAEffective(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.getInstance().getIsOTAEffective()
    }

    override fun getIsUpdateOTA(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleOtaDataHelper.getInstance().getIsUpdateOTA()
    }

    /**
     * Always unsupported; it never returns a value, whatever isReasonHome() says.
     */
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
        // This is the only getter that reads through the dataManager passed to the constructor.
        // The others call XVssDataManager.getInstance(), so swapping the injected manager changes
        // this value alone.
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
        // The path comes from LxMeshVssConstant rather than a string literal. It is read under the
        // fridge category key, so both must change together if the signal moves.
        val value =
            XVssDataManager.getInstance().findKeyByPathValue("LXVehicleInfoKeyFridge", LxMeshVssConstant.lowVolEngyMngtMd)
        return LxConvertUtils.convertAnyToInt(value)
    }

    /**
     * Returned as text through convertAnyToString, not as an Int like the other signal getters.
     */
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

    override fun getMainDoorLock(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyLock",
                "Vehicle.Body.DoorLockStatus.MainDoor"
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
     * Reads the front-left seat ventilation path, not a heat path. Unlike its neighbours it has no
     * isReasonHome() check, so it reads the signal in every case.
     */
    override fun getMainHeatStatus(): Int {
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeySeat",
                "Vehicle.Cabin.Seat.FLSeatVentilationState"
            )
        )
    }

    /**
     * Reads the front-left seat heat state path.
     */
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

    override fun getMainWindowState(): Int {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return LxConvertUtils.convertAnyToInt(
            XVssDataManager.getInstance().findKeyByPathValue(
                "LXVehicleInfoKeyWindow",
                "Vehicle.Body.WindowPosition.MainWindow"
            )
        )
    }

    /**
     * The helper's result is typed only as Any, so callers must cast it themselves.
     */
    override fun getMaintInfo(): Any {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintInfo()
    }

    /**
     * The maintenance getters come in groups: Acfilter, Coolfuild, Gearbrakeoil, Max and Min. Each
     * group has days, expiration date, KM and name as strings, and level id and show flag as ints.
     * Each getter only applies the isReasonHome() check and then delegates to
     * XVehicleMaintainDataHelper.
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

    /**
     * The Min group exposes only its days value here.
     */
    override fun getMaintainMinDays(): String {
        if (isReasonHome()) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        return XVehicleMaintainDataHelper.getMaintainMinDays()
    }

}
