/*
 * Turns vehicle sync callbacks (status, custom data, signal strength, connection changes) into
 * notifications, broadcasts and cache updates. Broadcasts go out only when the callback's vin
 * equals the vin stored in BlePreferencesHelper, while notification text is built from the
 * connection states of every device BleManager knows about. Each connection change is recorded,
 * then refreshes the summary notification, then, once verified, reconciles the cached MAC address
 * for that vin. Both helpers are nullable, and every use is a safe call that does nothing when the
 * helper is missing.
 */
package com.velveria.oc.m01.ble.multi.capability

import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.business.BleLogger
import com.velveria.lib.ble.business.BleManager
import com.velveria.lib.ble.business.constant.ConnectStatus
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.oc.m01.ble.MobileStatus
import com.velveria.oc.m01.ble.R
import com.velveria.oc.m01.ble.lib.model.BleBasicData
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.velveria.oc.m01.ble.multi.ConnectStatusRecorder
import com.velveria.oc.m01.ble.tools.BleConnectionTools
import com.velveria.oc.m01.ble.tools.BroadcastHelper
import com.velveria.oc.m01.ble.tools.track.VehicleStatusTracker
import logging.Logger
import sync.VehicleDataSync

class DataSyncCapability(
    val notificationHelper: BleConnectionTools?,
    val broadcastHelper: BroadcastHelper?
) : VehicleDataSync {

    companion object {
        const val TAG = "DataSyncCapability"
    }

    /**
     * Notifications fire only on entering mode 3 or 4: a previous status that is null, or in
     * another mode, counts as entering. While the mode stays 3 or 4, neither branch nor the cancel
     * runs, so the shown notification is left as it is. Any other mode cancels id 4 on every call,
     * even if nothing was shown.
     */
    override fun syncVehicleStatus(vin: String, vehicleStatus: VehicleStatus, lastVehicleStatus: VehicleStatus?) {
        val currentVin = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin()
        Logger.log(TAG, "syncVehicleStatus, vin:$vin, currentVin:$currentVin vehicleStatus:$vehicleStatus lastVehicleStatus:$lastVehicleStatus")
        if (vehicleStatus.getAPCtrlMode() == 3 && !(lastVehicleStatus?.getAPCtrlMode() == 3)) {
            notificationHelper?.showControlModeNotification(BaseApplication.getInstance(), vin, 0)
        } else if (vehicleStatus.getAPCtrlMode() == 4 && !(lastVehicleStatus?.getAPCtrlMode() == 4)) {
            notificationHelper?.showControlModeNotification(BaseApplication.getInstance(), vin, 1)
        } else if (vehicleStatus.getAPCtrlMode() != 3 && vehicleStatus.getAPCtrlMode() != 4) {
            notificationHelper?.cancelNotification(4)
        }
        if (currentVin == vin) {
            broadcastHelper?.sendEvent(113, vehicleStatus.getSourceHeartbeat())
            // The last argument is 0 while the app is in the foreground and 1 otherwise.
            VehicleStatusTracker.getInstance().trackVehicleStatus(BaseApplication.getInstance(), vin, vehicleStatus, lastVehicleStatus, if (MobileStatus.isForeground()) 0 else 1)
        }
    }

    override fun syncCustomData(vin: String, tag: Byte, data: ByteArray, fullData: ByteArray) {
        val currentVin = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin()
        Logger.log(TAG, "vin:$vin stage:custom_data action:sync cur:$currentVin tag:${BleLogger.tagToString(tag)} cLen:${data.size} fLen:${fullData.size}")
        if (currentVin == vin) {
            // The tag byte is put in front of the payload, so the first argument is one byte
            // longer than data; fullData is passed on unchanged.
            broadcastHelper?.sendCustomData(byteArrayOf(tag) + data, fullData)
        }
    }

    override fun syncRssi(vin: String, rssi: Int) {
        Logger.log(TAG, "syncRssi, vin:$vin, rssi:$rssi")
    }

    /**
     * The interface callback never sets isNotifyStatusCall, so its broadcasts always carry false.
     */
    override fun onConnectStatusChanged(vin: String, connectStatus: ConnectStatus, lastConnectStatus: ConnectStatus) {
        refreshConnectStatus(vin, connectStatus, lastConnectStatus)
    }

    fun refreshConnectStatus(vin: String, connectStatus: ConnectStatus?, lastConnectStatus: ConnectStatus?, isNotifyStatusCall: Boolean = false) {
        val currentVin = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin()
        Logger.logToDisk(TAG, "syncConnectStatus,currentVin:$currentVin vin:$vin, lastStatus:$lastConnectStatus status:$connectStatus", Disk.getSingleton())

        // A null status is recorded as compat state 2, both for the current and the previous
        // status.
        ConnectStatusRecorder.record(vin, connectStatus?.compatState ?: 2, lastConnectStatus?.compatState ?: 2)

        // A null status falls back to the state BleManager holds for this vin, and to UNCONNECTED
        // if it has none. This value is used for the MAC check and the broadcast, but not for the
        // record above.
        val currentStatus = connectStatus ?: BleManager.getInstance().getDeviceState(vin)?.status ?: ConnectStatus.UNCONNECTED
        // Runs for every vin, not only the current one, because the summary covers all known
        // devices.
        notifyConnectionSummary()
        //连接成功校验ble basic data
        if (currentStatus == ConnectStatus.VERIFIED) {
            val macAddress = BleManager.getInstance().getDeviceState(vin)?.bluetoothDevice?.address ?: ""
            // The cache is looked up by vin, and the stored MAC is compared case-insensitively. A
            // missing entry is created, a matching one is only logged, and a different one is
            // overwritten and saved again.
            val bleBasicData = BleBasicDataCacheHelper.getBleBasicData(BaseApplication.getInstance()) { it.vin == vin }
            if (bleBasicData == null) {
                Logger.logToDisk(TAG, "sync connect status, mac address:$macAddress basic data is null.", Disk.getSingleton())

                BleBasicDataCacheHelper.putCache(BaseApplication.getInstance(), BleBasicData(vin).apply {
                    mac = macAddress
                })
            } else if (bleBasicData.mac.equals(macAddress, ignoreCase = true)) {
                Logger.logToDisk(TAG, "syncConnectStatus, mac address matched. bleBasicData:$bleBasicData", Disk.getSingleton())
            } else {
                Logger.logToDisk(TAG, "syncConnectStatus, mac address mismatch, modify local cache.mac address:$macAddress bleBasicData:$bleBasicData", Disk.getSingleton())
                bleBasicData.mac = macAddress
                BleBasicDataCacheHelper.putCache(BaseApplication.getInstance(), bleBasicData)
            }
        }
        if (currentVin == vin) {
            broadcastHelper?.sendConnectStatus(currentStatus.compatState, isNotifyStatusCall)
        }
    }

    /**
     * Returns an empty prefix for zero or one vehicle, so the status text then stands alone. Named
     * vehicles are joined with "、". Unnamed ones are only counted and added at the end through a
     * string resource. Example: names "A", "" and "B" give "A、B、" followed by the another-device
     * string formatted with "1". Two unnamed vehicles give just the multi-device string formatted
     * with "2".
     */
    private fun buildVehicleNames(vehicleList: List<Map.Entry<String, BleManager.DeviceContext>>?): String {
        if (vehicleList.isNullOrEmpty()) {
            return ""
        }

        if (vehicleList.size == 1) {
            return ""
        }

        val sb = StringBuilder()

        var defaultVehicleCount = 0
        vehicleList.forEach {
            val vehicleName: String = BlePreferencesHelper
                .getInstance(BaseApplication.getInstance())
                .getVehicleName(it.key)

            if (vehicleName.isEmpty()) {
                defaultVehicleCount++
                return@forEach
            }
            if (sb.isEmpty()) {
                sb.append(vehicleName)
            } else {
                sb.append("、").append(vehicleName)
            }
        }

        if (defaultVehicleCount == 0) {
            return sb.toString()
        } else if (sb.isEmpty()) {
            val vehicleString =
                BaseApplication.getInstance().getString(
                    R.string.status_multi_device,
                    defaultVehicleCount.toString()
                )
            sb.append(vehicleString)
        } else {
            val otherVehicleString =
                BaseApplication.getInstance().getString(
                    R.string.status_multi_another_device,
                    defaultVehicleCount.toString()
                )
            sb.append("、").append(otherVehicleString)
        }
        return sb.toString()
    }

    private fun notifyConnectionSummary() {
        // With Bluetooth off, the closed message replaces any device summary, and device states
        // are not read.
        if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
            notificationHelper?.updateNotification(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.status_bluetooth_closed))
            return
        }

        val vehicleStatesList = BleManager.getInstance().deviceStates.entries

        // 分类车辆状态
        val statusMap = vehicleStatesList.groupBy {
            when (it.value.status) {
                ConnectStatus.VERIFIED -> 0 // verified
                ConnectStatus.BT_CONNECTED, ConnectStatus.CONNECTING -> 1 // btConnected or connecting
                else -> 2 // unconnected
            }
        }
        // The order of the checks sets the priority. Any verified device wins over connecting
        // ones, and only when neither exists does the text say disconnected. In that last case
        // notification 2 is not cancelled.
        if (statusMap[0]?.isNotEmpty() == true) {
            notificationHelper?.cancelNotification(2)
            notificationHelper?.updateNotification(BaseApplication.getInstance(), "${buildVehicleNames(statusMap[0])}" + BaseApplication.getInstance().getString(R.string.status_connected))
        } else if (statusMap[1]?.isNotEmpty() == true) {
            notificationHelper?.cancelNotification(2)
            notificationHelper?.updateNotification(BaseApplication.getInstance(), "${buildVehicleNames(statusMap[1])}" + BaseApplication.getInstance().getString(R.string.status_connecting))
        } else {
            notificationHelper?.updateNotification(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.status_disconnect))
        }
    }

}
