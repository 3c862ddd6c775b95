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
 * This delegate serves vehicle state over the Bluetooth key link. Properties the link does not
 * carry are routed to LXVehicleDelegate.UN_SUPPORT(). The rest read the shared VehicleStatusHelper
 * snapshot and are gated by isBleInvalid. Lock and window values depend on BLEKeyVersion.
 */
class LXBLEStateDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleStateDelegate {

    override val chargingStatus: Int
    get() {
        return LXVehicleDelegate.UN_SUPPORT()
    }

    override val chargingFaultsTxt: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    override val maintInfo: Any
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    override val vehicleConfig: CLVehicleConfig
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val ACAUTOSwitch: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val ACMode: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val appointmentTime: Long
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val batteryInsulation: Boolean
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val lowBatteryMode: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val MSGDCDCFltLvl: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val ACDeicingSwitch: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val totalEndurance: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    // 读取失败时默认为 3
    override val BLEKeyVersion: Int
        get() {
            // The version is cached per vin. A null value, an empty string or a non-numeric string
            // makes parseInt throw, and that exception is caught here. Surrounding whitespace also
            // fails, so " 2" is read as 3.
            val string = terminalCapable.cacheCapable.getString(CacheConst.BLE_VERSION(vin))
            return try {
                Integer.parseInt(string)
            } catch (e: Exception) {
                3
            }
        }
    override val onboardPluginSocketGroundTipSts: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val DCChrgngGunActuSts: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val enduranceUnit: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val otaInfo: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val EVBatteryAlarm: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val bleKeyEnabled: Int
        get() {
            // This is always 1 and does not depend on connection or cache state.
            return 1
        }
    override val ACSwitch: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val posServiceState: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val lowVolEngyMngtMd: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val RLTirePressure: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val estimatedInstallTime: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val estimatedInstallTimeStr: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val BKeyLkngNum: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.BKeyLkngNum
        }
    override val FLDoorAutoManuFdk: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The public name drops "Pwr" from the field name. FRDoorAutoManuFdk reads
            // FRPwrDoorAutoManuFdk in the same way.
            return VehicleStatusHelper.vehicleStatus!!.FLPwrDoorAutoManuFdk
        }
    override val ETCActiveStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val doorLockSwitch: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Lock encoding depends on key version. On version 2 a raw status of 1 means locked.
            // On every other version, including the fallback 3, a raw status of 0 means locked.
            // The result is 1 only when both the driver and passenger statuses are in the locked
            // state. Only these two statuses are checked; the rear doors are not.
            if (BLEKeyVersion == 2) {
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
    override val BMSEndTime: Long
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val OGCChargeVoltage: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val AISwitchState: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val needParking: Map<String, Int>
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val funcAvlblSts: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val remoteCabinRearview: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val reserveStartTime: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val BLESignalStatus: Int
        get() = VehicleStatusHelper.bleKeyStatus.rssi
    override val mainSeatStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val BMSShowNumber: Long
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val FRTireTemp: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val ACChargeVoltage: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargePower: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val IsOTAEffective: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val roughReportTime: Long
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val copilotWindowState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (BLEKeyVersion == 2) {
                if (VehicleStatusHelper.vehicleStatus!!.BCM_FRPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_FRPWEWdwPosition
        }
    override val BKeyLvngLckCmd: Byte
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.BKeyLvngLckCmd
        }
    override val BLEKeyPosition: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The key position is taken from BLE_VkeyLocation.
            return VehicleStatusHelper.vehicleStatus!!.BLE_VkeyLocation
        }
    override val acAppointmentFlLevel: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val frontTrunkState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The front trunk state is taken from the hood lock status field.
            return VehicleStatusHelper.vehicleStatus!!.hoodLockSts
        }
    override val ParkPhotoSW: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val autoUnlockLimitedFlag: Byte
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.autoUnlockLimitedFlag
        }
    override val mainWindowState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // On version 2, raw positions below 2 are folded to 0 and anything from 2 up is
            // returned raw. For example, raw 1 gives 0 and raw 5 gives 5. Other versions return
            // the raw position with no folding. The other window getters apply the same rule.
            if (BLEKeyVersion == 2) {
                if (VehicleStatusHelper.vehicleStatus!!.BCM_FLPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_FLPWEWdwPosition
        }
    override val copilotDoorState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Any non-zero raw door status counts as 1. For example, raw 2 gives 1. The other
            // three door getters follow the same rule.
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_FRDoorStatus == 0) 0 else 1
        }
    override val maintainCoolfuildDays: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargingCalibration: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val mainHeatStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val mainDoorState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_FLDoorStatus == 0) 0 else 1
        }
    override val RRTireTemp: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMinKM: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val NeedACAUTO: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainSparkplugDays: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val trunkState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // 后备箱盖开关
            val rearDoorStatus = VehicleStatusHelper.vehicleStatus?.PLG_RearDoorStatus ?: 0
            if (rearDoorStatus == 0) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // Statuses 2 and 3 map to 0. Every other value, including 0 and 1, maps to 1.
            return if (rearDoorStatus == 2 || rearDoorStatus == 3) 0 else 1
        }
    override val copilotDoorLock: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // This getter, backRightDoorLock and backLeftDoorLock all read
            // BCM_PassenDoorLockStatus, so the three always return the same value.
            if (BLEKeyVersion == 2) {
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
    override val LRearMirro: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val viceHeatStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val TPMSSysSts: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val hmiPlatform: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMinDays: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val airQuality: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val onboardPluginProtocolSts: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargeAvOld: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehicleOwnerID: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    /**
     * When the data is invalid this returns 0 directly, so callers see "not in vehicle" rather
     * than an unsupported value. Only BLE_Warning equal to 7 yields 1.
     */
    override val keyInVehicle: Int
        get() {
            if (isBleInvalid()) {
                return 0
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BLE_Warning == 7) 1 else 0
        }
    override val hoodUnlockErrWrnng: Int
        get() {
            // When the data is invalid this returns 0 rather than the raw warning value.
            if (isBleInvalid()) {
                return 0
            }
            return VehicleStatusHelper.vehicleStatus!!.FBCM_HoodUnlockErrWrnng
        }
    override val RRTirePressure: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMaxLevelId: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val RRTireWarning: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainGearbrakeoilKM: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val IsUpdateOTA: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val canParking: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val fuelEndurance: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val caseCoverStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val SBRStatus: Byte
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.SBRStatus
        }
    override val BMSStartTime: Long
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargingMode: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehicleDisplayTargetVersion: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val summonParkStatus: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val acAppointmentRlLevel: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val viceSeatStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val TRSeatHeatStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val scheduledChargingSts: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargingLimit: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val autoExtdHadlCfg: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.autoExtdHadlCfg
        }
    override val supportRotatableSeat: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehicleAngle: Float
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val otherWarning: Any
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val acAppointmentWorkingDay: Boolean
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val batteryAlarm: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainAcfilterShow: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainCoolfuildKM: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehicleSpd: Float
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val normalUpgrade: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val fuelDisable: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val backRightDoorState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_RRDoorStatus == 0) 0 else 1
        }
    override val targetTemperature: Float
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val activeState: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMaxShow: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargeSurplusTime: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val remoteStartStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val CPPWMSts: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val FLTirePressure: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargeAppointTime: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val acAppointmentFrLevel: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val bleAerialStatus: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.BLE_Aerial_status
        }
    override val SRSeatHeatStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val autoLockCfg: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.autoLockCfg
        }
    override val supportPlateDisplay: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val upperlimitContinue: Boolean
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val tirePressure: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val FRDoorAutoManuFdk: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.FRPwrDoorAutoManuFdk
        }
    override val maintainGearbrakeoilDays: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val SRSeatVenStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val validKey2Loctn: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.validKey2Loctn
        }
    override val vehPowerMode: Int
        get() {
            // Passing false drops the HOME loop-reason requirement. The snapshot must still be
            // connected and fresh. The mapping is chosen by BLEKeyVersion, which falls back to 3.
            if (isBleInvalid(false)) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusUtils.getVehPowerMode(
                BLEKeyVersion,
                VehicleStatusHelper.vehicleStatus!!
            )
        }
    override val RESSPowerBarCol: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMinExpirationDate: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val eveFltStopChrg: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainAcfilterExpirationDate: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val updateOTASuccess: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val taskMaster: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val tankLockDrvSts: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val parkPhotoState: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    /**
     * The checks run in order and the first match wins. If the key switch is off and no adjust
     * state is set, the result is 5, even when the adapter is also off. An adapter that is off and
     * missing BLUETOOTH_SCAN or BLUETOOTH_CONNECT permissions both give 3. Only after all three
     * checks pass is the live key status consulted.
     */
    override val connectionStatus: Int
        get() {
            if (!isBleOpen() && !isBleAdjust()) {
                return 5
            }
            if (!BtUtils.isBluetoothEnable(terminalCapable.basicCapable.context)) {
                return 3
            }
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions on newer Android
            // releases. Without them the link is reported with the same code as a disabled
            // adapter.
            if (!terminalCapable.basicCapable.hasPermissions(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                return 3
            }
            // A key status of -1 means the helper has no value of its own, so the capability's
            // connectStatus is reported instead. Any other value, including 0, is passed through
            // unchanged.
            return if (VehicleStatusHelper.bleKeyStatus.status == -1) {
                terminalCapable.bleCapable.connectStatus
            } else {
                VehicleStatusHelper.bleKeyStatus.status
            }
        }
    override val vehicleLocation: CLLocationCoordinate2D
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val backLeftDoorState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_RLDoorStatus == 0) 0 else 1
        }
    override val residueFuel: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val ACChgrActualConnSts: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val mainDoorLock: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The same raw value maps in opposite directions by version. With version 2, raw 1
            // gives 0 and anything else gives 1. With other versions, raw 0 gives 0 and anything
            // else gives 1. So when doorLockSwitch is 1, this getter returns 0.
            if (BLEKeyVersion == 2) {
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
    override val RLTireWarning: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val bleParkingDevice: Int
        get() = if (isBleInvalid()) 0 else VehicleStatusHelper.vehicleStatus!!.phoneSummonState
    override val scheduledChargingMode: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val backRightDoorLock: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (BLEKeyVersion == 2) {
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
    override val FLTireWarning: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val updateOTAScale: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val OTATargetVersion: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val trunkStateForUnity: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val validKey1Loctn: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.validKey1Loctn
        }
    override val FRTireWarning: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val TCSeatHeatStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainAcfilterName: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val supportBackSeatCamera: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehicleDisplayVersion: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val rapidCoolHeatSwitch: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainSparkplugName: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val updateOTAFail: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainSparkplugLevelId: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainAcfilterLevelId: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainSparkplugKM: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainCoolfuildExpirationDate: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainCoolfuildShow: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val needRapidCoolheat: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val ACChargeCurrent: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainGearbrakeoilName: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val RRearMirro: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val Rouse5GStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehiclePhotoTime: Long
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val canUpdateOTA: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehicleDoorState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // This returns 0 only when no door reports 1 and the trunk reports 0 or 2. Each door
            // getter and the trunk getter re-run isBleInvalid, and trunkState is evaluated up to
            // twice.
            if (mainDoorState != 1 && copilotDoorState != 1 && backRightDoorState != 1
                && backLeftDoorState != 1 && (trunkState == 0 || trunkState == 2)
            ) {
                return 0
            }
            return 1
        }
    override val showBMSTempHint: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainAcfilterDays: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargeAv: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMinName: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val OTACurrentVersion: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val needFamily: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val fuelAlarm: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val dischargeState: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMaxKM: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val waitUpdateOTA: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMinShow: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val OTABaselinePath: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val OTAApponumbermentTime: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val summonPoiList: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val envTemperature: Float
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMinLevelId: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val reserveFinishTime: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val indoorTemperature: Float
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val adasOptions: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val acAppointmentTemp: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainAcfilterKM: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val supportAutopilot: Int
        get() {
        return LXVehicleDelegate.UN_SUPPORT()
    }
    override val summonRoamTopo: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val summonAvpMap: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val summonNaviRoute: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainGearbrakeoilExpirationDate: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val FLTireTemp: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMaxDays: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainCoolfuildName: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val RLTireTemp: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val chargeCurrent: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val summonFinish: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val seatLInterferencesState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.LPSDAndRttSeatinterfereSts
        }
    override val OTAVersionStr: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val positionIndicatorStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainMaxName: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val summonFSDBootProgress: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val acAppointmentData: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val rouseStatus: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val temperatureSpeed: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val skylightWindowState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The sunroof is only reported for version 2. Any other version always gives 0. On
            // version 2, every position except 3 counts as 1.
            if (BLEKeyVersion != 2) {
                return 0
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_SRPosition != 3) 1 else 0
        }
    override val steeringWheelSwitch: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val vehicleDcchrgDevMax: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainSparkplugShow: Int
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }
    override val maintainSparkplugExpirationDate: String
        get() {
            return LXVehicleDelegate.UN_SUPPORT()
        }

    override val APCtrlMode: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.APCtrlMode
        }

    override val acAppointmentRrLevel: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val acAppointmentStartTime: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val acAppointmentSteerSet: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val acAppointmentSwitch: Boolean
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val alarmCount: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val authorizeState: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val backLeftDoorLock: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // This reads the passenger lock status, as the other non-driver lock getters do.
            if (BLEKeyVersion == 2) {
                return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 1) 0 else 1
            }
            return if (VehicleStatusHelper.vehicleStatus!!.BCM_PassenDoorLockStatus == 0) 0 else 1
        }

    override val backLeftWindowState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (BLEKeyVersion == 2) {
                if (VehicleStatusHelper.vehicleStatus!!.BCM_RLPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_RLPWEWdwPosition
        }

    override val backRightWindowState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            if (BLEKeyVersion == 2) {
                if (VehicleStatusHelper.vehicleStatus!!.BCM_RRPWEWdwPosition < 2) {
                    return 0
                }
            }
            return VehicleStatusHelper.vehicleStatus!!.BCM_RRPWEWdwPosition
        }

    override val batteryEndurance: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val bleConfig: BleConfig
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val bleConnectLimitTime: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val campModeSupportTime: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val chargeApponumberTime: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val chargeVoltage: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val chargingHere: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val chargingRecord: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val chargingScheduleable: Boolean
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val chrgPorLidSts: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val expireCount: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val FRTirePressure: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeActWorkSts: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeAppointmentInfo: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeCoolTemp: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeDoorState: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeHeatTemp: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeMode: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeRemainTime: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeSW: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val fridgeState: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val IsAfootOTA: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val maintainCoolfuildLevelId: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val maintainGearbrakeoilLevelId: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val maintainGearbrakeoilShow: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val maintainMaxExpirationDate: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val mileageEnergyBasic: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val needAppointmentAC: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val needApponumbermentAC: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val OGCChargeCurrent: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val onboardPluginConnSts: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val position: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The position is taken from the physical gear-shift switch status.
            return VehicleStatusHelper.vehicleStatus!!.phyGearShiftSwitchStatus
        }

    override val powerBatteryType: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val residueBattery: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val SCSeatHeatStatus: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val SLSeatHeatStatus: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val SLSeatVenStatus: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val sceneMode: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val scheduledChargingSW: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val seatRInterferencesState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            return VehicleStatusHelper.vehicleStatus!!.RPSDAndRttSeatinterfereSts
        }

    override val sentryHighRiskVideoCount: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val sentrySentinelStatus: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val sentrySubStatus: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val sentrySwitchState: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val supportFridge: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val supportFrontTrunk: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val surplusOTATime: Long
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val TLSeatHeatStatus: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val trailerStatus: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val vehicleOGCType: Int
        get() = LXVehicleDelegate.UN_SUPPORT()

    override val vehiclePhotoArr: String
        get() = LXVehicleDelegate.UN_SUPPORT()

    override fun getVehicleStateDelegate(key: String): Map<String, Any> {
        // The lookup goes to the shared BasicConfigDataManager instance and does not depend on
        // this delegate's vin or connection state.
        return BasicConfigDataManager.getInstance().getVehicleStateDelegate(key)
    }

    override val vehicleWindowState: Int
        get() {
            if (isBleInvalid()) {
                LXVehicleDelegate.UN_SUPPORT()
            }
            // The result is 1 if any side window or the sunroof is non-zero, so a version-2
            // sunroof at any position other than 3 marks the vehicle as having a window open. Each
            // getter called here runs its own validity check again.
            return if (mainWindowState != 0 || copilotWindowState != 0 || backRightWindowState != 0
                || backLeftWindowState != 0 || skylightWindowState != 0
            ) 1 else 0
        }

    // 蓝牙数据是否无效：未连接、无车辆状态、UTC 为 0 或距今超过 10 分钟；
    // forceAppOnly 时还要求轮询原因包含回家
    private fun isBleInvalid(forceAppOnly: Boolean = true) : Boolean {
        // Bluetooth data counts as valid only when the link reports
        // BluetoothProfile.STATE_CONNECTED, a status snapshot exists, its UTC is non-zero, and the
        // snapshot is at most 10 * 60 * 1000 = 600000 ms old. UTC is compared with
        // System.currentTimeMillis(), so it is epoch milliseconds. For example, a snapshot stamped
        // 600000 ms ago still passes, but one stamped 600001 ms ago does not. With forceAppOnly,
        // which is the default, the loop-reason list must also contain LoopReasonConst.HOME.
        return if (forceAppOnly) {
            // connectionStatus is recomputed on every call. It reads the cache, the adapter state
            // and permissions each time, and every gated getter pays that cost.
            !(connectionStatus == BluetoothProfile.STATE_CONNECTED
                    && VehicleStatusHelper.vehicleStatus != null
                    && VehicleStatusHelper.vehicleStatus!!.UTC != 0L
                    && System.currentTimeMillis() - VehicleStatusHelper.vehicleStatus!!.UTC <= 10 * 60 * 1000L
                    && BleConfigDataManager.getInstance().loopReasonList.contains(LoopReasonConst.HOME))
        } else {
            // This branch is the same freshness test without the HOME loop-reason requirement.
            // Only vehPowerMode takes it, so power mode can be read even when HOME is not among
            // the loop reasons.
            !(connectionStatus == BluetoothProfile.STATE_CONNECTED
                    && VehicleStatusHelper.vehicleStatus != null
                    && VehicleStatusHelper.vehicleStatus!!.UTC != 0L
                    && System.currentTimeMillis() - VehicleStatusHelper.vehicleStatus!!.UTC <= 10 * 60 * 1000L)
        }
    }

    // 是否允许连接
    private fun isBleOpen() : Boolean {
        // The comparison ignores case, so "TRUE" also counts as allowed. A null or missing cache
        // entry gives false. The key is built per vin.
        return "true".equals(
            terminalCapable.cacheCapable.getString(CacheConst.KEY_SWITCH_STATUS(vin)),
            true
        )
    }

    // 是否处于调整状态
    private fun isBleAdjust() : Boolean {
        // This key is a fixed global name rather than a per-vin key, so one adjust flag applies to
        // every vehicle.
        return "true".equals(terminalCapable.cacheCapable.getString("key_is_adjust_state"), true)
    }

    override fun init() {
        super.init()
    }


    override fun clear() {
        super.clear()
    }
}
