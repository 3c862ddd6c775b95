/*
 * Keeps a map of ids to BLE scan filters and runs one Android LE scan over all of them, passing
 * each matching result to the single registered IScanCallback with the id whose filter matched.
 * Every change to the map goes through modifyScanStatus, which checks Bluetooth, permission and
 * adapter, then either keeps the running session or stops and restarts it. Delayed coroutine jobs
 * wait on the IO dispatcher and call back into modifyScanStatus on the main dispatcher: a 15 s
 * rescan when no result arrives, a 3 s watchdog after Bluetooth recovery, and retries after scan
 * failures. These jobs and the scan callback share the isScanning flag and the elapsedRealtime
 * timestamps.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan

import android.annotation.SuppressLint
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.SystemClock

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant.ScanConst
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.BluetoothUtils
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.CoroutineScopeUtil
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.PermissionUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc 蓝牙扫描仪
 */
class BleScanner(
    private val context: Context,
    private val scanSettings: ScanSettings = BluetoothUtils.defaultScanSettings(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : IBleScanner {
    companion object {
        const val TAG = "BleScanner"
        /**
         * Window within which a recent start or result lets modifyScanStatus keep a session with
         * unchanged filters instead of restarting it.
         */
        private const val SAME_CONFIG_RESTART_GUARD_MS = 3000L
        /**
         * How long the recovery watchdog waits for a first result before restarting the scan.
         */
        private const val RECOVERY_SCAN_WATCHDOG_MS = 3000L
    }

    /**
     * Only one callback is held; addScanCallback replaces any earlier one.
     */
    private var scanCallback: IScanCallback? = null

    private val listLock = Any()
    /**
     * mutableMapOf keeps insertion order, so when several filters match one result, the id added
     * first is reported.
     */
    private val scanList = mutableMapOf<String, ScanFilter>()

    /**
     * The same callback object is used for every start and stop, so stopScan can end a session
     * started earlier.
     */
    private val multiScanCallback = MultiScanCallback()
    private val coroutineScope = CoroutineScopeUtil.mainScope
    private var bluetoothScanner: BluetoothLeScanner? = null
    private var reScanJob: Job? = null
    private var recoveryWatchdogJob: Job? = null
    @Volatile
    private var isScanning = false
    @Volatile
    private var inRecoveryMode = false
    @Volatile
    private var recoveryWatchdogTriggered = false
    /**
     * A result belongs to the current session when lastScanResultAtMs >= lastScanStartedAtMs.
     */
    @Volatile
    private var lastScanStartedAtMs = 0L
    @Volatile
    private var lastScanResultAtMs = 0L
    /**
     * Filter key of the running session, compared by shouldSkipRestart.
     */
    @Volatile
    private var lastScanConfigKey = ""
    /**
     * Last reported error code; it starts at 0 and is not reset here, so a code repeated across
     * failures is reported once.
     */
    private var lastScanFailed = 0

    /**
     * 恢复模式下，扫描启动后一段时间内仍未收到任何结果时，重启一次扫描。
     */
    private fun ensureRecoveryWatchdogJob() {
        // Cancelling first keeps at most one watchdog pending.
        recoveryWatchdogJob?.cancel()
        if (!inRecoveryMode) {
            return
        }
        recoveryWatchdogJob = coroutineScope.launch(ioDispatcher) {
            delay(RECOVERY_SCAN_WATCHDOG_MS)
            withContext(mainDispatcher) {
                // The flag limits the watchdog to one restart per recovery; only
                // onBluetoothRecovered or a scan result clears it.
                if (!inRecoveryMode || !isScanning || recoveryWatchdogTriggered) {
                    return@withContext
                }
                if (lastScanResultAtMs >= lastScanStartedAtMs) {
                    return@withContext
                }
                recoveryWatchdogTriggered = true
                LogPrinter.w(TAG, "recovery watchdog restart scan", true)
                // The false call restarts the session without arming a rescan, and the watchdog it
                // arms finds the flag set and does nothing; because the start time was just reset,
                // the true call falls inside the 3 s guard and only arms the 15 s rescan.
                modifyScanStatus(false)
                modifyScanStatus(true)
            }
        }
    }

    /**
     * 15s后，重新扫描
     */
    private fun ensureRescanJob() {
        // onScanResult cancels this job, so it fires only after 15 s without any result.
        reScanJob?.cancel()
        reScanJob = coroutineScope.launch(ioDispatcher) {
            delay(15_000)
            withContext(mainDispatcher) {
                // With isRepeat false the guard is bypassed and the session is restarted, and that
                // restart arms no further rescan, so 15 silent seconds give one restart rather
                // than a loop.
                modifyScanStatus(false)
            }
        }
    }

    /**
     * Serializes this with clear and with the calls made by the delayed jobs and failure retries.
     */
    @Synchronized
    fun modifyScanStatus(isRepeat: Boolean = true): Pair<Int, String> {
        if (!BluetoothUtils.isBluetoothEnable(context)) {
            LogPrinter.w(TAG, "modifyScanStatus() bluetooth is not enable", true)
            return ScanConst.SCAN_STATUS_BT_UNABLE
        }
        if (!PermissionUtils.checkHasScanPermission(context)) {
            LogPrinter.w(TAG, "modifyScanStatus() has not scan permission", true)
            return ScanConst.SCAN_STATUS_PERMISSION_DENIED
        }
        val bluetoothAdapter = BluetoothUtils.getBluetoothAdapter(context)
        if (bluetoothAdapter == null) {
            LogPrinter.w(TAG, "modifyScanStatus() bluetoothAdapter is null", true)
            return ScanConst.SCAN_STATUS_UNKNOWN_ERROR
        }

        // Fetched again on each call, replacing the earlier reference.
        bluetoothScanner = bluetoothAdapter.bluetoothLeScanner

        // Taken under listLock so the filter list and the key describe the same state of the map.
        val (currentScanList, currentConfigKey) = synchronized(listLock) {
            // The key holds the sorted ids with their filters, e.g. ids "B","A" give
            // "A=<filter>|B=<filter>". Changing the filter under an existing id changes the key,
            // so the session is restarted.
            scanList.values.toList() to scanList.entries.sortedBy { it.key }
                .joinToString(separator = "|") { "${it.key}=${it.value}" }
        }
        val needScan = currentScanList.isNotEmpty()
        val now = SystemClock.elapsedRealtime()
        // An empty list never skips, so removing the last id always stops the scan.
        if (needScan && shouldSkipRestart(currentConfigKey, now, isRepeat)) {
            LogPrinter.i(TAG, "modifyScanStatus() keep current scan session", true)
            // Keeping the session still pushes the 15 s rescan back to start from now.
            ensureRescanJob()
            return ScanConst.SCAN_STATUS_SCANNING
        }

        stopScan()
        return if (needScan) {
            startScan(currentScanList, currentConfigKey, isRepeat)
            // isScanning is false here when the scanner was null or startScan threw, since
            // stopScan cleared it; failures reported later through onScanFailed are not seen here.
            if (isScanning) ScanConst.SCAN_STATUS_SCANNING else ScanConst.SCAN_STATUS_UNKNOWN_ERROR
        } else {
            ScanConst.SCAN_STATUS_HANGOUT
        }
    }

    /**
     * 扫描参数相同，且扫描刚启动或刚收到结果时，跳过重启扫描会话。
     */
    private fun shouldSkipRestart(configKey: String, now: Long, isRepeat: Boolean): Boolean {
        if (!isScanning || lastScanConfigKey != configKey) {
            return false
        }
        if (!isRepeat) {
            return false
        }
        // E.g. started at 10000, last result at 11500, now 13200: 3200 is not under 3000 but 1700
        // is, so the session is kept.
        return now - lastScanStartedAtMs < SAME_CONFIG_RESTART_GUARD_MS ||
            now - lastScanResultAtMs < SAME_CONFIG_RESTART_GUARD_MS
    }

    @SuppressLint("MissingPermission")
    private fun startScan(list: List<ScanFilter>, configKey: String, isRepeat: Boolean) {
        try {
            LogPrinter.i(
                TAG,
                "startScan() isRepeat:$isRepeat",
                true
            )

            // Returning here leaves isScanning false, which modifyScanStatus reports as
            // UNKNOWN_ERROR.
            if (bluetoothScanner == null) {
                LogPrinter.w(
                    TAG,
                    "startScan() bluetoothScanner is null",
                    true
                )
                return
            }
            LogPrinter.i(
                TAG,
                "startScan() scanList size:${list.size}",
                true
            )
            bluetoothScanner?.startScan(list, scanSettings, multiScanCallback)
            // Set as soon as the call returns; a failure delivered later to onScanFailed clears
            // it.
            isScanning = true
            lastScanStartedAtMs = SystemClock.elapsedRealtime()
            lastScanConfigKey = configKey
            // Arms a watchdog only while onBluetoothRecovered's recovery mode is still set.
            ensureRecoveryWatchdogJob()
            if (!isRepeat) {
                return
            }

            ensureRescanJob()
        } catch (e: Exception) {
            LogPrinter.e(
                TAG,
                "startScan() error e:$e",
                true
            )
        }

    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        LogPrinter.i(TAG, "stopScan()", true)
        try {
            bluetoothScanner?.stopScan(multiScanCallback)
        } catch (e: Exception) {
            LogPrinter.e(TAG, "stopScan() error e:$e", true)
        }
        // The flag and both jobs are cleared even when stopping threw, so no pending rescan or
        // watchdog acts on the stopped session.
        isScanning = false
        reScanJob?.cancel()
        recoveryWatchdogJob?.cancel()
    }

    override fun addScanCallback(scanCallback: IScanCallback) {
        this.scanCallback = scanCallback
    }

    /**
     * Each mutator edits the map under listLock, then returns the status from modifyScanStatus for
     * the whole scan.
     */
    override fun addScanDevice(id: String, scanFilter: ScanFilter): Pair<Int, String> {
        synchronized(listLock) {
            scanList[id] = scanFilter
        }
        return modifyScanStatus()
    }

    override fun removeScanDevice(id: String): Pair<Int, String> {
        synchronized(listLock) {
            scanList.remove(id)
        }
        return modifyScanStatus()
    }

    /**
     * putAll overwrites filters under existing ids, which changes the key and so forces a restart.
     */
    override fun addScanDevices(map: Map<String, ScanFilter>): Pair<Int, String> {
        synchronized(listLock) {
            scanList.putAll(map)
        }
        return modifyScanStatus()
    }

    override fun removeScanDevices(ids: List<String>): Pair<Int, String> {
        synchronized(listLock) {
            ids.forEach { id ->
                scanList.remove(id)
            }
        }
        return modifyScanStatus()
    }

    /**
     * Replacing with an empty map stops the scan and returns HANGOUT.
     */
    override fun replaceScanDevices(map: Map<String, ScanFilter>): Pair<Int, String> {
        synchronized(listLock) {
            scanList.clear()
            scanList.putAll(map)
        }
        return modifyScanStatus()
    }

    @Synchronized
    override fun clear() {
        synchronized(listLock) {
            scanList.clear()
        }
        reScanJob?.cancel()
        stopScan()
    }

    override fun getScanDeviceIds(): Set<String> {
        return synchronized(listLock) {
            // Returns a copy, so later changes to the map do not show through it.
            scanList.keys.toSet()
        }
    }

    override fun onBluetoothRecovered() {
        // Only sets flags; the watchdog is armed by the next startScan.
        inRecoveryMode = true
        recoveryWatchdogTriggered = false
    }

    internal inner class MultiScanCallback : ScanCallback() {
        override fun onBatchScanResults(results: List<ScanResult>?) {
            super.onBatchScanResults(results)
            if (results.isNullOrEmpty()) {
                LogPrinter.i(
                    TAG,
                    "onBatchScanResults() results is null or empty",
                    true
                )
                return
            }
            // Each batch entry takes the same path as a single result, including the timestamp
            // update.
            for (item in results) {
                onScanResult(
                    ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                    item
                )
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            LogPrinter.w(
                TAG,
                "onScanFailed() errorCode:$errorCode",
                true
            )
            // Only a code different from the last one reaches the callback.
            if (lastScanFailed != errorCode) {
                lastScanFailed = errorCode
                scanCallback?.scanError(errorCode)
            }
            // ALREADY_STARTED means a scan is still running, so isScanning stays true and no retry
            // is scheduled.
            if (errorCode != SCAN_FAILED_ALREADY_STARTED) {
                isScanning = false
            }
            when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> {}

                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                    // These retry jobs are not stored, so stopScan and clear do not cancel them;
                    // with isRepeat true and isScanning now false, the guard does not skip and the
                    // scan is restarted.
                    coroutineScope.launch(ioDispatcher) {
                        // Registration failures wait 30 s before retrying; every other code waits
                        // 1 s.
                        delay(30_000)
                        withContext(mainDispatcher) {
                            modifyScanStatus(true)
                        }
                    }
                }

                else -> {
                    coroutineScope.launch(ioDispatcher) {
                        delay(1000)
                        withContext(mainDispatcher) {
                            modifyScanStatus(true)
                        }
                    }
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            if (result == null) {
                LogPrinter.i("BleScanner", "onScanResult() result is null", true)
                return
            }
            LogPrinter.i("BleScanner", "stage:scan_cb action:recv t:$callbackType", true)
            // The timestamp, leaving recovery mode and cancelling both jobs happen before the
            // Bluetooth and device checks, so a result that is then dropped still counts as
            // activity.
            lastScanResultAtMs = SystemClock.elapsedRealtime()
            inRecoveryMode = false
            recoveryWatchdogTriggered = false
            recoveryWatchdogJob?.cancel()
            reScanJob?.cancel()
            if (!BluetoothUtils.isBluetoothEnable(context)) {
                LogPrinter.e(
                    TAG,
                    "onScanResult() bluetooth is not enable",
                    true
                )
                return
            }
            if (result.device == null) {
                LogPrinter.e(TAG, "onScanResult() bluetoothDevice is null", true)
                return
            }
            val matched = synchronized(listLock) {
                // ScanFilter.matches tests each filter against the result; the first match in
                // insertion order wins.
                scanList.entries.firstOrNull { it.value.matches(result) }
            }
            if (matched != null) {
                val key = matched.key
                LogPrinter.i("BleScanner", "vin:$key stage:scan_cb action:match rssi:${result.rssi}", true)
                // The callback receives the map id of the matching filter, not a field of the
                // device.
                scanCallback?.scanResult(key, result)
            } else {
                LogPrinter.w("BleScanner", "stage:scan_cb action:drop rsn:no_match", true)
            }
        }
    }
}
