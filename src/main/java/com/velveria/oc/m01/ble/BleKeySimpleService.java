/*
 * Runs a phone-side Bluetooth LE car key inside a wrapped Android Service. onCreate builds the
 * helpers. onStartCommand checks login, enters the foreground, and then either connects to a
 * device carried by the intent or starts a scan. A scan hit leads to a connect, service setup,
 * notifications, RSSI polling and a verify request. The verify wrapper reports back through
 * platformWrapper with verify success, vehicle heartbeats and custom data. All state is shared
 * through the BleStatusData singleton, whose numeric bleStatus drives notifications and early
 * returns, and cleanUp followed by rescan is the common recovery path.
 */
package com.velveria.oc.m01.ble;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.utils.GatewayUtils;
import com.jalsania.base.BaseConfigManager;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NumberUtils;
import com.velveria.foglutil.FoglUtilManager;
import com.velveria.foglutil.callback.GetBasicHeadersCallback;
import com.velveria.lib.ble.tools.verify.model.VehicleStatus;
import com.velveria.lib.ble.tools.verify.wrapper.BleVerifyWrapper;
import com.velveria.lib.ble.tools.verify.wrapper.IPlatformCapableWrapper;
import com.velveria.lib.vehicle.utils.LoopUtil;
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.lib.fastble.bluetooth.BleBluetooth;
import com.velveria.oc.m01.ble.lib.fastble.bluetooth.MultipleBluetoothController;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleRssiCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;
import com.velveria.oc.m01.ble.lib.fastble.utils.BleLog;
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil;
import com.velveria.oc.m01.ble.lib.java.utils.BleKeyStringUtil;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.platform.PlatformCapableImpl;
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.check.BleProblemChecker;
import com.velveria.oc.m01.ble.lib.tools.check.IBleProblemCheckListener;
import com.velveria.oc.m01.ble.lib.tools.connect.BleKeyHelper;
import com.velveria.oc.m01.ble.lib.tools.connect.IBleHelperListener;
import com.velveria.oc.m01.ble.lib.tools.heartbeat.HeartbeatProducer;
import com.velveria.oc.m01.ble.lib.tools.idle.BleIdleStatusManager;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.status.AbsBleStatusChangedListener;
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager;
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils;
import com.velveria.oc.m01.ble.lib.utils.BtUtils;
import com.velveria.oc.m01.ble.lib.utils.TrackUtils;
import com.velveria.oc.m01.ble.tools.BleConnectionTools;
import com.velveria.oc.m01.ble.tools.BleControlListener;
import com.velveria.oc.m01.ble.tools.BleCoreManager;
import com.velveria.oc.m01.ble.tools.BleDataHandler;
import com.velveria.oc.m01.ble.tools.BroadcastHelper;
import com.velveria.oc.m01.ble.tools.track.TrackDataManager;
import com.velveria.oc.m01.ble.tools.track.TrackMessageDelegate;
import com.velveria.oc.m01.ble.toolsv2.CallerVerifier;
import com.velveria.oc.m01.common.permissions.PermissionUtils;
import com.velveria.oc.m01.common.util.EnvUtils;
import com.velveria.oc.m01.vendor.base.VendorBase;
import com.prilania.android.callalia.CallaLiaDataStorePreferences;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.log.logcat.LogcatPrinter;

import eventlog.BleEventLog;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import logging.Logger;

import vendor.VendorProvider;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.Unit;

public class BleKeySimpleService extends FakeSysService {
    static {
        // Runs once when the class is loaded, so the BLE library's print flag is already off
        // before any service instance is created.
        BleLog.isPrint = false;
    }

    /**
     * Set to the wrapped Service in initService and used as the Context for helpers, preferences
     * and notifications.
     */
    private Context context;
    /**
     * Created in initService. Every method that touches it without a null check assumes onCreate
     * has already run.
     */
    private BleKeyHelper keyHelper;
    private BroadcastHelper broadcastHelper;
    private BleConnectionTools connectionTools;
    private BleIdleStatusManager idleManager;
    /**
     * Stays null until onStartCommand reaches its full setup path, and a new instance is made on
     * each such pass. This is why the callbacks check it for null before use.
     */
    private BleVerifyWrapper verifyWrapper;

    /**
     * Stays true until the first startForeground call after initService, and is cleared right
     * after each call. Only that first call receives true.
     */
    private boolean needStart = true;
    private static final String TAG = "BleKeyService";
    /**
     * Posts all delayed work on the main thread. cleanUp clears every pending callback here,
     * including restartRunnable, delayed rescans, the verify request and the idle disconnect.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the same object as BleStatusData.getSingleton(), assigned in initService. The two
     * spellings used below read and write one shared state.
     */
    private BleStatusData statusData;
    private BleCoreManager coreManager;
    /**
     * Remembers the last scan failure code sent to tracking. onScanFailed sends a new report only
     * when the code changes.
     */
    private int defeatCode;
    private PlatformCapableImpl platformImpl;
    /**
     * Reruns onStartCommand. initService posts it 1.5 s after creation, and it is posted again
     * when the app status changes while keyHelper has no listener. stopIfNoPermission and cleanUp
     * remove it.
     */
    private final Runnable restartRunnable = () -> restartService();

    /**
     * Hands the real Service to the superclass. getService() below supplies it as the Context and
     * for foreground and stop calls.
     */
    public BleKeySimpleService(@NotNull Service super_) {
        super(super_);
    }


    /**
     * Supplies the callbacks BleVerifyWrapper uses. The crypto, log, cache and basic-data calls
     * forward unchanged to platformImpl, which initService creates, so the verify wrapper must not
     * be used before onCreate.
     */
    private final IPlatformCapableWrapper platformWrapper = new IPlatformCapableWrapper() {

        /***
         * @param appliedId 唯一标示
         * @param payLoad1Type payLoad1 的类型
         * @param payLoad2Type payLoad2 的类型
         * @return 秘钥的二进制表示
         */
        @Override
        public byte[] generateKeyForAlias(@NotNull String appliedId, byte payLoad1Type, byte payLoad2Type) {
            return platformImpl.generateKeyForAlias(appliedId, payLoad1Type, payLoad2Type);
        }

        @Override
        public byte[] signWithAlias(@NotNull String keyAlias, @NotNull byte[] content, byte secPayLoadType) {
            return platformImpl.signWithAlias(keyAlias, content, secPayLoadType);
        }

        @Override
        public byte[] keyAgreementWithAlias(@NotNull String keyAlias, @NotNull byte[] pubKey) {
            return platformImpl.keyAgreementWithAlias(keyAlias, pubKey);
        }

        @Override
        public byte[] rsa(boolean encrypt, @NonNull byte[] key, @NonNull byte[] content) {
            return platformImpl.rsa(encrypt, key, content);
        }

        @Override
        public boolean verifyWithCert(@NotNull byte[] signature, @NotNull byte[] publicKey, @NotNull byte[] content, byte payloadType) {
            return platformImpl.verifyWithCert(signature, publicKey, content, payloadType);
        }

        // d, i, w and e pass the tag, the message and the encrypt flag straight to platformImpl's
        // logger.
        @Override
        public void d(@NonNull String s, @NonNull String s1, boolean encrypt) {
            platformImpl.d(s, s1, encrypt);
        }

        @Override
        public void i(@NonNull String s, @NonNull String s1, boolean encrypt) {
            platformImpl.i(s, s1, encrypt);

        }

        @Override
        public void w(@NonNull String s, @NonNull String s1, boolean encrypt) {
            platformImpl.w(s, s1, encrypt);

        }

        @Override
        public void e(@NonNull String s, @NonNull String s1, boolean encrypt) {
            platformImpl.e(s, s1, encrypt);
        }

        @Override
        public void syncVerifyStatus(byte verifyStatus, byte payloadType) {
            Logger.info(TAG, String.format("syncVerifyStatus verifyStatus:%s verifyType:%s", verifyStatus, payloadType), Disk.getSingleton());
            // A verifyStatus of 0 only produces the log line. Any nonzero value is handled as a
            // successful verification.
            if (verifyStatus == 0) return;
            // Sets the stored last failure code for this VIN back to 0. reportConnectDefeat
            // compares new codes against this value, so the next failure counts as a change again.
            BlePreferencesHelper.getInstance(context).setLastDefeatCode(BleBusinessData.getSingleton().getVin(), 0);
            statusData.setBleUncommentTimes(0);
            statusData.setUnreceivedBleTimes(0);
            statusData.setCurrentDefeatCode(0);
            // Clears the cached car status so that vehicleStatusCallback sees the first heartbeat
            // after verification as new, and its null checks allow parking prompts.
            BleStatusData.getSingleton().setCarStatus(null);
            // Status 13 is the value the rest of the class tests as verified. sendBleData,
            // leaveParkingLockControl and the connect and notify failure handlers all branch on
            // it.
            statusData.setBleStatus(13);
            if (verifyWrapper != null) {
                // Calls resetHeartbeatTimer with true after success. The background idle paths
                // call it with false instead.
                verifyWrapper.resetHeartbeatTimer(true);
            }
            BleEventLog.logVerifySuccess(BleBusinessData.getSingleton().getVin(), BleStatusData.getSingleton().getRssi(), BleStatusData.getSingleton().getApplicationStatus() > 0, payloadType, Disk.getSingleton());
            TrackDataManager.getInstance().getTrackData().setConnectVin(BleBusinessData.getSingleton().getVin());
            TrackDataManager.getInstance().recordVerifySuccess(statusData.getApplicationStatus());
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendVerifyFinish(context, payloadType, TrackDataManager.getInstance().getTrackData()));
            TrackDataManager.getInstance().getTrackData().setForegroundDisconnectFlag(false);
            BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setString("foreground_vehicle_vin", "");
            // Writes "2" as the per-VIN auto-disconnect marker. The idle paths write "1" under the
            // same key.
            BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "2");
            TrackDataManager.getInstance().getTrackData().setBackgroundConnectError(false);
            // Needs all three conditions to stop: a VIN is known, BLE is not marked open for that
            // VIN, and adjust mode is off. If any condition fails, the service keeps running after
            // verifying.
            if (!TextUtils.isEmpty(BleBusinessData.getSingleton().getVin()) && !BlePreferencesHelper.getInstance(context).isBleOpen(BleBusinessData.getSingleton().getVin()) && !BleBusinessData.getSingleton().isBleAdjust()) {
                Logger.warn(TAG, "verifyFinish stop ble service", Disk.getSingleton());
                // On API 26 and later, stopForeground(true) removes the notification and
                // foreground state, but the service itself keeps running. Earlier versions stop
                // the service instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    getService().stopForeground(true);
                } else {
                    getService().stopSelf();
                }
            }
        }


        @Override
        public void vehicleStatusCallback(@NonNull VehicleStatus vehicleStatus) {
            // Shows a parking prompt only when the mode changes. A previous mode of 2 and a new
            // mode of 4 gives showParkingMode(..., 1), and 3 gives variant 0. If the mode stays at
            // 3 or 4, nothing happens. Any mode other than 3 or 4 sets connect mode 4.
            if (vehicleStatus.getAPCtrlMode() == 3 && (BleStatusData.getSingleton().getCarStatus() == null || (BleStatusData.getSingleton().getCarStatus() != null && BleStatusData.getSingleton().getCarStatus().getAPCtrlMode() != 3))) {
                connectionTools.showParkingMode(context, BleBusinessData.getSingleton().getVin(), 0);
            } else if (vehicleStatus.getAPCtrlMode() == 4 && (BleStatusData.getSingleton().getCarStatus() == null || (BleStatusData.getSingleton().getCarStatus() != null && BleStatusData.getSingleton().getCarStatus().getAPCtrlMode() != 4))) {
                connectionTools.showParkingMode(context, BleBusinessData.getSingleton().getVin(), 1);
            } else if (vehicleStatus.getAPCtrlMode() != 3 && vehicleStatus.getAPCtrlMode() != 4) {
                connectionTools.setConnectMode(4);
            }
            // Converts the heartbeat hex string to bytes and back to hex before sending it under
            // status message 113.
            broadcastHelper.sendStatusMessage(113, HexUtil.encodeHexStr(HexUtil.hexStringToBytes(vehicleStatus.getSourceHeartbeat())));
            TrackDataManager.getInstance().recordVehicleStatus(context, BleBusinessData.getSingleton().getVin(), vehicleStatus, BleStatusData.getSingleton().getCarStatus(), statusData.getApplicationStatus());

            // Refreshes the notification only when the lock state differs from the stored one, so
            // the lock or unlock action always matches the car.
            if (isDoorLocked(vehicleStatus) != statusData.isCurrentLockStatus()) {
                statusData.setCurrentLockStatus(isDoorLocked(vehicleStatus));
                updateNotification();
            }
            BleStatusData.getSingleton().setCurrentVehicleIdleStatus(vehicleStatus.getXCUParkingDisconnectState() == 1);
            BleStatusData.getSingleton().setCurrentArea(vehicleStatus.getBLE_VkeyLocation());
            // Stores the new car status last. The comparisons above have to see the previous
            // heartbeat, and the tracking call receives both the old and new values.
            BleStatusData.getSingleton().setCarStatus(vehicleStatus);
            boolean isActive = AppBgActiveUtils.isAppActive(context);
            boolean isConfig = BleBusinessData.getSingleton().isVehicleIdleLogic();
            // In the background with idle logic configured, each heartbeat resets the heartbeat
            // timer in false mode.
            if (!isActive && isConfig) {
                Logger.info(TAG, "background receive heartbeat back, no heartbeat.", Disk.getSingleton());
                if (verifyWrapper != null) {
                    verifyWrapper.resetHeartbeatTimer(false);
                }

            }
        }

        // BLE version 2 treats 1 as locked and checks the driver and passenger doors. Other
        // versions treat 0 as locked and check all four doors when the passenger valid flag is 1,
        // otherwise the driver and passenger doors. For example, version 1 with flag 0 and both
        // doors at 0 gives true.
        private boolean isDoorLocked(VehicleStatus status) {
            boolean isLked;
            if (BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getBleVersion(BleBusinessData.getSingleton().getVin()) == 2) {
                isLked = status.getBCM_DriverDoorLockStatus() == 1 && status.getBCM_PassenDoorLockStatus() == 1;
            } else if (status.getBCM_PassenLockValidFlg() == 1) {
                isLked = status.getBCM_DriverDoorLockStatus() == 0 && status.getBCM_FRDoorLockStatus() == 0 && status.getBCM_RLDoorLockStatus() == 0 && status.getBCM_RRDoorLockStatus() == 0;
            } else {
                isLked = status.getBCM_DriverDoorLockStatus() == 0 && status.getBCM_PassenDoorLockStatus() == 0;
            }
            return isLked;
        }

        @NonNull
        @Override
        public byte[] getHeartbeatRequest() {
            HeartbeatProducer producer = new HeartbeatProducer();
            // Builds a heartbeat payload for the current VIN and wraps it as payload type 0x46
            // with the flag true. verifyWrapper must already exist when this is called.
            return verifyWrapper.wrapBusinessData(true, (byte) 0x46, producer.generateHeartbeatData(BaseApplication.getAppContext(), BleBusinessData.getSingleton().getVin()));
        }

        @Override
        public void receiveCustomData(byte payLoadType, @NonNull byte[] content, @NonNull byte[] payLoad1Type) {
            Logger.debugLog(TAG, "receiveCustomData() tag:" + payLoadType);
            // Payload type 0x13 carries a failure code in its first byte, which is reported as
            // 1300 + code, so 5 gives 1305. Java bytes are signed, so 0x80 gives 1172.
            if (payLoadType == 0x13) {
                if (content.length < 1) {
                    Logger.warn(TAG, "receiveCustomData defeat code length is 0", Disk.getSingleton());
                    return;
                }
                byte code = content[0];
                reportConnectDefeat(1300 + code);
                return;
            }
            // Forwards every other type with the type byte prepended. Type 0x20 with content {1,
            // 2} is sent as {0x20, 1, 2}.
            broadcastHelper.sendCustomData(BleKeyStringUtil.appendBytes(new byte[]{payLoadType}, content), payLoad1Type);
        }

        @Override
        public void putCache(@NonNull String key, @NonNull byte[] value) {
            platformImpl.putCache(key, value);
        }

        @NonNull
        @Override
        public byte[] getCache(@NonNull String key) {
            return platformImpl.getCache(key);
        }

        @NonNull
        @Override
        public byte[] getBasicData(@NonNull String paylodType) {
            return platformImpl.getBasicData(paylodType);
        }

        @Override
        public void sendData(@NonNull byte[] data) {
            // Silently drops empty data, and also data that arrives before keyHelper is created.
            if (keyHelper == null || data.length <= 0) {
                return;
            }
            keyHelper.startWrite(data);
        }

        @Override
        public void sendBroadcast(@NonNull byte[] bluetoothData) {
            // Stores the payload first, because onStartBroadFailed resends whatever BleStatusData
            // holds.
            statusData.setBroadcastData(bluetoothData);
            boolean initGattSuccess = keyHelper.initGATTServer(context, bluetoothData, AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
            if (initGattSuccess) {
                keyHelper.sendBroadcastData();
            } else if (!BtUtils.isBluetoothEnable(BaseApplication.getAppContext())) {
                statusData.setBleStatus(17);
            } else {
                TrackDataManager.getInstance().recordConnectError(2);
                Logger.warn(TAG, "checkBroadcast defeat", Disk.getSingleton());
                cleanUp();
            }
        }
    };

    private void restartService() {
        // Reruns start handling with no intent, START_STICKY and startId 0.
        onStartCommand(null, Service.START_STICKY, 0);
    }

    /**
     * Synchronized so that the scan callbacks and delayed retries cannot start overlapping scans.
     */
    private synchronized void rescan() {
        Logger.info(TAG, String.format("rescan isIdle = %s,bleStatus = %s,isGpsOpen = %s", statusData.isCurrentIdleStatus(), statusData.getBleStatus(), statusData.isGpsOpen()), Disk.getSingleton());
        // Does nothing while idle, so the idle release path must clear the idle flag before
        // calling here.
        if (statusData.isCurrentIdleStatus()) return;
        // Sets status 2 before the destroyed check, so a destroyed service still records status 2
        // but starts no scan.
        statusData.setBleStatus(2);
        if (statusData.isDestroyed()) return;
        boolean isServiceScanAbleSupport = BleBusinessData.getSingleton().isServiceScanAbleSupport();
        // Passes the inverse of the service-scan support flag to startScan: true when it is
        // unsupported, false when it is supported.
        if (!isServiceScanAbleSupport) {
            keyHelper.startScan(true);
        } else {
            keyHelper.startScan(false);
        }
    }

    /**
     * Registered with idleManager in onStartCommand. It handles idle entry, idle exit and release
     * requests.
     */
    public class IdleCallback implements BleIdleStatusManager.OnIdleStatusChangedCallback {
        @Override
        public void onNeedRelease() {
            // Resets the heartbeat timer in false mode when idle logic is on. It stops scanning
            // only when a vendor is present and reports background release.
            if (verifyWrapper != null && BleBusinessData.getSingleton().isVehicleIdleLogic()) {
                verifyWrapper.resetHeartbeatTimer(false);
            }
            if (isBackgroundRelease()) {
                if (keyHelper != null) {
                    keyHelper.stopScan();
                } else {
                    Logger.info(TAG, "onNeedRelease() mBleKeyHelper is null ", Disk.getSingleton());
                }
            }
        }

        @Override
        public void onIdleStatusChanged(boolean isIdle) {
            Logger.info(TAG, "on idle status changed, isIdle:" + isIdle, Disk.getSingleton());
            if (isIdle) {
                handleIdleStatus(0);
            } else {
                handleIdleRelease();
            }
        }

        private boolean isBackgroundRelease() {
            // With no vendor installed, background release counts as off.
            if (VendorProvider.getVendor() == null) {
                Logger.info(TAG, String.format("isBackgroundRelease:%s", false), Disk.getSingleton());
                return false;
            }
            boolean isBackgroundRelease = VendorProvider.getVendor().isBackgroundRelease();
            Logger.info(TAG, String.format("isBackgroundRelease:%s", isBackgroundRelease), Disk.getSingleton());
            return isBackgroundRelease;
        }


        private void handleIdleStatus(int stopTime) {
            // Only a stopTime of 0 has any effect. It marks idle, writes "1" to the VIN's
            // auto-disconnect marker, and schedules a disconnect 2 s later. A cleanUp within those
            // 2 s removes the scheduled disconnect.
            if (stopTime == 0) {
                statusData.setCurrentIdleStatus(true);
                BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "1");
                handler.postDelayed(() -> disconnectActively(), 2 * 1000);//两秒延迟主动断连
            }
        }

        /**
         * Shows the idle-disconnect notice with the stored vehicle name, sets status 2 and cleans
         * up. It does not rescan, and rescan would return early anyway while the idle flag is set.
         */
        private void disconnectActively() {
            String vehicleName = BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getVehicleName(BleBusinessData.getSingleton().getVin());
            connectionTools.showIdleDisconnect(context, vehicleName);
            statusData.setBleStatus(2);
            cleanUp();
            Logger.warn(TAG, "active disconnect", Disk.getSingleton());
        }

        private void handleIdleRelease() {
            // Clears the idle flag before the branches below, because rescan returns early while
            // idle.
            statusData.setCurrentIdleStatus(false);
            TrackDataManager.getInstance().getTrackData().setOpenAppTime(System.currentTimeMillis());
            // Counts status 2 or lower, or 10, as disconnected. For example, status 10 with
            // Bluetooth on rescans, 13 restarts the heartbeat timer, and 14 moves to 6 and
            // verifies again without reconnecting.
            boolean isDisconnect = statusData.getBleStatus() <= 2 || statusData.getBleStatus() == 10;
            Logger.info(TAG, String.format("on idle status release,bleStatus:%s isDisconnect:%S", statusData.getBleStatus(), isDisconnect), Disk.getSingleton());
            if (BtUtils.isBluetoothEnable(BaseApplication.getAppContext()) && isDisconnect) {
                Logger.info(TAG, "idle release rescan", Disk.getSingleton());
                rescan();
            } else if (13 == statusData.getBleStatus()) {
                if (verifyWrapper != null) {
                    verifyWrapper.resetHeartbeatTimer(true);
                }
            } else if (14 == statusData.getBleStatus()) {
                statusData.setBleStatus(6);
                TrackDataManager.getInstance().getTrackData().setAuthRequestTime(System.currentTimeMillis());
                verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getBleVersion(BleBusinessData.getSingleton().getVin()));
                verifyWrapper.requestVerify();
            } else {
                Logger.info(TAG, String.format("idle release defeat btStatus:%s bleStatus:%s", BtUtils.isBluetoothEnable(BaseApplication.getAppContext()), statusData.getBleStatus()), Disk.getSingleton());
            }
            // Always pushes the current status with isControl true, whichever branch ran above.
            updateBleState(statusData.getBleStatus(), true);
        }

        private IdleCallback() {}
    }

    /**
     * Set on keyHelper in onStartCommand. Success callbacks move the connection forward: a scan
     * hit connects, connect success sets up GATT services, service init starts notify, and notify
     * success requests verification 50 ms later. Most failures call cleanUp and then rescan.
     */
    public class HelperListener implements IBleHelperListener {
        @Override
        public void onServiceInitFinish() {
            // If GATT init failed, the state is cleaned up and scanning starts again instead of
            // enabling notify.
            if (keyHelper.isInitGattSuccess()) {
                Logger.debug(TAG, "startNotify", Disk.getSingleton());
                keyHelper.startBleNotifyService();
            } else {
                cleanUp();
                rescan();
            }
        }

        @Override
        public void connectDefeatReport(int defeatCode) {
            reportConnectDefeat(defeatCode);
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Passes every incoming characteristic value to the verify wrapper, which may then
            // call back into platformWrapper.
            verifyWrapper.onReceiveData(data);
        }

        @Override
        public void onConnectSuccess() {
            connectionTools.setConnectMode(3);
            // A repeated success while already at status 6 only updates the connect mode, so GATT
            // service setup does not run twice.
            if (statusData.getBleStatus() == 6) {
                Logger.info(TAG, "on connect success repeat.", Disk.getSingleton());
                return;
            }
            statusData.setBleStatus(6);
            keyHelper.initGattServiceAndCharacteristics();
        }

        @Override
        public void onStartBroadSuccess() {
            Logger.debugLog(TAG, "onStartBroadSuccess()");
        }

        @Override
        public void onStartBroadFailed(BleKeyException e) {
            // Retries advertising with the stored broadcast data. sendBroadcast calls cleanUp if
            // GATT init fails again.
            platformWrapper.sendBroadcast(BleStatusData.getSingleton().getBroadcastData());
        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            Logger.debugLog(TAG, "onWriteSuccess()");
        }

        @Override
        public void onWriteFailed(BleKeyException e) {

        }

        @Override
        public void onStartNotifySuccess() {
            // Starts RSSI polling and syncs the VIN, then delays the verify request by 50 ms. A
            // cleanUp within that window removes the request.
            keyHelper.startReadRssi(new RssiCallback());
            BleCoreManager.syncVin(BleBusinessData.getSingleton().getVin());
            handler.postDelayed(() -> requestVerifyAfterNotify(), 50);
        }

        @Override
        public void onStartConnect() {

        }

        @Override
        public void onStartNotifyFailed(BleKeyException exception) {
            // A notify failure while verified is ignored so that a working link is not torn down.
            // The same rule applies in onConnectFailed.
            if (statusData.getBleStatus() == 13) {
                Logger.warn(TAG, "notifyFailed while verified ", Disk.getSingleton());
                return;
            }
            TrackDataManager.getInstance().recordConnectError(2);
            Logger.warn(TAG, String.format("startNotifyFailed %s", exception.toString()), Disk.getSingleton());
            cleanUp();
            rescan();
        }

        @Override
        public void onConnectFailed(BleKeyException exception) {
            if (BleStatusData.getSingleton().getBleStatus() == 13) {
                Logger.warn(TAG, "connectFailed while verified ", Disk.getSingleton());
                return;
            }
            TrackDataManager.getInstance().recordConnectError(1);
            cleanUp();
            rescan();
        }

        @Override
        public void onDisconnect(BleKeyException exception) {
            Logger.debug(TAG, String.format("disconnect %s", exception.toString()), Disk.getSingleton());
            // Writes "2" to the VIN's first-connect marker. reportDisconnect runs before the
            // status becomes 10 and before cleanUp resets RSSI, so it sees the state just before
            // the disconnect.
            BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setString(BleBusinessData.getSingleton().getVin() + "is_first_connect", "2");
            reportDisconnect();
            statusData.setBleStatus(10);
            BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setString(BleBusinessData.getSingleton().getVin() + "is_receive_wakeup_background", "0");
            cleanUp();
            rescan();
        }

        /**
         * Picks a disconnect reason. Idle gives 0. Verified with RSSI below -85 gives 1. RSSI
         * still at MAX_VALUE, meaning never read since the last cleanUp, gives 11. Otherwise
         * verified gives 13 and anything else gives 12. For example, status 13 at -90 gives 1,
         * status 13 at -60 gives 13, and status 6 at -70 gives 12.
         */
        private void reportDisconnect() {
            if (BleStatusData.getSingleton().getApplicationStatus() > 0) {
                TrackDataManager.getInstance().getTrackData().setForegroundDisconnectFlag(true);
            }
            TrackDataManager.getInstance().getTrackData().setDisconnectRssi(BleStatusData.getSingleton().getRssi());
            VehicleStatus carStatus = BleStatusData.getSingleton().getCarStatus();
            if (carStatus != null) {
                TrackDataManager.getInstance().getTrackData().setAPCtrlMode(carStatus.getAPCtrlMode());
                TrackDataManager.getInstance().getTrackData().setDisconnectSummonState(carStatus.getPhoneSummonState());
            }
            if (BleStatusData.getSingleton().isCurrentIdleStatus()) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(0));
            } else if (BleStatusData.getSingleton().getBleStatus() == 13 && BleStatusData.getSingleton().getRssi() < -85) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(1));
            } else if (BleStatusData.getSingleton().getRssi() == Integer.MAX_VALUE) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(11));
            } else if (BleStatusData.getSingleton().getBleStatus() == 13 || BleStatusData.getSingleton().getRssi() == Integer.MAX_VALUE) {
                if (BleStatusData.getSingleton().getBleStatus() == 13) {
                    TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(13));
                } else {
                    TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(-1));
                }
            } else {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(12));
            }
        }

        @Override
        public synchronized void onScanSuccess(BleDevice bleDevice) {
            // Clears the scan failure count on every hit, including hits that are then ignored.
            resetScanCount();
            // Ignores further scan hits once the status is 3 or higher, because a connection is
            // already under way.
            if (BleStatusData.getSingleton().getBleStatus() >= 3) return;
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanResult(0));
            // Clears the flag so that the next onScanUnConnectDevice sends its track event again.
            BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setBool("ble_has_support_scan_un_connect", false);
            keyHelper.setBleDevice(bleDevice);
            // Sets status 3 before connecting, so hits that arrive during the connect attempt are
            // dropped by the check above.
            BleStatusData.getSingleton().setBleStatus(3);
            TrackDataManager.getInstance().recordScanSuccess();
            boolean connectResult = keyHelper.connect();
            if (!connectResult) {
                cleanUp();
                rescan();
            }
        }

        @Override
        public void onScanUnConnectDevice(int scanSuccessResultType, int rssi) {
            // Result type 1 stores the current time under the VIN's broadcast-connect limit key.
            // The scan-result-1 event is sent only once until a real scan success clears the flag.
            if (scanSuccessResultType == 1) {
                BlePreferencesHelper.getInstance(BleKeySimpleService.this.context).setLong(DigitalCacheKey.KEY_BLE_BROADCAST_CONNECT_UPPER_LIMIT_TIME(BleBusinessData.getSingleton().getVin()), System.currentTimeMillis());

            }
            if (BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getBool("ble_has_support_scan_un_connect")) {
                return;
            }
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanResult(1));
            BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setBool("ble_has_support_scan_un_connect", true);
        }

        @Override
        public void onScanFailed(BleKeyException e) {
            // Ignores scan failures unless the status is 2 or lower, 10 or 17.
            if (BleStatusData.getSingleton().getBleStatus() > 2 && BleStatusData.getSingleton().getBleStatus() != 10 && BleStatusData.getSingleton().getBleStatus() != 17) {
                Logger.debugLog(TAG, "scanFailed status logic return");
                return;
            }
            // Tracks only the first failure in a run of the same code. Codes 2, 2, 3 produce two
            // reports.
            if (defeatCode != e.getCode()) {
                defeatCode = e.getCode();
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanFailedNew(e.getCode()));
            }
            statusData.setScanCannotRegisterTimes(statusData.getScanCannotRegisterTimes() + 1);
            Logger.warn(TAG, String.format("scanFailed times:%s", statusData.getScanCannotRegisterTimes()), Disk.getSingleton());
            // Retries after 500 ms through rescanOnScanFailed, which checks the status again
            // because it may have changed in the meantime.
            handler.postDelayed(() -> rescanOnScanFailed(), 500);
        }

        private void rescanOnScanFailed() {
            if (statusData.getBleStatus() > 2 && statusData.getBleStatus() != 10 && statusData.getBleStatus() != 17) {
                Logger.debugLog(TAG, "scanFailed pre rescan status logic return");
                return;
            }
            rescan();
        }

        private void requestVerifyAfterNotify() {
            TrackDataManager.getInstance().getTrackData().setAuthRequestTime(System.currentTimeMillis());
            // Reads the BLE version for the VIN each time and passes it to init before requesting
            // verification, so a version change is picked up on the next connect.
            verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getBleVersion(BleBusinessData.getSingleton().getVin()));
            verifyWrapper.requestVerify();
        }

        private HelperListener() {}
    }

    /**
     * Called on scan success, on reset-connect and when status 13 is shown. It zeroes the
     * register-failure counter and sets connect mode 3.
     */
    private void resetScanCount() {
        statusData.setScanCannotRegisterTimes(0);
        connectionTools.setConnectMode(3);
    }

    /**
     * Stops polling on the first failure. Successful readings are stored in statusData, where
     * reportDisconnect and reportConnectDefeat read them.
     */
    public class RssiCallback extends BleRssiCallback {
        @Override
        public void onRssiFailure(BleException exception) {
            Logger.warn(TAG, "rssiFailure" + exception.toString(), Disk.getSingleton());
            keyHelper.stopReadRssi();
        }

        @Override
        public void onRssiSuccess(int rssi) {
            statusData.setRssi(rssi);
        }

        private RssiCallback() {}
    }

    /**
     * Set on broadcastHelper in initService. It handles commands and state changes that arrive
     * through broadcasts.
     */
    public class ControlCallback implements BleControlListener {
        /**
         * Runs leaveParkingLockControl repeatedly with the 500 setting. startLoopControl stops it
         * 1100 ms after starting it.
         */
        final LoopUtil loopUtil = new LoopUtil(500, () -> leaveParkingLockControl());

        @Override
        public void onResetConnect() {
            // Clears the idle flag and timeout count before rescanning, because rescan returns
            // early while idle.
            BleStatusData.getSingleton().setCurrentIdleStatus(false);
            statusData.setConnectTimeoutTimes(0);
            statusData.setBleStatus(2);
            resetScanCount();
            rescan();
        }

        @Override
        public void onBluetoothOff() {
            // Removes the device's BleBluetooth from both the connected and connecting lists of
            // the controller, then cleans up and sets status 17 last.
            BleBluetooth bleBluetooth = BleManager.getInstance().getBleBluetooth(keyHelper.getBleDevice());
            MultipleBluetoothController multipleBluetoothController = BleManager.getInstance().getMultipleBluetoothController();
            if (multipleBluetoothController != null) {
                multipleBluetoothController.removeBleBluetooth(bleBluetooth);
                multipleBluetoothController.removeConnectingBle(bleBluetooth);
            }
            cleanUp();
            statusData.setBleStatus(17);
        }

        @Override
        public void onLeaveParkingControl() {
            startLoopControl();
        }

        @Override
        public void onControlWithKey(String key, String value) {
            // Accepts only the key "send_control_with_key" with a numeric value.
            if (!"send_control_with_key".equals(key) || !NumberUtils.isNumber(value)) {
                return;
            }
            if (verifyWrapper == null) {
                Logger.error(TAG, "onControlWithKey mVerifyHelper is null.", LogcatPrinter.getInstance());
                return;
            }
            int control = Integer.parseInt(value);
            // The value is narrowed to a byte, so 257 is sent as 1. Command 5 also sends 0x0B, and
            // commands 1 and 2 are stored as the last control.
            verifyWrapper.sendControl((byte) control);
            if (control == 1 || control == 2) {
                statusData.setLastControl(control);
            }
            if (control == 5) {
                verifyWrapper.sendControl((byte) 0x0B);
            }
        }

        @Override
        public void onCheckProblem() {
            // Only one check runs at a time. While verified, it returns a null result at once
            // without checking.
            if (statusData.isCheckingProblem()) {
                return;
            }
            if (statusData.getBleStatus() == 13) {
                broadcastHelper.sendCheckResult(null);
                return;
            }
            // Otherwise it marks the check as running, drops to status 2 and cleans up. Both
            // outcomes send the result, clear the flag, clean up and rescan.
            statusData.setCheckingProblem(true);
            statusData.setBleStatus(2);
            cleanUp();
            BleProblemChecker checker = new BleProblemChecker(context);
            checker.check(new IBleProblemCheckListener() {
                @Override
                public void onCheckPassed(int status) {
                    BleProblem problem = new BleProblem();
                    problem.setCode(0);
                    problem.setCheckerName(BleKeySimpleService.this.getClass().getSimpleName());
                    problem.setMsg("passed");
                    broadcastHelper.sendCheckResult(problem);
                    statusData.setCheckingProblem(false);
                    cleanUp();
                    rescan();
                }

                @Override
                public void onCheckBlocked(BleProblem problem) {
                    broadcastHelper.sendCheckResult(problem);
                    statusData.setCheckingProblem(false);
                    cleanUp();
                    rescan();
                }
            });
        }

        @Override
        public void onSendControl(int cmd) {
            if (verifyWrapper == null) {
                Logger.error(TAG, "onSendControl mVerifyHelper is null.", LogcatPrinter.getInstance());
                return;
            }
            // Same rules as onControlWithKey, plus two extras: command 1 records the unlock time
            // and command 12 restarts the heartbeat timer in true mode.
            verifyWrapper.sendControl((byte) cmd);
            if (cmd == 1 || cmd == 2) {
                statusData.setLastControl(cmd);
            }
            if (cmd == 5) {
                verifyWrapper.sendControl((byte) 0x0B);
            }
            if (cmd == 1) {
                TrackDataManager.getInstance().getTrackData().setBleUnlockStructTime(System.currentTimeMillis());
            }
            if (cmd == 12) {
                verifyWrapper.resetHeartbeatTimer(true);
            }
        }

        @Override
        public void onRefreshSecretKey(Bundle bundle) {
            // Takes the VIN from preferences rather than BleBusinessData. The key is refreshed and
            // the VIN synced before cleanUp.
            String vin = BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getVin();
            Logger.info(TAG, String.format("refresh secret key ble_status:%s vin:%s", BleStatusData.getSingleton().getBleStatus(), vin), Disk.getSingleton());
            BleCoreManager.getInstance().refreshSecretKey(vin);
            BleCoreManager.syncVin(vin);
            cleanUp();
            // Posts the rescan after cleanUp, because cleanUp removes every pending handler
            // callback and would otherwise drop it.
            handler.postDelayed(() -> rescan(), 500);
            if (coreManager.isLogin()) {
                coreManager.onServiceStarted();
            }
        }

        @Override
        public void onWifiStateChanged(boolean isWifiConnect) {
            // Always republishes the status. A Wi-Fi connect also triggers a rescan when the
            // status is 2 or lower, Bluetooth is on and the service is not idle.
            updateBleState(BleStatusData.getSingleton().getBleStatus(), true);
            if (!isWifiConnect) {
                return;
            }
            if (statusData.getBleStatus() <= 2) {
                if (BtUtils.isBluetoothEnable(BaseApplication.getAppContext()) && !statusData.isCurrentIdleStatus()) {
                    rescan();
                }
            }
        }

        @Override
        public void onApplicationStatusChanged(int applicationStatus) {
            // Status 0 clears the foreground disconnect flag. If keyHelper has no listener,
            // meaning full setup in onStartCommand never finished, restartRunnable is posted to
            // run it.
            statusData.setApplicationStatus(applicationStatus);
            if (applicationStatus == 0) {
                TrackDataManager.getInstance().getTrackData().setForegroundDisconnectFlag(false);
            }
            if (keyHelper.getBleHelperListener() == null) {
                Logger.debug(TAG, "listener is null, execute command, mHandler == null " + (handler == null), Disk.getSingleton());
                handler.post(restartRunnable);
            }
        }

        @Override
        public void onRefreshStatus() {
            updateBleState(statusData.getBleStatus(), true);
        }

        /**
         * 生成keepAlive数据
         *
         * @return byte[] 离开停车锁控制的的数据
         */
        private byte[] buildKeepAliveData() {
            // Builds an 8-byte buffer with 0x10 first and zeros after it, and wraps it as payload
            // type 0x4B. Without a verify wrapper it returns an empty array.
            byte[] data = new byte[8];
            data[0] = 0x10;
            if (verifyWrapper != null) {
                data = verifyWrapper.wrapBusinessData(true, (byte) 0x4B, data);
            } else {
                data = new byte[0];
            }
            return data;
        }

        private Unit leaveParkingLockControl() {
            // Writes only when verified, a car status is known and its mode is 4. Returning null
            // satisfies the Unit result type of LoopUtil's callback.
            if (BleStatusData.getSingleton().getBleStatus() != 13) {
                Logger.warnLog(TAG, "leave parking lock control ble is not connect.");
                return null;
            }
            if (BleStatusData.getSingleton().getCarStatus() == null) {
                Logger.warnLog(TAG, "leave parking lock control vehicle status is null.");
                return null;
            }
            int APCtrlMode = BleStatusData.getSingleton().getCarStatus().getAPCtrlMode();
            if (APCtrlMode != 4) {
                Logger.warnLog(TAG, "leave parking lock control invalid apCtrlMode, apCtrlMode:" + APCtrlMode);
                return null;
            }
            byte[] leaveParkControlData = buildKeepAliveData();
            //此处进行循环控制
            keyHelper.startWrite(leaveParkControlData);
            return null;
        }

        private void startLoopControl() {
            // Starts the loop and schedules its stop on the shared handler 1100 ms later.
            loopUtil.startLoop();
            handler.postDelayed(() -> loopUtil.stopLoop(), 1100);
        }
    }

    /**
     * With Bluetooth off, the closed notice is always shown. Otherwise a notification appears only
     * when tempState differs from lastStatus. The status broadcast is sent in every case.
     */
    private void updateBleState(int tempState, boolean isControl) {

        if (!BtUtils.isBluetoothEnable(BaseApplication.getAppContext())) {
            connectionTools.showStatusNotification(context, BaseApplication.getAppContext().getString(R.string.status_bluetooth_closed));
        } else if (statusData.getLastStatus() != tempState) {
            showStatusMessage(tempState);
        }
        broadcastHelper.sendBleStatus(tempState, isControl);
    }

    /**
     * Registered in initService after the existing listeners are cleared. It republishes the
     * status, informs the core manager with the new and previous values, and forces connect mode 4
     * for any status other than 13.
     */
    public class BleStatusListener extends AbsBleStatusChangedListener {
        @Override
        public String getSimpleName() {
            return "BleKeyService.MyIBleStatusChangedListener";
        }

        @Override
        public void onBleStatusChanged(int status) {
            updateBleState(status, false);
            try {
                // Failures inside the core manager are logged and do not stop the steps below.
                coreManager.notifyBleStatusChanged(BleBusinessData.getSingleton().getVin(), status, statusData.getLastStatus());
            } catch (Exception e) {
                Logger.error(TAG, "vendor error " + e, Disk.getSingleton());
            }
            if (status != 13) {
                connectionTools.setConnectMode(4);
            }
            // Updates lastStatus last, because updateBleState and notifyBleStatusChanged above
            // both need the previous value.
            statusData.setLastStatus(status);
        }

        @Override
        public void onVehicleIdleStatusChanged(boolean isVehicleIdle) {
            Logger.info(TAG, "vehicle idle status changed modify connect status, isVehicleIdle:" + isVehicleIdle, Disk.getSingleton());
            // Writes "1" for either value, but only true moves the status to 14, which
            // handleIdleRelease later turns into a re-verify.
            BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "1");
            if (isVehicleIdle) {
                BleStatusData.getSingleton().setBleStatus(14);
            }
        }

        private BleStatusListener() {}
    }

    private void showStatusMessage(int status) {
        // Status 3 shows the connecting text, 13 the connected notification, 10 disconnect and 17
        // Bluetooth closed. Statuses 2 and 14 choose between the scan-error and disconnect texts.
        // Values such as 0 and 6 show nothing.
        switch (status) {
            case 3:
                connectionTools.showStatusNotification(context, BaseApplication.getAppContext().getString(R.string.status_connecting));
                connectionTools.setConnectMode(2);
                break;
            case 13:
                updateNotification();
                connectionTools.setConnectMode(2);
                resetScanCount();
                break;
            case 10:
                connectionTools.showStatusNotification(context, BaseApplication.getAppContext().getString(R.string.status_disconnect));
                break;
            case 17:
                connectionTools.showStatusNotification(context, BaseApplication.getAppContext().getString(R.string.status_bluetooth_closed));
                break;
            case 2:
            case 14:
                if (BleStatusData.getSingleton().isCurrentScanError()) {
                    connectionTools.showStatusNotification(context, BaseApplication.getAppContext().getString(R.string.status_disconnect_scan_error));
                } else {
                    connectionTools.showStatusNotification(context, BaseApplication.getAppContext().getString(R.string.status_disconnect));
                }
                break;
        }
    }

    /**
     * When locked, it offers unlock with cmd 1, and otherwise lock with cmd 2. The search action
     * always uses cmd 3.
     */
    private void updateNotification() {
        String actionText = BaseApplication.getAppContext().getString(R.string.notification_action_lock);
        int cmd = 2;
        if (statusData.isCurrentLockStatus()) {
            actionText = BaseApplication.getAppContext().getString(R.string.notification_action_unlock);
            cmd = 1;
        }
        String locateText = BaseApplication.getAppContext().getString(R.string.notification_action_search);
        connectionTools.showConnectedNotification(context,
                BaseApplication.getAppContext().getString(R.string.status_connected),
                connectionTools.createAction(context, actionText, cmd),
                connectionTools.createAction(context, locateText, 3));
    }

    /**
     * Sets application status 1 only when the main process is running and the stored background
     * flag is false. Every other case gives 0.
     */
    private void logStartState(int startId) {
        boolean isMainProcessRunning = AppBgActiveUtils.isMainProcessRunning(BaseApplication.getAppContext());
        if (isMainProcessRunning) {
            boolean isBackground = BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getBool("app_is_background_status");
            statusData.setApplicationStatus(isBackground ? 0 : 1);
        } else {
            statusData.setApplicationStatus(0);
        }
        Logger.info(TAG, String.format("onStartCommand isMainProcessRunning:%s,isInteractive:%s,startId:%s,bleStatus:%s,versionName:%s", isMainProcessRunning, AppBgActiveUtils.getIsInteractive(BaseApplication.getAppContext()), startId, statusData.getBleStatus(), coreManager.getVersionName()), Disk.getSingleton());
    }

    /**
     * Leaves bleStatus untouched, so callers set it themselves. It needs keyHelper, so it must not
     * run before initService.
     */
    private void cleanUp() {
        handler.removeCallbacksAndMessages(null);
        keyHelper.stopReadRssi();
        // Sets RSSI to MAX_VALUE to mark it unknown. reportDisconnect turns that into reason 11,
        // and reportConnectDefeat still reports the failure.
        statusData.setRssi(Integer.MAX_VALUE);
        statusData.setCurrentVehicleIdleStatus(false);
        if (idleManager != null) {
            idleManager.resetAutoDisconnectManager();
        }
        if (verifyWrapper != null) {
            verifyWrapper.clear();
        }
        keyHelper.clear();
    }

    /**
     * Order matters here. Old status listeners are cleared before this instance's listener is
     * added, statusData starts at 0 with destroyed false, and platformImpl exists before any
     * verify call. The restart posted at the end runs onStartCommand 1.5 s later unless a real
     * start cancels it first.
     */
    private void initService() {
        needStart = true;
        statusData = BleStatusData.getSingleton();
        coreManager = BleCoreManager.getInstance();
        Logger.info(TAG, "onCreate", Disk.getSingleton());
        context = getService();
        connectionTools = new BleConnectionTools(getService());
        statusData.clearBleStatusChangedListener();
        coreManager.init(getService().getApplication());
        Disk.getSingleton().initFile(context);
        broadcastHelper = new BroadcastHelper(context);
        broadcastHelper.register();
        broadcastHelper.setControlListener(new ControlCallback());
        keyHelper = new BleKeyHelper(context);
        idleManager = new BleIdleStatusManager(context);
        TrackMessageManager.getSingleton().init(getService(), new TrackMessageDelegate());
        statusData.addBleStatusChangedListener(new BleStatusListener());
        statusData.setBleStatus(0);
        statusData.setLastStatus(0);
        statusData.setDestroyed(false);
        platformImpl = new PlatformCapableImpl(Disk.getSingleton());
        String uuid = CallaLiaDataStorePreferences.getInstance().getUserId();
        String key = IIDaasService.getInstance().getToken(uuid);
        // Initialises the utility manager with the gateway base URL, the user's token and a
        // non-production flag. The callback copies six header values from the network config into
        // each request's map.
        Logger.info(TAG, "init, result:" + FoglUtilManager.getInstance().init(BaseApplication.getAppContext(), GatewayUtils.getBaseUrl(BaseApplication.getAppContext()), key, !EnvUtils.isProduction(), new GetBasicHeadersCallback() {
            @Override
            public HashMap<String, String> getHeaders(String path, HashMap<String, String> headers) {
                HttpHeaders httpHeaders = BaseConfigManager.getInstance().getNetConfig().getHttpHeaders();
                headers.put("X-CHJ-Version", httpHeaders.getX_CHJ_APP_Version());
                headers.put("X-CHJ-Key", httpHeaders.getX_CHJ_KEY());
                headers.put("X-CHJ-Deviceid", httpHeaders.getX_CHJ_Deviceid());
                headers.put("Content-MD5", httpHeaders.getContent_MD5());
                headers.put("X-CHJ-Env", httpHeaders.getX_CHJ_Env());
                headers.put("X-CHJ-Sign", httpHeaders.getX_CHJ_Sign());
                return headers;
            }
        }), Disk.getSingleton());
        handler.postDelayed(restartRunnable, 1500L);
    }

    private void stopServiceForLogin() {
        Logger.info(TAG, "onStartCommand switch login return", Disk.getSingleton());
        // Uses the same API 26 split as the other stop paths: leave the foreground, or stop the
        // service on older versions.
        if (Build.VERSION.SDK_INT >= 26) {
            getService().stopForeground(true);
        } else {
            getService().stopSelf();
        }
    }

    private void stopIfNoPermission() {
        // Drops the pending delayed restart first, because an explicit start supersedes it. The
        // rest of onStartCommand still runs after this method returns.
        handler.removeCallbacks(restartRunnable);
        if (!PermissionUtils.hasBlePermissions(BaseApplication.getAppContext())) {
            Logger.warn(TAG, "stop self non permission", Disk.getSingleton());
            if (Build.VERSION.SDK_INT >= 26) {
                getService().stopForeground(true);
            } else {
                getService().stopSelf();
            }
        }
    }

    /**
     * 上报连接失败码
     *
     * @param defeatCode code
     */
    private void reportConnectDefeat(int defeatCode) {
        // Clears both counters, records the code, and marks a background connect error when the
        // app status is below 1.
        statusData.setBleUncommentTimes(0);
        statusData.setUnreceivedBleTimes(0);
        statusData.setCurrentDefeatCode(defeatCode);
        int lastDefeatCode = BlePreferencesHelper.getInstance(context).getLastDefeatCode(BleBusinessData.getSingleton().getVin());
        int tempRssi = Math.abs(statusData.getRssi());
        if (BleStatusData.getSingleton().getApplicationStatus() < 1) {
            TrackDataManager.getInstance().getTrackData().setBackgroundConnectError(true);
        }
        Logger.warn(TAG, String.format("report connect defeat %s %s %s", lastDefeatCode, defeatCode, tempRssi), Disk.getSingleton());
        // Reports only when the code differs from the stored one and |rssi| is below 85 or
        // unknown. For example, -70 gives 70 and reports, -90 is skipped, and MAX_VALUE stays
        // MAX_VALUE and reports. Code 1001 sends the link-failed event, and other codes send the
        // verify-failed event.
        if (lastDefeatCode != defeatCode && (tempRssi < 85 || tempRssi == Integer.MAX_VALUE)) {
            TrackMessageManager.getSingleton().safetySendBleFaults(TrackUtils.sendBleFault(defeatCode, BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getBleVersion(BleBusinessData.getSingleton().getVin())));
            if (1001 == defeatCode) {
                TrackMessageManager.getSingleton().safetySendTrackParams(com.velveria.oc.m01.ble.lib.tools.track.TrackUtils.sendBleVerifyLinkFailed(1));
            } else {
                TrackMessageManager.getSingleton().safetySendTrackParams(com.velveria.oc.m01.ble.lib.tools.track.TrackUtils.sendBleVerifyFailedCode(defeatCode));
            }
        }
    }

    @SuppressLint({"WrongConstant"})
    @RequiresApi(api = 16)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("BleKeyService onStartCommand() ");
        // Cancels the delayed restart and stops the service if BLE permissions are missing, before
        // any other work.
        stopIfNoPermission();
        // 初始化日志失败时沿用 flags 作为返回值
        int startResult = flags;
        try {
            Disk.getSingleton().initFile(context);
            logStartState(startId);
            // START_REDELIVER_INTENT becomes the result only once log init and the state log have
            // succeeded. An earlier exception keeps flags as the result.
            startResult = Service.START_REDELIVER_INTENT;
            // When already past scanning (status above 2 and not 10 or 17), it only re-asserts the
            // foreground. The verify wrapper and helpers are not rebuilt in the middle of a
            // connection.
            if (statusData.getBleStatus() > 2 && statusData.getBleStatus() != 10 && statusData.getBleStatus() != 17) {
                connectionTools.startForeground(context, needStart);
                needStart = false;
                return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
            }

            coreManager.parseIntent(intent);
            BleBusinessData.getSingleton().setBleDataHandler(new BleDataHandler());
            boolean adjustResult = coreManager.isLogin();
            boolean isCustomAdjust = BleBusinessData.getSingleton().isBleAdjust();
            // Neither logged in nor in custom adjust mode: the service leaves and reports
            // START_STICKY_COMPATIBILITY.
            if (!adjustResult && !isCustomAdjust) {
                stopServiceForLogin();
                return super.onStartCommand(intent, Service.START_STICKY_COMPATIBILITY, startId);
            }
            if (isCustomAdjust) {
                Logger.info(TAG, "onStartCommand custom adjust", Disk.getSingleton());
            }
            connectionTools.startForeground(context, needStart);
            needStart = false;
            BleCoreManager.syncVin(BleBusinessData.getSingleton().getVin());
            // Creates a new wrapper and attaches platformWrapper before init, so init and later
            // verify calls can reach the platform callbacks.
            verifyWrapper = new BleVerifyWrapper();
            verifyWrapper.setPlatformCapable(platformWrapper);
            verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getAppContext()).getBleVersion(BleBusinessData.getSingleton().getVin()));
            keyHelper.initBle(getService().getApplication(), coreManager.getBleConfig());
            HelperListener bleHelperListener = new HelperListener();
            keyHelper.setBleHelperListener(bleHelperListener);
            IdleCallback idleCallback = new IdleCallback();
            idleManager.setOnIdleStatusChangedCallback(idleCallback);
            broadcastHelper.sendStatusMessage(0, "success");
            // A device carried in the intent skips scanning. Any running scan is stopped and the
            // device goes straight to onScanSuccess.
            if (BtUtils.isBluetoothEnable(BaseApplication.getAppContext()) && !statusData.isCurrentIdleStatus()) {
                BleDevice device = BleCoreManager.getInstance().getBleDevice(intent);
                if (device == null) {
                    rescan();
                } else {
                    BleEventLog.logScanSuccess(BleBusinessData.getSingleton().getVin(), device.getRssi(), BleStatusData.getSingleton().getApplicationStatus() > 0, Disk.getSingleton());
                    keyHelper.stopScan();
                    TrackDataManager.getInstance().recordScanFromIntent(BleBusinessData.getSingleton().getVin());
                    bleHelperListener.onScanSuccess(device);
                }
            } else {
                if (!BtUtils.isBluetoothEnable(BaseApplication.getAppContext())) {
                    statusData.setBleStatus(17);
                } else {
                    Logger.info(TAG, "is idle status return", Disk.getSingleton());
                }
            }
            // Only the logged-in path notifies the core manager. A custom-adjust-only start skips
            // this call.
            if (adjustResult) {
                coreManager.onServiceStarted();
            }
            Logger.log("BleKeyService onStartCommand end");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("BleKeyService exception message = " + e.getMessage());
        }
        return super.onStartCommand(intent, startResult, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log("BleKeyService onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        Logger.log("BleKeyService onCreate()");
        initService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("BleKeyService onDestroy() start");
        // Marks the service destroyed before resetting, so a rescan that runs later returns before
        // scanning.
        statusData.setDestroyed(true);
        statusData.setBleStatus(0);
        cleanUp();
        getService().stopForeground(true);
        connectionTools.release();
        handler.removeCallbacksAndMessages(null);
        if (context == null) return;
        String vin = BleBusinessData.getSingleton().getVin();
        // Uses an empty string for the open check when the VIN is missing, but the vendor still
        // receives the VIN as read.
        if (TextUtils.isEmpty(vin)) {
            vin = "";
        }
        if (!BlePreferencesHelper.getInstance(context).isBleOpen(vin)) {
            VendorBase vendorBase = VendorProvider.getVendor();
            if (vendorBase != null) {
                vendorBase.onBleServiceDestroy(context, BleBusinessData.getSingleton().getVin());
            }
        }
        if (broadcastHelper != null) {
            broadcastHelper.unregister();
        }
        TrackMessageManager.getSingleton().recycle();

        ActivityManager manager = (ActivityManager) getService().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Converts bytes to MiB by dividing by 1024 × 1024, so 268435456 bytes logs as 256.0.
            float maxFloat = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
            float toFloat = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
            float freeFloat = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));
            Logger.info(TAG, String.format("destroy %s %s %s", maxFloat, toFloat, freeFloat), Disk.getSingleton());
        }
        statusData.clearBleStatusChangedListener();
        Logger.log("BleKeyService onDestroy() end");
        // Kills its own process and exits the VM, so nothing is expected to run after onDestroy.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("BleKeyService  onBind");
        return new ParkingBinder();
    }

    /**
     * Before any method is dispatched, the caller's package is checked. Only the first package
     * registered for the calling UID is used, and "unknown" when the UID has none.
     */
    public final class ParkingBinder extends IParkingStatusService.Stub {
        private static final String TAG = "ParkingStatusBinder";

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int callerUid = Binder.getCallingUid();
            PackageManager pm = getService().getPackageManager();
            String[] packages = pm.getPackagesForUid(callerUid);
            String packageName = "unknown";
            if (packages != null && packages.length > 0) {
                packageName = packages[0];
            }
            boolean isAllow = CallerVerifier.isAllowedCaller(packageName);
            if (!isAllow) {
                // Returning false here means the transaction is never dispatched to the methods
                // below.
                return false;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public byte[] unwrapBusinessData(boolean need, byte[] data) throws RemoteException {
            // Both wrap and unwrap delegate to the verify wrapper created in onStartCommand, using
            // the same session state as the BLE link.
            return verifyWrapper.unwrapBusinessData(need, data);
        }

        @Override
        public byte[] wrapBusinessData(boolean need, byte payloadType, byte[] data) throws RemoteException {
            return verifyWrapper.wrapBusinessData(need, payloadType, data);
        }

        @Override
        public void sendBleData(String data, int type) throws RemoteException {
            Logger.info(TAG, "sendBleData " + type, Disk.getSingleton());
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // Sends only while verified, and decodes the hex string to bytes first.
            if (13 != statusData.getBleStatus()) {
                Logger.warn(TAG, "sendBleData() unConnected", Disk.getSingleton());
                return;
            }
            byte[] sendData = HexUtil.hexStringToBytes(data);
            if (keyHelper == null || sendData == null) {
                return;
            }
            // Type 1 clears queued writes so that its data goes out next. Other types are appended
            // behind pending writes.
            if (1 == type) {
                keyHelper.clearWriteQueue();
                keyHelper.startWrite(sendData);
            } else {
                keyHelper.startWrite(sendData);
            }
        }

        private ParkingBinder() {}
    }
}
