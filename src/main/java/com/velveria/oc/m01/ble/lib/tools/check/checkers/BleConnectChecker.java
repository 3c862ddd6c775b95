/*
 * Connects to the device under check and makes sure the link can carry traffic, after its scanning
 * dependency has passed. ownCheck stores the context and listener in fields, and BleManager then
 * drives an inner callback. A failed connection is retried once, and a success asks for a larger
 * MTU. Once the MTU changes, the GATT service and its write and notify characteristics are looked
 * up. The listener is told the check passed only when all three are found; too many earlier
 * timeouts, a second failure, an MTU failure or a missing characteristic report blocked.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleMtuChangedCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.check.BaseBleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;

import logging3.AppLogger;

/**
 * 连接手机与手环检测
 */
public class BleConnectChecker extends BaseBleProblemChecker {

    private static final String TAG = "BleConnectChecker";
    private BleConnectCallback mBleConnectCallback;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Allows exactly one automatic retry per checker instance; it is cleared on the first connect
     * failure and never set back.
     */
    private boolean isReConnect = true;
    private BleDevice mBleDevice; //当前连接的设备
    private Context mContext;
    private IBleProblemCheckListener mIBleProblemCheckListener;

    private BluetoothGattService mBluetoothGattService;//ble 通信 蓝牙服务

    private BluetoothGattCharacteristic mWriteCharacteristic;//写通道
    private BluetoothGattCharacteristic mNotifiyCharacteristic;//订阅/读取通道

    @Override
    public String getMsg(Context context) {
        return "连接异常";
    }

    @Override
    public BaseBleProblemChecker getDependencyChecker() {
        return new ScannerChecker();
    }

    /**
     * Once BleStatusData records 5 or more connect timeouts, ownCheck blocks without trying to
     * connect.
     */
    private final static int TIMEOUT_LIMIT = 5; //超时重联次数

    @Override
    public void ownCheck(Context context, IBleProblemCheckListener listener) {
        // Kept in fields because the connect and MTU callbacks, which run later, report through
        // them.
        mContext = context;
        mIBleProblemCheckListener = listener;
        if (BleStatusData.getSingleton().getConnectTimeoutTimes() >= TIMEOUT_LIMIT) {
            //判断连接超时次数是否达到上限
            mIBleProblemCheckListener.onCheckBlocked(getBleProblem(context));
            return;
        }
        BleDevice device = BleStatusData.getSingleton().getCurrentCheckDevice();
        if (device != null) {
            if (mBleConnectCallback == null) {//保证 连接成功和 连接失败 只初始化1次。
                mBleConnectCallback = new BleConnectCallback();
            }
            // The result arrives asynchronously through BleConnectCallback; ownCheck reports
            // nothing itself on this path.
            BleManager.getInstance().connect(device, mBleConnectCallback);
        } else {
            mIBleProblemCheckListener.onCheckPassed(getCode()); //没有待检测的设备时，该检测项目通过
        }
    }

    @Override
    public int getCode() {
        return BleProblemCode.CONNECT_ERROR;
    }


    /**
     * Inner class so it can read and update the checker's fields; one instance serves both the
     * first attempt and the retry.
     */
    public class BleConnectCallback extends BleGattCallback {

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            AppLogger.infoConfigured(TAG, "connect -----> " + exception, Disk.getSingleton());
            // Example: the first failure sees isReConnect true, clears it, closes any GATT stored
            // by an earlier success and reconnects with this same callback. A second failure finds
            // it false and blocks with code 5.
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

        /**
         * 连接成功后设置MTU，MTU修改成功后初始化服务与特征值
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            AppLogger.infoConfigured(TAG, "connect -----> onConnectSuccess", Disk.getSingleton());
            mBleDevice = bleDevice;
            mBluetoothGatt = gatt;
            // Requests an MTU of 180 bytes; the rest of the check waits for the answer below.
            BleManager.getInstance().setMtu(bleDevice, 180, new BleMtuChangedCallback() {
                @Override
                public void onSetMTUFailure(BleException exception) {
                    mIBleProblemCheckListener.onCheckBlocked(getBleProblem(mContext));
                    AppLogger.infoConfigured(TAG, "connect -----> onSetMTUFailure()", Disk.getSingleton());
                }

                @Override
                public void onMtuChanged(int mtu) {
                    AppLogger.infoConfigured(TAG, "connect -----> onMtuChanged()", Disk.getSingleton());
                    // Subtracts the 3-byte ATT write header, so a granted MTU of 180 lets each
                    // write packet carry 177 bytes.
                    BleManager.getInstance().setSplitWriteNum(mtu - 3);
                    // The lookup must run before isInitGattSuccess, which only reads the fields it
                    // fills.
                    initGattServiceAndCharacteristics();
                    if (isInitGattSuccess()) {
                        mIBleProblemCheckListener.onCheckPassed(getCode());
                    } else {
                        mIBleProblemCheckListener.onCheckBlocked(getBleProblem(mContext));
                    }

                }
            });

        }

        private BleConnectCallback() {
        }

        @Override
        public void onStartConnect() {
            AppLogger.infoConfigured(TAG, "mBleConnectCallback -----> onStartConnect", Disk.getSingleton());
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        }

    }


    /**
     * 初始化找到指定的UUID
     */
    public void initGattServiceAndCharacteristics() {
        // Fills mBluetoothGattService, mWriteCharacteristic and mNotifiyCharacteristic from the
        // services of the GATT that BleManager holds for mBleDevice. The fields are never cleared,
        // so an early return or a failed match leaves any value found by an earlier call in place.
        AppLogger.debugConfigured(TAG, "===== initGattServiceAndCharacteristics =====", Disk.getSingleton());
        if (mBleDevice == null) return;
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(mBleDevice);
        if (gatt == null) {
            AppLogger.verboseConfigured(TAG, "initGattServiceAndCharacteristics() gatt==null", Disk.getSingleton());
            return;
        }
        if (gatt.getServices() == null) {
            AppLogger.verboseConfigured(TAG, "initGattServiceAndCharacteristics() gatt.getServices()==null", Disk.getSingleton());
            return;
        }

        for (BluetoothGattService gattService : gatt.getServices()) {
            AppLogger.verboseConfigured(TAG, "===== showBleData =====" + gattService.getUuid().toString(), Disk.getSingleton());
            // Exact string match against UUID.toString(), which is lowercase, so the configured
            // service UUID must be lowercase too; the first match wins.
            if (gattService.getUuid().toString().equals(BleBusinessData.getSingleton().getBleUuid())) {
                mBluetoothGattService = gattService;
                break;
            }

        }
        if (mBluetoothGattService != null && mBluetoothGattService.getCharacteristics() != null) {

            for (BluetoothGattCharacteristic cha : mBluetoothGattService.getCharacteristics()) {
                int properties = cha.getProperties();
                String uuid = cha.getUuid().toString();
                // Only the PROPERTY_WRITE bit is tested, so a characteristic that offers
                // write-without-response alone is not taken even with the matching UUID.
                if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {//如果设备有可写权限 判断是否是 具体特征值uuid
                    if (uuid.equals("00001001-0000-1000-8000-00805f9b34fb")) {
                        mWriteCharacteristic = cha;
                        AppLogger.debugConfigured(TAG, "WriteCharacteristic Uuid =" + cha.getUuid().toString(), Disk.getSingleton());

                    }
                }

                // If several characteristics match, the last one in the list is kept, since the
                // loop does not stop on a match.
                if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {//如果设备有可订阅权限 判断是否是 具体特征值uuid
                    if (uuid.equals("00001002-0000-1000-8000-00805f9b34fb")) {
                        mNotifiyCharacteristic = cha;
                        AppLogger.debugConfigured(TAG, "NotifiyCharacteristic Uuid =" + cha.getUuid().toString(), Disk.getSingleton());
                    }
                }
            }
        } else {
            AppLogger.verboseConfigured(TAG, "BluetoothGattService ==null", Disk.getSingleton());
        }

    }

    /**
     * 判断服务与写、订阅通道是否都已初始化
     */
    public boolean isInitGattSuccess() {
        AppLogger.debugConfigured(TAG, "mBluetoothGattService == null:" + (mBluetoothGattService == null), Disk.getSingleton());
        AppLogger.debugConfigured(TAG, "mNotifyCharacteristic == null" + (mNotifiyCharacteristic == null), Disk.getSingleton());
        AppLogger.debugConfigured(TAG, "mWriteCharacteristic == null" + (mWriteCharacteristic == null), Disk.getSingleton());
        // True only when the service and both characteristics are non-null; any one missing makes
        // the connect check block.
        return !(mBluetoothGattService == null || mNotifiyCharacteristic == null || mWriteCharacteristic == null);
    }
}
