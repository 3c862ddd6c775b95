/*
 * Runs Bluetooth LE links to several vehicles at once, keyed by VIN string. handleStartCommand
 * passes a VIN from the start intent to BLEScanner, and scan results return through
 * scanResultCallback, which keeps one VehicleBLEManager per VIN in a concurrent map. The binder
 * from onBind forwards remote calls to the manager for the given VIN, so a VIN that has had no
 * scan result yet finds no manager and gets a no-op, an empty array or 0. initialize configures
 * BleManager and attaches bluetoothListener, which restarts scanning or closes every manager as
 * adapter events arrive. Every method first hands its arguments to PatchProxy.proxy and returns
 * early, with the proxied result where it has one, when that result reports isSupported.
 */
package com.velveria.oc.m01.ble.multi

import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.oc.m01.ble.IBLEBinder
import com.velveria.oc.m01.ble.MobileStatus
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.lib.fastble.BleManager
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.utils.BtUtils
import com.velveria.oc.m01.ble.tools.BleStateListener
import com.velveria.oc.m01.ble.tools.BroadcastHelper
import com.prilania.android.util.android.AppContextHolder
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * One instance owns the scanner, the per-VIN managers and the adapter-state receiver, and every
 * binder it returns shares that same state.
 */
class MultiConnectManager {

    /**
     * Stays null until initialize runs, so the adapter receiver is not registered before that
     * call.
     */
    private var broadcastHelper: BroadcastHelper? = null
    /**
     * The bound reference ::scanResultCallback lets the scanner report each match as a (vin,
     * ScanResult) pair back into this instance.
     */
    private val bleScanner = BLEScanner(::scanResultCallback)
    /**
     * ConcurrentHashMap makes computeIfAbsent atomic, so two results for the same VIN arriving
     * together still yield a single manager.
     */
    private val vehicleManagers = ConcurrentHashMap<String, VehicleBLEManager>()
    /**
     * A single listener serves all managers, and each callback carries the VIN it concerns.
     */
    private val vehicleCallback = VehicleListener()

    private fun scanResultCallback(vin: String, scanResult: ScanResult) {
        // The argument array, the Class array and the return type passed here mirror this method's
        // own signature; the same pattern opens every method below.
        if (PatchProxy.proxy(
                arrayOf(vin, scanResult),
                this,
                changeQuickRedirect,
                false,
                5016030,
                arrayOf(String::class.java, ScanResult::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        AppLogger.infoConfigured(
            TAG,
            "scanResultCallback() vin:$vin scanResult:$scanResult",
            Disk.getSingleton()
        )
        // The first result for a VIN, say "V1", builds its manager. Later results for "V1" reuse
        // it, and each result, the first included, goes to onScanResult.
        vehicleManagers.computeIfAbsent(vin) {
            VehicleBLEManager(
                vin,
                vehicleCallback
            )
        }.onScanResult(scanResult)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val TAG = "MultiConnectManager"
    }

    /**
     * Inner class, so the remote calls read the outer vehicleManagers map directly instead of
     * holding a copy.
     */
    inner class BleServiceBinder : IBLEBinder.Stub() {

        override fun sendData(vin: String?, data: ByteArray?, dataLength: Int) {
            if (PatchProxy.proxy(
                    arrayOf(vin, data, dataLength),
                    this,
                    changeQuickRedirect,
                    false,
                    5016012,
                    arrayOf(
                        String::class.java,
                        ByteArray::class.java,
                        Int::class.javaPrimitiveType
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // An unknown VIN yields a null lookup, and the data is dropped without an error to the
            // caller.
            vehicleManagers[vin]?.sendData(data, dataLength)
        }

        override fun disconnect2(vin: String?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vin),
                    this,
                    changeQuickRedirect,
                    false,
                    5016019,
                    arrayOf(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            vehicleManagers[vin]?.disconnect()
        }

        override fun connect(vin: String?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vin),
                    this,
                    changeQuickRedirect,
                    false,
                    5016018,
                    arrayOf(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            vehicleManagers[vin]?.connect()
        }

        override fun exchangeData(
            vin: String?,
            isEncrypt: Boolean,
            businessId: Byte,
            businessData: ByteArray?
        ): ByteArray {
            // The Boolean goes into the argument array as a Byte, 1 for true and 0 for false,
            // while the Class array still names the primitive boolean type.
            val result = PatchProxy.proxy(
                arrayOf(
                    vin,
                    (if (isEncrypt) 1 else 0).toByte(),
                    businessId,
                    businessData
                ),
                this,
                changeQuickRedirect,
                false,
                5016013,
                arrayOf(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Byte::class.javaPrimitiveType,
                    ByteArray::class.java
                ),
                ByteArray::class.java
            )
            if (result.isSupported) {
                return result.result as ByteArray
            }
            // With no manager for the VIN, an empty array is returned in place of null, because
            // the interface returns a non-null ByteArray.
            val rs = vehicleManagers[vin]?.exchangeData(isEncrypt, businessId, businessData)
            return rs ?: ByteArray(0)
        }

        override fun readStatus(vin: String?): Int {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(vin),
                this,
                changeQuickRedirect,
                false,
                5016016,
                arrayOf(String::class.java),
                Int::class.javaPrimitiveType
            )
            if (result.isSupported) {
                return result.result as Int
            }
            // 0 is returned when no manager exists for the VIN.
            return vehicleManagers[vin]?.readStatus() ?: 0
        }

        /**
         * The value never reaches a GATT call. setBackground gets true only for mtu 0, and any
         * other value, for example 23, gives false.
         */
        override fun setMtu(mtu: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(mtu),
                    this,
                    changeQuickRedirect,
                    false,
                    5016017,
                    arrayOf(Int::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            MobileStatus.setBackground(mtu == 0)
        }

        override fun setConfig(vin: String?, f: Int) {
            if (PatchProxy.proxy(
                    arrayOf(vin, f),
                    this,
                    changeQuickRedirect,
                    false,
                    5016015,
                    arrayOf(String::class.java, Int::class.javaPrimitiveType),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // f is passed through unchanged to the VIN's manager, if one exists.
            vehicleManagers[vin]?.setConfig(f)
        }

        override fun request(vin: String?, isDecrypt: Boolean, data: ByteArray?): ByteArray {
            val result = PatchProxy.proxy(
                arrayOf(vin, (if (isDecrypt) 1 else 0).toByte(), data),
                this,
                changeQuickRedirect,
                false,
                5016014,
                arrayOf(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ByteArray::class.java
                ),
                ByteArray::class.java
            )
            if (result.isSupported) {
                return result.result as ByteArray
            }
            // Same fallback as exchangeData: an unknown VIN returns an empty array.
            val rs = vehicleManagers[vin]?.request(isDecrypt, data)
            return rs ?: ByteArray(0)
        }
    }

    /**
     * Each call builds a new binder, but all of them read the one shared map.
     */
    fun onBind(intent: Intent): IBinder {
        val result = PatchProxy.proxy(
            arrayOf<Any>(intent),
            this,
            changeQuickRedirect,
            false,
            5016028,
            arrayOf(Intent::class.java),
            IBinder::class.java
        )
        if (result.isSupported) {
            return result.result as IBinder
        }
        return BleServiceBinder()
    }

    /**
     * Call once before relying on adapter events. A second call registers the receivers again on a
     * new BroadcastHelper.
     */
    fun initialize() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5016026,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        BleManager.getInstance().init(BaseApplication.getInstance())
        // Reconnect count 0 leaves reconnection to the caller. The connect timeout of 60000 and
        // the operation timeout of 5000 are passed as they stand.
        BleManager.getInstance()
            .enableLog(AppContextHolder.isDebugMode())
            .setReConnectCount(0)
            .setConnectOverTime(60000)
            .setOperateTimeout(5000)
        broadcastHelper = BroadcastHelper(BaseApplication.getInstance())
        broadcastHelper?.registerReceivers()

        // bluetoothListener is declared below, but property initializers run at construction, so
        // it is already set when this line runs.
        broadcastHelper?.bleStateCallback = bluetoothListener
    }

    private val bluetoothListener = object : BleStateListener {
        override fun onConnected() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5016008,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Restarts scanning for the VINs already handed to the scanner.
            bleScanner.refreshScan()
        }

        override fun onDisconnected() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5016009,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // close is called on each manager, but entries stay in the map, so a later scan result
            // for the same VIN reuses the closed manager through computeIfAbsent.
            vehicleManagers.forEach {
                it.value.close()
            }
        }

        override fun onError() {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5016010,
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            val vin = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).vin
            vehicleManagers.forEach {
                if (it.key != vin) {
                } else {
                    // The stored vehicle's manager is looked up but nothing is done with it
                    it.value
                }
            }
        }

        override fun setScanning(isScanning: Boolean) {
            if (PatchProxy.proxy(
                    arrayOf<Any>((if (isScanning) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5016011,
                    arrayOf(Boolean::class.javaPrimitiveType),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Only a request to start scanning is acted on, and only while Bluetooth is enabled. A
            // false value is ignored.
            if (isScanning) {
                if (BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
                    bleScanner.refreshScan()
                }
            }
        }
    }

    inner class VehicleListener : VehicleBLEListener {
        override fun onDeviceConnected(vin: String) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(vin),
                    this,
                    changeQuickRedirect,
                    false,
                    5016022,
                    arrayOf(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.infoConfigured(TAG, "disconnect() vin:$vin", Disk.getSingleton())
        }

        override fun onProblem(problem: BleProblem?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(problem),
                    this,
                    changeQuickRedirect,
                    false,
                    5016023,
                    arrayOf(BleProblem::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            TODO("Not yet implemented")
        }

        override fun onStatusUpdate(vin: String, vehicleStatus: VehicleStatus) {
            if (PatchProxy.proxy(
                    arrayOf(vin, vehicleStatus),
                    this,
                    changeQuickRedirect,
                    false,
                    5016020,
                    arrayOf(String::class.java, VehicleStatus::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The status goes to the log through its toString form and is not stored here.
            AppLogger.infoConfigured(
                TAG,
                "onVehicleStatusCallback() vin:$vin status:$vehicleStatus",
                Disk.getSingleton()
            )
        }

        /**
         * customData and fullData reach this handler, but only the VIN and the tag are logged.
         */
        override fun onDataReceived(
            vin: String,
            tag: Byte,
            customData: ByteArray,
            fullData: ByteArray
        ) {
            if (PatchProxy.proxy(
                    arrayOf(vin, tag, customData, fullData),
                    this,
                    changeQuickRedirect,
                    false,
                    5016021,
                    arrayOf(
                        String::class.java,
                        Byte::class.javaPrimitiveType,
                        ByteArray::class.java,
                        ByteArray::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            AppLogger.infoConfigured(
                TAG,
                "receiveCustomData() vin:$vin tag:$tag",
                Disk.getSingleton()
            )
        }
    }

    fun handleStartCommand(intent: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(intent),
                this,
                changeQuickRedirect,
                false,
                5016027,
                arrayOf(Intent::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used, and older levels
        // use the untyped one. A null intent gives null params either way.
        val params: BleParams? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(
                "ble_params",
                BleParams::class.java
            )
        } else {
            intent?.getParcelableExtra("ble_params")
        }

        if (params != null) {
            // Only registers the VIN with the scanner. No manager exists for it until the first
            // matching scan result reaches scanResultCallback.
            bleScanner.addVehicle(params.vin)
        } else {
            AppLogger.errorConfigured(TAG, "onStartCommand() params is null", Disk.getSingleton())
        }
    }

    fun disconnectAll() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5016029,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Closes every manager but leaves them in the map, matching the onDisconnected path above.
        vehicleManagers.forEach {
            it.value.close()
        }
    }
}
