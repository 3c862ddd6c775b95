/*
 * Caches the BLE key state and the last vehicle status for the whole process, and reports which
 * info categories changed through dataChangedCallback. syncConnectStatus maps raw connection codes
 * onto bleKeyStatus.status. The status setter calls back into onBleKeyStatusChanged, which
 * forwards "LXVehicleInfoKeyBLE". syncVehicleStatus compares the incoming status with the cached
 * one through HeatBeatUtil.getDiffList, then stores it. vehicleChange replaces the key status and
 * drops the cached status, so the next sync reports every category.
 */
package com.velveria.lib.vehicle.ble.helper

import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.lib.vehicle.ble.BleConfigDataManager
import com.velveria.lib.vehicle.ble.core.utils.HeatBeatUtil
import com.velveria.lib.vehicle.ble.model.BleKeyStatus

object VehicleStatusHelper {
    /**
     * The constructor assigns the initial status of -1 directly, so the setter and callback run
     * only on the first later assignment.
     */
    var bleKeyStatus: BleKeyStatus =
        BleKeyStatus(
            -1,
            Integer.MAX_VALUE,
            3
        ) { key: String, value: Int -> this.onBleKeyStatusChanged(key, value) }
    var vehicleStatus: VehicleStatus? = null
    var dataChangedCallback: ((List<String>) -> Unit)? = null
    /**
     * Records whether an AutoUnlockLimitedFlag of 1 has already been masked. A flag of 0 or an
     * unmapped connect code resets it to 0.
     */
    var tempUnLockLimitFlag: Int = 0

    fun vehicleChange() {
        bleKeyStatus =
            BleKeyStatus(
                -1,
                Integer.MAX_VALUE,
                3
            ) { key: String, value: Int -> this.onBleKeyStatusChanged(key, value) }
        vehicleStatus = null
    }

    private fun onBleKeyStatusChanged(key: String, value: Int) {
        BleConfigDataManager.instance.terminalCapable.logCapable.i(
            "VehicleStatusHelper",
            "onBleKeyStatusChanged() key = $key ,value = $value",
            false
        )
        // Only connect status changes are forwarded. "ble_key_version" changes are only logged.
        if (key == "ble_key_connect_status") {
            dataChangedCallback?.invoke(listOf("LXVehicleInfoKeyBLE"))
        }
    }

    fun syncConnectStatus(connectStatus: Int?) {
        if (connectStatus == null) {
            return
        }
        // Map the connection state onto the key status
        when (connectStatus) {
            // The status setter notifies on every assignment, so each mapped code fires the BLE
            // callback even when the status is unchanged.
            3, 6 -> {
                bleKeyStatus.status = 1
                return
            }
            13 -> {
                bleKeyStatus.status = 2
                return
            }
            17 -> {
                bleKeyStatus.status = 3
                return
            }
            18 -> {
                bleKeyStatus.status = 4
                return
            }
        }
        // Any other state resets the cached vehicle data
        vehicleStatus = null
        tempUnLockLimitFlag = 0
        // This assignment also notifies, so a reset still reports "LXVehicleInfoKeyBLE".
        bleKeyStatus.status = 0
    }

    fun syncVehicleStatus(vehicleStatus: VehicleStatus?) {
        if (vehicleStatus == null) {
            return
        }

        // Masks the first 1 in a run and mutates the caller's object. Flags arriving as 1, 1, 0, 1
        // are stored and reported as 0, 1, 0, 0. Other values leave tempUnLockLimitFlag unchanged.
        if (vehicleStatus.AutoUnlockLimitedFlag == 0.toByte()) {
            tempUnLockLimitFlag = 0
        } else if (vehicleStatus.AutoUnlockLimitedFlag == 1.toByte() && tempUnLockLimitFlag == 0) {
            vehicleStatus.AutoUnlockLimitedFlag = 0
            tempUnLockLimitFlag = 1
        }

        // Without a previous status every key counts as changed
        val stringList: List<String>
        val oldVehicleStatus = this.vehicleStatus
        if (oldVehicleStatus == null) {
            stringList = listOf(
                "LXVehicleInfoKeyBase",
                "LXVehicleInfoKeyDoor",
                "LXVehicleInfoKeyWindow",
                "LXVehicleInfoKeyLock",
                "LXVehicleInfoKeyBLE",
                "LXVehicleInfoKeyBLEConfig"
            )
        } else {
            // An empty diff means nothing changed, and the callback is skipped.
            stringList = HeatBeatUtil.getDiffList(oldVehicleStatus, vehicleStatus)
        }

        // The status is stored before the callback runs, so listeners that read vehicleStatus see
        // the new value.
        this.vehicleStatus = vehicleStatus
        if (stringList.isNotEmpty()) {
            dataChangedCallback?.invoke(stringList)
        }
    }
}
