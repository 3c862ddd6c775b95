/*
 * Compares two VehicleStatus snapshots field by field and turns the differences into info key
 * names. The fields are checked in five fixed groups. Any single changed field in a group adds
 * that group's names once. The names produced, such as LXVehicleInfoKeyBLEConfig, are the same
 * strings that LXBLEInfoDelegate looks for when a subscription is made.
 */
package com.velveria.lib.vehicle.ble.core.utils

import com.velveria.lib.ble.tools.verify.model.VehicleStatus

/**
 *
 * 心流数据解析
 */
class HeatBeatUtil {

    companion object {
        /**
         * 获取两个VehicleStatus的差异key集合
         */
        fun getDiffList(current: VehicleStatus, newest: VehicleStatus): List<String> {
            // The result is an empty list when no compared field differs. Fields outside the
            // groups below are never compared, so changes to them are not reported.
            val list = mutableListOf<String>()
            //挡位
            if (current.PhyGearShiftSwitchStatus != newest.PhyGearShiftSwitchStatus
                || current.BCM_PowerMode != newest.BCM_PowerMode
                || current.BCM_PowerModeFlag != newest.BCM_PowerModeFlag
                || current.BCM_PowerModeFlag1 != newest.BCM_PowerModeFlag1) {
                // This group adds two names, Base and then Unity. It reads the same power fields
                // that VehicleStatusUtils.getVehPowerMode uses. For example, if only
                // BCM_PowerModeFlag1 differs, the result is [LXVehicleInfoKeyBase,
                // LXVehicleInfoKeyUnity].
                list.add("LXVehicleInfoKeyBase")
                list.add("LXVehicleInfoKeyUnity")
            }
            //车门
            if (current.PLG_RearDoorStatus != newest.PLG_RearDoorStatus
                || current.BCM_FLDoorStatus != newest.BCM_FLDoorStatus
                || current.BCM_FRDoorStatus != newest.BCM_FRDoorStatus
                || current.BCM_RLDoorStatus != newest.BCM_RLDoorStatus
                || current.BCM_RRDoorStatus != newest.BCM_RRDoorStatus
                || current.RPSDAndRttSeatinterfereSts != newest.RPSDAndRttSeatinterfereSts
                || current.LPSDAndRttSeatinterfereSts != newest.LPSDAndRttSeatinterfereSts
                || current.FLPwrDoorAutoManuFdk != newest.FLPwrDoorAutoManuFdk
                || current.FRPwrDoorAutoManuFdk != newest.FRPwrDoorAutoManuFdk
                || current.HoodLockSts != newest.HoodLockSts
                || current.FBCM_HoodUnlockErrWrnng != newest.FBCM_HoodUnlockErrWrnng) {
                list.add("LXVehicleInfoKeyDoor")
            }
            //车窗
            if (current.BCM_FLPWEWdwPosition != newest.BCM_FLPWEWdwPosition
                || current.BCM_FRPWEWdwPosition != newest.BCM_FRPWEWdwPosition
                || current.BCM_RLPWEWdwPosition != newest.BCM_RLPWEWdwPosition
                || current.BCM_RRPWEWdwPosition != newest.BCM_RRPWEWdwPosition
                || current.BCM_SRPosition != newest.BCM_SRPosition) {
                list.add("LXVehicleInfoKeyWindow")
            }
            //车锁
            if (current.BCM_DriverDoorLockStatus != newest.BCM_DriverDoorLockStatus
                || current.BCM_PassenDoorLockStatus != newest.BCM_PassenDoorLockStatus) {
                list.add("LXVehicleInfoKeyLock")
            }
            //钥匙配置
            if (current.APCtrlMode != newest.APCtrlMode
                || current.AutoLockCfg != newest.AutoLockCfg
                || current.AutoExtdHadlCfg != newest.AutoExtdHadlCfg
                || current.BKeyLkngNum != newest.BKeyLkngNum
                || current.BKeyLvngLckCmd != newest.BKeyLvngLckCmd
                || current.AutoUnlockLimitedFlag != newest.AutoUnlockLimitedFlag
                || current.SBRStatus != newest.SBRStatus
                || current.ValidKey1Loctn != newest.ValidKey1Loctn
                || current.ValidKey2Loctn != newest.ValidKey2Loctn) {
                list.add("LXVehicleInfoKeyBLEConfig")
            }
            // Names follow the group order above, and each appears at most once. For example, a
            // changed BCM_SRPosition together with a changed BCM_DriverDoorLockStatus gives
            // [LXVehicleInfoKeyWindow, LXVehicleInfoKeyLock].
            return list
        }
    }
}
