/*
 * Drives one BLE link between Android and a key peripheral: it scans for the device, connects with
 * delayed retries and a timeout, finds one GATT service with its write and notify characteristics,
 * writes through a queue, receives notifications, polls RSSI and advertises a manufacturer-data
 * payload. Events from BleManager, the scanner and the advertiser are passed on to a single
 * IBleHelperListener. A main-looper Handler carries three timed messages and the reconnect
 * runnable. The calls depend on each other in order: setBleDevice, connect,
 * initGattServiceAndCharacteristics, startBleNotifyService, then startWrite. Every method first
 * calls PatchProxy.proxy; when that reports isSupported, the body is skipped and the proxied
 * result is returned.
 */
package com.velveria.oc.m01.ble.lib.tools.connect;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.lib.fastble.bluetooth.BleBluetooth;
import com.velveria.oc.m01.ble.lib.fastble.bluetooth.MultipleBluetoothController;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleMtuChangedCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleNotifyCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleRssiCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleWriteCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.data.BleScanState;
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;
import com.velveria.oc.m01.ble.lib.fastble.exception.ConnectException;
import com.velveria.oc.m01.ble.lib.fastble.exception.GattException;
import com.velveria.oc.m01.ble.lib.fastble.exception.OtherException;
import com.velveria.oc.m01.ble.lib.fastble.exception.TimeoutException;
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil;
import com.velveria.oc.m01.ble.lib.java.utils.TraceUtils;
import com.velveria.oc.m01.ble.lib.java.utils.UuidUtil;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.WriteQueue;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.fixedtask.FixedTimesTask;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.scanner.IBleScanCallback;
import com.velveria.oc.m01.ble.lib.tools.scanner.IBleScanner;
import com.velveria.oc.m01.ble.lib.tools.scanner.OreoBleScanner;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager;
import com.velveria.oc.m01.ble.lib.tools.track.TrackUtils;
import com.velveria.oc.m01.ble.lib.tools.verify.v2.VerifyUtilsV2;
import com.velveria.oc.m01.ble.lib.utils.BtUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BleKeyHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "BleKeyHelper";
    private static final String CHARACTERISTIC_NOTIFY_CRASH_MSG = "characteristic_notify_crash_msg";
    private static final String CHARACTERISTIC_UUID_NULL_MSG = "characteristic invalid";
    private static final String CHARACTERISTIC_NULL_MSG = "characteristic.service invalid";

    private final BluetoothAdapter mBluetoothAdapter;
    /**
     * The service whose UUID string equals BleBusinessData's UUID, set by the lookup in
     * initGattServiceAndCharacteristics; findCharacteristic reads its characteristics, and clear()
     * sets it back to null.
     */
    private BluetoothGattService mBluetoothGattService;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    /**
     * Set only in onConnectSuccess; connect() and each retry close it before a new attempt, when
     * connect permission is granted.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Filled by findCharacteristic with the characteristic that has the write property and the
     * fixed write UUID; onNeedSend refuses to write while it is null.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;
    /**
     * Filled by findCharacteristic with the characteristic that has the notify property and the
     * fixed notify UUID; startBleNotifyService and btEnableClear use its service UUID.
     */
    private BluetoothGattCharacteristic mNotifiyCharacteristic;

    private BleKeyHelper.BleConnectCallback mBleConnectCallback;
    private BleDevice mBleDevice;

    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private AdvertiseCallback mAdvertiseCallback;
    private AdvertiseSettings mAdvertiseSettings;
    /**
     * Holds the connection status that gates retries and disconnects, plus the counters for
     * unanswered writes, notify sessions without data and connect timeouts.
     */
    private final BleStatusData mBleStatusData = BleStatusData.getSingleton();
    /**
     * Retry count for the current connect(); it stays between 0 and 3 and goes back to 0 on
     * success, on giving up and in clear().
     */
    private int mReConnectTimes = 0;
    /**
     * Last payload accepted by initGATTServer; a later call with an equal array skips rebuilding
     * the advertise data. stopLastAdvertise and btEnableClear null it so the next call rebuilds.
     */
    private byte[] mBroadcastData;
    private final Context mContext;
    /**
     * Kept from startScan so handleGattResult can tag a failed service lookup with 2 after a name
     * scan and 1 otherwise.
     */
    private boolean mIsScanByName = false;

    private IBleHelperListener mBleHelperListener;
    /**
     * A new queue is created on every onConnectSuccess; before the first connection it is null, so
     * startWrite drops data and clearWriteQueue must not be called.
     */
    private WriteQueue mWriteQueue;
    private final IBleScanner mBleScanner;
    private BleScanCallback mBleScanCallback;
    /**
     * The callback passed to every RSSI read that message 2 makes.
     */
    private BleRssiCallback mBleRssiCallback;

    /**
     * Bound to the main looper, so every timed message, posted runnable and scan result forwarded
     * here runs on the main thread in posting order.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5016642, new Class[]{Message.class}, Void.TYPE).isSupported) {
                // Message 1 is the unanswered-write timer, 2 the RSSI poll and 4 the connect
                // timeout; clear() removes all three at once.
                switch(msg.what) {
                    case 1:
                        // Fires 5 s after the last packet of a write that expects an answer, when
                        // no notification has come in between. Each miss adds one to the count,
                        // and once the count reaches 3 every further miss reports code 1001.
                        AppLogger.verboseConfigured("BleKeyHelper", "ble Unanswered", Disk.getSingleton());
                        BleKeyHelper.this.mBleStatusData.setBleUncommentTimes(BleKeyHelper.this.mBleStatusData.getBleUncommentTimes() + 1);
                        if (BleKeyHelper.this.mBleStatusData.getBleUncommentTimes() >= 3) {
                            BleKeyHelper.this.mBleHelperListener.connectDefeatReport(1001);
                        }
                        break;
                    case 2:
                        // Each message reads RSSI once and schedules the next read 1 s later, so
                        // polling goes on until stopReadRssi or clear() removes message 2.
                        BleManager.getInstance().readRssi(BleKeyHelper.this.mBleDevice, BleKeyHelper.this.mBleRssiCallback);
                        BleKeyHelper.this.mHandler.sendEmptyMessageDelayed(2, 1000L);
                        break;
                    case 4:
                        // Posted 35 s after onStartConnect and removed on connect success or
                        // failure, so it fires only when neither callback arrives in time. It
                        // reports onDisconnect with code 1.
                        AppLogger.verboseConfigured("BleKeyHelper", "connect timeout", Disk.getSingleton());
                        BleKeyHelper.this.disconnect("connect timeout");
                }
            }

        }
    };
    private final BleNotifyCallback mBleNotifyCallback = new BleNotifyCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Each successful notify enable adds one to the unreceived count, and any incoming data
        // sets it back to 0. The count is therefore the number of notify sessions in a row with no
        // data, and onDisConnected reports 1001 once it reaches 3.
        public void onNotifySuccess() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016646, new Class[0], Void.TYPE).isSupported) {
                AppLogger.debugConfigured("BleKeyHelper", "notifySuccess", Disk.getSingleton());
                BleKeyHelper.this.mBleHelperListener.onStartNotifySuccess();
                BleKeyHelper.this.mBleStatusData.setUnreceivedBleTimes(BleKeyHelper.this.mBleStatusData.getUnreceivedBleTimes() + 1);
            }
        }

        public void onNotifyFailure(BleException exception) {
            if (!PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 5016647, new Class[]{BleException.class}, Void.TYPE).isSupported) {
                BleKeyHelper.this.mBleHelperListener.onStartNotifyFailed(new BleKeyException(exception.getCode(), exception.toString()));
            }
        }

        // Any notification counts as the answer to the pending write: it cancels message 1 and
        // zeroes the unreceived count after the listener has the bytes.
        public void onCharacteristicChanged(byte[] data) {
            if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5016648, new Class[]{byte[].class}, Void.TYPE).isSupported) {
                AppLogger.infoConfigured("BleKeyHelper", "receive data", Disk.getSingleton());
                BleKeyHelper.this.mBleHelperListener.onCharacteristicChanged(data);
                BleKeyHelper.this.mHandler.removeMessages(1);
                BleKeyHelper.this.mBleStatusData.setUnreceivedBleTimes(0);
            }

        }
    };
    private final WriteQueue.OnNeedSendListener mOnNeedSendListener = new WriteQueue.OnNeedSendListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Called by WriteQueue with the next item. It returns true only when a write was actually
        // started, and false for null or empty data, Bluetooth off, a missing device or
        // characteristic, or a write already in flight.
        public boolean onNeedSend(byte[] data) {
            PatchProxyResult proxyResult;
            if ((proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5016649, new Class[]{byte[].class}, Boolean.TYPE)).isSupported) {
                return (Boolean)proxyResult.result;
            } else if (data != null && data.length != 0) {
                if (!BtUtils.isBluetoothEnable(BleKeyHelper.this.mContext)) {
                    return false;
                } else if (BleKeyHelper.this.mBleDevice != null && BleKeyHelper.this.mWriteCharacteristic != null && BleKeyHelper.this.mWriteCharacteristic.getService() != null && BleKeyHelper.this.mWriteCharacteristic.getService().getUuid() != null) {
                    if (TextUtils.isEmpty(BleKeyHelper.this.mWriteCharacteristic.getUuid().toString())) {
                        BleKeyHelper.this.mBleHelperListener.onStartNotifyFailed(new BleKeyException(-5, "characteristic invalid"));
                        return false;
                    } else if (BleKeyHelper.this.mWriteQueue.isSending()) {
                        return false;
                    } else {
                        // A default write waits for the peripheral's response.
                        BleKeyHelper.this.mWriteCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        AppLogger.debugConfigured("BleKeyHelper", "startWrite", Disk.getSingleton());
                        AppLogger.info("BleKeyHelper", "startWrite:" + HexUtil.encodeHexStr(data));
                        // The write characteristic's own service UUID is paired with the same
                        // fixed UUID that findCharacteristic matched, so both must name the same
                        // characteristic.
                        BleManager.getInstance().write(BleKeyHelper.this.mBleDevice, BleKeyHelper.this.mWriteCharacteristic.getService().getUuid().toString(), "00001001-0000-1000-8000-00805f9b34fb", data, true, true, 150L, BleKeyHelper.this.mBleWriteCallback);
                        // The flag is set after the write call is made. It stays true until
                        // mBleWriteCallback sees the last packet or a failure.
                        BleKeyHelper.this.mWriteQueue.setSending(true);
                        return true;
                    }
                } else {
                    BleKeyHelper.this.mBleHelperListener.onStartNotifyFailed(new BleKeyException(-4, "characteristic.service invalid"));
                    return false;
                }
            } else {
                return false;
            }
        }
    };
    private final BleWriteCallback mBleWriteCallback = new BleWriteCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (!PatchProxy.proxy(new Object[]{current, total, justWrite}, this, changeQuickRedirect, false, 5016650, new Class[]{Integer.TYPE, Integer.TYPE, byte[].class}, Void.TYPE).isSupported) {
                // current equal to total marks the last packet of the write; earlier packets leave
                // the flag set, so onNeedSend keeps refusing the next queued item.
                if (current == total) {
                    BleKeyHelper.this.mWriteQueue.setSending(false);
                }

                AppLogger.verboseConfigured("BleKeyHelper", "write success", Disk.getSingleton());
                // encrypted commands other than 0x46 and 0x10 expect an answer
                boolean isWait = false;
                String hexString = HexUtil.formatHexString(justWrite, false);
                boolean isEncryptCommand = VerifyUtilsV2.checkHead(hexString);
                // checkHead is applied to the hex text of the packet just written, and byte 4 is
                // the command byte. For example, a packet whose head passes and whose byte 4 is 70
                // starts no timer, while one with byte 4 equal to 0x20 does.
                if (isEncryptCommand && justWrite[4] != 70 && justWrite[4] != 16) {
                    isWait = true;
                }

                // The timer starts only after the last packet and only when none is pending, so
                // back-to-back writes do not push the 5 s deadline further out.
                if (current == total && isWait && !BleKeyHelper.this.mHandler.hasMessages(1)) {
                    BleKeyHelper.this.mHandler.sendEmptyMessageDelayed(1, 5000L);
                }

                BleKeyHelper.this.mBleHelperListener.onWriteSuccess(current, total, justWrite);
            }

        }

        public void onWriteFailure(BleException exception) {
            if (!PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 5016651, new Class[]{BleException.class}, Void.TYPE).isSupported) {
                // Clearing the flag on failure lets WriteQueue send again. The listener receives
                // the BleException's code and text.
                BleKeyHelper.this.mWriteQueue.setSending(false);
                AppLogger.verboseConfigured("BleKeyHelper", "write failure", Disk.getSingleton());
                BleKeyException e = new BleKeyException(exception.getCode(), exception.toString());
                BleKeyHelper.this.mBleHelperListener.onWriteFailed(e);
            }

        }
    };

    /**
     * The adapter comes from BtUtils and may be null, which initGATTServer and sendBroadcastData
     * check; the scanner is an OreoBleScanner on the same context.
     */
    public BleKeyHelper(Context context) {
        this.mContext = context;
        this.mBluetoothAdapter = BtUtils.getBluetoothAdapter(context);
        this.mBleScanner = new OreoBleScanner(context);
    }

    /**
     * Returns the helper to its pre-connect state. Order matters here: btEnableClear reads
     * mBleDevice and mNotifiyCharacteristic, and getBleBluetooth reads mBleDevice, so these fields
     * are nulled only at the end.
     */
    public void clear() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016686, new Class[0], Void.TYPE).isSupported) {
            this.mReConnectTimes = 0;
            if (this.mWriteQueue != null) {
                this.mWriteQueue.reset();
            }

            // A null token removes every message and runnable, which cancels the unanswered-write
            // timer, RSSI polling, the connect timeout and any pending reconnect in one call.
            this.mHandler.removeCallbacksAndMessages(null);
            // With Bluetooth off, scanning, notify, disconnect and advertising are not stopped;
            // only the retry count, queue, handler and controller lists are reset.
            if (BtUtils.isBluetoothEnable(this.mContext)) {
                this.btEnableClear();
            }

            BleBluetooth bleBluetooth = BleManager.getInstance().getBleBluetooth(this.mBleDevice);
            MultipleBluetoothController controller = BleManager.getInstance().getMultipleBluetoothController();
            // The device's BleBluetooth is dropped from both the connected and the connecting
            // lists of the controller.
            if (controller != null) {
                controller.removeBleBluetooth(bleBluetooth);
                controller.removeConnectingBle(bleBluetooth);
            }

            this.mBleDevice = null;
            this.mBluetoothGattService = null;
            this.mWriteCharacteristic = null;
            this.mNotifiyCharacteristic = null;

        }
    }

    /**
     * Stops the radio work this helper may have started, in this order: scanner, notification,
     * GATT connection, advertising, BleManager scan, and finally BleManager.destroy when the
     * status still calls for it.
     */
    private void btEnableClear() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016687, new Class[0], Void.TYPE).isSupported) {
            if (this.mBleScanner != null) {
                this.mBleScanner.stopScan();
            }

            // Stops notify with the same service UUID and fixed notify UUID that
            // startBleNotifyService used.
            if (this.mBleDevice != null && this.mNotifiyCharacteristic != null) {
                BleManager.getInstance().stopNotify(this.mBleDevice, this.mNotifiyCharacteristic.getService().getUuid().toString(), "00001002-0000-1000-8000-00805f9b34fb");
            }

            AppLogger.debugConfigured("BleKeyHelper", "clear() " + BleStatusData.getSingleton().getBleStatus(), Disk.getSingleton());
            // The call stack is logged to show which path asked for the disconnect.
            if (this.isNeedDisconnect()) {
                AppLogger.debugConfigured("BleKeyHelper", "call disconnect.", Disk.getSingleton());
                AppLogger.debugConfigured("BleKeyHelper", TraceUtils.getFormattedCallStack(), Disk.getSingleton());
                BleManager.getInstance().disconnect(this.mBleDevice);
            }

            // Same stop as stopLastAdvertise: without advertise permission the stop is skipped,
            // and an exception is logged and not rethrown.
            if (this.mBluetoothLeAdvertiser != null && this.mAdvertiseCallback != null) {
                this.mBroadcastData = null;

                try {
                    if (BtUtils.checkHasAdvertisePermission(this.mContext)) {
                        this.mBluetoothLeAdvertiser.stopAdvertising(this.mAdvertiseCallback);
                    }
                } catch (Exception e) {
                    AppLogger.errorConfigured("BleKeyHelper", String.format("stop advertising failed: %s", e), Disk.getSingleton());
                }
            }

            if (BleManager.getInstance().getScanSate().getCode() == BleScanState.STATE_SCANNING.getCode()) {
                BleManager.getInstance().cancelScan();
            }

            // isNeedDisconnect is read again after the disconnect call, so the status at this
            // point decides whether BleManager is destroyed.
            if (this.isNeedDisconnect()) {
                BleManager.getInstance().destroy();
            }

        }
    }

    /**
     * True for any status of 6 or more except 10; for example, status 7 gives true, while 10 and 5
     * give false.
     */
    private boolean isNeedDisconnect() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016689, new Class[0], Boolean.TYPE)).isSupported) {
            return (Boolean)proxyResult.result;
        } else {
            return BleStatusData.getSingleton().getBleStatus() >= 6 && BleStatusData.getSingleton().getBleStatus() != 10;
        }
    }

    /**
     * Leaves the connection itself alone and only tells the listener, with code 1 and the given
     * reason.
     */
    private void disconnect(String reason) {
        if (!PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 5016688, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.mBleHelperListener.onDisconnect(new BleKeyException(1, reason));
        }
    }

    /**
     * Fails if called before the first onConnectSuccess, because only that callback creates
     * mWriteQueue.
     */
    public void clearWriteQueue() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016680, new Class[0], Void.TYPE).isSupported) {
            this.mWriteQueue.clear();
        }
    }

    /**
     * Returns false only when no device is set. True means the request was handed to BleManager,
     * not that the link is up; the outcome arrives through BleConnectCallback.
     */
    public boolean connect() {
        PatchProxyResult proxyResult;
        if (!(proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016672, new Class[0], Boolean.TYPE)).isSupported) {
            if (this.mBleDevice == null) {
                AppLogger.verboseConfigured("BleKeyHelper", "connect: mBleDevice == null", Disk.getSingleton());
                return false;
            } else {
                // Any GATT left from the previous connection is closed first; this step is skipped
                // without connect permission.
                if (this.mBluetoothGatt != null && BtUtils.checkHasConnectPermission(this.mContext)) {
                    this.mBluetoothGatt.close();
                }

                // One callback is kept for the helper's lifetime, so its single ReConnectRunnable
                // is shared by all attempts and hasCallbacks can detect a pending retry.
                if (this.mBleConnectCallback == null) {
                    this.mBleConnectCallback = new BleKeyHelper.BleConnectCallback();
                }

                BleManager.getInstance().connect(this.mBleDevice, this.mBleConnectCallback);
                return true;
            }
        } else {
            return (Boolean)proxyResult.result;
        }
    }

    public BleDevice getBleDevice() {
        return this.mBleDevice;
    }

    public IBleHelperListener getBleHelperListener() {
        return this.mBleHelperListener;
    }

    /**
     * Initialises BleManager with the application, then copies the log flag, reconnect count,
     * connect timeout and operation timeout from the property into it.
     */
    public void initBle(Application application, BleKeyInitProperty property) {
        if (!PatchProxy.proxy(new Object[]{application, property}, this, changeQuickRedirect, false, 5016669, new Class[]{Application.class, BleKeyInitProperty.class}, Void.TYPE).isSupported) {
            BleManager.getInstance().init(application);
            BleManager.getInstance().enableLog(property.isEnableLog()).setReConnectCount(property.getReConnectCount()).setConnectOverTime(property.getConnectOverTime()).setOperateTimeout(property.getOperateTimeout());
        }
    }

    /**
     * Prepares advertising but does not start it; sendBroadcastData does that. Returns false for a
     * null context, no LE advertiser, or new data shorter than 16 bytes, and true otherwise.
     */
    public boolean initGATTServer(Context context, byte[] data, int mode, int power) {
        PatchProxyResult proxyResult;
        if (!(proxyResult = PatchProxy.proxy(new Object[]{context, data, mode, power}, this, changeQuickRedirect, false, 5016681, new Class[]{Context.class, byte[].class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).isSupported) {
            if (context == null) {
                return false;
            } else {
                boolean supportAdvertiser = this.mBluetoothAdapter != null && this.mBluetoothAdapter.getBluetoothLeAdvertiser() != null;
                if (!supportAdvertiser) {
                    AppLogger.infoConfigured("BleKeyHelper", "not support advertiser", Disk.getSingleton());
                    return false;
                } else {
                    // The settings are built only once, so later calls with another mode or power
                    // keep the first values. Timeout 0 keeps advertising until it is stopped, and
                    // connectable lets centrals connect.
                    if (this.mAdvertiseSettings == null) {
                        this.mAdvertiseSettings = (new AdvertiseSettings.Builder()).setConnectable(true).setTimeout(0).setAdvertiseMode(mode).setTxPowerLevel(power).build();
                    }

                    if (!Arrays.equals(this.mBroadcastData, data)) {
                        // Bytes 0 and 1 go through UuidUtil.mfrId to give the manufacturer id, and
                        // bytes 2 to 15 form the 14-byte manufacturer payload; anything after byte
                        // 15 is ignored. For example, a 20-byte array yields a payload taken from
                        // bytes 2 to 15.
                        if (data != null && data.length >= 16) {
                            byte[] versionBytes = new byte[2];
                            System.arraycopy(data, 0, versionBytes, 0, versionBytes.length);
                            int fac = UuidUtil.mfrId(versionBytes);
                            byte[] d = new byte[14];
                            System.arraycopy(data, 2, d, 0, d.length);
                            this.mAdvertiseData = (new android.bluetooth.le.AdvertiseData.Builder()).addManufacturerData(fac, d).build();
                        } else {
                            // Short data returns before mBroadcastData is changed, so the previous
                            // advertise data stays in place.
                            return false;
                        }
                    }

                    // The scan response carries no fields and is built only once.
                    if (this.mScanResponseData == null) {
                        this.mScanResponseData = (new android.bluetooth.le.AdvertiseData.Builder()).build();
                    }

                    this.mBroadcastData = data;
                    return true;
                }
            }
        } else {
            return (Boolean)proxyResult.result;
        }
    }

    /**
     * Searches the discovered services for the configured UUID inside a FixedTimesTask constructed
     * with 3. When the task ends, taskResult calls handleGattResult, which finds the
     * characteristics and tells the listener. Nothing is built when gattPreCheck returns null.
     */
    public void initGattServiceAndCharacteristics() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016673, new Class[0], Void.TYPE).isSupported) {
            BluetoothGatt bGatt = this.gattPreCheck();
            if (bGatt != null) {
                FixedTimesTask<String> task = new FixedTimesTask<String>(3) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run(int index) {
                        if (!PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 5016643, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            if (bGatt == null) {
                                AppLogger.infoConfigured("BleKeyHelper", String.format("can't found service,gatt is null %s", index), Disk.getSingleton());
                                this.blocked("");
                            } else {
                                // uuidList collects every service UUID checked, up to and
                                // including the match, for the log line.
                                StringBuilder uuidList = new StringBuilder();
                                Iterator serviceIterator = bGatt.getServices().iterator();

                                while(serviceIterator.hasNext()) {
                                    BluetoothGattService service = (BluetoothGattService)serviceIterator.next();
                                    uuidList.append(service.getUuid().toString()).append("\n");
                                    // The strings are compared exactly, so the configured UUID
                                    // must be in the lower-case form that UUID.toString()
                                    // produces.
                                    if (service.getUuid().toString().equals(BleBusinessData.getSingleton().getBleUuid())) {
                                        BleKeyHelper.this.mBluetoothGattService = service;
                                        break;
                                    }
                                }

                                if (BleKeyHelper.this.mBluetoothGattService != null) {
                                    this.passed("");
                                    AppLogger.infoConfigured("BleKeyHelper", String.format("found service %s %s", index, uuidList), Disk.getSingleton());
                                    // Index 0 is the first run; a match on any later index is also
                                    // sent as a retry-tracking event.
                                    if (index != 0) {
                                        TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendRetryFindService(index));
                                    }
                                } else {
                                    AppLogger.infoConfigured("BleKeyHelper", String.format("not found service %s %s", index, uuidList), Disk.getSingleton());
                                    // A miss is reported as blocked only after a 200 ms delay on
                                    // the main handler.
                                    BleKeyHelper.this.mHandler.postDelayed(() -> {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016645, new Class[0], Void.TYPE).isSupported) {
                                            this.blocked("");
                                        }

                                    }, 200L);
                                }

                            }
                        }
                    }

                    // Runs for either outcome; success and data are not read, because
                    // handleGattResult checks mBluetoothGattService itself.
                    public void taskResult(boolean success, String data) {
                        if (!PatchProxy.proxy(new Object[]{success ? (byte)1 : (byte)0, data}, this, changeQuickRedirect, false, 5016644, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
                            BleKeyHelper.this.handleGattResult();
                        }

                    }
                };
            }
        }
    }

    /**
     * True only when the service and both characteristics are set. On failure it logs which ones
     * are missing, and it sends a tracking event when either characteristic is absent, but not
     * when only the service is.
     */
    public boolean isInitGattSuccess() {
        PatchProxyResult proxyResult;
        if (!(proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016677, new Class[0], Boolean.TYPE)).isSupported) {
            boolean ret = this.mBluetoothGattService != null && this.mNotifiyCharacteristic != null && this.mWriteCharacteristic != null;
            if (!ret) {
                AppLogger.debugConfigured("BleKeyHelper", "mBluetoothGattService == null:" + (this.mBluetoothGattService == null), Disk.getSingleton());
                AppLogger.debugConfigured("BleKeyHelper", "mNotifyCharacteristic == null" + (this.mNotifiyCharacteristic == null), Disk.getSingleton());
                AppLogger.debugConfigured("BleKeyHelper", "mWriteCharacteristic == null" + (this.mWriteCharacteristic == null), Disk.getSingleton());
                if (this.mNotifiyCharacteristic == null || this.mWriteCharacteristic == null) {
                    TrackMessageManager.getSingleton().safetySendTrack(TrackUtils.sendFindCharacteristicsFailed());
                }
            }

            return ret;
        } else {
            return (Boolean)proxyResult.result;
        }
    }

    /**
     * Returns the GATT that BleManager holds for mBleDevice, or null when no device is set, no
     * GATT exists, or its service list is null; an empty list still passes.
     */
    private BluetoothGatt gattPreCheck() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016674, new Class[0], BluetoothGatt.class)).isSupported) {
            return (BluetoothGatt)proxyResult.result;
        } else if (this.mBleDevice == null) {
            return null;
        } else {
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(this.mBleDevice);
            if (gatt == null) {
                AppLogger.verboseConfigured("BleKeyHelper", "initGattServiceAndCharacteristics() gatt==null", Disk.getSingleton());
                return null;
            } else if (gatt.getServices() == null) {
                AppLogger.verboseConfigured("BleKeyHelper", "initGattServiceAndCharacteristics() gatt.getServices()==null", Disk.getSingleton());
                return null;
            } else {
                return gatt;
            }
        }
    }

    /**
     * Requires mBluetoothGattService to be non-null, which handleGattResult checks before calling
     * it. A characteristic that does not match leaves its field unchanged.
     */
    private void findCharacteristic() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016675, new Class[0], Void.TYPE).isSupported) {
            List<BluetoothGattCharacteristic> characteristics = this.mBluetoothGattService.getCharacteristics();
            Iterator characteristicIterator = characteristics.iterator();

            while(characteristicIterator.hasNext()) {
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)characteristicIterator.next();
                int charaProp = characteristic.getProperties();
                String uuid = characteristic.getUuid().toString();
                // A characteristic needs both the property flag and the exact UUID. If several match,
                // the last one in the service's list wins.
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 && uuid.equals("00001001-0000-1000-8000-00805f9b34fb")) {
                    this.mWriteCharacteristic = characteristic;
                }

                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 && uuid.equals("00001002-0000-1000-8000-00805f9b34fb")) {
                    this.mNotifiyCharacteristic = characteristic;
                }
            }

        }
    }

    /**
     * When the service was not found, only a tracking event is sent (2 after a name scan, 1
     * otherwise) and the listener is not told. With a null characteristic list it returns
     * silently. Otherwise onServiceInitFinish fires even when findCharacteristic matched nothing,
     * so callers check isInitGattSuccess.
     */
    private void handleGattResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016676, new Class[0], Void.TYPE).isSupported) {
            if (this.mBluetoothGattService == null) {
                AppLogger.verboseConfigured("BleKeyHelper", "BluetoothGattService == null", Disk.getSingleton());
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendServiceUUidResult(this.mIsScanByName ? 2 : 1));
            } else {
                if (this.mBluetoothGattService.getCharacteristics() == null) {
                    AppLogger.verboseConfigured("BleKeyHelper", "mBluetoothGattService.getCharacteristics() == null", Disk.getSingleton());
                    return;
                }

                this.findCharacteristic();
                this.mBleHelperListener.onServiceInitFinish();
            }

        }
    }

    /**
     * Stops any running advertisement with its old callback, then starts a new one with a fresh
     * callback. The settings, data and scan response come from initGATTServer, which has to have
     * returned true first.
     */
    public void sendBroadcastData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016682, new Class[0], Void.TYPE).isSupported) {
            this.stopLastAdvertise();
            this.mAdvertiseCallback = new AdvertiseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                    if (!PatchProxy.proxy(new Object[]{settingsInEffect}, this, changeQuickRedirect, false, 5016652, new Class[]{AdvertiseSettings.class}, Void.TYPE).isSupported) {
                        AppLogger.debugConfigured("BleKeyHelper", "advertise success", Disk.getSingleton());
                        BleKeyHelper.this.mBleHelperListener.onStartBroadSuccess();
                    }

                }

                public void onStartFailure(int errorCode) {
                    if (!PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 5016653, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        AppLogger.verboseConfigured("BleKeyHelper", "advertise failure " + errorCode, Disk.getSingleton());
                        String errorMessage = "";
                        // Codes 1 to 5 follow AdvertiseCallback's ADVERTISE_FAILED_ constants for
                        // data too large, too many advertisers, already started, internal error
                        // and unsupported feature; any other code gives an empty message.
                        if (errorCode == 1) {
                            errorMessage = "Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes.";
                        } else if (errorCode == 2) {
                            errorMessage = "Failed to start advertising because no advertising instance is available.";
                        } else if (errorCode == 3) {
                            errorMessage = "Failed to start advertising as the advertising is already started";
                        } else if (errorCode == 4) {
                            errorMessage = "Operation failed due to an internal error.";
                        } else if (errorCode == 5) {
                            errorMessage = "This feature is not supported on this platform.";
                        }

                        BleKeyHelper.this.mBleHelperListener.onStartBroadFailed(new BleKeyException(errorCode, errorMessage));
                    }

                }
            };
            // The advertiser is fetched again on every call. A null result or a missing advertise
            // permission starts nothing, so no advertise callback fires.
            if (this.mBluetoothAdapter != null) {
                this.mBluetoothLeAdvertiser = this.mBluetoothAdapter.getBluetoothLeAdvertiser();
            }
            if (this.mBluetoothLeAdvertiser != null) {
                if (BtUtils.checkHasAdvertisePermission(this.mContext)) {
                    this.mBluetoothLeAdvertiser.startAdvertising(this.mAdvertiseSettings, this.mAdvertiseData, this.mScanResponseData, this.mAdvertiseCallback);
                }
            } else {
                AppLogger.debugConfigured("BleKeyHelper", "not support advertiser", Disk.getSingleton());
            }

        }
    }

    /**
     * Logs the old and new MAC, writing null for a missing side, then replaces the device.
     * onConnectSuccess also calls it with the device that connected.
     */
    public void setBleDevice(BleDevice bleDevice) {
        if (!PatchProxy.proxy(new Object[]{bleDevice}, this, changeQuickRedirect, false, 5016668, new Class[]{BleDevice.class}, Void.TYPE).isSupported) {
            String oldMac = this.mBleDevice != null ? this.mBleDevice.getMac() : "null";
            String newMac = bleDevice != null ? bleDevice.getMac() : "null";
            AppLogger.infoConfigured("BleKeyHelper", String.format("modify mBleDevice, old:%s new:%s", oldMac, newMac), Disk.getSingleton());
            this.mBleDevice = bleDevice;
        }
    }

    /**
     * Set the listener before scanning, connecting or writing, because most callbacks here call it
     * without a null check.
     */
    public void setBleHelperListener(IBleHelperListener bleHelperListener) {
        this.mBleHelperListener = bleHelperListener;
    }

    /**
     * Error codes are -1 for a missing device, characteristic or service, -2 for an empty
     * characteristic UUID and -3 when notify throws. With Bluetooth off it returns without telling
     * the listener.
     */
    public void startBleNotifyService() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016678, new Class[0], Void.TYPE).isSupported) {
            if (this.mBleDevice == null || this.mNotifiyCharacteristic == null || this.mNotifiyCharacteristic.getService() == null || this.mNotifiyCharacteristic.getService().getUuid() == null) {
                this.mBleHelperListener.onStartNotifyFailed(new BleKeyException(-1, "characteristic.service invalid"));
                return;
            }

            if (TextUtils.isEmpty(this.mNotifiyCharacteristic.getUuid().toString())) {
                this.mBleHelperListener.onStartNotifyFailed(new BleKeyException(-2, "characteristic invalid"));
                return;
            }

            if (!BtUtils.isBluetoothEnable(this.mContext)) {
                AppLogger.infoConfigured("BleKeyHelper", "startBleNotifyService() return bt switch is off.", Disk.getSingleton());
                return;
            }

            try {
                BleManager.getInstance().notify(this.mBleDevice, this.mNotifiyCharacteristic.getService().getUuid().toString(), "00001002-0000-1000-8000-00805f9b34fb", this.mBleNotifyCallback);
            } catch (Exception e) {
                AppLogger.verboseConfigured("BleKeyHelper", "start notify failed, e:" + e, Disk.getSingleton());
                this.mBleHelperListener.onStartNotifyFailed(new BleKeyException(-3, "characteristic_notify_crash_msg"));
            }
        }

    }

    /**
     * Sends message 2 at once; the handler then repeats the read every second with this callback
     * until stopReadRssi.
     */
    public void startReadRssi(BleRssiCallback rssiCallback) {
        if (!PatchProxy.proxy(new Object[]{rssiCallback}, this, changeQuickRedirect, false, 5016684, new Class[]{BleRssiCallback.class}, Void.TYPE).isSupported) {
            AppLogger.debugConfigured("BleKeyHelper", "start read rssi", Disk.getSingleton());
            this.mBleRssiCallback = rssiCallback;
            this.mHandler.sendEmptyMessage(2);
        }

    }

    /**
     * The scan callback is created once and reused, and scanByName is kept for the tracking done
     * in handleGattResult.
     */
    public void startScan(boolean scanByName) {
        if (!PatchProxy.proxy(new Object[]{scanByName ? (byte)1 : (byte)0}, this, changeQuickRedirect, false, 5016670, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.mBleScanner != null) {
                if (this.mBleScanCallback == null) {
                    this.mBleScanCallback = new BleScanCallback();
                }

                this.mIsScanByName = scanByName;
                this.mBleScanner.setScanCallback(this.mBleScanCallback);
                this.mBleScanner.startScan(scanByName);
            }

        }
    }

    /**
     * Only queues the data; WriteQueue later calls onNeedSend to write it. Empty data, or any data
     * before the first connection, is dropped without an error.
     */
    public void startWrite(byte[] data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5016679, new Class[]{byte[].class}, Void.TYPE).isSupported) {
            if (data != null && data.length > 0) {
                if (this.mWriteQueue != null) {
                    this.mWriteQueue.addData(data);
                }

            }
        }
    }

    /**
     * Removing the pending message 2 ends the poll loop, and BleManager is then told to drop the
     * RSSI callback for this device.
     */
    public void stopReadRssi() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016685, new Class[0], Void.TYPE).isSupported) {
            AppLogger.debugConfigured("BleKeyHelper", "stop read rssi", Disk.getSingleton());
            this.mHandler.removeMessages(2);
            BleManager.getInstance().removeRssiCallback(this.mBleDevice);
        }

    }

    /**
     * The callback is attached before stopping, so the scanner has one even if startScan never
     * ran.
     */
    public void stopScan() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016671, new Class[0], Void.TYPE).isSupported) {
            if (this.mBleScanner != null) {
                if (this.mBleScanCallback == null) {
                    this.mBleScanCallback = new BleScanCallback();
                }

                this.mBleScanner.setScanCallback(this.mBleScanCallback);
                this.mBleScanner.stopScan();
            }

        }
    }

    /**
     * Does nothing when no advertisement was started. Otherwise it clears mBroadcastData so the
     * next initGATTServer rebuilds the advertise data.
     */
    private void stopLastAdvertise() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016683, new Class[0], Void.TYPE).isSupported) {
            if (this.mBluetoothLeAdvertiser != null && this.mAdvertiseCallback != null) {
                this.mBroadcastData = null;

                try {
                    if (BtUtils.checkHasAdvertisePermission(this.mContext)) {
                        this.mBluetoothLeAdvertiser.stopAdvertising(this.mAdvertiseCallback);
                    }
                } catch (Exception e) {
                    AppLogger.errorConfigured("BleKeyHelper", String.format("stop advertising failed: %s", e), Disk.getSingleton());
                }
            }

        }
    }

    /**
     * Each scanner event is posted to the main handler again, so the listener always receives it
     * on the main thread.
     */
    public class BleScanCallback implements IBleScanCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private BleScanCallback() {
        }

        public void onScanSuccess(BleDevice bleDevice) {
            if (!PatchProxy.proxy(new Object[]{bleDevice}, this, changeQuickRedirect, false, 5016662, new Class[]{BleDevice.class}, Void.TYPE).isSupported) {
                // The scan is stopped right after the listener has been given the found device.
                BleKeyHelper.this.mHandler.post(() -> {
                    if (!PatchProxy.proxy(new Object[]{bleDevice}, this, changeQuickRedirect, false, 5016667, new Class[]{BleDevice.class}, Void.TYPE).isSupported) {
                        if (BleKeyHelper.this.mBleHelperListener != null) {
                            BleKeyHelper.this.mBleHelperListener.onScanSuccess(bleDevice);
                        }

                        if (BleKeyHelper.this.mBleScanner != null) {
                            BleKeyHelper.this.mBleScanner.stopScan();
                        }

                    }
                });
            }

        }

        public void onScanUnConnectDevice(int currentQueueSize, int totalDevice) {
            if (!PatchProxy.proxy(new Object[]{currentQueueSize, totalDevice}, this, changeQuickRedirect, false, 5016664, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                BleKeyHelper.this.mHandler.post(() -> {
                    if (!PatchProxy.proxy(new Object[]{currentQueueSize, totalDevice}, this, changeQuickRedirect, false, 5016665, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        if (BleKeyHelper.this.mBleHelperListener != null) {
                            BleKeyHelper.this.mBleHelperListener.onScanUnConnectDevice(currentQueueSize, totalDevice);
                        }

                    }
                });
            }

        }

        public void onScanFailed(BleKeyException exception) {
            if (!PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 5016663, new Class[]{BleKeyException.class}, Void.TYPE).isSupported) {
                BleKeyHelper.this.mHandler.post(() -> {
                    if (!PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 5016666, new Class[]{BleKeyException.class}, Void.TYPE).isSupported) {
                        BleKeyHelper.this.mBleHelperListener.onScanFailed(exception);
                    }
                });
            }

        }
    }

    /**
     * Turns BleManager connection events into listener calls. It adds a 35 s timeout, up to three
     * delayed retries while the status is 3, and an MTU request before success is reported.
     */
    public class BleConnectCallback extends BleGattCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final BleKeyHelper.BleConnectCallback.ReConnectRunnable reConnectRunnable = new BleKeyHelper.BleConnectCallback.ReConnectRunnable();

        private BleConnectCallback() {
        }

        /**
         * Stores the latest error in the shared runnable and posts it 1 s later.
         * Handler.hasCallbacks exists only from API 29 (Q), so only there is a retry that is
         * already pending not posted a second time.
         */
        private void reConnect(BleException error) {
            if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5016659, new Class[]{BleException.class}, Void.TYPE).isSupported) {
                BleKeyHelper.BleConnectCallback.ReConnectRunnable runnable = this.reConnectRunnable;
                runnable.setBleException(error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!BleKeyHelper.this.mHandler.hasCallbacks(this.reConnectRunnable)) {
                        BleKeyHelper.this.mHandler.postDelayed(this.reConnectRunnable, 1000L);
                    }
                } else {
                    BleKeyHelper.this.mHandler.postDelayed(this.reConnectRunnable, 1000L);
                }

            }
        }

        public void onStartConnect() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016657, new Class[0], Void.TYPE).isSupported) {
                AppLogger.infoConfigured("BleKeyHelper", "onStartConnect", Disk.getSingleton());
                if (BleKeyHelper.this.mBleHelperListener != null) {
                    BleKeyHelper.this.mBleHelperListener.onStartConnect();
                }

                // Every attempt, retries included, restarts the single 35 s timer instead of
                // adding a second one.
                if (BleKeyHelper.this.mHandler.hasMessages(4)) {
                    BleKeyHelper.this.mHandler.removeMessages(4);
                }

                BleKeyHelper.this.mHandler.sendEmptyMessageDelayed(4, 35000L);
            }
        }

        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            if (!PatchProxy.proxy(new Object[]{bleDevice, exception}, this, changeQuickRedirect, false, 5016658, new Class[]{BleDevice.class, BleException.class}, Void.TYPE).isSupported) {
                BleKeyHelper.this.mHandler.removeMessages(4);
                String identifier = "default";
                // The identifier is used only in the log line; a TimeoutException also raises the
                // connect-timeout count, which onMtuChanged resets.
                if (exception instanceof ConnectException) {
                    identifier = "connect";
                } else if (exception instanceof GattException) {
                    identifier = "gatt";
                } else if (exception instanceof TimeoutException) {
                    identifier = "timeout";
                    BleKeyHelper.this.mBleStatusData.setConnectTimeoutTimes(BleKeyHelper.this.mBleStatusData.getConnectTimeoutTimes() + 1);
                } else if (exception instanceof OtherException) {
                    identifier = "other";
                }

                // Retries happen only while a device is set and the status is 3; otherwise the
                // failure is reported at once as a lost device.
                if (BleKeyHelper.this.mBleDevice != null && BleStatusData.getSingleton().getBleStatus() == 3) {
                    AppLogger.errorConfigured("BleKeyHelper", String.format("onConnectFail %s %s %s", BleKeyHelper.this.mReConnectTimes, identifier, exception.toString()), Disk.getSingleton());
                    // Up to three retries follow the first failure, so one connect() makes at most
                    // four attempts. The counter returns to 0 on a successful connection, when
                    // retries run out, when the device is lost, and in clear().
                    if (BleKeyHelper.this.mReConnectTimes < 3) {
                        BleKeyHelper.this.mReConnectTimes++;
                        // The previous GATT is closed before the retry is scheduled 1 s later.
                        if (BleKeyHelper.this.mBluetoothGatt != null && BtUtils.checkHasConnectPermission(BleKeyHelper.this.mContext)) {
                            BleKeyHelper.this.mBluetoothGatt.close();
                        }

                        this.reConnect(exception);
                    } else {
                        BleKeyHelper.this.mReConnectTimes = 0;
                        if (BleKeyHelper.this.mBleHelperListener != null) {
                            BleKeyHelper.this.mBleHelperListener.onConnectFailed(new BleKeyException(exception.getCode(), exception.toString()));
                        }
                    }
                } else {
                    String desc = String.format("device lost %s %s", BleKeyHelper.this.mBleDevice == null, BleStatusData.getSingleton().getBleStatus());
                    AppLogger.errorConfigured("BleKeyHelper", desc, Disk.getSingleton());
                    BleKeyHelper.this.mReConnectTimes = 0;
                    if (BleKeyHelper.this.mBleHelperListener != null) {
                        BleKeyHelper.this.mBleHelperListener.onConnectFailed(new BleKeyException(exception.getCode(), exception.toString()));
                    }
                }

            }
        }

        /**
         * The listener is not told of success here; it waits for the MTU result, getting
         * onConnectSuccess after onMtuChanged, or onConnectFailed if the MTU request fails.
         */
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            if (!PatchProxy.proxy(new Object[]{bleDevice, gatt, status}, this, changeQuickRedirect, false, 5016660, new Class[]{BleDevice.class, BluetoothGatt.class, Integer.TYPE}, Void.TYPE).isSupported) {
                BleKeyHelper.this.mHandler.removeMessages(4);
                BleKeyHelper.this.mReConnectTimes = 0;
                AppLogger.infoConfigured("BleKeyHelper", "onConnectSuccess", Disk.getSingleton());
                // Each connection gets a new WriteQueue wired to onNeedSend, and the old queue is
                // destroyed first.
                if (BleKeyHelper.this.mWriteQueue != null) {
                    BleKeyHelper.this.mWriteQueue.destroy();
                }

                BleKeyHelper.this.mWriteQueue = new WriteQueue();
                BleKeyHelper.this.mWriteQueue.reset();
                BleKeyHelper.this.mWriteQueue.setOnNeedSendListener(BleKeyHelper.this.mOnNeedSendListener);
                BleKeyHelper.this.setBleDevice(bleDevice);
                BleKeyHelper.this.mBluetoothGatt = gatt;
                // Requests an MTU of 180; the size granted may differ, and onMtuChanged sizes the
                // writes from it.
                BleManager.getInstance().setMtu(BleKeyHelper.this.mBleDevice, 180, new BleMtuChangedCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onSetMTUFailure(BleException exception) {
                        if (!PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 5016654, new Class[]{BleException.class}, Void.TYPE).isSupported) {
                            BleKeyHelper.this.mBleHelperListener.onConnectFailed(new BleKeyException(exception.getCode(), exception.toString()));
                            AppLogger.infoConfigured("BleKeyHelper", "setMTUFailure " + exception, Disk.getSingleton());
                        }

                    }

                    public void onMtuChanged(int mtu) {
                        if (!PatchProxy.proxy(new Object[]{mtu}, this, changeQuickRedirect, false, 5016655, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            // The usable bytes per write are the MTU minus the 3-byte ATT write
                            // header, capped at 177. For example, MTU 185 gives 177, 180 gives
                            // 177, 100 gives 97 and 23 gives 20.
                            int mAllowWriteNum = mtu > 180 ? 177 : mtu - 3;
                            AppLogger.infoConfigured("BleKeyHelper", String.format("mtuChanged %s %s", mtu, mAllowWriteNum), Disk.getSingleton());
                            BleManager.getInstance().setSplitWriteNum(mAllowWriteNum);
                            // A completed MTU exchange resets the connect-timeout count that
                            // onConnectFail raises.
                            BleKeyHelper.this.mBleStatusData.setConnectTimeoutTimes(0);
                            BleKeyHelper.this.mBleHelperListener.onConnectSuccess();
                        }

                    }
                });
            }

        }

        /**
         * Every disconnect, active or not, goes to the listener through disconnect with its
         * status. Code 1001 is also reported when three or more notify sessions in a row got no
         * data, and the raw status is passed to onDisconnectCodeReport.
         */
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            if (!PatchProxy.proxy(new Object[]{isActiveDisConnected ? (byte)1 : (byte)0, device, gatt, status}, this, changeQuickRedirect, false, 5016661, new Class[]{Boolean.TYPE, BleDevice.class, BluetoothGatt.class, Integer.TYPE}, Void.TYPE).isSupported) {
                BleKeyHelper.this.disconnect("status = " + status);
                if (BleKeyHelper.this.mBleStatusData.getUnreceivedBleTimes() >= 3 && BleKeyHelper.this.mBleHelperListener != null) {
                    BleKeyHelper.this.mBleHelperListener.connectDefeatReport(1001);
                }

                if (BleKeyHelper.this.mBleHelperListener != null) {
                    BleKeyHelper.this.mBleHelperListener.onDisconnectCodeReport(status);
                }

            }
        }

        /**
         * There is one instance per callback, and it keeps the latest error so that giving up can
         * report that error's code.
         */
        public class ReConnectRunnable implements Runnable {
            public static ChangeQuickRedirect changeQuickRedirect;
            BleException exception = null;

            private ReConnectRunnable() {
            }

            private void setBleException(BleException bleException) {
                this.exception = bleException;
            }

            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016656, new Class[0], Void.TYPE).isSupported) {
                    // Checks the device and status again when the delay ends. If either has
                    // changed, it resets the retry count and reports failure with the stored
                    // error, or with code -1 and empty text if there is none.
                    if (BleKeyHelper.this.mBleDevice == null || BleStatusData.getSingleton().getBleStatus() != 3) {
                        String desc = String.format("delay reconnect device lost %s %s", BleKeyHelper.this.mBleDevice == null, BleStatusData.getSingleton().getBleStatus());
                        AppLogger.errorConfigured("BleKeyHelper", desc, Disk.getSingleton());
                        BleKeyHelper.this.mReConnectTimes = 0;
                        if (BleKeyHelper.this.mBleHelperListener != null) {
                            if (this.exception != null) {
                                BleKeyHelper.this.mBleHelperListener.onConnectFailed(new BleKeyException(this.exception.getCode(), this.exception.toString()));
                            } else {
                                BleKeyHelper.this.mBleHelperListener.onConnectFailed(new BleKeyException(-1, ""));
                            }
                        }
                    } else {
                        // Reconnects with the same callback, so the next failure lands in
                        // onConnectFail and continues the same retry count.
                        BleManager.getInstance().connect(BleKeyHelper.this.mBleDevice, BleConnectCallback.this);
                    }

                }
            }
        }
    }
}
