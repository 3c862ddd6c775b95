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
            if (current.getPhyGearShiftSwitchStatus() != newest.getPhyGearShiftSwitchStatus()
                || current.getBCM_PowerMode() != newest.getBCM_PowerMode()
                || current.getBCM_PowerModeFlag() != newest.getBCM_PowerModeFlag()
                || current.getBCM_PowerModeFlag1() != newest.getBCM_PowerModeFlag1()) {
                list.add("LXVehicleInfoKeyBase")
                list.add("LXVehicleInfoKeyUnity")
            }
            //车门
            if (current.getPLG_RearDoorStatus() != newest.getPLG_RearDoorStatus()
                || current.getBCM_FLDoorStatus() != newest.getBCM_FLDoorStatus()
                || current.getBCM_FRDoorStatus() != newest.getBCM_FRDoorStatus()
                || current.getBCM_RLDoorStatus() != newest.getBCM_RLDoorStatus()
                || current.getBCM_RRDoorStatus() != newest.getBCM_RRDoorStatus()
                || current.getRPSDAndRttSeatinterfereSts() != newest.getRPSDAndRttSeatinterfereSts()
                || current.getLPSDAndRttSeatinterfereSts() != newest.getLPSDAndRttSeatinterfereSts()
                || current.getFLPwrDoorAutoManuFdk() != newest.getFLPwrDoorAutoManuFdk()
                || current.getFRPwrDoorAutoManuFdk() != newest.getFRPwrDoorAutoManuFdk()
                || current.getHoodLockSts() != newest.getHoodLockSts()
                || current.getFBCM_HoodUnlockErrWrnng() != newest.getFBCM_HoodUnlockErrWrnng()) {
                list.add("LXVehicleInfoKeyDoor")
            }
            //车窗
            if (current.getBCM_FLPWEWdwPosition() != newest.getBCM_FLPWEWdwPosition()
                || current.getBCM_FRPWEWdwPosition() != newest.getBCM_FRPWEWdwPosition()
                || current.getBCM_RLPWEWdwPosition() != newest.getBCM_RLPWEWdwPosition()
                || current.getBCM_RRPWEWdwPosition() != newest.getBCM_RRPWEWdwPosition()
                || current.getBCM_SRPosition() != newest.getBCM_SRPosition()) {
                list.add("LXVehicleInfoKeyWindow")
            }
            //车锁
            if (current.getBCM_DriverDoorLockStatus() != newest.getBCM_DriverDoorLockStatus()
                || current.getBCM_PassenDoorLockStatus() != newest.getBCM_PassenDoorLockStatus()) {
                list.add("LXVehicleInfoKeyLock")
            }
            //钥匙配置
            if (current.getAPCtrlMode() != newest.getAPCtrlMode()
                || current.getAutoLockCfg() != newest.getAutoLockCfg()
                || current.getAutoExtdHadlCfg() != newest.getAutoExtdHadlCfg()
                || current.getBKeyLkngNum() != newest.getBKeyLkngNum()
                || current.getBKeyLvngLckCmd() != newest.getBKeyLvngLckCmd()
                || current.getAutoUnlockLimitedFlag() != newest.getAutoUnlockLimitedFlag()
                || current.getSBRStatus() != newest.getSBRStatus()
                || current.getValidKey1Loctn() != newest.getValidKey1Loctn()
                || current.getValidKey2Loctn() != newest.getValidKey2Loctn()) {
                list.add("LXVehicleInfoKeyBLEConfig")
            }
            return list
        }
    }
}
