/*
 * Holds BLE and vehicle state as one process-wide instance: counters, a key, the last broadcast
 * data and checked device, and status flags. Most fields are plain get/set pairs. Five setters
 * (application status, BLE status, area, RSSI and vehicle idle status) also log through the Disk
 * writer and push the new value to every registered listener. Listeners are added one at a time
 * under their getSimpleName and removed only all together. Only the BLE status getter and setter
 * are synchronized; the other fields and the listener map have no locking here.
 */
package com.velveria.oc.m01.ble.lib.tools.status;

import android.util.ArrayMap;

import com.velveria.lib.ble.tools.verify.model.VehicleStatus;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.Map;

public class BleStatusData {

    /**
     * Static hook handed to each PatchProxy.proxy call in this class; nothing shown assigns it, so
     * it is null unless set from elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "BleStatusData";

    /**
     * Keyed by getSimpleName(), so a second listener with the same name replaces the first; the
     * notifying setters walk it in ArrayMap's hash order, not necessarily registration order.
     */
    private final ArrayMap<String, IBleStatusChangedListener> mIBleStatusChangedListeners = new ArrayMap<>();

    /**
     * Holds the caller's array itself: setMasterKey stores the reference and getMasterKey returns
     * it, so a change made through either side shows in the other.
     */
    private byte[] mMasterKey;
    private boolean isDestroyed;

    // 保存当前车辆状态(锁的状态)
    private boolean mCurrentLockStatus = false;
    // 保存当前车辆的静止状态
    private boolean mCurrentIdleStatus = false;
    // 最后一次是锁还是解锁
    private int mLastStatus = 2;
    // 车辆状态
    private VehicleStatus carStatus;
    // 蓝牙信号强度
    private int mRssi = Integer.MAX_VALUE;
    // 已经广播，但是车辆没响应的次数
    private int mBleUncommentTimes = 0;
    // 从连接上到发送广播，车辆没响应的次数
    private int mUnreceivedBleTimes = 0;
    // 从连接上到发送广播，超时的次数
    private int mConnectTimeoutTimes = 0;
    // 保存最后 一次操作时间
    private long mLastControlTimeStamp;
    // 保存最后一次的操作方式
    private int mLastControl;
    // 保存最后一次连接的广播数据
    private byte[] broadcastData;
    // 发送心跳间隔
    private int mHeartBeatDelayPeriod = 1000;
    // 当前检查的设备
    private BleDevice mCurrentCheckDevice;
    // 当前是否在排查问题
    private boolean isCheckingProblem;

    // 当前是否已经在静止区
    private boolean mCurrentVehicleIdleStatus = false;

    // 最后一次APP的运行状态
    private int mApplicationStatus;
    // 当前蓝牙整体状态
    private int mBleStatus;
    // 当前车辆所在区域
    private int mCurrentArea;
    // 定位功能是否打开
    private boolean mIsGpsOpen;
    // 最后一次失败的错误码
    private int mCurrentDefeatCode;

    // 扫描无法注册的次数
    private int mScanCannotRegisterTimes;

    // 蓝牙扫描是否异常
    private boolean isCurrentScanError = false;

    /**
     * The JVM initializes this holder once, on the first getSingleton call, so the instance is
     * created lazily without any locking in getSingleton.
     */
    public static class SingletonHolder {
        public static final BleStatusData INSTANCE = new BleStatusData();

        private SingletonHolder() {
        }
    }

    public static BleStatusData getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so the holder's instance is the only one; every field starts at its declared
     * default.
     */
    private BleStatusData() {
    }

    public void addBleStatusChangedListener(IBleStatusChangedListener bleStatusChangedListener) {
        // When the proxy result reports isSupported, the call has been handled there and the body
        // is skipped; the other proxied methods here open with the same guard.
        if (PatchProxy.proxy(new Object[]{bleStatusChangedListener}, this, changeQuickRedirect, false, 5016710, new Class[]{IBleStatusChangedListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null listener is ignored; adding the same object twice leaves a single entry because
        // the key is the same.
        if (bleStatusChangedListener != null) {
            AppLogger.infoConfigured(TAG, "addBleStatusChangedListener : " + bleStatusChangedListener.getSimpleName(), com.velveria.oc.m01.ble.lib.tools.log.Disk.getSingleton());
            mIBleStatusChangedListeners.put(bleStatusChangedListener.getSimpleName(), bleStatusChangedListener);
        }
    }

    public void clearBleStatusChangedListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops every listener at once; no method here removes a single listener.
        mIBleStatusChangedListeners.clear();
    }

    public int getApplicationStatus() {
        return mApplicationStatus;
    }

    /**
     * Shares the lock with setBleStatus, so a reader on another thread waits until the store, the
     * log line and all onBleStatusChanged callbacks have finished.
     */
    public synchronized int getBleStatus() {
        return mBleStatus;
    }

    public int getBleUncommentTimes() {
        return mBleUncommentTimes;
    }

    /**
     * Returns the stored array reference, null until setBroadcastData is called.
     */
    public byte[] getBroadcastData() {
        return broadcastData;
    }

    /**
     * Null until setCarStatus is called.
     */
    public VehicleStatus getCarStatus() {
        return carStatus;
    }

    public int getConnectTimeoutTimes() {
        return mConnectTimeoutTimes;
    }

    public int getCurrentArea() {
        return mCurrentArea;
    }

    /**
     * Null until setCurrentCheckDevice is called.
     */
    public BleDevice getCurrentCheckDevice() {
        return mCurrentCheckDevice;
    }

    public int getCurrentDefeatCode() {
        return mCurrentDefeatCode;
    }

    public int getLastControl() {
        // On the patched path the Integer result is unboxed and returned in place of the
        // time-limited value below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016707, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Within 2000 ms of setLastControl this returns the stored value; after that it clears the
        // value to 0 and returns 0. Example: set 3 at t=10000, a read at t=11500 returns 3, and a
        // read at t=13000 returns 0 and clears it.
        if (System.currentTimeMillis() - mLastControlTimeStamp <= 2000L) {
            return mLastControl;
        }
        mLastControl = 0;
        return mLastControl;
    }

    public int getLastStatus() {
        // Reads 2 until setLastStatus is first called.
        return mLastStatus;
    }

    public byte[] getMasterKey() {
        return mMasterKey;
    }

    /**
     * Reads Integer.MAX_VALUE until setRssi is first called, so a caller can tell that no reading
     * has arrived yet.
     */
    public int getRssi() {
        return mRssi;
    }

    public int getScanCannotRegisterTimes() {
        return mScanCannotRegisterTimes;
    }

    public int getUnreceivedBleTimes() {
        return mUnreceivedBleTimes;
    }

    public boolean isCheckingProblem() {
        return isCheckingProblem;
    }

    public boolean isCurrentIdleStatus() {
        return mCurrentIdleStatus;
    }

    public boolean isCurrentLockStatus() {
        return mCurrentLockStatus;
    }

    public boolean isCurrentScanError() {
        return isCurrentScanError;
    }

    public boolean isCurrentVehicleIdleStatus() {
        return mCurrentVehicleIdleStatus;
    }

    public boolean isDestroyed() {
        return isDestroyed;
    }

    public boolean isGpsOpen() {
        return mIsGpsOpen;
    }

    public void setApplicationStatus(int applicationStatus) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(applicationStatus)}, this, changeQuickRedirect, false, 5016703, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the loop, so a listener calling getApplicationStatus inside its callback
        // already sees the new value.
        this.mApplicationStatus = applicationStatus;
        AppLogger.infoConfigured(TAG, "applicationStatus = " + mApplicationStatus, com.velveria.oc.m01.ble.lib.tools.log.Disk.getSingleton());
        // Listeners are told on every call, even when the value did not change; null map values
        // are skipped.
        for (Map.Entry<String, IBleStatusChangedListener> entry : mIBleStatusChangedListeners.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onApplicationStatusChanged(mApplicationStatus);
            }
        }
    }

    /**
     * Being synchronized, a listener that blocks in onBleStatusChanged keeps other threads out of
     * getBleStatus and setBleStatus until it returns.
     */
    public synchronized void setBleStatus(int bleStatus) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(bleStatus)}, this, changeQuickRedirect, false, 5016704, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mBleStatus = bleStatus;
        AppLogger.infoConfigured(TAG, "bleStatus = " + mBleStatus, com.velveria.oc.m01.ble.lib.tools.log.Disk.getSingleton());
        for (Map.Entry<String, IBleStatusChangedListener> entry : mIBleStatusChangedListeners.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onBleStatusChanged(mBleStatus);
            }
        }
    }

    /**
     * No method here increments the counters; each setter replaces the count outright, so callers
     * compute the new value themselves.
     */
    public void setBleUncommentTimes(int bleUncommentTimes) {
        this.mBleUncommentTimes = bleUncommentTimes;
    }

    public void setBroadcastData(byte[] broadcastData) {
        this.broadcastData = broadcastData;
    }

    public void setCarStatus(VehicleStatus vehicleStatus) {
        this.carStatus = vehicleStatus;
    }

    public void setCheckingProblem(boolean checkingProblem) {
        this.isCheckingProblem = checkingProblem;
    }

    public void setConnectTimeoutTimes(int connectTimeoutTimes) {
        this.mConnectTimeoutTimes = connectTimeoutTimes;
    }

    public void setCurrentArea(int currentArea) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(currentArea)}, this, changeQuickRedirect, false, 5016706, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // As with the other notifying setters, the value is stored first and listeners are told on
        // every call, changed or not.
        this.mCurrentArea = currentArea;
        AppLogger.infoConfigured(TAG, "currentArea = " + mCurrentArea, com.velveria.oc.m01.ble.lib.tools.log.Disk.getSingleton());
        for (Map.Entry<String, IBleStatusChangedListener> entry : mIBleStatusChangedListeners.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onCurrentAreaChanged(mCurrentArea);
            }
        }
    }

    public void setCurrentCheckDevice(BleDevice bleDevice) {
        this.mCurrentCheckDevice = bleDevice;
    }

    public void setCurrentDefeatCode(int defeatErrCode) {
        this.mCurrentDefeatCode = defeatErrCode;
    }

    public void setCurrentIdleStatus(boolean currentIdleStatus) {
        this.mCurrentIdleStatus = currentIdleStatus;
    }

    public void setCurrentLockStatus(boolean currentLockStatus) {
        this.mCurrentLockStatus = currentLockStatus;
    }

    public void setCurrentScanError(boolean currentScanError) {
        isCurrentScanError = currentScanError;
    }

    public void setCurrentVehicleIdleStatus(boolean currentVehicleIdleStatus) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy, while the parameter type is
        // given as Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(currentVehicleIdleStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5016709, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Listeners hear only real changes: with false stored, a call with true logs and notifies
        // once, and a second call with true does neither.
        if (currentVehicleIdleStatus != mCurrentVehicleIdleStatus) {
            AppLogger.infoConfigured(TAG, "vehicle idle status changed, new idle status is:" + currentVehicleIdleStatus, com.velveria.oc.m01.ble.lib.tools.log.Disk.getSingleton());
            for (Map.Entry<String, IBleStatusChangedListener> entry : mIBleStatusChangedListeners.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().onVehicleIdleStatusChanged(currentVehicleIdleStatus);
                }
            }
        }
        // Assigned after the loop, so a listener reading isCurrentVehicleIdleStatus inside
        // onVehicleIdleStatusChanged still sees the previous value.
        this.mCurrentVehicleIdleStatus = currentVehicleIdleStatus;
    }

    public void setDestroyed(boolean destroyed) {
        isDestroyed = destroyed;
    }

    public void setGpsOpen(boolean gpsOpen) {
        this.mIsGpsOpen = gpsOpen;
    }

    public void setLastControl(int lastControl) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(lastControl)}, this, changeQuickRedirect, false, 5016708, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stamping the time opens the 2000 ms window in which getLastControl returns this value;
        // setting the same value again restarts the window.
        mLastControlTimeStamp = System.currentTimeMillis();
        this.mLastControl = lastControl;
    }

    public void setLastStatus(int lastStatus) {
        this.mLastStatus = lastStatus;
    }

    public void setMasterKey(byte[] masterKey) {
        this.mMasterKey = masterKey;
    }

    public void setRssi(int rssi) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(rssi)}, this, changeQuickRedirect, false, 5016705, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every call logs and notifies listeners, even when the new RSSI equals the old one.
        this.mRssi = rssi;
        AppLogger.infoConfigured(TAG, "rssi = " + mRssi, com.velveria.oc.m01.ble.lib.tools.log.Disk.getSingleton());
        for (Map.Entry<String, IBleStatusChangedListener> entry : mIBleStatusChangedListeners.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onBleRssiChanged(mRssi);
            }
        }
    }

    public void setScanCannotRegisterTimes(int scanCannotRegisterTimes) {
        this.mScanCannotRegisterTimes = scanCannotRegisterTimes;
    }

    public void setUnreceivedBleTimes(int unreceivedBleTimes) {
        this.mUnreceivedBleTimes = unreceivedBleTimes;
    }
}
