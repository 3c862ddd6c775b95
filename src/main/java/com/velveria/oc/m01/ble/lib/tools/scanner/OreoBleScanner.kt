/*
 * Runs Android BLE scans that look for one target device, by its service UUID or by its device
 * name, and reports the first acceptable result to mBleScanCallback. startScan checks
 * preconditions through startScanPreCheck, which also caches mBluetoothLeScanner, and then calls
 * startScanCore. startScanCore replaces the current OreoScanCallBack and starts the platform scan
 * on ioDispatcher. A main-looper Handler schedules one further scan attempt and a reset of the
 * shared scan-error flag in BleStatusData. Results pass through OreoScanCallBack: an RSSI filter,
 * then a connectability check, after which the scan is stopped and a BleDevice is delivered. Every
 * method first asks PatchProxy with changeQuickRedirect, and when that reports the call as
 * supported it returns at once, using the proxy result where the method returns a value.
 */
package com.velveria.oc.m01.ble.lib.tools.scanner

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.text.TextUtils
import androidx.annotation.RequiresApi
import app.blelog.BleLogger
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice
import com.velveria.oc.m01.ble.lib.java.utils.safeGet
import com.velveria.oc.m01.ble.lib.model.BleKeyException
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger
import java.util.ArrayList

/**
 * mContext may be null. Callbacks that need it then skip their work, and the BtUtils checks
 * receive the null as it is. Both dispatchers can be injected, and only ioDispatcher is used here,
 * to start the platform scan.
 */
class OreoBleScanner @JvmOverloads constructor(
    private val mContext: Context?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AbstractBleScanner() {
    /**
     * Each startScanCore call creates a new instance, so stopScan on the platform scanner can
     * target exactly the scan that this instance started.
     */
    inner class OreoScanCallBack : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(errorCode), this, changeQuickRedirect, false, 5015927,
                    arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType
                    ), Void.TYPE).isSupported
            ) {
                return
            }
            super.onScanFailed(errorCode)
            AppLogger.verboseConfigured(
                TAG, String.format("scanFailed errorCode:%s ", errorCode),
                Disk.getSingleton()
            )
            // Marks the shared scan state as failed. Clearing every Handler message then cancels
            // any pending rescan, any pending error reset and any earlier delayed failure report,
            // so the error flag stays set until a result, stopScan or a new startScanCore.
            val bleStatusData: BleStatusData = BleStatusData.getSingleton()
            bleStatusData.setCurrentScanError(true)
            mHandler.removeCallbacksAndMessages(null)
            // The last failure code is kept, and handleScanResult resets it to 0 once a result
            // with a device arrives.
            if (mLastDefeatCode != errorCode) {
                mLastDefeatCode = errorCode
            }
            // With no consumer registered, the failure is only logged and recorded.
            if (mBleScanCallback == null) {
                return
            }
            handleScanFailed(errorCode)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            if (PatchProxy.proxy(arrayOf<Any?>(callbackType, result), this, changeQuickRedirect, false, 5015925,
                    arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType, ScanResult::class.java
                    ), Void.TYPE).isSupported
            ) {
                return
            }
            super.onScanResult(callbackType, result)
            // A result cancels the pending rescan, the pending error reset and any delayed
            // registration-failure report posted by handleScanFailed.
            mHandler.removeCallbacksAndMessages(null)
            BleStatusData.getSingleton().setCurrentScanError(false)
            // Results that arrive after Bluetooth is switched off, or when there is no context,
            // are dropped before they are logged.
            if (mContext == null || !BtUtils.isBluetoothEnable(mContext)) {
                return
            }
            BleLogger.impl.logScanSuccess(
                BleBusinessData.getSingleton().vin, result.rssi,
                BleStatusData.getSingleton().applicationStatus > 0, Disk.getSingleton()
            )
            handleScanResult(result)
        }

        /**
         * Batched delivery is reduced to its first element, and the rest of the list is ignored.
         */
        override fun onBatchScanResults(list: List<ScanResult>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 5015926,
                    arrayOf<Class<*>>(
                        MutableList::class.java
                    ), Void.TYPE).isSupported
            ) {
                return
            }
            super.onBatchScanResults(list)
            if (list.isNullOrEmpty()) {
                AppLogger.debugConfigured(
                    TAG,
                    "Oreo onBatchScanResults() results is empty", Disk.getSingleton()
                )
                return
            }
            // Sends the element through onScanResult with the literal callback type 2.
            // onScanResult hands that value only to super, so every filtering step still applies.
            onScanResult(2, list[0])
        }

        /**
         * 扫描失败处理：已在扫描中时忽略，注册失败时延迟上报
         */
        fun handleScanFailed(errorCode: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(errorCode), this, changeQuickRedirect, false, 5015928,
                    arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType
                    ), Void.TYPE).isSupported
            ) {
                return
            }
            // The platform reports this code when a scan with the same callback is already
            // running, so it is not treated as a failure.
            if (errorCode == SCAN_FAILED_ALREADY_STARTED) {
                return
            }
            if (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                // Registration failures are reported only after 30000 ms on the main looper. Any
                // scan result or new failure that arrives before then clears the Handler, which
                // cancels the report.
                mHandler.postDelayed(Runnable {
                    if (PatchProxy.proxy(arrayOf<Any?>(this@OreoBleScanner, errorCode), null,
                            changeQuickRedirect, true, 5015932,
                            arrayOf<Class<*>?>(
                                OreoBleScanner::class.java, Int::class.javaPrimitiveType
                            ), Void.TYPE).isSupported
                    ) {
                        return@Runnable
                    }
                    if (mBleScanCallback != null) {
                        mBleScanCallback!!.onScanFailed(
                            BleKeyException(errorCode, LOG_PREFIX_SCAN_FAILED + errorCode)
                        )
                    }
                }, 30000L)
            } else {
                // Other codes are reported at once. The callback is dereferenced without a check,
                // so this branch relies on onScanFailed having already returned when
                // mBleScanCallback was null.
                mBleScanCallback!!.onScanFailed(
                    BleKeyException(
                        errorCode,
                        LOG_PREFIX_SCAN_FAILED + errorCode
                    )
                )
            }
        }

        /**
         * 处理扫描事件，结果过滤
         */
        fun handleScanResult(result: ScanResult) {
            if (PatchProxy.proxy(arrayOf<Any?>(result), this,
                    changeQuickRedirect, false, 5015929, arrayOf<Class<*>>(
                        ScanResult::class.java
                    ), Void.TYPE).isSupported
            ) {
                return
            }
            // A result without a device is reported as a failure with code 0 rather than being
            // dropped.
            val scanResultDevice = result.device
            if (scanResultDevice == null) {
                AppLogger.debugConfigured(
                    TAG,
                    "Oreo onScanResult() result is null?", Disk.getSingleton()
                )
                if (mBleScanCallback != null) {
                    mBleScanCallback!!.onScanFailed(BleKeyException(0, "Oreo onScanResult() result is null?"))
                }
                return
            }
            mLastDefeatCode = 0
            // Signals that are too weak are rejected by their absolute RSSI. For example, with an
            // allowed lowest value of 85, an RSSI of -90 gives 90 > 85 and is rejected, while -80
            // passes. The consumer then gets onScanUnConnectDevice(0, 0), and the scan keeps
            // running.
            if (Math.abs(result.rssi) > BtUtils.getAllowLowestAbsRssi()) {
                AppLogger.debugConfigured(
                    TAG,
                    String.format("scan success rssi return %s", result.rssi), Disk.getSingleton()
                )
                if (mBleScanCallback != null) {
                    mBleScanCallback!!.onScanUnConnectDevice(0, 0)
                }
                return
            }
            // The device name is read only when scan permission is granted; otherwise the string
            // "null" is logged in its place.
            if (mContext != null && BtUtils.checkHasScanPermission(mContext)) {
                AppLogger.debugConfigured(
                    TAG,
                    String.format(
                        "scan success %s %s",
                        scanResultDevice.name,
                        result.rssi
                    ), Disk.getSingleton()
                )
            } else {
                AppLogger.debugConfigured(
                    TAG,
                    String.format("scan success %s %s", "null", result.rssi),
                    Disk.getSingleton()
                )
            }
            dispatchScanResult(result, scanResultDevice)
        }

        /**
         * 扫描结果回调，回传扫描结果
         */
        fun dispatchScanResult(result: ScanResult, scanResultDevice: BluetoothDevice?) {
            if (PatchProxy.proxy(arrayOf<Any?>(result, scanResultDevice),
                    this, changeQuickRedirect, false, 5015930, arrayOf<Class<*>>(
                        ScanResult::class.java, BluetoothDevice::class.java
                    ), Void.TYPE).isSupported
            ) {
                return
            }
            // The raw advertisement bytes stay null when the result has no scan record. In that
            // case checkDevice is skipped and the device is treated as connectable.
            var scanRecord: ByteArray? = null
            if (result.scanRecord != null) {
                scanRecord = result.scanRecord!!.bytes
                if (!checkDevice(result)) return
            }
            // The delivered BleDevice carries the device, the RSSI and the raw record bytes of
            // this single result.
            val bleDevice = BleDevice(scanResultDevice)
            bleDevice.rssi = result.rssi
            bleDevice.scanRecord = scanRecord
            // Stops this callback's own scan, so the first accepted device ends the scan. The
            // Bluetooth-enabled and permission checks guard the call to stopScan.
            if (mBluetoothLeScanner != null && mContext != null && BtUtils.isBluetoothEnable(mContext) && BtUtils.checkHasScanPermission(
                    mContext
                )
            ) {
                mBluetoothLeScanner!!.stopScan(this)
            }
            if (mBleScanCallback != null) {
                mBleScanCallback!!.onScanSuccess(bleDevice)
            }
        }

        /**
         * 核验扫描结果是否可连接，不可连接时通知扫描回调
         */
        fun checkDevice(result: ScanResult): Boolean {
            // Returns true when the device may be connected. A false result means the consumer has
            // already received onScanUnConnectDevice(1, 0).
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect,
                false, 5015931, arrayOf<Class<*>>(ScanResult::class.java), Boolean::class.javaPrimitiveType)
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            val scanRecord = result.scanRecord
            if (scanRecord != null) {
                // The byte at index 25 of the record is read only for the log line below.
                val availableManufacturer = scanRecord.bytes.safeGet(25, -1)
                var connectable = true
                // isConnectable exists only from API 26, so older platforms treat every result as
                // connectable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    connectable = result.isConnectable
                }
                if (!connectable) {
                    AppLogger.infoConfigured(
                        TAG, String.format(
                            "scan success connectDevice return %s %s",
                            availableManufacturer, connectable
                        ), Disk.getSingleton()
                    )
                    if (mBleScanCallback != null) {
                        mBleScanCallback!!.onScanUnConnectDevice(1, 0)
                    }
                    return false
                }
            }
            // A result with no scan record passes.
            return true
        }
    }

    /**
     * Holds the last scan failure code. The shown code only writes it, in onScanFailed and in
     * handleScanResult.
     */
    private var mLastDefeatCode = 0
    /**
     * Remembers the filter mode from startScan, so the delayed mScanRunnable repeats the same kind
     * of scan.
     */
    private var mIsScanByName = false
    /**
     * Builds a single filter that matches the advertised service UUID. The all-F mask makes every
     * bit of the UUID significant, so only an exact match passes.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun buildScanFilters(strUuid: String?): List<ScanFilter?>? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(
                strUuid
            ), this, changeQuickRedirect, false, 5015940,
                arrayOf<Class<*>>(String::class.java), List::class.java)
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as List<ScanFilter?>?
        }
        val scanFilters: MutableList<ScanFilter> = ArrayList()
        val maskString = "FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF"
        val builder = ScanFilter.Builder()
        builder.setServiceUuid(
            ParcelUuid.fromString(strUuid),
            ParcelUuid.fromString(maskString)
        )
        val filter = builder.build()
        scanFilters.add(filter)
        return scanFilters
    }

    /**
     * Builds a single filter that matches the exact advertised device name.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun buildScanFiltersByName(bleName: String?): List<ScanFilter?>? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(
                bleName
            ), this, changeQuickRedirect, false, 5015941,
                arrayOf<Class<*>>(String::class.java), List::class.java)
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as List<ScanFilter?>?
        }
        val scanFilters: MutableList<ScanFilter> = ArrayList()
        val builder = ScanFilter.Builder()
        builder.setDeviceName(bleName)
        val filter = builder.build()
        scanFilters.add(filter)
        return scanFilters
    }

    /**
     * Balanced scan mode, with a callback for every matching advertisement. The first accepted
     * result stops the scan anyway.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun buildScanSettings(): ScanSettings? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                5015942, arrayOf<Class<*>>(), ScanSettings::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as ScanSettings?
        }
        val builder = ScanSettings.Builder()
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED)
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        return builder.build()
    }

    /**
     * Guarded by synchronized(this) in startScanCore and stopScan. A null value means no scan is
     * owned.
     */
    private var mOreoScanCallBack: OreoScanCallBack? = null
    /**
     * Set only by startScanPreCheck, so the preconditions must run before startScanCore
     * dereferences it.
     */
    private var mBluetoothLeScanner: BluetoothLeScanner? = null

    private val mCoroutineScope = CoroutineScopeUtil.getMainScope()


    private val mBleBusinessData: BleBusinessData = BleBusinessData.getSingleton()
    /**
     * All delayed work runs on the main looper: the rescan, the error reset and the delayed
     * failure report.
     */
    private val mHandler: Handler
    private val mScanRunnable: Runnable
    private val mResetErrorRunnable: Runnable

    init {
        mHandler = Handler(Looper.getMainLooper())
        // Runs once, SCAN_REPEAT_INTERVAL after startScan. It does not post itself again, and it
        // repeats the preconditions because Bluetooth state may have changed in the meantime.
        mScanRunnable = Runnable {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        this
                    ),
                    null,
                    changeQuickRedirect,
                    true,
                    5015943,
                    arrayOf<Class<*>>(
                        OreoBleScanner::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@Runnable
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return@Runnable
            }
            if (!startScanPreCheck()) {
                AppLogger.debugConfigured(
                    TAG,
                    "mScanRunnable return pre check not pass.", Disk.getSingleton()
                )
                return@Runnable
            }
            // Reuses the filter mode stored by the last startScan call.
            startScanCore(mIsScanByName)
        }
        // Clears the shared scan-error flag. It is posted SCAN_ERROR_RESET_DELAY after each scan
        // start and is cancelled by onScanFailed and onScanResult.
        mResetErrorRunnable = Runnable {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    null,
                    changeQuickRedirect,
                    true,
                    5015944,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported
            ) {
                return@Runnable
            }
            BleStatusData.getSingleton().setCurrentScanError(false)
        }
    }

    /**
     * The order matters here. Preconditions are checked first, one scan starts immediately, and
     * any earlier pending rescan is replaced by a single new one 15000 ms later.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun startScan(isScanByName: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                if (isScanByName) 1.toByte() else 0.toByte()
            ), this, changeQuickRedirect, false, 5015936,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType
                ), Void.TYPE).isSupported
        ) {
            return
        }
        mIsScanByName = isScanByName
        if (!startScanPreCheck()) {
            AppLogger.debugConfigured(
                TAG,
                "startScan return pre check not pass.", Disk.getSingleton()
            )
            return
        }
        //开一次扫描
        startScanCore(isScanByName)
        //重复扫描
        mHandler.removeCallbacks(mScanRunnable)
        mHandler.postDelayed(mScanRunnable, SCAN_REPEAT_INTERVAL)
    }

    /**
     * Assumes startScanPreCheck has just set mBluetoothLeScanner. The non-null assertion on the
     * previous callback's scanner depends on that.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun startScanCore(isScanByName: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                if (isScanByName) 1.toByte() else 0.toByte()
            ), this, changeQuickRedirect, false, 5015937,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType
                ), Void.TYPE).isSupported
        ) {
            return
        }
        try {
            // Stopping and replacing the callback under the lock keeps the previous scan from
            // continuing unowned alongside the new one.
            synchronized(this) {
                if (mOreoScanCallBack != null) {
                    if (BtUtils.checkHasScanPermission(mContext)) {
                        mBluetoothLeScanner!!.stopScan(mOreoScanCallBack)
                    }
                }
                mOreoScanCallBack = OreoScanCallBack()
            }
            if (BtUtils.checkHasScanPermission(mContext)) {
                // Starts the scan off the main thread. The callback is read again under the lock,
                // so if stopScan has nulled it or a newer startScanCore has replaced it, the scan
                // is skipped or uses the newest callback.
                mCoroutineScope.launch(context = ioDispatcher) {
                    synchronized(this@OreoBleScanner) {
                    val callBack = mOreoScanCallBack
                    if (callBack != null) {
                        val scanner = mBluetoothLeScanner
                        if (scanner != null) {
                            var filters: List<ScanFilter?>?
                            if (isScanByName) {
                                filters = buildScanFiltersByName(mBleBusinessData.bleName)
                            } else {
                                filters = buildScanFilters(mBleBusinessData.bleUuid)
                            }
                            scanner.startScan(
                                filters, buildScanSettings(),
                                callBack
                            )
                        }
                    }
                    }
                }
                AppLogger.infoConfigured(
                    TAG,
                    "startScanCore() vin:" + mBleBusinessData.vin, Disk.getSingleton()
                )
            }
            // The error-reset timer is restarted even when permission is missing and no scan was
            // started.
            mHandler.removeCallbacks(mResetErrorRunnable)
            mHandler.postDelayed(mResetErrorRunnable, SCAN_ERROR_RESET_DELAY)
        } catch (e: Exception) {
            AppLogger.error(TAG, "startScan e:$e")
        }
    }

    /**
     * 启动当前扫描的必须条件
     */
    private fun startScanPreCheck(): Boolean {
        // Returns false, after logging the reason, for any of these: a bleStatus above 2,
        // Bluetooth disabled, an empty bleUuid, or no adapter or LE scanner. The UUID is required
        // even for name scans.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                5015939, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (BleStatusData.getSingleton().bleStatus > 2 ||
            !BtUtils.isBluetoothEnable(mContext)
        ) {
            AppLogger.debugConfigured(
                TAG,
                "OreoStartScan() return  BtUtils.isBluetoothEnable() = " + BtUtils.isBluetoothEnable(
                    mContext
                ), Disk.getSingleton()
            )
            return false
        }
        if (TextUtils.isEmpty(mBleBusinessData.bleUuid)) {
            AppLogger.debugConfigured(
                TAG,
                "OreoStartScan() return  bleUuid is null", Disk.getSingleton()
            )
            return false
        }
        val bluetoothAdapter = BtUtils.getBluetoothAdapter(mContext)
        if (bluetoothAdapter == null) {
            AppLogger.debugConfigured(
                TAG,
                "OreoStartScan() return  bluetoothAdapter is null", Disk.getSingleton()
            )
            return false
        }
        // Side effect: the scanner is cached here for startScanCore and stopScan.
        mBluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        if (mBluetoothLeScanner == null) {
            AppLogger.infoConfigured(
                TAG,
                "OreoStartScan() return  scanner is null", Disk.getSingleton()
            )
            return false
        }
        return BtUtils.isBluetoothEnable(mContext)
    }

    /**
     * Cancels the pending rescan and clears the error flag, but leaves mResetErrorRunnable
     * scheduled.
     */
    override fun stopScan() {
        if (PatchProxy.proxy(arrayOf<Any?>(),
                this, changeQuickRedirect, false, 5015938, arrayOf<Class<*>>(), Void.TYPE).isSupported
        ) {
            return
        }
        val logMsg = String.format("stop scan %s ", mBleBusinessData.bleUuid)
        AppLogger.debugConfigured(TAG, logMsg, Disk.getSingleton())
        BleStatusData.getSingleton().setCurrentScanError(false)
        //停止重复扫描
        mHandler.removeCallbacks(mScanRunnable)
        // When Bluetooth is off or no scanner was cached, the callback reference is kept. The next
        // startScanCore then tries to stop it before replacing it.
        if (BtUtils.isBluetoothEnable(mContext) && mBluetoothLeScanner != null) {
            synchronized(this) {
                val callback = mOreoScanCallBack
                if (callback != null) {
                    if (BtUtils.checkHasScanPermission(mContext)) {
                        mBluetoothLeScanner!!.stopScan(callback)
                    }
                    // Cleared under the lock, so a scan start still queued on ioDispatcher sees
                    // null and does nothing.
                    mOreoScanCallBack = null
                }
            }
        }
    }

    /**
     * changeQuickRedirect is the redirect object passed to every PatchProxy call. The delays are
     * in milliseconds: 15000 before the single repeat scan, and 5000 before the error flag is
     * reset.
     */
    companion object {
        /**
         * 热修复补丁重定向入口
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val TAG = "OreoBleScanner"

        /**
         * scan failed 日志前缀
         */
        private val LOG_PREFIX_SCAN_FAILED = "Oreo Scan defeat code = "

        /**
         * 每次循环扫描间隔
         */
        private val SCAN_REPEAT_INTERVAL = 15000L

        /**
         * 扫描失败重置时间
         */
        private val SCAN_ERROR_RESET_DELAY = 5000L
    }
}
