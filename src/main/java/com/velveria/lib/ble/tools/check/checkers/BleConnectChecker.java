/*
 * Connects to the device that BleStatusData records as the current check device and allows one
 * retry if the connect fails. After connecting, it requests an MTU of 180, then looks up the
 * service whose UUID matches BleBusinessData's UUID, plus a write and a notify characteristic with
 * fixed UUIDs. The check passes only if all three are found. It is blocked when the recorded
 * connect-timeout count has reached the limit, when the MTU request fails, or when the retry also
 * fails. With no current device recorded, it passes without connecting. The callbacks report
 * through the context and listener that ownCheck stores, so ownCheck must run first.
 */
package com.velveria.lib.ble.tools.check.checkers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import com.velveria.lib.ble.fastble.BleManager;
import com.velveria.lib.ble.fastble.data.BleDevice;
import com.velveria.lib.ble.fastble.exception.BleException;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.lib.ble.tools.check.BaseBleProblemChecker;
import com.velveria.lib.ble.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.lib.ble.tools.status.BleStatusData;

import callback.BleGattCallback;
import callback.BleMtuChangedCallback;
import logging.BleLog;

/**
 * 这里是 扫描到了设备 进行连接
 */
public class BleConnectChecker extends BaseBleProblemChecker {

    private final static String TAG = "BleConnectChecker";

    /**
     * ownCheck compares this with the connect-timeout count. With a count of 5 or more, it blocks
     * without trying to connect.
     */
    private static final int TIMEOUT_LIMIT = 5;

    private Context mContext;
    private IBleProblemCheckListener mIBleProblemCheckListener;
    /**
     * Allows one retry per run: ownCheck resets it to true, and the first connect failure clears
     * it.
     */
    private boolean isReConnect = true;

    /**
     * Set only in onConnectSuccess. Before the retry, onConnectFail closes the gatt left by an
     * earlier successful connection.
     */
    private BluetoothGatt mBluetoothGatt;
    private BleDevice mBleDevice;

    /**
     * These three fields are filled by initGattServiceAndCharacteristics. isInitGattSuccess needs
     * all of them to be non-null.
     */
    private BluetoothGattService mBluetoothGattService;
    private BluetoothGattCharacteristic mNotifiyCharacteristic;
    private BluetoothGattCharacteristic mWriteCharacteristic;

    @Override
    public int getCode() {
        return 5;
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        // Returns a new ScannerChecker on each call, so no checker state is shared between calls.
        return new ScannerChecker();
    }

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        this.mContext = context;
        this.mIBleProblemCheckListener = listener;
        // Reset so every run gets its own single retry, even if an earlier run used it up.
        isReConnect = true;

        int connectTimeoutTimes = BleStatusData.getSingleton().getConnectTimeoutTimes();
        if (connectTimeoutTimes >= TIMEOUT_LIMIT) {
            // For example, a count of 5 blocks here (5 >= 5), while a count of 4 goes on to
            // connect.
            mIBleProblemCheckListener.onCheckBlocked(getBleProblem(context));
        } else {
            BleDevice bleDevice = BleStatusData.getSingleton().getCurrentCheckDevice();
            if (bleDevice != null) {
                // Created once and then reused. As an inner class it reads the outer fields, so a
                // reused callback still reports to the listener stored by the latest ownCheck.
                if (mBleConnectCallback == null) {
                    mBleConnectCallback = new BleConnectCallback();
                }
                BleManager.getInstance().connect(bleDevice, mBleConnectCallback);
            } else {
                // Having no device to connect counts as a pass, and no connection is made.
                mIBleProblemCheckListener.onCheckPassed(getCode());

            }
        }
    }

    @Override
    public String getMsg(Context context) {
        return "连接异常";
    }

    /**
     * Stays null until the first ownCheck that has a device to connect.
     */
    private BleConnectCallback mBleConnectCallback;

    /**
     * 蓝牙连接回调
     */
    public class BleConnectCallback extends BleGattCallback {

        @Override
        public void onStartConnect() {
            BleLog.info(TAG, "mBleConnectCallback -----> onStartConnect", Disk.getSingleton());
        }



        /**
         * Disconnects are ignored, so a link that drops after success never reaches the listener.
         */
        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {


        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            BleLog.info(TAG, "connect -----> " + "onConnectSuccess", Disk.getSingleton());
            // Stored because initGattServiceAndCharacteristics fetches the gatt again from
            // BleManager using this device, rather than using the gatt passed here.
            mBleDevice = bleDevice;
            mBluetoothGatt = gatt;
            // The service lookup waits for the MTU result. Any mtu value the library reports leads
            // on to the lookup; only a failure blocks.
            BleManager.getInstance().setMtu(bleDevice, 180, new BleMtuChangedCallback() {
                @Override
                public void onSetMTUFailure(BleException exception) {
                    mIBleProblemCheckListener.onCheckBlocked(getBleProblem(mContext));
                }

                @Override
                public void onMtuChanged(int mtu) {
                    initGattServiceAndCharacteristics();
                    if (isInitGattSuccess()) {
                        mIBleProblemCheckListener.onCheckPassed(getCode());
                    } else {
                        mIBleProblemCheckListener.onCheckBlocked(getBleProblem(mContext));
                    }
                }
            });

        }



        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            BleLog.info(TAG, "connect -----> " + exception, Disk.getSingleton());


            // On the first failure, the code closes any stored gatt and reconnects with this same
            // callback. A second failure falls through to blocked.
            if (isReConnect) {
                isReConnect = false;
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                }
                BleManager.getInstance().connect(bleDevice, this);
            } else {
                mIBleProblemCheckListener.onCheckBlocked(getBleProblem(mContext));
            }

        }
    }

    public void initGattServiceAndCharacteristics() {

        BleLog.debug(TAG, "===== initGattServiceAndCharacteristics =====", Disk.getSingleton());
        // Cleared first so that results from an earlier connection cannot make isInitGattSuccess
        // return true.
        mBluetoothGattService = null;
        mNotifiyCharacteristic = null;
        mWriteCharacteristic = null;
        if (mBleDevice == null) {
            return;
        }

        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(mBleDevice);
        // Each early return leaves all three fields null, so the check ends as blocked.
        if (gatt == null) {
            BleLog.warn(TAG, "initGattServiceAndCharacteristics()" + " gatt==null", Disk.getSingleton());
            return;
        }

        if (gatt.getServices() == null) {
            BleLog.warn(TAG, "initGattServiceAndCharacteristics()" + " gatt.getServices()==null", Disk.getSingleton());
            return;
        }

        // The first service whose UUID string equals the business UUID exactly is taken.
        // UUID.toString produces lowercase hex, so an uppercase stored value never matches.
        for (BluetoothGattService service : gatt.getServices()) {
            BleLog.warn(TAG, "===== showBleData =====" + service.getUuid().toString(), Disk.getSingleton());
            String bleUuid = BleBusinessData.getSingleton().getBleUuid();
            String gattUuid = service.getUuid().toString();
            if (gattUuid.equals(bleUuid)) {
                mBluetoothGattService = service;
                break;
            }
        }

        if (mBluetoothGattService != null && mBluetoothGattService.getCharacteristics() != null) {

            // Each characteristic is tested against both rules on its own. If two characteristics
            // match, the later one overwrites the earlier.
            for (BluetoothGattCharacteristic BluetoothGattCharacteristic : mBluetoothGattService.getCharacteristics()) {

                String writeUuid = "00001001-0000-1000-8000-00805f9b34fb";
                String notifyUuid = "00001002-0000-1000-8000-00805f9b34fb";
                // A characteristic with the write UUID but without the write property bit is
                // skipped. The same applies to notify below.
                if ((BluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    String uuid = BluetoothGattCharacteristic.getUuid().toString();
                    if (uuid.equals(writeUuid)) {
                        mWriteCharacteristic = BluetoothGattCharacteristic;
                        BleLog.debug(TAG, "WriteCharacteristic Uuid =" + BluetoothGattCharacteristic.getUuid().toString(), Disk.getSingleton());
                    }
                }
                if ((BluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    String uuid = BluetoothGattCharacteristic.getUuid().toString();
                    if (uuid.equals(notifyUuid)) {
                        mNotifiyCharacteristic = BluetoothGattCharacteristic;
                        BleLog.debug(TAG, "NotifiyCharacteristic Uuid =" + BluetoothGattCharacteristic.getUuid().toString(), Disk.getSingleton());
                    }
                }
            }


        } else {
            BleLog.warn(TAG, "BluetoothGattService ==null", Disk.getSingleton());
        }


    }





    /**
     * Logs which of the three lookups failed before returning whether all succeeded.
     */
    public boolean isInitGattSuccess() {
        BleLog.debug(TAG, "mBluetoothGattService == null:" + (mBluetoothGattService == null), Disk.getSingleton());
        BleLog.debug(TAG, "mNotifyCharacteristic == null" + (mNotifiyCharacteristic == null), Disk.getSingleton());
        BleLog.debug(TAG, "mWriteCharacteristic == null" + (mWriteCharacteristic == null), Disk.getSingleton());
        return mBluetoothGattService != null && mNotifiyCharacteristic != null && mWriteCharacteristic != null;
    }
}
