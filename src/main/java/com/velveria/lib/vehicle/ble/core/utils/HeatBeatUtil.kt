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
            val list = mutableListOf<String>()
            //挡位
            if (getCurrent().getPhyGearShiftSwitchStatus() != newest.getPhyGearShiftSwitchStatus()
                || getCurrent().BCM_PowerMode != newest.BCM_PowerMode
                || getCurrent().BCM_PowerModeFlag != newest.BCM_PowerModeFlag
                || getCurrent().BCM_PowerModeFlag1 != newest.BCM_PowerModeFlag1) {
                list.add("LXVehicleInfoKeyBase")
                list.add("LXVehicleInfoKeyUnity")
            }
            //车门
            if (getCurrent().PLG_RearDoorStatus != newest.PLG_RearDoorStatus
                || getCurrent().BCM_FLDoorStatus != newest.BCM_FLDoorStatus
                || getCurrent().BCM_FRDoorStatus != newest.BCM_FRDoorStatus
                || getCurrent().BCM_RLDoorStatus != newest.BCM_RLDoorStatus
                || getCurrent().BCM_RRDoorStatus != newest.BCM_RRDoorStatus
                || getCurrent().RPSDAndRttSeatinterfereSts != newest.RPSDAndRttSeatinterfereSts
                || getCurrent().LPSDAndRttSeatinterfereSts != newest.LPSDAndRttSeatinterfereSts
                || getCurrent().FLPwrDoorAutoManuFdk != newest.FLPwrDoorAutoManuFdk
                || getCurrent().FRPwrDoorAutoManuFdk != newest.FRPwrDoorAutoManuFdk
                || getCurrent().getHoodLockSts() != newest.getHoodLockSts()
                || getCurrent().FBCM_HoodUnlockErrWrnng != newest.FBCM_HoodUnlockErrWrnng) {
                list.add("LXVehicleInfoKeyDoor")
            }
            //车窗
            if (getCurrent().BCM_FLPWEWdwPosition != newest.BCM_FLPWEWdwPosition
                || getCurrent().BCM_FRPWEWdwPosition != newest.BCM_FRPWEWdwPosition
                || getCurrent().BCM_RLPWEWdwPosition != newest.BCM_RLPWEWdwPosition
                || getCurrent().BCM_RRPWEWdwPosition != newest.BCM_RRPWEWdwPosition
                || getCurrent().BCM_SRPosition != newest.BCM_SRPosition) {
                list.add("LXVehicleInfoKeyWindow")
            }
            //车锁
            if (getCurrent().BCM_DriverDoorLockStatus != newest.BCM_DriverDoorLockStatus
                || getCurrent().BCM_PassenDoorLockStatus != newest.BCM_PassenDoorLockStatus) {
                list.add("LXVehicleInfoKeyLock")
            }
            //钥匙配置
            if (getCurrent().APCtrlMode != newest.APCtrlMode
                || getCurrent().autoLockCfg != newest.autoLockCfg
                || getCurrent().autoExtdHadlCfg != newest.autoExtdHadlCfg
                || getCurrent().bKeyLkngNum != newest.bKeyLkngNum
                || getCurrent().bKeyLvngLckCmd != newest.bKeyLvngLckCmd
                || getCurrent().autoUnlockLimitedFlag != newest.autoUnlockLimitedFlag
                || getCurrent().SBRStatus != newest.SBRStatus
                || getCurrent().validKey1Loctn != newest.validKey1Loctn
                || getCurrent().validKey2Loctn != newest.validKey2Loctn) {
                list.add("LXVehicleInfoKeyBLEConfig")
            }
            return list
        }
    }
}
