/*
 * Scans for BLE advertisements from a changing set of vehicle identifiers and reports each one's
 * first qualifying advertisement through resultCallback. addVehicle and removeVehicle edit
 * scanVehicles and then restart the scan through modifyScanStatus, which builds one service-UUID
 * filter per pending identifier. When a result matches, its identifier is dropped from the list
 * and the scan restarts without it. A started scan with isRepeat true arms a 15-second job that
 * restarts it once more. Scan failures schedule a restart after 1 or 30 seconds, and the code
 * switches back to mainDispatcher before any restart.
 */
package com.velveria.oc.m01.ble.multi

import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.os.ParcelUuid
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.ble.lib.java.utils.UuidUtil
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.velveria.oc.m01.common.permissions.BluetoothPermissions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import kotlin.math.abs

/**
 * 多BLE扫描器
 */
class BLEScanner constructor(
    private val resultCallback: (vin: String, result: ScanResult) -> Unit,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    companion object {
        const val TAG = "BleScanner"
    }

    /**
     * Runs the delayed restarts: the wait happens on ioDispatcher and modifyScanStatus runs on
     * mainDispatcher.
     */
    private val scope = CoroutineScopeUtil.getMainScope()
    /**
     * Fetched again from the adapter on every modifyScanStatus call.
     */
    private var bluetoothLeScanner: BluetoothLeScanner? = null
    /**
     * Identifiers still waiting for a match; it drives both the scan filters and the name
     * matching. addVehicle keeps out duplicates.
     */
    private val scanVehicles: MutableList<String> = mutableListOf()
    /**
     * The pending 15-second restart; it is cancelled by stopScan, by the next startScan, or by any
     * non-null scan result.
     */
    private var scanJob: Job? = null
    /**
     * Kept as one instance so stopScan unregisters the same callback that startScan registered.
     */
    private val scanCallback = MultiScanCallback()

    /**
     * 多扫描回调
     */
    inner class MultiScanCallback() : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            if (result == null) {
                AppLogger.info(TAG, "onScanResult() result is null", Disk.getSingleton())
                return
            }
            AppLogger.info(TAG, "onScanResult() callbackType:$callbackType result:$result", Disk.getSingleton())
            // Cancelled before the checks below, so even a result that is rejected later stops the
            // pending restart.
            scanJob?.cancel()

            if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
                AppLogger.error(TAG, "onScanResult() bluetooth is not enable", Disk.getSingleton())
                return
            }
            val device = result.device
            if (device == null) {
                AppLogger.error(TAG, "onScanResult() bluetoothDevice is null", Disk.getSingleton())
                return
            }
            // RSSI is negative dBm. For example, -85 gives 85, which a limit of 80 would reject as
            // too weak.
            if (abs(result.rssi) > BtUtils.getAllowLowestAbsRssi()) {
                AppLogger.info(TAG, "onScanResult() rssi is too low", Disk.getSingleton())
                return
            }
            // isConnectable exists only from API 26, so older systems skip this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!result.isConnectable) {
                    AppLogger.info(TAG, "onScanResult() isConnectable is false", Disk.getSingleton())
                    return
                }
            }
            if (!BluetoothPermissions.hasPermissions(BaseApplication.getInstance())) {
                AppLogger.error(TAG, "onScanResult() bluetooth permission is not granted", Disk.getSingleton())
                return
            }
            // 进行deviceName判空
            val deviceName = device.name
            if (deviceName.isNullOrBlank()) {
                AppLogger.error(TAG, "onScanResult() deviceName is null or blank", Disk.getSingleton())
                return
            }
            // The first pending identifier whose getBleName equals the device name, ignoring case,
            // is the match.
            var matchVehicle: String? = null
            for (vehicle in scanVehicles) {
                val bleName = UuidUtil.getBleName(vehicle)
                if (bleName.equals(deviceName, true)) {
                    matchVehicle = vehicle
                    break
                }
            }
            if (matchVehicle == null) {
                AppLogger.info(
                    TAG,
                    "onScanResult() matchVehicle is null deviceName:$deviceName scanVehicles:$scanVehicles",
                    Disk.getSingleton()
                )
                return
            }
            // Removing the identifier before the restart leaves it out of the rebuilt filters, so
            // it is reported once until addVehicle adds it again.
            scanVehicles.remove(matchVehicle)
            resultCallback.invoke(matchVehicle!!, result)
            // Restarts with the remaining identifiers; if none remain, the scan stays stopped.
            modifyScanStatus(true)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            if (results == null || results.isEmpty()) {
                AppLogger.info(TAG, "onBatchScanResults() results is null or empty", Disk.getSingleton())
                return
            }
            results.forEach {
                // Each batched result goes through the single-result path. The callback type value
                // only reaches the log.
                onScanResult(8, it)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            AppLogger.verbose(TAG, "onScanFailed() errorCode:$errorCode", Disk.getSingleton())

            // ALREADY_STARTED is ignored. A registration failure waits 30 s and any other code
            // waits 1 s before a full restart.
            when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> {
                    return
                }

                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                    scope.launch(ioDispatcher) {
                        delay(30_000)
                        withContext(mainDispatcher) { modifyScanStatus(true) }
                    }
                }

                else -> {
                    scope.launch(ioDispatcher) {
                        delay(1000)
                        withContext(mainDispatcher) { modifyScanStatus(true) }
                    }
                }
            }
        }
    }

    /**
     * 获取扫描筛选规则
     * @return [List<ScanFilter>]
     */
    private fun getScanFilters(): List<ScanFilter> {
        val scanFilters = mutableListOf<ScanFilter>()
        // One filter per identifier. startScan is only reached when this list is non-empty.
        scanVehicles.forEach {
            val builder = ScanFilter.Builder()
            // An all-ones mask requires the service UUID to match exactly.
            val uuidMask = ParcelUuid.fromString("FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF")
            builder.setServiceUuid(ParcelUuid.fromString(UuidUtil.getUuidByVin(it)), uuidMask)
            val scanFilter = builder.build()
            scanFilters.add(scanFilter)
        }
        AppLogger.info(TAG, "getScanFilters() scanVehicles:$scanVehicles", Disk.getSingleton())
        return scanFilters
    }

    /**
     * 获取扫描设置
     * @return [ScanSettings]
     */
    private fun getScanSettings(): ScanSettings {
        val builder = ScanSettings.Builder()
        builder.apply {
            setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            // ALL_MATCHES reports every advertisement, so results keep arriving until the matched
            // identifier is removed and the scan restarts.
            setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        }
        return builder.build()
    }

    /**
     * 改变扫描状态
     * @param isRepeat 使用它来区分重复扫描
     */
    @SuppressLint("MissingPermission")
    private fun modifyScanStatus(isRepeat: Boolean = true) {
        // Each failed check returns before stopScan, so a scan that is already running keeps
        // going.
        if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
            AppLogger.verbose(TAG, "modifyScanStatus() bluetooth is not enable", Disk.getSingleton())
            return
        }
        if (!BluetoothPermissions.hasPermissions(BaseApplication.getInstance())) {
            AppLogger.verbose(TAG, "modifyScanStatus() bluetooth permission is not granted", Disk.getSingleton())
            return
        }
        val bluetoothAdapter = BtUtils.getBluetoothAdapter(BaseApplication.getInstance())
        if (bluetoothAdapter == null) {
            AppLogger.verbose(TAG, "modifyScanStatus() bluetoothAdapter is null", Disk.getSingleton())
            return
        }
        bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        // The scan always stops before it starts again, so the same callback is never registered
        // twice.
        stopScan()

        if (scanVehicles.isNotEmpty()) {
            startScan(isRepeat)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startScan(isRepeat: Boolean) {
        try {
            AppLogger.info(TAG, "startScan() isRepeat:$isRepeat", Disk.getSingleton())
            if (bluetoothLeScanner == null) {
                AppLogger.verbose(TAG, "startScan() bluetoothScanner is null", Disk.getSingleton())
                return
            }
            // Filters are built from scanVehicles as it is at this moment.
            bluetoothLeScanner?.startScan(getScanFilters(), getScanSettings(), scanCallback)
            // 不重复去检测，就只检测第一次
            if (!isRepeat) {
                return
            }
            scanJob?.cancel()
            scanJob = scope.launch(ioDispatcher) {
                delay(15 * 1000)
                withContext(mainDispatcher) { modifyScanStatus(false) }
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, and no retry is scheduled.
            AppLogger.error(TAG, "startScan() error e:$e", Disk.getSingleton())
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        AppLogger.info(TAG, "stopScan()", Disk.getSingleton())
        // Does nothing while no scanner has been fetched.
        bluetoothLeScanner?.stopScan(scanCallback)
        scanJob?.cancel()
    }

    /**
     * 刷新扫描
     */
    fun refreshScan() {
        // The default isRepeat value of true arms the 15-second restart.
        modifyScanStatus()
    }

    /**
     * 添加车辆
     */
    fun addVehicle(vin: String) {
        // A duplicate identifier is not added again, but the scan still restarts.
        if (!scanVehicles.contains(vin)) {
            scanVehicles.add(vin)
        }
        refreshScan()
    }

    /**
     * 删除车辆
     */
    fun removeVehicle(vin: String) {
        // Removing an absent identifier does nothing to the list. If the list ends up empty, the
        // restart only stops the scan.
        scanVehicles.remove(vin)
        refreshScan()
    }

}
