/*
 * Holds the process-wide Bluetooth adapter, the controller of per-device links, and the settings
 * that BleBluetooth reads: reconnect count and interval, connect timeout and split size. init must
 * run with the Application before connect. Until then the adapter is null, so connect reports
 * "Bluetooth not enable!" through its callback, and every lookup finds no link. The other
 * operations look up the device's link through the controller and hand the work to it, or report
 * "not connected" through their callback. Setters return this, so calls can be chained.
 */
package com.velveria.oc.m01.ble.lib.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.velveria.oc.m01.ble.lib.fastble.bluetooth.BleBluetooth;
import com.velveria.oc.m01.ble.lib.fastble.bluetooth.MultipleBluetoothController;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleMtuChangedCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleNotifyCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleRssiCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleWriteCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.data.BleScanState;
import com.velveria.oc.m01.ble.lib.fastble.exception.OtherException;
import com.velveria.oc.m01.ble.lib.fastble.utils.BleLog;

/** Entry to the BLE port: settings, and each operation handed to the device's link. */
public class BleManager {
    /**
     * setMtu accepts values from 23, the default ATT MTU of BLE, up to 512.
     */
    private static final int MAX_MTU = 512;
    private static final int DEFAULT_MTU = 23;

    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private MultipleBluetoothController multipleBluetoothController;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    /**
     * Handed to the controller in init; nothing in this class changes it.
     */
    private int maxConnectCount = 7;
    /**
     * With the default 0, a failed connect attempt is not retried; otherwise BleBluetooth retries
     * up to this many times, waiting reConnectInterval ms (5000) before each retry.
     */
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    /**
     * In ms; if services are not discovered within this time, BleBluetooth closes the GATT and
     * reports a TimeoutException.
     */
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    /**
     * Packet size in bytes for split writes, and also the threshold for them: data no longer than
     * this is sent whole.
     */
    private int splitWriteNum = 20;

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static final class Holder {
        static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Application app) {
        // Only the first call with a non-null Application takes effect, so the adapter and
        // controller are built once and later calls are ignored.
        if (context == null && app != null) {
            context = app;
            BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
            // Falls back to the default adapter when the system service is unavailable.
            bluetoothAdapter = manager == null ? BluetoothAdapter.getDefaultAdapter() : manager.getAdapter();
            multipleBluetoothController = new MultipleBluetoothController(maxConnectCount);
        }
    }

    public Context getContext() {
        return context;
    }

    public MultipleBluetoothController getMultipleBluetoothController() {
        return multipleBluetoothController;
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    public BleManager setReConnectCount(int count) {
        // Negative counts are clamped to 0, which means no retries.
        reConnectCount = Math.max(0, count);
        return this;
    }

    public int getReConnectCount() {
        return reConnectCount;
    }

    public long getReConnectInterval() {
        return reConnectInterval;
    }

    public BleManager setConnectOverTime(long time) {
        // A non-positive time does not disable the timeout; for example, setConnectOverTime(0)
        // stores 100 ms.
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public long getConnectOverTime() {
        return connectOverTime;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public int getOperateTimeout() {
        return operateTimeout;
    }

    public BleManager setSplitWriteNum(int num) {
        // Zero or negative values are ignored and the previous size stays (20 by default).
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public boolean isBlueEnable() {
        // Returns false before init and on devices that have no adapter.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void enableBluetooth() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** The port runs no scan of its own (the app's scanners do): nothing is scanning after this. */
    public void cancelScan() {
        scanState = BleScanState.STATE_IDLE;
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        // Only a null callback throws; every other failure is reported through the callback and
        // the method returns null.
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        if (!isBlueEnable()) {
            BleLog.e("Bluetooth not enable!");
            callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!"));
            return null;
        }
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!"));
            return null;
        }
        // The link is registered as connecting before the attempt starts; BleBluetooth removes it
        // on failure, or moves it to the connected set once services are discovered.
        BleBluetooth bleBluetooth = multipleBluetoothController.buildConnectingBle(bleDevice);
        return bleBluetooth.connect(bleDevice, false, callback);
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        // Notify, write, RSSI and MTU calls all need a link that the controller returns for this
        // device; otherwise they fail through their callback without touching the GATT.
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onNotifyFailure(new OtherException("This device not connect!"));
        } else {
            bleBluetooth.enableNotify(serviceUuid, notifyUuid, callback);
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        return bleBluetooth != null && bleBluetooth.disableNotify(serviceUuid, notifyUuid);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new OtherException("data is Null!"));
            return;
        }
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onWriteFailure(new OtherException("This device not connect!"));
        } else {
            // Splitting happens only when it is requested and the data is longer than
            // splitWriteNum. With the default of 20, 45 bytes go as 20, 20 and 5 bytes, while
            // exactly 20 bytes go as a single packet.
            bleBluetooth.write(serviceUuid, writeUuid, data, split && data.length > splitWriteNum,
                    sendNextWhenLastSuccess, intervalBetweenTwoPackage, callback);
        }
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onRssiFailure(new OtherException("This device is not connected!"));
        } else {
            bleBluetooth.readRemoteRssi(callback);
        }
    }

    public void removeRssiCallback(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.removeRssiCallback();
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        // The range is checked before the device lookup; for example, 517 is rejected at once.
        if (mtu > MAX_MTU || mtu < DEFAULT_MTU) {
            callback.onSetMTUFailure(new OtherException("requiredMtu should be between " + DEFAULT_MTU + " and " + MAX_MTU));
            return;
        }
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onSetMTUFailure(new OtherException("This device is not connected!"));
        } else {
            bleBluetooth.setMtu(mtu, callback);
        }
    }

    public BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        // Returns null before init, when no controller exists yet.
        return multipleBluetoothController == null ? null : multipleBluetoothController.getBleBluetooth(bleDevice);
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        return bleBluetooth == null ? null : bleBluetooth.getBluetoothGatt();
    }


    public void disconnect(BleDevice bleDevice) {
        // disconnect and destroy do nothing before init.
        if (multipleBluetoothController != null) {
            multipleBluetoothController.disconnect(bleDevice);
        }
    }

    public void destroy() {
        if (multipleBluetoothController != null) {
            multipleBluetoothController.destroy();
        }
    }
}
