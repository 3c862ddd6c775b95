/*
 * Runs a BLE key exchange with a watch-side peripheral: it scans for a device, connects, picks a
 * GATT service and a writable characteristic, negotiates the MTU, then writes a signed unlock
 * command. When the last packet of that write succeeds, it subscribes to notifications on the same
 * characteristic. A reply that echoes the credential store's device id triggers a second write
 * carrying the vin, and other reply codes either end the session or report a rejection. The
 * device, service and characteristic fields are filled in order by the scan, then by connect
 * success, and every later step checks them. Results reach the caller only through StateListener,
 * which release clears.
 */
package com.velveria.oc.m01.vehicle.helper.watch

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.jalsania.base.AppContext
import com.velveria.oc.m01.ble.lib.fastble.BleManager
import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback
import com.velveria.oc.m01.ble.lib.fastble.callback.BleMtuChangedCallback
import com.velveria.oc.m01.ble.lib.fastble.callback.BleNotifyCallback
import com.velveria.oc.m01.ble.lib.fastble.callback.BleWriteCallback
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException
import com.velveria.oc.m01.ble.lib.java.utils.BleKeyStringUtil
import com.velveria.oc.m01.ble.lib.model.BleKeyException
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.tools.scanner.IBleScanCallback
import com.prilania.android.log.logcat.ErrorLogWriter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging3.AppLogger
import java.util.concurrent.TimeUnit

/**
 * bleName is used both as the scanner's UUID filter and as the exact string matched against GATT
 * service UUIDs. passCode is the AES key for signing, initData is the unlock payload, and vin is
 * sent only after a valid unlock reply.
 */
class LXWatchBleKeyHelper(
    private val vin: String,
    private val bleName: String,
    private val passCode: String,
    private val initData: String
) {
    /**
     * onError receives a BleError code, or -5 when the peripheral answers with the reject code;
     * onSessionEnd fires when the complete code arrives.
     */
    interface StateListener {
        fun onError(code: Int)
        fun onDisconnected()
        fun onSessionEnd()
    }

    /**
     * Bridges scanner results into the Rx stream that startScan subscribes to: success completes
     * the stream and failure errors it.
     */
    private class ScanCallback2(
        private val helper: LXWatchBleKeyHelper,
        private val emitter: ObservableEmitter<Any>
    ) : IBleScanCallback {
        override fun onScanSuccess(ble1Device: BleDevice) {
            AppLogger.v(TAG, "scannerWatch() onScanSuccess===>$ble1Device", ErrorLogWriter.getInstance())
            // The device must be stored before onComplete, because the completion handler calls
            // connect2, which reads it.
            helper.device = ble1Device
            emitter.onComplete()
        }

        override fun onScanFailed(exception: BleKeyException) {
            AppLogger.d(TAG, "scannerWatch onScanFailed()====>$exception", Disk.getSingleton())
            emitter.onError(exception)
        }

        /**
         * Only logs and does not end the stream, so the scan keeps running until a success, a
         * failure or the 60 s timeout.
         */
        override fun onScanUnConnectDevice(unKnowError: Int, uncertainStatus: Int) {
            AppLogger.d(TAG, "scannerWatch onScanUnConnectDevice()====>$unKnowError$uncertainStatus", Disk.getSingleton())
        }
    }

    companion object {
        private const val TAG = "WatchBleKeyHelper"
        private const val SCAN_TIMEOUT_MS = 60_000L
        /**
         * MTU requested after connecting; with the 3-byte header this caps each write packet at
         * 177 bytes.
         */
        private const val MAX_MTU = 180
        private const val MTU_HEADER_SIZE = 3
        private const val CONNECT_DELAY_MS = 300L
        private const val WRITE_UUID = "3E400001-B5D3-A393-D0A9-F50E24DCCA02"
        /**
         * Command bytes: 80 opens the exchange, 81 is the reply carrying the device id, 82 carries
         * the vin, 83 is a rejection and 84 ends the session.
         */
        private const val UNLOCK_CODE: Byte = 80
        private const val UNLOCK_CODE_RESP: Byte = 81
        private const val READ_CODE: Byte = 82
        private const val LOCK_REJECT_CODE: Byte = 83
        private const val LOCK_COMPLETE_CODE: Byte = 84
    }

    /**
     * Codes reported through StateListener.onError; the -5 rejection code is passed literally in
     * handleNotification rather than through this enum.
     */
    enum class BleError(val code: Int) {
        SCAN_FAILED(-9),
        CONNECT_FAILED(-8),
        DEVICE_NULL(-7),
        WRITE_CONDITIONS_NOT_MET(-3),
        NOTIFY_CONDITIONS_NOT_MET(-4),
        SIGN_DATA_FAILED(-2)
    }

    /**
     * One instance is created per write, and key records which command was written so the success
     * path can tell them apart.
     */
    private class WriteCallback(
        private val key: Byte,
        private val helper: LXWatchBleKeyHelper
    ) : BleWriteCallback() {

        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
            // Once the last packet of the initial command is written, start listening for replies
            if (key == UNLOCK_CODE && current == total) {
                // Only the unlock write turns notifications on; the later vin write relies on the
                // subscription already made.
                helper.enableNotify()
            }
            AppLogger.d(TAG, "onWriteSuccess===${key}:${current}:${total}:${String(justWrite)}", Disk.getSingleton())
        }

        override fun onWriteFailure(exception: BleException) {
            // Uses the same code as a failed precondition in writeCommand, so the caller cannot
            // tell the two apart.
            helper.stateListener?.onError(BleError.WRITE_CONDITIONS_NOT_MET.code)
            AppLogger.d(TAG, "onWriteFailure===$exception", Disk.getSingleton())
        }
    }

    private var device: BleDevice? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var service: BluetoothGattService? = null
    private val scanner = WatchOreoBleScanner()
    /**
     * Main-looper handler used only for the delayed MTU request; release removes anything still
     * pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var stateListener: StateListener? = null

    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    /**
     * Clearing device first ensures that only a device found by this scan can be connected. The
     * stream never emits items: it only completes on a find, or errors on a scan failure or after
     * 60 s, and both end paths stop the scanner.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun startScan() {
        AppLogger.d(TAG, "scannerWatch() vin===>$vin", Disk.getSingleton())
        device = null
        Observable.create<Any> { emitter ->
            startScanning(emitter)
        }
            .timeout(SCAN_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    AppLogger.v(TAG, "onSubscribe()", ErrorLogWriter.getInstance())
                }

                override fun onNext(o: Any) {
                    AppLogger.v(TAG, "scannerWatch() onNext===>$o", ErrorLogWriter.getInstance())
                }

                override fun onComplete() {
                    AppLogger.v(TAG, "scannerWatch() onScanSuccess", ErrorLogWriter.getInstance())
                    scanner.stopScan()
                    connect2()
                }

                // A timeout also lands here, so it is reported as SCAN_FAILED like any other scan
                // failure.
                override fun onError(e: Throwable) {
                    AppLogger.v(TAG, "scannerWatch() onError===》$e", ErrorLogWriter.getInstance())
                    stateListener?.onError(BleError.SCAN_FAILED.code)
                    scanner.stopScan()
                }

            })
    }

    /**
     * The callback must be set before startScan so that an early result reaches this emitter.
     */
    private fun startScanning(emitter: ObservableEmitter<Any>) {
        scanner.setScanCallback(ScanCallback2(this, emitter))
        scanner.scanUuid = bleName
        scanner.startScan(false)
    }

    /**
     * If device is missing, this only logs, and the listener hears nothing.
     */
    private fun connect2() {
        device?.let {
            BleManager.getInstance().connect(it, createConnectCallback())
        } ?: AppLogger.d(TAG, "connectWatchBle error", Disk.getSingleton())
    }

    private fun createConnectCallback(): BleGattCallback {
        return object : BleGattCallback() {
            override fun onStartConnect() {
                AppLogger.d(TAG, "onStartConnect", Disk.getSingleton())
            }

            override fun onConnectFail(device: BleDevice, exception: BleException) {
                AppLogger.d(TAG, "Watch onConnectFail()====>$exception", Disk.getSingleton())
                stateListener?.onError(BleError.CONNECT_FAILED.code)
            }

            /**
             * The service and characteristic are looked up before the MTU request is scheduled 300
             * ms later on the main thread; the write that follows depends on both being set.
             */
            override fun onConnectSuccess(device: BleDevice, gatt: BluetoothGatt, status: Int) {
                AppLogger.d(TAG, "onConnectSuccess()===>$status", Disk.getSingleton())
                initGattServiceAndCharacteristics3()
                handler.postDelayed({ requestMtu(initData) }, CONNECT_DELAY_MS)
            }

            override fun onDisConnected(
                isActiveDisconnect: Boolean,
                device: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                stateListener?.onDisconnected()
                AppLogger.d(TAG, "onDisConnected()===>$status", Disk.getSingleton())
            }
        }
    }

    /**
     * A null device is reported as DEVICE_NULL, and nothing is written.
     */
    private fun requestMtu(data: String) {
        device?.let {
            BleManager.getInstance().setMtu(it, MAX_MTU, createMtuCallback(data))
        } ?: stateListener?.onError(BleError.DEVICE_NULL.code)
    }

    /**
     * Both outcomes go on to write the unlock command; on failure the split size is left
     * unchanged.
     */
    private fun createMtuCallback(data: String): BleMtuChangedCallback {
        return object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                AppLogger.d(TAG, "onMtuChanged() onSetMTUFailure===>$exception", Disk.getSingleton())
                writeCommand(data, UNLOCK_CODE)
            }

            override fun onMtuChanged(mtu: Int) {
                AppLogger.d(TAG, "onMtuChanged() mtu===>$mtu", Disk.getSingleton())
                val splitWriteNum = computeSplitWriteNum(mtu)
                BleManager.getInstance().setSplitWriteNum(splitWriteNum)
                writeCommand(data, UNLOCK_CODE)
            }
        }
    }

    /**
     * Subtracts the header from the negotiated MTU, capped at MAX_MTU: mtu 247 gives 177, mtu 180
     * gives 177 and mtu 23 gives 20.
     */
    private fun computeSplitWriteNum(mtu: Int): Int {
        return if (mtu > MAX_MTU) {
            MAX_MTU - MTU_HEADER_SIZE
        } else {
            mtu - MTU_HEADER_SIZE
        }
    }

    /**
     * Checks preconditions before building the payload, so a missing characteristic is reported as
     * WRITE_CONDITIONS_NOT_MET and a signing error as SIGN_DATA_FAILED.
     */
    private fun writeCommand(data: String, key: Byte) {
        if (!isCharacteristicReady()) {
            AppLogger.d(TAG, "writeBleWatch() conditions not met", Disk.getSingleton())
            stateListener?.onError(BleError.WRITE_CONDITIONS_NOT_MET.code)
            return
        }
        val payload = buildPayload(data, key) ?: run {
            stateListener?.onError(BleError.SIGN_DATA_FAILED.code)
            return
        }
        writeData(payload, key)
    }

    private fun isCharacteristicReady(): Boolean {
        // The characteristic is set only in initGattServiceAndCharacteristics3, when a writable
        // characteristic matching WRITE_UUID is found.
        return !(device == null || characteristic?.service?.uuid == null)
    }

    /**
     * Only READ_CODE is sent unsigned; every other key, including the unlock code, goes through
     * AES signing.
     */
    private fun buildPayload(data: String, key: Byte): ByteArray? {
        return when (key) {
            UNLOCK_CODE -> signAndEncode(data, key)
            READ_CODE -> encodeDataPacket(data)
            else -> signAndEncode(data, key)
        }
    }

    /**
     * Produces the key byte followed by the bytes of the AES result of data under passCode. Any
     * exception during encryption yields null, which writeCommand turns into SIGN_DATA_FAILED.
     */
    private fun signAndEncode(data: String, key: Byte): ByteArray? {
        val signature = try {
            AesCrypto.aesEncrypt(data.toByteArray(), passCode)
        } catch (e: Exception) {
            AppLogger.d(TAG, "onSignContent data exception$e", Disk.getSingleton())
            null
        } ?: return null
        val keyArr = byteArrayOf(key)
        return BleKeyStringUtil.appendBytes(keyArr, signature.toByteArray())
    }

    /**
     * For example, vin "AB" becomes the bytes [82, 'A', 'B'], and an empty string becomes just
     * [82].
     */
    private fun encodeDataPacket(data: String): ByteArray {
        val packet = byteArrayOf(READ_CODE)
        return if (data.isNotEmpty()) {
            BleKeyStringUtil.appendBytes(packet, data.toByteArray())
        } else {
            packet
        }
    }

    /**
     * The non-null assertion relies on writeCommand having checked the characteristic first. The
     * service UUID is taken from the chosen characteristic, while the characteristic UUID is the
     * fixed WRITE_UUID.
     */
    private fun writeData(data: ByteArray, key: Byte) {
        BleManager.getInstance().write(
            device,
            characteristic!!.service.uuid.toString(),
            WRITE_UUID,
            data,
            true,
            true,
            0,
            createWriteCallback(key)
        )
    }

    private fun createWriteCallback(key: Byte): BleWriteCallback {
        return WriteCallback(key, this)
    }

    /**
     * Subscribes on the same UUID used for writes, so replies arrive on the characteristic the
     * commands were written to.
     */
    private fun enableNotify() {
        if (!isReadyToNotify()) {
            AppLogger.d(TAG, "notifyBleWatch conditions not met", Disk.getSingleton())
            stateListener?.onError(BleError.NOTIFY_CONDITIONS_NOT_MET.code)
            return
        }
        BleManager.getInstance().notify(
            device,
            characteristic!!.service.uuid.toString(),
            WRITE_UUID,
            createNotifyCallback()
        )
    }

    private fun isReadyToNotify(): Boolean {
        return !(device == null || characteristic?.service?.uuid == null)
    }

    private fun createNotifyCallback(): BleNotifyCallback {
        return object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                AppLogger.d(TAG, "onNotifySuccess()", Disk.getSingleton())
            }

            /**
             * A failed subscription is only logged, and the listener is not told.
             */
            override fun onNotifyFailure(e: BleException) {
                AppLogger.d(TAG, "onNotifyFailure()===>$e", Disk.getSingleton())
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                handleNotification(data)
            }
        }
    }

    /**
     * The first byte selects the reply type; unknown codes are ignored.
     */
    private fun handleNotification(data: ByteArray) {
        AppLogger.d(TAG, "onCharacteristicChanged()===>${data[0].toInt()}", Disk.getSingleton())
        when (data[0]) {
            UNLOCK_CODE_RESP -> handleUnlockResponse(data)
            LOCK_REJECT_CODE -> stateListener?.onError(-5)
            LOCK_COMPLETE_CODE -> stateListener?.onSessionEnd()
            else -> {
            }
        }
    }

    /**
     * Drops the code byte and compares the rest, ignoring case. On a mismatch nothing is sent and
     * no error is reported.
     */
    private fun handleUnlockResponse(data: ByteArray) {
        val responseBody = data.copyOfRange(1, data.size)
        // The reply must echo this phone's device id before the vin is sent
        if (AppContext.getInstance().getCredentialStore().getDeviceId().equals(String(responseBody), true)) {
            writeCommand(vin, READ_CODE)
        }
    }

    /**
     * Each step returns early with only a log line, leaving characteristic unset, so the next
     * write fails its precondition check.
     */
    private fun initGattServiceAndCharacteristics3() {
        val bleDevice = device ?: run {
            AppLogger.v(TAG, "initGattServiceAndCharacteristics() mBleDevice null", ErrorLogWriter.getInstance())
            return
        }

        val gatt = BleManager.getInstance().getBluetoothGatt(bleDevice) ?: run {
            AppLogger.v(TAG, "initGattServiceAndCharacteristics() gatt null", ErrorLogWriter.getInstance())
            return
        }

        if (gatt.services == null) {
            AppLogger.v(TAG, "initGattServiceAndCharacteristics() gatt.getServices()==null", ErrorLogWriter.getInstance())
            return
        }
        for (service in gatt.services) {
            AppLogger.v(TAG, "initGattServiceAndCharacteristics showBleData  ====>${service.uuid}", ErrorLogWriter.getInstance())
            // The comparison is case-sensitive, and UUID.toString yields lowercase hex, so bleName
            // must be lowercase to match.
            if (service.uuid.toString().equals(bleName)) {
                this.service = service
                break
            }
        }

        val gattService = service
        if (gattService?.characteristics != null) {
            for (characteristic in gattService.characteristics) {
                val properties = characteristic.properties
                val uuid = characteristic.uuid.toString()
                // Needs the PROPERTY_WRITE bit and a case-insensitive UUID match. There is no
                // break, so the last match wins.
                if (properties and BluetoothGattCharacteristic.PROPERTY_WRITE > 0 && uuid.equals(
                        WRITE_UUID,
                        true
                    )
                ) {
                    this.characteristic = characteristic
                    AppLogger.v(
                        TAG,
                        "WriteCharacteristic Uuid ====>${characteristic.uuid}",
                        ErrorLogWriter.getInstance()
                    )
                }
            }
            return
        }
        AppLogger.v(TAG, "BluetoothGattService null ====>", ErrorLogWriter.getInstance())
    }

    /**
     * Stops scanning, and if a device is known, unsubscribes using bleName as the service UUID,
     * disconnects and destroys the manager. Clearing the listener then silences any later
     * callbacks, and removing handler messages cancels a pending MTU request.
     */
    fun release() {
        AppLogger.d(TAG, "release watch ble", Disk.getSingleton())
        scanner.stopScan()
        val bleDevice = device
        if (bleDevice != null) {
            val bleManager = BleManager.getInstance()
            bleManager.stopNotify(bleDevice, bleName, WRITE_UUID)
            bleManager.disconnect(bleDevice)
            bleManager.destroy()
        }
        stateListener = null
        handler.removeCallbacksAndMessages(null)
    }
}
