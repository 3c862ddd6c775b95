package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.limesh.x.common.model.CampModeSupportTime
import com.velveria.lib.vehicle.limesh.x.helper.XVehicleOtaDataHelper
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.constant.LxMeshVssConstant
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.LxConvertUtils
import com.velveria.lib.vehicle.limesh.x.utils.StringUtils
import com.velveria.lib.vehicle.model.config.BleConfig
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Vehicle state getters that read battery, door, window and charging values
// from the VSS data manager, with a patch-proxy check on each call.
class LXLiMeshStateDelegate(private val dataManager: XVssDataManager) :
    LXVehicleStateDelegate {

    /**
     * Shared by every instance and passed to each PatchProxy call; it starts as null and is
     * exposed as a plain static field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val batteryEndurance: Int
        get() {
            // Each getter first offers the call to PatchProxy with its own numeric id and its
            // return type. When isSupported is true, the proxy result replaces the body, so the
            // cast below must match the type passed here.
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
                // UN_SUPPORT() runs when isReasonHome is set. Its return value is unused, so the
                // VSS read below happens only if it returns normally.
                if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
                // Unit 0x01 reads the WLTC range and 0x02 the CLTC final result. Every other
                // value, including 0, falls back to the CLTC pure-electric indicator.
                if (enduranceUnit == 0x01) {
                    // WLTC
                    return LxConvertUtils.convertAnyToInt(
                        dataManager.findKeyByPathValue(
                            "LXVehicleInfoKeyEndurance",
                            "Vehicle.Cabin.WLTC.PureElecEnduranceMileInd"
                        )
                    )
                } else if (enduranceUnit == 0x02) {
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

    override val batteryAlarm: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // Read from the injected dataManager, unlike the charge, door and window getters.
            var result = LxConvertUtils.convertAnyToInt(
                dataManager.findKeyByPathValue(
                    "LXVehicleInfoKeyEndurance",
                    "Vehicle.Powertrain.Battery.RESSPowerBarCol"
                )
            )
            // A power-bar reading of zero or below is treated as absent and the low battery mode
            // signal is returned instead, so callers may see either signal under this one
            // property.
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

    override val batteryInsulation: Boolean
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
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

    override val cPPWMSts: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyCharge",
                    "Vehicle.Powertrain.Battery.CPPWMSts"
                )
            )
        }

    override val bMSEndTime: Long
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // Yields 0L when keepWarm or the field is null, is the literal text "null", is empty,
            // or is not a whole number. For example, "3600" gives 3600L but "36.5" gives 0L.
            return keepWarm?.endTime?.takeIf { it != "null" && it != "" && !StringUtils.isEmpty(keepWarm?.endTime) }?.toLongOrNull()
                ?: 0L
        }

    override val bMSShowNumber: Long
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // Same conversion as bMSEndTime: null, "null", empty or non-numeric text gives 0L.
            return keepWarm?.showNumber?.takeIf { it != "null" && it != "" && !StringUtils.isEmpty(keepWarm?.showNumber) }?.toLongOrNull()
                ?: 0L
        }

    // 开始保温时间
    override val bMSStartTime: Long
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // Same conversion as bMSEndTime, applied to startTime.
            return keepWarm?.startTime?.takeIf { it != "null" && it != "" && !StringUtils.isEmpty(keepWarm?.startTime) }?.toLongOrNull()
                ?: 0L
        }

    override val bLEKeyVersion: Int
        get() {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5022270,
                arrayOf<Class<*>>(),
                Int::class.java
            )
            // Unlike the VSS-backed getters, this value has no local source. When the proxy does
            // not support the call, UN_SUPPORT() runs, and the value can only come from
            // proxyResult.result, which must be a non-null Int for the cast to pass. The same rule
            // holds for the other BLE, key and parking getters below.
            if (!proxyResult.isSupported) LXVehicleDelegate.UN_SUPPORT()
            return proxyResult.result as Int
        }

    override val bLEKeyPosition: Int
        get() {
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

    override val bLESignalStatus: Int
        get() {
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

    override val bleKeyEnabled: Int
        get() {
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

    override val bleAerialStatus: Int
        get() {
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

    override val bleConnectLimitTime: Int
        get() {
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

    override val bleParkingDevice: Int
        get() {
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

    override val bleConfig: BleConfig
        get() {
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

    override val autoUnlockLimitedFlag: Byte
        get() {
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

    override val bKeyLvngLckCmd: Byte
        get() {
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

    override val bKeyLkngNum: Int
        get() {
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


    override val campModeSupportTime: String
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()

            // The signal holds JSON text parsed into CampModeSupportTime. When parsing yields null
            // or its value field is null, the string "0" is returned.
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

    override val canUpdateOTA: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // Delegated to the OTA data helper singleton; no VSS path is read here.
            return XVehicleOtaDataHelper.instance.canUpdateOTA
        }

    override val canParking: Int
        get() {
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

    override val caseCoverStatus: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // The first argument names the key group for findKeyByPathValue and the second the
            // signal path. This door-switch path is looked up under the Unity group, not the Door
            // group.
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyUnity",
                    "Vehicle.Body.DoorSwitchStatus.CaseCoverStatus"
                )
            )
        }

    override val chargeAppointTime: String
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // With no proxy result, no VSS path is read and an empty string is returned;
            // chargeApponumberTime behaves the same way.
            return ""
        }

    override val chargeApponumberTime: String
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            return ""
        }

    override val backLeftDoorState: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // Open state comes from the Door group and DoorSwitchStatus, while the matching lock
            // getters read the Lock group and DoorLockStatus. Keep each pair aligned when adding a
            // door.
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyDoor",
                    "Vehicle.Body.DoorSwitchStatus.BackLeftDoor"
                )
            )
        }

    override val backLeftDoorLock: Int
        get() {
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

            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyLock",
                    "Vehicle.Body.DoorLockStatus.BackLeftDoor"
                )
            )
        }

    override val backRightDoorState: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyDoor",
                    "Vehicle.Body.DoorSwitchStatus.BackRightDoor"
                )
            )
        }

    override val backRightDoorLock: Int
        get() {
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

            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyLock",
                    "Vehicle.Body.DoorLockStatus.BackRightDoor"
                )
            )
        }

    override val backLeftWindowState: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            // Window getters read WindowPosition under the Window group, following the same
            // group-then-path lookup as the doors.
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyWindow",
                    "Vehicle.Body.WindowPosition.BackLeftWindow"
                )
            )
        }

    override val backRightWindowState: Int
        get() {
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
            if (isReasonHome) LXVehicleDelegate.UN_SUPPORT()
            return LxConvertUtils.convertAnyToInt(
                XVssDataManager.getInstance().findKeyByPathValue(
                    "LXVehicleInfoKeyWindow",
                    "Vehicle.Body.WindowPosition.BackRightWindow"
                )
            )
        }
}
