/*
 * Answers vehicle-state queries for one vehicle, identified by vin, from data received over a
 * Bluetooth Low Energy key link. Most getters return LXVehicleDelegate.UN_SUPPORT(); the rest read
 * the shared VehicleStatusHelper.vehicleStatus snapshot or VehicleStatusHelper.bleKeyStatus after
 * a freshness check in isBleInvalid. isBleInvalid first calls getConnectionStatus, which looks at
 * the cached switch and adjust flags, the Bluetooth adapter, runtime permissions and then the key
 * status or the bleCapable connect status. Door-lock and window getters branch on
 * getBLEKeyVersion, a per-vin cached number, because version 2 encodes the same raw fields
 * differently. getVehicleDoorState and getVehicleWindowState combine the per-part getters, so each
 * of them repeats the validity check once per part.
 */
package com.velveria.lib.vehicle.ble.delegate

import android.Manifest
import android.bluetooth.BluetoothProfile
import com.velveria.lib.vehicle.ble.BleConfigDataManager
import com.velveria.lib.vehicle.ble.constant.CacheConst
import com.velveria.lib.vehicle.ble.core.utils.VehicleStatusUtils
import com.velveria.lib.vehicle.ble.helper.VehicleStatusHelper
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.BasicConfigDataManager
import com.velveria.lib.vehicle.model.config.BleConfig
import com.velveria.lib.vehicle.model.state.CLLocationCoordinate2D
import com.velveria.lib.vehicle.model.state.CLVehicleConfig
import com.velveria.lib.vehicle.utils.BtUtils

/**
 * vin keys the per-vehicle cache entries read here (CacheConst.BLE_VERSION and
 * CacheConst.KEY_SWITCH_STATUS). terminalCapable supplies the cache, the Android context, the
 * permission check and bleCapable.connectStatus. The class keeps no fields of its own, so every
 * answer is recomputed from shared helpers and the cache on each call.
 */
class LXBLEStateDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleStateDelegate {

    /**
     * Like most getters in this class, this returns whatever LXVehicleDelegate.UN_SUPPORT() yields
     * for the declared return type. It reads no BLE data, cache entry or connection state, so it
     * behaves the same whether or not the key is connected.
     */
    override fun getChargingStatus(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getChargingFaultsTxt(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    override fun getMaintInfo(): Any {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    /**
     * Same UN_SUPPORT() result as the block-bodied stubs, written as an expression body for the
     * CLVehicleConfig return type.
     */
    override fun getVehicleConfig(): CLVehicleConfig = LXVehicleDelegate.UN_SUPPORT()

    override fun getACAUTOSwitch(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getACMode(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAppointmentTime(): Long {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBatteryInsulation(): Boolean {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getLowBatteryMode(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMSGDCDCFltLvl(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getACDeicingSwitch(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTotalEndurance(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    // 读取失败时默认为 3
    override fun getBLEKeyVersion(): Int {
            // The cache is read again on every call, so a change to the stored version takes
            // effect on the next query. Callers compare the result only with 2: "2" selects the
            // version-2 decoding, and any other number, such as "3" or "5", selects the other
            // branch.
            val string = terminalCapable.cacheCapable.getString(CacheConst.BLE_VERSION(vin))
            return try {
                // A missing or non-numeric string makes parseInt throw, for example "" or "v2".
                // The catch turns any such exception into the default, so this method never
                // propagates a parse error.
                Integer.parseInt(string)
            } catch (e: Exception) {
                3
            }
        }
    override fun getOnboardPluginSocketGroundTipSts(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getDCChrgngGunActuSts(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getEnduranceUnit(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOtaInfo(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getEVBatteryAlarm(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    /**
     * Fixed at 1. It does not depend on connection state, cache contents or key version.
     */
    override fun getBleKeyEnabled(): Int {
            return 1
        }
    override fun getACSwitch(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getPosServiceState(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getLowVolEngyMngtMd(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRLTirePressure(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getEstimatedInstallTime(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getEstimatedInstallTimeStr(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBKeyLkngNum(): Int {
            // This is the guard pattern repeated in most BLE-backed getters. When isBleInvalid()
            // is false, its own checks have already confirmed that vehicleStatus is non-null,
            // which is what the !! on the following read relies on.
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Returns the raw field from the snapshot with no mapping.
            return VehicleStatusHelper.vehicleStatus!!.BKeyLkngNum
        }
    override fun getFLDoorAutoManuFdk(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw front-left powered-door value, passed through unchanged.
            return VehicleStatusHelper.vehicleStatus!!.FLPwrDoorAutoManuFdk
        }
    override fun getETCActiveStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    /**
     * Yields 1 only when both the driver and passenger lock fields hold the code that
     * getMainDoorLock maps to 0. That code is 1 for key version 2 and 0 otherwise. Example:
     * version 2 with driver 1 and passenger 0 gives 0. Version 3 with both fields 0 gives 1.
     */
    override fun getDoorLockSwitch(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Version 2 inverts the raw encoding, so the same byte pattern means the opposite
            // state in each branch.
            if (getBLEKeyVersion() == 2) {
                if (VehicleStatusHelper.vehicleStatus!!.BCM_DriverDoorLockStatus != 1) {
                    return 0
                }
                if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus != 1) {
                    return 0
                }
            } else {
                if (VehicleStatusHelper.vehicleStatus!!.BCM_DriverDoorLockStatus != 0) {
                    return 0
                }
                if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus != 0) {
                    return 0
                }
            }
            return 1
        }
    override fun getBMSEndTime(): Long {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOGCChargeVoltage(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAISwitchState(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getNeedParking(): Map<String, Int> {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFuncAvlblSts(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRemoteCabinRearview(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getReserveStartTime(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    /**
     * Reads the RSSI straight from bleKeyStatus with no isBleInvalid check. The last stored value
     * is therefore returned even while disconnected.
     */
    override fun getBLESignalStatus(): Int = VehicleStatusHelper.bleKeyStatus.rssi
    override fun getMainSeatStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBMSShowNumber(): Long {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFRTireTemp(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getACChargeVoltage(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargePower(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getIsOTAEffective(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRoughReportTime(): Long {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    /**
     * Key version 2 collapses raw positions 0 and 1 to 0. Other versions pass the raw value
     * through. Example: version 2 with position 1 gives 0, position 3 gives 3; version 3 with
     * position 1 gives 1.
     */
    override fun getCopilotWindowState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                if (VehicleStatusHelper.vehicleStatus!!.BCM_FRPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_FRPWEWdwPosition
        }
    override fun getBKeyLvngLckCmd(): Byte {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw byte from the snapshot; the Byte return type is kept, not widened.
            return VehicleStatusHelper.vehicleStatus!!.BKeyLvngLckCmd
        }
    override fun getBLEKeyPosition(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw key-location value as reported in BLE_VkeyLocation.
            return VehicleStatusHelper.vehicleStatus!!.BLE_VkeyLocation
        }
    override fun getAcAppointmentFlLevel(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFrontTrunkState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Reads HoodLockSts, returned without mapping.
            return VehicleStatusHelper.vehicleStatus!!.HoodLockSts
        }
    override fun getParkPhotoSW(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAutoUnlockLimitedFlag(): Byte {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw byte flag from the snapshot.
            return VehicleStatusHelper.vehicleStatus!!.AutoUnlockLimitedFlag
        }
    override fun getMainWindowState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                // Same version-2 collapse as getCopilotWindowState, applied to the front-left
                // window field.
                if (VehicleStatusHelper.vehicleStatus!!.BCM_FLPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_FLPWEWdwPosition
        }
    override fun getCopilotDoorState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Any non-zero raw status becomes 1. Example: 0 gives 0, while 1 or 2 both give 1.
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_FRDoorStatus == 0) 0 else 1
        }
    override fun getMaintainCoolfuildDays(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargingCalibration(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMainHeatStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMainDoorState(): Int {
            // Same guard-then-read pattern. The front-left door field is reduced to 0 or 1 exactly
            // like the other door getters.
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_FLDoorStatus == 0) 0 else 1
        }
    override fun getRRTireTemp(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMinKM(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getNeedACAUTO(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainSparkplugDays(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTrunkState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // 后备箱盖开关
            val rearDoorStatus = VehicleStatusHelper.vehicleStatus?.PLG_RearDoorStatus ?: 0
            if (rearDoorStatus == 0) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw 2 or 3 map to 0; 1 and every other value reach the else and map to 1. Example:
            // raw 3 gives 0, raw 1 gives 1.
            return if (rearDoorStatus == 2 || rearDoorStatus == 3) 0 else 1
        }
    override fun getCopilotDoorLock(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                // Version 2 maps raw 1 to 0 and anything else to 1. The other versions map raw 0
                // to 0. The same raw value therefore gives opposite answers depending on the
                // cached key version.
                return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 1) {
                    0
                } else {
                    1
                }
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 0) {
                0
            } else {
                1
            }
        }
    override fun getLRearMirro(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getViceHeatStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTPMSSysSts(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getHmiPlatform(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMinDays(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAirQuality(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOnboardPluginProtocolSts(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargeAvOld(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehicleOwnerID(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getKeyInVehicle(): Int {
            // Unlike the guard pattern elsewhere, invalid data returns 0 directly instead of
            // reaching the snapshot read.
            if (isBleInvalid()) {
                return 0
            }
            // Only BLE_Warning equal to 7 yields 1. Every other value, including 0, yields 0.
            return if (VehicleStatusHelper.vehicleStatus!!.BLE_Warning == 7) 1 else 0
        }
    override fun getHoodUnlockErrWrnng(): Int {
            // Returns 0 when the data is invalid; otherwise returns the raw hood-unlock warning
            // field.
            if (isBleInvalid()) {
                return 0
            }
            return VehicleStatusHelper.vehicleStatus!!.FBCM_HoodUnlockErrWrnng
        }
    override fun getRRTirePressure(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMaxLevelId(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRRTireWarning(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainGearbrakeoilKM(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getIsUpdateOTA(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getCanParking(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFuelEndurance(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getCaseCoverStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSBRStatus(): Byte {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw byte from the snapshot, returned as Byte.
            return VehicleStatusHelper.vehicleStatus!!.SBRStatus
        }
    override fun getBMSStartTime(): Long {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargingMode(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehicleDisplayTargetVersion(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSummonParkStatus(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAcAppointmentRlLevel(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getViceSeatStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTRSeatHeatStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getScheduledChargingSts(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargingLimit(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAutoExtdHadlCfg(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The raw field is widened with toInt() to fit the Int return type.
            return VehicleStatusHelper.vehicleStatus!!.AutoExtdHadlCfg.toInt()
        }
    override fun getSupportRotatableSeat(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehicleAngle(): Float {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOtherWarning(): Any {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAcAppointmentWorkingDay(): Boolean {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBatteryAlarm(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainAcfilterShow(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainCoolfuildKM(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehicleSpd(): Float {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getNormalUpgrade(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFuelDisable(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBackRightDoorState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_RRDoorStatus == 0) 0 else 1
        }
    override fun getTargetTemperature(): Float {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getActiveState(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMaxShow(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargeSurplusTime(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRemoteStartStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getCPPWMSts(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFLTirePressure(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargeAppointTime(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAcAppointmentFrLevel(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBleAerialStatus(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.BLE_Aerial_status
        }
    override fun getSRSeatHeatStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAutoLockCfg(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Same widening as getAutoExtdHadlCfg, for the auto-lock configuration field.
            return VehicleStatusHelper.vehicleStatus!!.AutoLockCfg.toInt()
        }
    override fun getSupportPlateDisplay(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getUpperlimitContinue(): Boolean {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTirePressure(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFRDoorAutoManuFdk(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw front-right powered-door value, passed through unchanged.
            return VehicleStatusHelper.vehicleStatus!!.FRPwrDoorAutoManuFdk
        }
    override fun getMaintainGearbrakeoilDays(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSRSeatVenStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getValidKey2Loctn(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw location for the second key. getValidKey1Loctn reads the matching field for the
            // first key.
            return VehicleStatusHelper.vehicleStatus!!.ValidKey2Loctn
        }
    override fun getVehPowerMode(): Int {
            // Passes false, so the loop-reason HOME requirement is skipped. Power mode is
            // therefore reported whenever the link is connected and the snapshot is recent, even
            // when the other getters treat the data as invalid.
            if (isBleInvalid(false)) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Decoding is left to VehicleStatusUtils, which receives the key version so it can
            // apply the version-specific encoding to the snapshot.
            return VehicleStatusUtils.getVehPowerMode(
                getBLEKeyVersion(),
                VehicleStatusHelper.vehicleStatus!!
            )
        }
    override fun getRESSPowerBarCol(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMinExpirationDate(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getEveFltStopChrg(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainAcfilterExpirationDate(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getUpdateOTASuccess(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTaskMaster(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTankLockDrvSts(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getParkPhotoState(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getConnectionStatus(): Int {
            // Returns 5 unless the per-vin switch is on or the global adjust flag is set. Both
            // flags are cached strings compared case-insensitively with "true".
            if (!isBleOpen() && !isBleAdjust()) {
                return 5
            }
            // The adapter check runs before the permission check, so with Bluetooth off the result
            // is 3 regardless of granted permissions.
            if (!BtUtils.isBluetoothEnable(terminalCapable.basicCapable.context)) {
                return 3
            }
            // Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are passed together to hasPermissions.
            // When the check fails, the method returns the same 3 as the adapter-off case.
            if (!terminalCapable.basicCapable.hasPermissions(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                return 3
            }
            // -1 in bleKeyStatus.status serves as the marker for "no key status", and the
            // bleCapable connect status is used instead. Because 5 and 3 differ from
            // BluetoothProfile.STATE_CONNECTED (2), either early return above makes isBleInvalid
            // report invalid.
            return if (VehicleStatusHelper.bleKeyStatus.status == -1) {
                terminalCapable.bleCapable.connectStatus
            } else {
                VehicleStatusHelper.bleKeyStatus.status
            }
        }
    override fun getVehicleLocation(): CLLocationCoordinate2D {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBackLeftDoorState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Rear-left door, reduced to 0 or 1 by the same non-zero rule.
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_RLDoorStatus == 0) 0 else 1
        }
    override fun getResidueFuel(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getACChgrActualConnSts(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMainDoorLock(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                // Same version split as getCopilotDoorLock, applied to the driver lock field.
                return if (VehicleStatusHelper.vehicleStatus!!.BCM_DriverDoorLockStatus == 1) {
                    0
                } else {
                    1
                }
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_DriverDoorLockStatus == 0) {
                0
            } else {
                1
            }
        }
    override fun getRLTireWarning(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    /**
     * Returns 0 when the data is invalid. Otherwise it returns PhoneSummonState widened with
     * toInt(), with no separate guard statement.
     */
    override fun getBleParkingDevice(): Int = if (isBleInvalid()) 0 else VehicleStatusHelper.vehicleStatus!!.PhoneSummonState.toInt()
    override fun getScheduledChargingMode(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getBackRightDoorLock(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                // Reads the passenger lock field, as getCopilotDoorLock and getBackLeftDoorLock
                // do, so these three getters always agree for a given snapshot and key version.
                return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 1) {
                    0
                } else {
                    1
                }
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 0) {
                0
            } else {
                1
            }
        }
    override fun getFLTireWarning(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getUpdateOTAScale(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOTATargetVersion(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTrunkStateForUnity(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getValidKey1Loctn(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw location for the first key, read from ValidKey1Loctn.
            return VehicleStatusHelper.vehicleStatus!!.ValidKey1Loctn
        }
    override fun getFRTireWarning(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTCSeatHeatStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainAcfilterName(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSupportBackSeatCamera(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehicleDisplayVersion(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRapidCoolHeatSwitch(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainSparkplugName(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getUpdateOTAFail(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainSparkplugLevelId(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainAcfilterLevelId(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainSparkplugKM(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainCoolfuildExpirationDate(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainCoolfuildShow(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getNeedRapidCoolheat(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getACChargeCurrent(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainGearbrakeoilName(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRRearMirro(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRouse5GStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehiclePhotoTime(): Long {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getCanUpdateOTA(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehicleDoorState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Each part getter re-runs isBleInvalid and getConnectionStatus, and getTrunkState may
            // be called twice. The && chain stops at the first open part. Example: all four doors
            // raw 0 with trunk raw 2 gives getTrunkState 0, so the result is 0. Trunk raw 1 gives
            // getTrunkState 1, so the result is 1.
            if (getMainDoorState() != 1 && getCopilotDoorState() != 1 && getBackRightDoorState() != 1
                && getBackLeftDoorState() != 1 && (getTrunkState() == 0 || getTrunkState() == 2)
            ) {
                return 0
            }
            return 1
        }
    override fun getShowBMSTempHint(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainAcfilterDays(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargeAv(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMinName(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOTACurrentVersion(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getNeedFamily(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFuelAlarm(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getDischargeState(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMaxKM(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getWaitUpdateOTA(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMinShow(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOTABaselinePath(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getOTAApponumbermentTime(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSummonPoiList(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getEnvTemperature(): Float {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMinLevelId(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getReserveFinishTime(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getIndoorTemperature(): Float {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAdasOptions(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAcAppointmentTemp(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainAcfilterKM(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSupportAutopilot(): Int {
        return LXVehicleDelegate.UN_SUPPORT()
    }
    override fun getSummonRoamTopo(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSummonAvpMap(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSummonNaviRoute(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainGearbrakeoilExpirationDate(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getFLTireTemp(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMaxDays(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainCoolfuildName(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRLTireTemp(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getChargeCurrent(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSummonFinish(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSeatLInterferencesState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw left-seat interference field, returned without mapping.
            return VehicleStatusHelper.vehicleStatus!!.LPSDAndRttSeatinterfereSts
        }
    override fun getOTAVersionStr(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getPositionIndicatorStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainMaxName(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSummonFSDBootProgress(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getAcAppointmentData(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getRouseStatus(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getTemperatureSpeed(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getSkylightWindowState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Every key version other than 2 reports 0 for the sunroof without reading the
            // snapshot.
            if (getBLEKeyVersion() != 2) {
                return 0
            }
            // Version 2 treats raw position 3 as 0 and anything else as 1. Example: position 0
            // gives 1, position 3 gives 0.
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_SRPosition != 3) 1 else 0
        }
    override fun getSteeringWheelSwitch(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getVehicleDcchrgDevMax(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainSparkplugShow(): Int {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override fun getMaintainSparkplugExpirationDate(): String {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    override fun getAPCtrlMode(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The raw control-mode field is widened with toInt() for the Int return type.
            return VehicleStatusHelper.vehicleStatus!!.APCtrlMode.toInt()
        }

    /**
     * The expression-bodied stubs from here on behave like the block-bodied ones above: they
     * return LXVehicleDelegate.UN_SUPPORT() and read no BLE state.
     */
    override fun getAcAppointmentRrLevel(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getAcAppointmentStartTime(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getAcAppointmentSteerSet(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getAcAppointmentSwitch(): Boolean = LXVehicleDelegate.UN_SUPPORT()

    override fun getAlarmCount(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getAuthorizeState(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getBackLeftDoorLock(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                // Reads the passenger lock field, so the result matches getCopilotDoorLock and
                // getBackRightDoorLock.
                return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 1) 0 else 1
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 0) 0 else 1
        }

    override fun getBackLeftWindowState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                // Same version-2 rule as the front windows: rear-left raw positions 0 and 1 read
                // as 0.
                if (VehicleStatusHelper.vehicleStatus!!.BCM_RLPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_RLPWEWdwPosition
        }

    override fun getBackRightWindowState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (getBLEKeyVersion() == 2) {
                // Same version-2 rule applied to the rear-right window field.
                if (VehicleStatusHelper.vehicleStatus!!.BCM_RRPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_RRPWEWdwPosition
        }

    override fun getBatteryEndurance(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getBleConfig(): BleConfig = LXVehicleDelegate.UN_SUPPORT()

    override fun getBleConnectLimitTime(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getCampModeSupportTime(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getChargeApponumberTime(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getChargeVoltage(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getChargingHere(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getChargingRecord(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getChargingScheduleable(): Boolean = LXVehicleDelegate.UN_SUPPORT()

    override fun getChrgPorLidSts(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getExpireCount(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFRTirePressure(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeActWorkSts(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeAppointmentInfo(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeCoolTemp(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeDoorState(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeHeatTemp(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeMode(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeRemainTime(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeSW(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getFridgeState(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getIsAfootOTA(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getMaintainCoolfuildLevelId(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getMaintainGearbrakeoilLevelId(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getMaintainGearbrakeoilShow(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getMaintainMaxExpirationDate(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getMileageEnergyBasic(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getNeedAppointmentAC(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getNeedApponumbermentAC(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getOGCChargeCurrent(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getOnboardPluginConnSts(): Int = LXVehicleDelegate.UN_SUPPORT()

    /**
     * Returns the physical gear-shift switch field unchanged.
     */
    override fun getPosition(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.PhyGearShiftSwitchStatus
        }

    override fun getPowerBatteryType(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getResidueBattery(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSCSeatHeatStatus(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSLSeatHeatStatus(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSLSeatVenStatus(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSceneMode(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getScheduledChargingSW(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSeatRInterferencesState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Raw right-seat interference field, the counterpart of getSeatLInterferencesState.
            return VehicleStatusHelper.vehicleStatus!!.RPSDAndRttSeatinterfereSts
        }

    override fun getSentryHighRiskVideoCount(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSentrySentinelStatus(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSentrySubStatus(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSentrySwitchState(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSupportFridge(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSupportFrontTrunk(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getSurplusOTATime(): Long = LXVehicleDelegate.UN_SUPPORT()

    override fun getTLSeatHeatStatus(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getTrailerStatus(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getVehicleOGCType(): Int = LXVehicleDelegate.UN_SUPPORT()

    override fun getVehiclePhotoArr(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getVehicleStateDelegate(key: String): Map<String, Any> {
        // Passes the key straight to the BasicConfigDataManager singleton. It performs no BLE
        // validity check and does not use vin.
        return BasicConfigDataManager.getInstance().getVehicleStateDelegate(key)
    }

    override fun getVehicleWindowState(): Int {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The || chain stops at the first non-zero part, and every part getter applies its own
            // version rules. Example: on key version 2 a main window at raw position 1 reads as 0
            // and does not count as open, while raw position 2 does.
            return if (getMainWindowState() != 0 || getCopilotWindowState() != 0 || getBackRightWindowState() != 0
                || getBackLeftWindowState() != 0 || getSkylightWindowState() != 0
            ) 1 else 0
        }

    // 蓝牙数据是否无效：未连接、无车辆状态、UTC 为 0 或距今超过 10 分钟；
    // forceAppOnly 时还要求轮询原因包含回家
    private fun isBleInvalid(forceAppOnly: Boolean = true) : Boolean {
        // getConnectionStatus runs first, so every validity check also reads the cache and queries
        // the adapter and permissions. Because && short-circuits, the later !! reads only run once
        // vehicleStatus != null has passed.
        return if (forceAppOnly) {
            // UTC is compared with System.currentTimeMillis, so it is treated as epoch
            // milliseconds. The window is 10 * 60 * 1000 = 600000 ms. Example: a snapshot stamped
            // 599999 ms ago passes, while one stamped 600001 ms ago fails.
            !(getConnectionStatus() == BluetoothProfile.STATE_CONNECTED
                    && VehicleStatusHelper.vehicleStatus != null
                    && VehicleStatusHelper.vehicleStatus!!.UTC != 0L
                    && System.currentTimeMillis() - VehicleStatusHelper.vehicleStatus!!.UTC <= 10 * 60 * 1000L
                    && BleConfigDataManager.instance.loopReasonList.contains(LoopReasonConst.HOME))
        } else {
            // Identical to the branch above except that the loop-reason list is not consulted.
            // This relaxed form is used only by getVehPowerMode.
            !(getConnectionStatus() == BluetoothProfile.STATE_CONNECTED
                    && VehicleStatusHelper.vehicleStatus != null
                    && VehicleStatusHelper.vehicleStatus!!.UTC != 0L
                    && System.currentTimeMillis() - VehicleStatusHelper.vehicleStatus!!.UTC <= 10 * 60 * 1000L)
        }
    }

    // 是否允许连接
    private fun isBleOpen() : Boolean {
        // Calling equals on the literal with ignoreCase true accepts "TRUE" or "True". A missing
        // entry compares as false, which together with isBleAdjust makes getConnectionStatus
        // return 5.
        return "true".equals(
            terminalCapable.cacheCapable.getString(CacheConst.KEY_SWITCH_STATUS(vin)),
            true
        )
    }

    // 是否处于调整状态
    private fun isBleAdjust() : Boolean {
        // This key is not tied to vin, so one cached adjust flag applies to every vehicle's
        // delegate.
        return "true".equals(terminalCapable.cacheCapable.getString("key_is_adjust_state"), true)
    }

    /**
     * Only forwards to the interface's init. This class sets up no BLE state of its own.
     */
    override fun init() {
        super.init()
    }


    /**
     * Only forwards to the interface's clear. The shared VehicleStatusHelper data is not reset
     * here.
     */
    override fun clear() {
        super.clear()
    }
}
