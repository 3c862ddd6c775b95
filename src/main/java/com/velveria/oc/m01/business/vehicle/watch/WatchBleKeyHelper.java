/*
 * Runs a one-shot Bluetooth LE handshake with a watch. startScan looks for a device advertising
 * the configured service and connects to it. On connection the code picks that service's write
 * characteristic, raises the MTU and writes the initial data, encrypted with the master key, under
 * code 80. When that write finishes it enables notifications on the same characteristic, and the
 * watch's replies drive the rest: a matching device id (81) is answered with the vin under code
 * 82, 83 reports an error and 84 success. All steps share bleDevice, writeCharacteristic and
 * listener, and each failure reaches the listener as a negative code through onError3.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleMtuChangedCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleNotifyCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleWriteCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil;
import com.velveria.oc.m01.ble.lib.java.utils.BleKeyStringUtil;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.scanner.IBleScanCallback;
import com.velveria.oc.m01.view.widget.SafeHandler;
import com.prilania.android.log.logcat.ErrorLogWriter;

import androidx.annotation.RequiresApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import logging3.AppLogger;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

public class WatchBleKeyHelper {
    private static final String TAG = "WatchBleKeyHelper";
    /**
     * AES key for every non-82 payload; if it is null, encodeCommand returns null for all codes,
     * including 82, and writeWatch reports -2.
     */
    private String masterKey;
    /**
     * Matched with String.equals against UUID.toString(), which is lowercase, so it must be given
     * in lowercase canonical form; it is also handed to the scanner and to stopNotify.
     */
    private String serviceUuid;
    /**
     * Sent once, encrypted under code 80, after the MTU step.
     */
    private String initialData;
    private BleWatchScanner scanner;
    /**
     * Payload of the code-82 reply; with the empty default that reply is the single byte 82.
     */
    private String vin = "";
    private WatchBleKeyListener listener;
    private BleDevice bleDevice;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic writeCharacteristic;
    private SafeHandler handler;
    /**
     * Set when encodeCommand has already reported -6, so writeWatch does not also report -2 for
     * the same failure.
     */
    private boolean signErrorReported;

    /**
     * Only stores configuration; nothing touches Bluetooth until startScan.
     */
    public WatchBleKeyHelper(String bleName, String passCode, String initData) {
        scanner = new BleWatchScanner();
        serviceUuid = bleName;
        masterKey = passCode;
        initialData = initData;
        handler = new SafeHandler();
    }


    /**
     * Runs on the handler 300 ms after a successful connection.
     */
    private void requestMtuAfterDelay() {
        requestMtu(initialData);
    }

    /**
     * Reached only from scan completion, so bleDevice is the device found by scanOnce; a failed
     * connect is reported as -8.
     */
    private void connectWatchBle() {
        if (bleDevice == null) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "connectWatchBle error", ErrorLogWriter.getInstance());
            return;
        }
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                AppLogger.writeLogByThread("WatchBleKeyHelper", "onStartConnect()", ErrorLogWriter.getInstance());
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                AppLogger.writeLog("WatchBleKeyHelper", "Watch onConnectFail()====>" + exception.toString(), Disk.getSingleton());
                if (listener != null) {
                    listener.onError3(-8);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice mac, BluetoothGatt gatt, int status) {
                AppLogger.writeLogByThread("WatchBleKeyHelper", "onConnectSuccess()===>" + status, ErrorLogWriter.getInstance());
                // Must run before the delayed MTU request, because writeWatch reports -1 while
                // writeCharacteristic is still null.
                initGattServiceAndCharacteristics2();
                //延时300ms 开始发指令
                handler.postDelayed(() -> requestMtuAfterDelay(), 300L);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Reported for both active and passive disconnects.
                if (listener != null) {
                    listener.onDisconnected();
                }
                AppLogger.writeLogByThread("WatchBleKeyHelper", "onDisConnected()===>" + status, ErrorLogWriter.getInstance());
            }

        });
    }

    /**
     * Keeps the first service whose UUID string equals serviceUuid exactly, then the
     * characteristic of that service that has the WRITE property and the fixed UUID, compared
     * ignoring case. If nothing matches, the fields keep their previous values and the problem
     * shows up later as -1 or -4.
     */
    private void initGattServiceAndCharacteristics2() {
        if (bleDevice == null) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "initGattServiceAndCharacteristics() mBleDevice null", ErrorLogWriter.getInstance());
            return;
        }
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        if (gatt == null) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "initGattServiceAndCharacteristics() gatt null", ErrorLogWriter.getInstance());
            return;
        }
        if (gatt.getServices() == null) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "initGattServiceAndCharacteristics() gatt.getServices()==null", ErrorLogWriter.getInstance());
            return;
        }

        for (BluetoothGattService service : gatt.getServices()) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "initGattServiceAndCharacteristics showBleData  ====>" + service.getUuid().toString(), ErrorLogWriter.getInstance());
            if (service.getUuid().toString().equals(serviceUuid)) {
                this.service = service;
                break;
            }
        }
        // this.service is not cleared at the start of this method, so a match from an earlier
        // connection stays in place.
        if (this.service != null && this.service.getCharacteristics() != null) {
            for (BluetoothGattCharacteristic characteristic : this.service.getCharacteristics()) {
                int property = characteristic.getProperties();
                String uuid = characteristic.getUuid().toString();
                if ((property & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    if (uuid.equalsIgnoreCase("3E400001-B5D3-A393-D0A9-F50E24DCCA02")) {
                        writeCharacteristic = characteristic;
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "WriteCharacteristic Uuid ====>" + characteristic.getUuid().toString(), ErrorLogWriter.getInstance());
                    }
                }

            }
        } else {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "BluetoothGattService null ====>", ErrorLogWriter.getInstance());
        }
    }

    /**
     * Bridges the scanner callbacks into the Observable, which never emits onNext: a found device
     * is stored and completes the stream, and a scan failure errors it. Unconnectable-device
     * reports are ignored.
     */
    private void scanOnce(ObservableEmitter<Object> emitter) throws Exception {
        scanner.setScanCallback(new IBleScanCallback() {
            @Override
            public void onScanFailed(BleKeyException exception) {
                AppLogger.writeLog("WatchBleKeyHelper", "scannerWatch onScanFailed()====>" + exception.toString(), Disk.getSingleton());
                emitter.onError(exception);
            }

            @Override
            public void onScanSuccess(BleDevice bleDevice) {
                AppLogger.writeLogByThread("WatchBleKeyHelper", "scannerWatch() onScanSuccess===>" + bleDevice.toString(), ErrorLogWriter.getInstance());
                WatchBleKeyHelper.this.bleDevice = bleDevice;
                emitter.onComplete();
            }

            @Override
            public void onScanUnConnectDevice(int errorCode, int manufacturerId) {

            }
        });
        scanner.startScan(false);
    }

    /**
     * Subscribes to notifications on the write characteristic itself, using its service's UUID. It
     * is called only after the first code-80 command is fully written, and reports -4 when the
     * characteristic is missing.
     */
    private void enableNotify() {
        if (bleDevice == null) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "notifyBleWatch mBleDevice null", ErrorLogWriter.getInstance());
            return;
        }
        if (writeCharacteristic == null || (writeCharacteristic.getService() == null) || (writeCharacteristic.getService().getUuid() == null)) {
            if (listener != null) {
                listener.onError3(-4);
            }
            return;
        }
        BleManager.getInstance().notify(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                "3E400001-B5D3-A393-D0A9-F50E24DCCA02",
                new BleNotifyCallback() {

                    @Override
                    public void onCharacteristicChanged(byte[] msg) {
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "onCharacteristicChanged() msg===>" + msg[0] + ":" + vin, ErrorLogWriter.getInstance());
                        // 81: the watch sends back a device id, answered with 82 when it matches this device
                        if (msg[0] == 81) {
                            // Example: [81, 'A', 'B', 'C'] gives recVin "ABC", which is compared
                            // case-insensitively with the stored device id; any other id gets no
                            // reply.
                            byte[] dst = new byte[msg.length - 1];
                            System.arraycopy(msg, 1, dst, 0, dst.length);
                            String recVin = new String(dst);
                            if (AppContext.getInstance().getCredentialStore().getDeviceId().equalsIgnoreCase(recVin))
                                writeWatch(vin, (byte) 82);
                        } else if (msg[0] == 83) {
                            // 83 is a refusal from the watch and 84 ends the handshake
                            // successfully; other leading bytes are ignored.
                            if (listener != null) {
                                listener.onError3(-5);
                            }
                        } else if (msg[0] == 84) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "onNotifyFailure() msg===>" + exception, ErrorLogWriter.getInstance());
                    }

                    @Override
                    public void onNotifySuccess() {
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "onNotifySuccess() msg===>", ErrorLogWriter.getInstance());
                    }
                });
    }

    /**
     * Asks for an MTU of 180. Both outcomes continue to the code-80 write, so a failure here only
     * leaves the split size unchanged; a missing device is reported as -7.
     */
    private void requestMtu(String data) {
        if (bleDevice == null) {
            if (listener != null) {
                listener.onError3(-7);
            }
            return;
        }
        BleManager.getInstance().setMtu(bleDevice, 180, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                AppLogger.writeLogByThread("WatchBleKeyHelper", "onMtuChanged() onSetMTUFailure===>" + exception, ErrorLogWriter.getInstance());
                writeWatch(data, (byte) 80);
            }

            @Override
            public void onMtuChanged(int mtu) {
                AppLogger.writeLogByThread("WatchBleKeyHelper", "onMtuChanged() mtu===>" + mtu, ErrorLogWriter.getInstance());
                // Three bytes of each ATT packet are header, so a granted MTU of 180 gives chunks
                // of 177 bytes.
                BleManager.getInstance().setSplitWriteNum(mtu - 3);
                writeWatch(data, (byte) 80);
            }
        });
    }

    /**
     * Error codes: -1 means no write characteristic, -2 means encoding produced nothing, and -3
     * means the write itself failed. msgCode is captured so the callback knows which command
     * finished.
     */
    private void writeWatch(String data, final byte msgCode) {
        if (bleDevice == null) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "writeBleWatch() mBleDevice error===>", ErrorLogWriter.getInstance());
            return;
        }
        if (writeCharacteristic == null || (writeCharacteristic.getService() == null) || (writeCharacteristic.getService().getUuid() == null)) {
            if (listener != null) {
                listener.onError3(-1);
            }
            return;
        }
        byte[] mBuffer;
        // Reset on each call so that a -6 from an earlier call does not suppress -2 now.
        signErrorReported = false;
        mBuffer = encodeCommand(masterKey, data, msgCode);
        if (mBuffer == null || mBuffer.length <= 0) {
            if (listener != null && !signErrorReported) {
                listener.onError3(-2);
            }
            return;
        }
        BleManager.getInstance().write(
                bleDevice,
                writeCharacteristic.getService().getUuid().toString(),
                "3E400001-B5D3-A393-D0A9-F50E24DCCA02",
                mBuffer, true, true, 0L,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // notifications are enabled once the first command has been written completely
                        if (msgCode == 80 && current == total) {
                            enableNotify();
                        }
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "onWriteSuccess===" + msgCode + ":" + current + ":" + total + ":" + new String(justWrite), ErrorLogWriter.getInstance());

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (listener != null) {
                            listener.onError3(-3);
                        }
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "onWriteFailure===" + exception, ErrorLogWriter.getInstance());
                    }
                });
    }

    /**
     * Code 82 builds the byte 82 followed by the raw data bytes, or the lone byte 82 when data is
     * empty; for example "AB" gives [82, 0x41, 0x42]. Any other code AES-encrypts the UTF-8 data
     * with masterKey and builds the byte 80 followed by the bytes of the resulting string. It
     * returns null on a null key, null data or an empty result.
     */
    public byte[] encodeCommand(String masterKey, String data, byte msgCode) {
        if (masterKey == null) {
            AppLogger.writeLogByThread("WatchBleKeyHelper", "econdSign -----> masterKey == null", ErrorLogWriter.getInstance());
            return null;
        }
        byte[] buffer;
        if (82 == msgCode) {
            final byte[] requestSign = new byte[]{msgCode};
            if (TextUtils.isEmpty(data)) {
                return requestSign;
            }

            buffer = BleKeyStringUtil.appendBytes(requestSign, data.getBytes());
            AppLogger.writeLogByThread("WatchBleKeyHelper", "secondSign ----->" + HexUtil.formatHexString(buffer), ErrorLogWriter.getInstance());
        } else {
            if (data == null) {
                AppLogger.writeLogByThread("WatchBleKeyHelper", "secondSign data == null", ErrorLogWriter.getInstance());
                return null;
            }
            String sign = null;
            try {
                // UTF-8 is a required charset, so the catch below leaves sign null only in theory;
                // a null sign is still handled by the empty check.
                sign = AesUtils.encrypt(data.getBytes("UTF-8"), masterKey);

            } catch (UnsupportedEncodingException e) {
                AppLogger.writeLogByThread("WatchBleKeyHelper", "onSignContent data exception" + e, ErrorLogWriter.getInstance());
                e.printStackTrace();
            }
            AppLogger.writeLogByThread("WatchBleKeyHelper", "secondSign  start" + sign, ErrorLogWriter.getInstance());

            if (TextUtils.isEmpty(sign)) {
                if (listener != null) {
                    listener.onError3(-6);
                    // The flag is set only when a listener received the -6, matching the listener
                    // check in writeWatch.
                    signErrorReported = true;
                }
                return null;
            }
            byte[] reqByte = new byte[]{80};
            buffer = BleKeyStringUtil.appendBytes(reqByte, sign.getBytes());
            AppLogger.writeLogByThread("WatchBleKeyHelper", "secondSign  end" + HexUtil.formatHexString(buffer), ErrorLogWriter.getInstance());

        }
        return buffer;
    }

    /**
     * Stops the scan, notifications and connection, then destroys the BleManager singleton; after
     * this the helper is not reconnected by the shown code.
     */
    public void release() {
        AppLogger.writeLogByThread("WatchBleKeyHelper", "releaseBle", ErrorLogWriter.getInstance());

        if (scanner != null) {
            scanner.stopScan();
        }
        if (bleDevice != null) {
            BleManager.getInstance().stopNotify(
                    bleDevice,
                    serviceUuid,
                    "3E400001-B5D3-A393-D0A9-F50E24DCCA02");
        }
        // Cleared before disconnecting, so the disconnect callback finds no listener and reports
        // nothing.
        setListener(null);
        BleManager.getInstance().disconnect(bleDevice);
        BleManager.getInstance().destroy();

    }

    /**
     * Clears bleDevice so a device from an earlier run is not reused. The scan is subscribed on
     * the io scheduler and its results are observed on the main thread.
     */
    @RequiresApi(api = 26)
    public void startScan() {
        if (scanner == null) {
            AppLogger.writeLog("WatchBleKeyHelper", "scannerWatch init error", Disk.getSingleton());
            return;
        }
        AppLogger.writeLogByThread("WatchBleKeyHelper", "scannerWatch() vin===>" + vin, ErrorLogWriter.getInstance());

        bleDevice = null;
        scanner.setBleUuid(serviceUuid);
        // If no device completes the stream within 60 000 ms, the timeout errors it and the
        // observer reports -9.
        Observable.create(emitter -> scanOnce(emitter))
                .timeout(60000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object obj) {
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "scannerWatch() onNext===>" + obj, ErrorLogWriter.getInstance());
                    }

                    @Override
                    public void onError(Throwable error) {
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "scannerWatch() onError===》" + error, ErrorLogWriter.getInstance());
                        if (listener != null) {
                            listener.onError3(-9);
                        }

                        // The timeout only ends the stream, and scanOnce registers no cancel
                        // action, so the scanner is stopped explicitly here.
                        scanner.stopScan();
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.writeLogByThread("WatchBleKeyHelper", "scannerWatch() onScanSuccess", ErrorLogWriter.getInstance());
                        // 停止扫描
                        scanner.stopScan();
                        // 开始连接
                        connectWatchBle();
                    }
                });
    }

    /**
     * May be null; every callback checks it before use.
     */
    public void setListener(WatchBleKeyListener mIBleConnect) {
        listener = mIBleConnect;
    }

    /**
     * Must be set before the watch sends 81, because the code-82 reply reads vin at that moment.
     */
    public void setVin(String mVin) {
        vin = mVin;
    }

    /**
     * onError3 receives -1 to -9 from the steps above, onSuccess fires on reply 84, and
     * onDisconnected fires on any disconnect while a listener is set.
     */
    public interface WatchBleKeyListener {
        void onError3(int code);

        void onSuccess();

        void onDisconnected();
    }
}
