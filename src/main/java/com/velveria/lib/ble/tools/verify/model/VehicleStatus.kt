/*
 * Turns a decrypted vehicle heartbeat byte array into a VehicleStatus snapshot and answers door,
 * window, lock and tailgate questions about that snapshot. The companion's checkValid screens a
 * raw buffer by length, key-location bits, gear byte, timestamp and non-emptiness. parseHeartBeat
 * maps fixed byte offsets and bit ranges onto constructor properties with no checks of its own, so
 * validating and parsing are separate calls. The parsed instance keeps the whole input as a hex
 * string in sourceHeartbeat, and the hand-written equals and hashCode cover every constructor
 * property, that string included. Several properties are var, so an instance can be changed after
 * it is built, as parseHeartBeat itself does for the passenger lock flag.
 */
package com.velveria.lib.ble.tools.verify.model

import com.velveria.lib.ble.tools.verify.utils.BitUtil
import com.velveria.lib.ble.tools.verify.utils.ByteUtils
import com.velveria.lib.ble.tools.verify.utils.safeGet
import com.velveria.lib.ble.tools.verify.utils.toHexString

/**
 * 车况信息广播
 * @param [HoodAjarStatus] 前盖打开状态
 * @param [BCM_FLPWEWdwPosition] 去驾驶员车窗开度百分比 0表示完全关闭
 * @param [BCM_FLDoorStatus] 主驾车门状态 0关 1开
 * @param [BCM_FRPWEWdwPosition] 去副驾驶员车窗开度百分比 0表示完全关闭
 * @param [BCM_FRDoorStatus] 副驾车门状态 0关 1开
 * @param [BCM_RLPWEWdwPosition] 去左后车窗开度百分比 0表示完全关闭
 * @param [BCM_RRDoorStatus] 右后车门状态 0关 1开
 * @param [BCM_RRPWEWdwPosition] 去右后车窗开度百分比 0表示完全关闭
 * @param [BCM_RLDoorStatus] 左后车门状态 0关 1开
 * @param [PLG_TravelPosition] 尾门开度百分比值
 * @param [BCM_FastChargeDoorAjarStatus] EVBS充电口门/快充口状态 0关 1开
 * @param [BCM_SlowChargeDoorAjarStatus] EVBS慢充充电口门状态 0关 1开
 * @param [BCM_GasDoorAjarStatus] 加油口/原慢充口状态 0关 1开
 * @param [BCM_PowerMode] 设备状态：0 OFF 1 ACC 2 ON 3 CRANK 4 未知
 * @param [BCM_DriverDoorLockStatus] 主驾门锁状态 0关 1开
 * @param [BCM_PassenDoorLockStatus] 副驾门锁状态 0关 1开
 * @param [BCM_SRPosition] 电动主后排座椅横向位置
 * @param [BCM_SSPosition] 电动主驾座椅横向位置
 * @param [AC_OutsideAirTemp] 车外温度
 * @param [AC_OutsideAirTempValid] 车外温度是否有效
 * @param [AC_MaxColdStatus] 是否有AC, 是否制冷
 * @param [AC_OFFStatus] 灯光开关状态
 * @param [AC_RecyModeStatus] 天窗灯开关状态
 * @param [PLG_RearDoorStatus] 尾门状态
 * @param [BCM_PowerModeFlag] 点火开关档位
 * @param [PLG_RearLatchPosition] 尾门开关位置
 * @param [BCM_PowerModeFlag1] 钥匙是否插入状态
 * @param [BLE_Warning] 是否处于低电量状态
 * @param [BLE_VkeyLocation] 手机钥匙相对车辆位置
 * @param [BLE_Aerial_status] 天窗是否打开状态
 * @param [BLE_Disconnect_req] 是否点击了车载手机断开请求
 * @param [Timecouter] 保留字段
 * @param [Checksum] 保留字段
 * @param [UTC] utc
 * @param [PhyGearShiftSwitchStatus] 档位信息 1 - 3:P,R,N,D 255:无效
 * @param [VehSpd] 车速
 * @param [TotalOdometer] 里程
 * @param [EVWLTCMileage_km] 电车续航
 * @param [EVCLTCMileage_km] 充电保护剩余里程
 * @param [FuelWLTCMileage_km] 油车综合油耗
 * @param [FuelCLTCMileage_km] 历史油耗
 * @param [BCM_FRDoorLockStatus] 副驾车锁状态 0 主动解锁 1 默认值 2 主动上锁 3 双重上锁 4 无效
 * @param [BCM_RLDoorLockStatus] 左后车锁状态 0 主动解锁 1 默认值 2 主动上锁 3 双重上锁 4 无效
 * @param [BCM_RRDoorLockStatus] 右后车锁状态 0 主动解锁 1 默认值 2 主动上锁 3 双重上锁 4 无效
 * @param [BCM_PassenLockValidFlg] 副驾车锁有效位 0有效 1 BCM_FRDoorLockStatus 无效
 * @param [ValidKey1Loctn] 车辆存在且有效钥匙 1 位置（前/后）
 * @param [ValidKey2Loctn] 车辆存在且有效钥匙 2 位置（前/后）
 * @param [LPSDPcntPos] 主驾操作模式
 * @param [RPSDPcntPos] 副驾操作模式
 * @param [OccupidPhoneAccountId] 占用蓝牙钥匙id
 */
data class VehicleStatus(
    var HoodAjarStatus: Int,
    val BCM_FLPWEWdwPosition: Int,
    val BCM_FLDoorStatus: Int,
    val BCM_FRPWEWdwPosition: Int,
    val BCM_FRDoorStatus: Int,
    val BCM_RLPWEWdwPosition: Int,
    val BCM_RRDoorStatus: Int,
    val BCM_RRPWEWdwPosition: Int,
    val BCM_RLDoorStatus: Int,

    val PLG_TravelPosition: Int,
    val BCM_FastChargeDoorAjarStatus: Int,
    val BCM_SlowChargeDoorAjarStatus: Int,
    val BCM_GasDoorAjarStatus: Int,
    var BCM_PowerMode: Int,
    val BCM_DriverDoorLockStatus: Int,
    val BCM_PassenDoorLockStatus: Int,

    val BCM_SRPosition: Int,
    val BCM_SSPosition: Int,
    val AC_OutsideAirTemp: Int,
    val AC_OutsideAirTempValid: Int,
    val AC_MaxColdStatus: Int,
    val AC_OFFStatus: Int,
    val AC_RecyModeStatus: Int,
    val PLG_RearDoorStatus: Int,
    val BCM_PowerModeFlag: Int,
    val PLG_RearLatchPosition: Int,
    val BCM_PowerModeFlag1: Int,
    val BLE_Warning: Int,
    val BLE_VkeyLocation: Int,
    val BLE_Aerial_status: Int,
    val BLE_Disconnect_req: Int,
    val Timecouter: Int,
    val Checksum: Int,
    val UTC: Long,
    val PhyGearShiftSwitchStatus: Int,
    val beaconConfig: Byte,
    val beaconResponse: Byte,
    val positionMode: Byte,
    val VehSpd: Long,
    val TotalOdometer: Long,
    val EVWLTCMileage_km: Long,
    val EVCLTCMileage_km: Long,
    val FuelWLTCMileage_km: Long,
    val FuelCLTCMileage_km: Long,
    val BCM_FRDoorLockStatus: Byte,
    val BCM_RLDoorLockStatus: Byte,
    val BCM_RRDoorLockStatus: Byte,
    var BCM_PassenLockValidFlg: Byte,

    var PhoneSummonState: Byte,
    val APCtrlMode: Byte,
    val AutoLockCfg: Byte,
    val AutoExtdHadlCfg: Byte,
    val BKeyLkngNum: Int,
    val BKeyLvngLckCmd: Byte,
    var AutoUnlockLimitedFlag: Byte,

    val PreADASOnSts: Byte,
    val SBRStatus: Byte,
    val ValidKey1Loctn: Int,
    val ValidKey2Loctn: Int,
    val LPSDPcntPos: Byte,
    val RPSDPcntPos: Byte,
    val OccupidPhoneAccountId: String,

    val APAInfo8: Int, // APAInfo ApaInfo
    var LPSDAndRttSeatinterfereSts: Int, // 从左01和主动侧接近排干涉状，0,未知;1,无干涉;2, 干涉
    var RPSDAndRttSeatinterfereSts: Int, // 从右01和主动侧接近排干涉状，0,未知;1,无干涉;2, 干涉
    var FLPwrDoorAutoManuFdk: Int, // 主驾电动门驱动多次触发提示: 0: No action、1: 执行（只发一次）
    val FRPwrDoorAutoManuFdk: Int = 0, // 副驾电动门驱动多次触发提示: 0: No action、1: 执行（只发一次）
    val XCUParkingDisconnectState: Byte, //黑名单提示: 0、清除 1、使能状态 2、停车离车带钥匙状态 4、车辆锁车状态 3、连续蓝牙距离小于1米
    val HoodLockSts: Int, //前舱盖电子锁锁定状态 0:上锁，1:解锁，2：无效
    val FBCM_HoodUnlockErrWrnng: Int, //后舱电动打开误操作策略
    val sourceHeartbeat: String
) {
    // True only when all four door fields are exactly 0. parseHeartBeat fills the doors from bit 0
    // of bytes 1 to 4, in the order FL, FR, RR, RL, so for parsed data each door is either 0 or 1.
    private fun allFourDoorClose() = BCM_FLDoorStatus == 0 && BCM_FRDoorStatus == 0 && BCM_RLDoorStatus == 0 && BCM_RRDoorStatus == 0

    // Requires every door field to be exactly 1. A mix of open and closed doors satisfies neither
    // this nor allFourDoorClose, and that case sends getDoorDesc to its per-door branch.
    private fun allFourDoorOpen() = BCM_FLDoorStatus == 1 && BCM_FRDoorStatus == 1 && BCM_RLDoorStatus == 1 && BCM_RRDoorStatus == 1

    // Public check that every window position is 0. Any nonzero opening, however small, counts as
    // not closed, so positions 0, 1, 0, 0 return false.
    fun allFourWindowClose() = BCM_FLPWEWdwPosition == 0 && BCM_FRPWEWdwPosition == 0 && BCM_RLPWEWdwPosition == 0 && BCM_RRPWEWdwPosition == 0
    // Treats any nonzero position as open, so it is true only when no window reads 0. It is not
    // the negation of allFourWindowClose: a mixed set such as 0, 40, 0, 0 makes both false.
    private fun allFourWindowOpen() = BCM_FLPWEWdwPosition != 0 && BCM_FRPWEWdwPosition != 0 && BCM_RLPWEWdwPosition != 0 && BCM_RRPWEWdwPosition != 0
    // Tests all-open before all-closed, and only the mixed case lists each door. The four parts
    // are joined with no separator, so FL=1 with the other doors 0 yields "主驾门：开副驾门：关左后门：关右后门：关".
    private fun getDoorDesc(): String {
        return if (allFourDoorOpen()) {
            "4车门状态全开"
        } else if (allFourDoorClose()) {
            "4车门状态全关"
        } else {
            "主驾门：" + (if (BCM_FLDoorStatus == 1) "开" else "关") +
                    "副驾门：" + (if (BCM_FRDoorStatus == 1) "开" else "关") +
                    "左后门：" + (if (BCM_RLDoorStatus == 1) "开" else "关") +
                    "右后门：" + (if (BCM_RRDoorStatus == 1) "开" else "关")
        }
    }

    // Follows the same order as getDoorDesc but reads window opening positions, where nonzero
    // means open. For positions FL=0, FR=35, RL=0, RR=0 neither summary applies, and the result is
    // "主驾窗：关副驾窗：开左后窗：关右后窗：关".
    private fun getWindowDesc(): String {
        return if (allFourWindowOpen()) {
            "4车窗状态全开"
        } else if (allFourWindowClose()) {
            "4车窗状态全关"
        } else {
            "主驾窗：" + (if (BCM_FLPWEWdwPosition != 0) "开" else "关") +
                    "副驾窗：" + (if (BCM_FRPWEWdwPosition != 0) "开" else "关") +
                    "左后窗：" + (if (BCM_RLPWEWdwPosition != 0) "开" else "关") +
                    "右后窗：" + (if (BCM_RRPWEWdwPosition != 0) "开" else "关")
        }
    }

    // Reports "车锁关" only when both the driver and passenger lock fields are 0, and "车锁开" for any
    // other pair such as 0 and 1. It ignores the per-door lock bytes and the protocol version.
    // isDoorLock, by contrast, treats 1 as locked for protocol version 2 and 0 as locked
    // otherwise.
    private fun getLockDesc(): String {
        return if (BCM_DriverDoorLockStatus == 0x00.toInt() && BCM_PassenDoorLockStatus == 0x00.toInt())
            "车锁关"
        else
            "车锁开"
    }

    fun debugString(): String? {
        val door = getDoorDesc()

        val window = getWindowDesc()

        val lock = getLockDesc()

        return ""
    }

    /**
     * Checks the lock state; the meaning of the lock fields depends on protocolVersion.
     */
    fun isDoorLock(protocolVersion: Int = 3) =
        if (protocolVersion == 2)
            (BCM_DriverDoorLockStatus == 1 && BCM_PassenDoorLockStatus == 1)
        else
            if (BCM_PassenLockValidFlg == 1.toByte()) {
                (BCM_DriverDoorLockStatus == 0 && BCM_FRDoorLockStatus == 0.toByte()
                        && BCM_RLDoorLockStatus == 0.toByte() && BCM_RRDoorLockStatus == 0.toByte())
            } else {
                (BCM_DriverDoorLockStatus == 0 && BCM_PassenDoorLockStatus == 0)
            }

    // Accepts PLG_RearDoorStatus values 0, 2 and 3 as closed. parseHeartBeat reads this field from
    // bits 5..7 of byte 8, so the remaining values 1 and 4 to 7 all return false.
    fun isTailgateClose(): Boolean = PLG_RearDoorStatus == 0 || PLG_RearDoorStatus == 2 || PLG_RearDoorStatus == 3

    // Declared in the class body rather than the constructor, so equals, hashCode, copy and the
    // generated toString all leave it out. A copy always starts with false again, whatever the
    // source instance holds.
    var utcGearEnable = false

    // Written out by hand for the data class. It compares the constructor properties one by one in
    // declaration order and returns false at the first difference. Adding a property means adding
    // it here and in hashCode together, so that equal instances keep equal hashes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleStatus) return false

        // var properties such as HoodAjarStatus and BCM_PowerMode are compared at their current
        // value. An instance changed after parsing therefore stops equaling one parsed from the
        // same bytes.
        if (HoodAjarStatus != other.HoodAjarStatus) return false
        if (BCM_FLPWEWdwPosition != other.BCM_FLPWEWdwPosition) return false
        if (BCM_FLDoorStatus != other.BCM_FLDoorStatus) return false
        if (BCM_FRPWEWdwPosition != other.BCM_FRPWEWdwPosition) return false
        if (BCM_FRDoorStatus != other.BCM_FRDoorStatus) return false
        if (BCM_RLPWEWdwPosition != other.BCM_RLPWEWdwPosition) return false
        if (BCM_RRDoorStatus != other.BCM_RRDoorStatus) return false
        if (BCM_RRPWEWdwPosition != other.BCM_RRPWEWdwPosition) return false
        if (BCM_RLDoorStatus != other.BCM_RLDoorStatus) return false
        if (PLG_TravelPosition != other.PLG_TravelPosition) return false
        if (BCM_FastChargeDoorAjarStatus != other.BCM_FastChargeDoorAjarStatus) return false
        if (BCM_SlowChargeDoorAjarStatus != other.BCM_SlowChargeDoorAjarStatus) return false
        if (BCM_GasDoorAjarStatus != other.BCM_GasDoorAjarStatus) return false
        if (BCM_PowerMode != other.BCM_PowerMode) return false
        if (BCM_DriverDoorLockStatus != other.BCM_DriverDoorLockStatus) return false
        if (BCM_PassenDoorLockStatus != other.BCM_PassenDoorLockStatus) return false
        if (BCM_SRPosition != other.BCM_SRPosition) return false
        if (BCM_SSPosition != other.BCM_SSPosition) return false
        if (AC_OutsideAirTemp != other.AC_OutsideAirTemp) return false
        if (AC_OutsideAirTempValid != other.AC_OutsideAirTempValid) return false
        if (AC_MaxColdStatus != other.AC_MaxColdStatus) return false
        if (AC_OFFStatus != other.AC_OFFStatus) return false
        if (AC_RecyModeStatus != other.AC_RecyModeStatus) return false
        if (PLG_RearDoorStatus != other.PLG_RearDoorStatus) return false
        if (BCM_PowerModeFlag != other.BCM_PowerModeFlag) return false
        if (PLG_RearLatchPosition != other.PLG_RearLatchPosition) return false
        if (BCM_PowerModeFlag1 != other.BCM_PowerModeFlag1) return false
        if (BLE_Warning != other.BLE_Warning) return false
        if (BLE_VkeyLocation != other.BLE_VkeyLocation) return false
        if (BLE_Aerial_status != other.BLE_Aerial_status) return false
        if (BLE_Disconnect_req != other.BLE_Disconnect_req) return false
        if (Timecouter != other.Timecouter) return false
        if (Checksum != other.Checksum) return false
        if (UTC != other.UTC) return false
        if (PhyGearShiftSwitchStatus != other.PhyGearShiftSwitchStatus) return false
        if (beaconConfig != other.beaconConfig) return false
        if (beaconResponse != other.beaconResponse) return false
        if (positionMode != other.positionMode) return false
        if (VehSpd != other.VehSpd) return false
        if (TotalOdometer != other.TotalOdometer) return false
        if (EVWLTCMileage_km != other.EVWLTCMileage_km) return false
        if (EVCLTCMileage_km != other.EVCLTCMileage_km) return false
        if (FuelWLTCMileage_km != other.FuelWLTCMileage_km) return false
        if (FuelCLTCMileage_km != other.FuelCLTCMileage_km) return false
        if (BCM_FRDoorLockStatus != other.BCM_FRDoorLockStatus) return false
        if (BCM_RLDoorLockStatus != other.BCM_RLDoorLockStatus) return false
        if (BCM_RRDoorLockStatus != other.BCM_RRDoorLockStatus) return false
        if (BCM_PassenLockValidFlg != other.BCM_PassenLockValidFlg) return false
        if (PhoneSummonState != other.PhoneSummonState) return false
        if (APCtrlMode != other.APCtrlMode) return false
        if (AutoLockCfg != other.AutoLockCfg) return false
        if (AutoExtdHadlCfg != other.AutoExtdHadlCfg) return false
        if (BKeyLkngNum != other.BKeyLkngNum) return false
        if (BKeyLvngLckCmd != other.BKeyLvngLckCmd) return false
        if (AutoUnlockLimitedFlag != other.AutoUnlockLimitedFlag) return false
        if (PreADASOnSts != other.PreADASOnSts) return false
        if (SBRStatus != other.SBRStatus) return false
        if (ValidKey1Loctn != other.ValidKey1Loctn) return false
        if (ValidKey2Loctn != other.ValidKey2Loctn) return false
        if (LPSDPcntPos != other.LPSDPcntPos) return false
        if (RPSDPcntPos != other.RPSDPcntPos) return false
        if (OccupidPhoneAccountId != other.OccupidPhoneAccountId) return false
        if (APAInfo8 != other.APAInfo8) return false
        if (LPSDAndRttSeatinterfereSts != other.LPSDAndRttSeatinterfereSts) return false
        if (RPSDAndRttSeatinterfereSts != other.RPSDAndRttSeatinterfereSts) return false
        if (FLPwrDoorAutoManuFdk != other.FLPwrDoorAutoManuFdk) return false
        if (FRPwrDoorAutoManuFdk != other.FRPwrDoorAutoManuFdk) return false
        if (XCUParkingDisconnectState != other.XCUParkingDisconnectState) return false
        if (HoodLockSts != other.HoodLockSts) return false
        if (FBCM_HoodUnlockErrWrnng != other.FBCM_HoodUnlockErrWrnng) return false
        // The raw hex of the input is compared last. Two statuses whose decoded fields all match
        // still differ when their source buffers differ, including in bytes the parser never
        // decodes, such as 52 to 59 and 62.
        if (sourceHeartbeat != other.sourceHeartbeat) return false

        // Reached only when every property listed above matched; utcGearEnable plays no part.
        return true
    }

    // Folds the same properties as equals, in the same order, through result = 31 * result +
    // value. Int arithmetic wraps on overflow, which only scrambles the value further. Because var
    // properties take part, assigning one changes the hash of an instance that is already stored
    // in a hash-based collection.
    override fun hashCode(): Int {
        var result = HoodAjarStatus
        result = 31 * result + BCM_FLPWEWdwPosition
        result = 31 * result + BCM_FLDoorStatus
        result = 31 * result + BCM_FRPWEWdwPosition
        result = 31 * result + BCM_FRDoorStatus
        result = 31 * result + BCM_RLPWEWdwPosition
        result = 31 * result + BCM_RRDoorStatus
        result = 31 * result + BCM_RRPWEWdwPosition
        result = 31 * result + BCM_RLDoorStatus
        result = 31 * result + PLG_TravelPosition
        result = 31 * result + BCM_FastChargeDoorAjarStatus
        result = 31 * result + BCM_SlowChargeDoorAjarStatus
        result = 31 * result + BCM_GasDoorAjarStatus
        result = 31 * result + BCM_PowerMode
        result = 31 * result + BCM_DriverDoorLockStatus
        result = 31 * result + BCM_PassenDoorLockStatus
        result = 31 * result + BCM_SRPosition
        result = 31 * result + BCM_SSPosition
        result = 31 * result + AC_OutsideAirTemp
        result = 31 * result + AC_OutsideAirTempValid
        result = 31 * result + AC_MaxColdStatus
        result = 31 * result + AC_OFFStatus
        result = 31 * result + AC_RecyModeStatus
        result = 31 * result + PLG_RearDoorStatus
        result = 31 * result + BCM_PowerModeFlag
        result = 31 * result + PLG_RearLatchPosition
        result = 31 * result + BCM_PowerModeFlag1
        result = 31 * result + BLE_Warning
        result = 31 * result + BLE_VkeyLocation
        result = 31 * result + BLE_Aerial_status
        result = 31 * result + BLE_Disconnect_req
        result = 31 * result + Timecouter
        result = 31 * result + Checksum
        // Long properties go through hashCode() because Int plus Long yields a Long, which cannot
        // be stored back into the Int result. A Long's hash folds its upper and lower 32 bits
        // together.
        result = 31 * result + UTC.hashCode()
        result = 31 * result + PhyGearShiftSwitchStatus
        // Byte properties are added directly through Int.plus(Byte), which widens with sign
        // extension. A byte of 0xFF therefore contributes -1 rather than 255.
        result = 31 * result + beaconConfig
        result = 31 * result + beaconResponse
        result = 31 * result + positionMode
        result = 31 * result + VehSpd.hashCode()
        result = 31 * result + TotalOdometer.hashCode()
        result = 31 * result + EVWLTCMileage_km.hashCode()
        result = 31 * result + EVCLTCMileage_km.hashCode()
        result = 31 * result + FuelWLTCMileage_km.hashCode()
        result = 31 * result + FuelCLTCMileage_km.hashCode()
        result = 31 * result + BCM_FRDoorLockStatus
        result = 31 * result + BCM_RLDoorLockStatus
        result = 31 * result + BCM_RRDoorLockStatus
        result = 31 * result + BCM_PassenLockValidFlg
        result = 31 * result + PhoneSummonState
        result = 31 * result + APCtrlMode
        result = 31 * result + AutoLockCfg
        result = 31 * result + AutoExtdHadlCfg
        result = 31 * result + BKeyLkngNum
        result = 31 * result + BKeyLvngLckCmd
        result = 31 * result + AutoUnlockLimitedFlag
        result = 31 * result + PreADASOnSts
        result = 31 * result + SBRStatus
        result = 31 * result + ValidKey1Loctn
        result = 31 * result + ValidKey2Loctn
        result = 31 * result + LPSDPcntPos
        result = 31 * result + RPSDPcntPos
        result = 31 * result + OccupidPhoneAccountId.hashCode()
        result = 31 * result + APAInfo8
        result = 31 * result + LPSDAndRttSeatinterfereSts
        result = 31 * result + RPSDAndRttSeatinterfereSts
        result = 31 * result + FLPwrDoorAutoManuFdk
        result = 31 * result + FRPwrDoorAutoManuFdk
        result = 31 * result + XCUParkingDisconnectState
        result = 31 * result + HoodLockSts
        result = 31 * result + FBCM_HoodUnlockErrWrnng
        result = 31 * result + sourceHeartbeat.hashCode()
        return result
    }

    // checkValid only answers yes or no, while parseHeartBeat always builds an instance from
    // whatever it is given. The caller decides whether to validate before parsing.
    companion object {
        /**
         * Needs at least 22 bytes, enough for the six timestamp bytes at offsets 16 to 21. The
         * gear check runs only when byte 22 exists, so a buffer of exactly 22 bytes skips it.
         */
        fun checkValid(buff: ByteArray?): Boolean {
            if (buff == null || buff.size < 22) {
                return false
            }
            // Reads bits 0, 1 and 2 of byte 11, the same positions parseHeartBeat decodes into
            // BLE_VkeyLocation.
            val bit0 = ByteUtils.getBitNum(buff[11], 0)
            val bit1 = ByteUtils.getBitNum(buff[11], 1)
            val bit2 = ByteUtils.getBitNum(buff[11], 2)
            // Reassembles the three bits as a four-character bit string with a leading "0" and bit
            // 2 first. Bits 0=1, 1=0, 2=1 give "0101", which bitToByte then converts.
            val bitCross = "0" + bit2 + bit1 + bit0
            val colLocation = ByteUtils.bitToByte(bitCross)
            // A converted value outside 0 to 7 rejects the buffer before any later check runs.
            if (colLocation !in 0..7) {
                return false
            }

            // Check gear shift status
            if (buff.size >= 23) {
                // Compares the signed byte, so only raw values 0x00 to 0x06 pass. 0x07 fails the <
                // 7 test. 0x80 to 0xFF are negative, so 0xFF, listed as the invalid gear in the
                // field notes, is rejected as -1.
                val aChar = (buff[22] >= 0 && buff[22] < 7)
                if (!aChar) {
                    return false
                }
            }

            // Check timeStamp
            val stampBuff = byteArrayOf(
                buff.safeGet(16),
                buff.safeGet(17),
                buff.safeGet(18),
                buff.safeGet(19),
                buff.safeGet(20),
                buff.safeGet(21)
            )
            // Rejects a timestamp more than 86,400,000 ms (24 × 60 × 60 × 1000, which fits in an
            // Int) ahead of the device clock. A clock reading of 5,000,000 puts the limit at
            // 86,405,000. Past values, however old, pass.
            if (BitUtil.getBytesValue(stampBuff) > System.currentTimeMillis() + 24 * 60 * 60 * 1000) {
                return false
            }


            // Check empty
            var isEmpty = true
            // A buffer counts as empty only if every byte is 0. This test comes last, so it runs
            // only after the key-location, gear and timestamp checks have all passed.
            buff.forEach {
                if (it != 0.toByte()) {
                    isEmpty = false
                    // return@forEach ends only the current lambda call, so the scan goes on
                    // through the remaining bytes. The outcome is unaffected because nothing sets
                    // isEmpty back to true.
                    return@forEach
                }
            }

            // True means the buffer passed every earlier check and holds at least one non-zero
            // byte.
            return !isEmpty
        }

        /**
         * 解析车辆上报的车况信息
         * @param decryptHeartbeat 已经解密过的心跳包
         */
        fun parseHeartBeat(decryptHeartbeat: ByteArray): VehicleStatus {

            // Reads every offset through safeGet without a length check. Bytes 0 to 4 each hold a
            // one-bit door or hood flag in bit 0 and a 7-bit window or tailgate value in bits
            // 1..7. Bytes 5, 6, 8, 9, 44, 47, 49, 60, 61, 63 and 64 pack several fields into bit
            // ranges. getBytesValue combines offsets 16–21, 26–27, 28–31, 32–33, 34–35, 36–39 and
            // 40–43 into Long values. Single-bit reads return a Byte, so Int properties call
            // toInt(), while range reads already return Int.
            return VehicleStatus(
                HoodAjarStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet( 0), 0).toInt(),
                BCM_FLPWEWdwPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(0), 1..7),//车窗
                BCM_FLDoorStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(1), 0).toInt(),
                BCM_FRPWEWdwPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(1), 1..7),
                BCM_FRDoorStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(2), 0).toInt(),
                BCM_RLPWEWdwPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(2), 1..7),
                BCM_RRDoorStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(3), 0).toInt(),
                BCM_RRPWEWdwPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(3), 1..7),
                BCM_RLDoorStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(4), 0).toInt(),
                PLG_TravelPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(4), 1..7),
                BCM_FastChargeDoorAjarStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(5), 0).toInt(),
                BCM_SlowChargeDoorAjarStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(5), 1).toInt(),
                BCM_GasDoorAjarStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(5), 2..3),
                BCM_PowerMode = BitUtil.getBitValue(decryptHeartbeat.safeGet(5), 4..5),
                BCM_DriverDoorLockStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(5), 6..7),
                BCM_PassenDoorLockStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(6), 0..1),
                BCM_SRPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(6), 2..4),
                BCM_SSPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(6), 5..7),

                // 车外温度
                AC_OutsideAirTemp = BitUtil.getBitValue(decryptHeartbeat.safeGet(7), 0..7),
                AC_OutsideAirTempValid = BitUtil.getBitValue(decryptHeartbeat.safeGet(8), 0).toInt(),
                AC_MaxColdStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(8), 1).toInt(),//是否有AC ,是否制冷
                AC_OFFStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(8), 2).toInt(),
                AC_RecyModeStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(8), 3..4),
                PLG_RearDoorStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(8), 5..7),
                PLG_RearLatchPosition = BitUtil.getBitValue(decryptHeartbeat.safeGet(9), 2..5),
                BCM_PowerModeFlag = BitUtil.getBitValue(decryptHeartbeat.safeGet(9), 0..1),
                BCM_PowerModeFlag1 = BitUtil.getBitValue(decryptHeartbeat.safeGet(9), 6..7),
                BLE_Warning = BitUtil.getBitValue(decryptHeartbeat.safeGet(10), 0..7),
                BLE_VkeyLocation = BitUtil.getBitValue(decryptHeartbeat.safeGet(11), 0..2),
                BLE_Aerial_status = BitUtil.getBitValue(decryptHeartbeat.safeGet(12), 0..7), // 天窗状态
                BLE_Disconnect_req = BitUtil.getBitValue(decryptHeartbeat.safeGet(13), 0..7),
                Timecouter = BitUtil.getBitValue(decryptHeartbeat.safeGet(14), 0..7),
                Checksum = BitUtil.getBitValue(decryptHeartbeat.safeGet(15), 0..7),
                UTC = BitUtil.getBytesValue(
                    byteArrayOf(
                        decryptHeartbeat.safeGet(16),
                        decryptHeartbeat.safeGet(17),
                        decryptHeartbeat.safeGet(18),
                        decryptHeartbeat.safeGet(19),
                        decryptHeartbeat.safeGet(20),
                        decryptHeartbeat.safeGet(21)
                    )
                ), //utc
                PhyGearShiftSwitchStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(22), 0..7),
                beaconConfig = decryptHeartbeat.safeGet(23),
                beaconResponse = decryptHeartbeat.safeGet(24),
                positionMode = decryptHeartbeat.safeGet(25),
                VehSpd = BitUtil.getBytesValue(byteArrayOf(decryptHeartbeat.safeGet(26), decryptHeartbeat.safeGet(27))),
                TotalOdometer = BitUtil.getBytesValue(
                    byteArrayOf(
                        decryptHeartbeat.safeGet(28),
                        decryptHeartbeat.safeGet(29),
                        decryptHeartbeat.safeGet(30),
                        decryptHeartbeat.safeGet(31)
                    )
                ),
                EVWLTCMileage_km = BitUtil.getBytesValue(
                    byteArrayOf(
                        decryptHeartbeat.safeGet(32),
                        decryptHeartbeat.safeGet(33)
                    )
                ),
                EVCLTCMileage_km = BitUtil.getBytesValue(
                    byteArrayOf(
                        decryptHeartbeat.safeGet(34),
                        decryptHeartbeat.safeGet(35)
                    )
                ),
                FuelWLTCMileage_km = BitUtil.getBytesValue(
                    byteArrayOf(
                        decryptHeartbeat.safeGet(36),
                        decryptHeartbeat.safeGet(37),
                        decryptHeartbeat.safeGet(38),
                        decryptHeartbeat.safeGet(39)
                    )
                ),
                FuelCLTCMileage_km = BitUtil.getBytesValue(
                    byteArrayOf(
                        decryptHeartbeat.safeGet(40),
                        decryptHeartbeat.safeGet(41),
                        decryptHeartbeat.safeGet(42),
                        decryptHeartbeat.safeGet(43)
                    )
                ),
                BCM_FRDoorLockStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(44), 0),
                BCM_RLDoorLockStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(44), 1),
                BCM_RRDoorLockStatus = BitUtil.getBitValue(decryptHeartbeat.safeGet(44), 2),
                BCM_PassenLockValidFlg = BitUtil.getBitValue(decryptHeartbeat.safeGet(44), 3),
                PhoneSummonState = decryptHeartbeat.safeGet(45),
                APCtrlMode = decryptHeartbeat.safeGet(46),
                AutoLockCfg = BitUtil.getBitValue(decryptHeartbeat.safeGet(47), 0),
                AutoExtdHadlCfg = BitUtil.getBitValue(decryptHeartbeat.safeGet(47), 1),
                BKeyLkngNum = BitUtil.getBitValue(decryptHeartbeat.safeGet(47), 2..4),
                BKeyLvngLckCmd = BitUtil.getBitValue(decryptHeartbeat.safeGet(47), 5),
                AutoUnlockLimitedFlag = BitUtil.getBitValue(decryptHeartbeat.safeGet(47), 6),
                PreADASOnSts = BitUtil.getBitValue(decryptHeartbeat.safeGet(47), 7),
                SBRStatus = decryptHeartbeat.safeGet(48),
                ValidKey1Loctn = BitUtil.getBitValue(decryptHeartbeat.safeGet(49), 0..3),
                ValidKey2Loctn = BitUtil.getBitValue(decryptHeartbeat.safeGet(49), 4..7),
                LPSDPcntPos = decryptHeartbeat.safeGet(50),
                RPSDPcntPos = decryptHeartbeat.safeGet(51),
                OccupidPhoneAccountId = "",
                APAInfo8 = BitUtil.getBitValue(decryptHeartbeat.safeGet(60), 0..2),
                LPSDAndRttSeatinterfereSts = BitUtil.getBitValue(decryptHeartbeat.safeGet(61), 0..3),
                RPSDAndRttSeatinterfereSts = BitUtil.getBitValue(decryptHeartbeat.safeGet(61), 4..7),
                FLPwrDoorAutoManuFdk = BitUtil.getBitValue(decryptHeartbeat.safeGet(63), 4..5),
                XCUParkingDisconnectState = BitUtil.getBitValue(decryptHeartbeat.safeGet(60), 3),
                HoodLockSts = BitUtil.getBitValue(decryptHeartbeat.safeGet(60), 4..7),
                FBCM_HoodUnlockErrWrnng = BitUtil.getBitValue(decryptHeartbeat.safeGet(64), 0..1),
                FRPwrDoorAutoManuFdk = BitUtil.getBitValue(decryptHeartbeat.safeGet(63), 6..7),
                sourceHeartbeat = decryptHeartbeat.toHexString()
            ).also {
                // Runs after construction through also. When byte 44 is exactly 0xAA, the
                // passenger-lock-valid flag is forced to 0, whatever its bit decoded to.
                // isDoorLock with a protocol version other than 2 then compares only the driver
                // and passenger lock fields instead of all four per-door locks.
                // OccupidPhoneAccountId is always left as an empty string by this parser.
                if (decryptHeartbeat.safeGet(44) == 0xAA.toByte()) {
                    it.BCM_PassenLockValidFlg = 0
                }
            }
        }
    }
}
