/*
 * Runs the BLE key side of an Android service: it scans for the vehicle, connects, prepares GATT
 * characteristics and notifications, then hands incoming data and the verification handshake to a
 * BleVerifyWrapper, and reflects its progress in the shared BleStatusData status number, in
 * notifications and in broadcasts. onCreate2 must come first, since initService builds the
 * helpers, registers ServiceControlListener on the broadcast receivers and posts an intent-less
 * start 1500 ms later; onStartCommand2 then creates the verify wrapper and installs
 * BleHelperCallback and IdleStatusCallback. BleHelperCallback walks the connection chain and on
 * failed steps releases resources and rescans, while platformWrapper gives the wrapper logging,
 * RSA, cached keys, outgoing writes and vehicle status handling. Status changes come back through
 * BleStatusChangedListener, and onDestroy2 ends by killing the process.
 */
package com.velveria.oc.m01.ble;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.StringUtils2;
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
import com.velveria.oc.m01.ble.lib.java.utils.RSAEncrypt;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.lib.model.BleSecretKey;
import com.velveria.oc.m01.ble.lib.tools.StandardSizeHelper;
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
import com.velveria.oc.m01.ble.lib.tools.verify.v3.VerifyUtilsV3;
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils;
import com.velveria.oc.m01.ble.lib.utils.BtUtils;
import com.velveria.oc.m01.ble.lib.utils.TrackUtils;
import com.velveria.oc.m01.ble.tools.BleConnectListener;
import com.velveria.oc.m01.ble.tools.BleDataHandlerImpl;
import com.velveria.oc.m01.ble.tools.BleHandleDataHelper;
import com.velveria.oc.m01.ble.tools.BroadcastHelper;
import com.velveria.oc.m01.ble.tools.NotificationHelper;
import com.velveria.oc.m01.ble.tools.track.ActionAnalysisHelper;
import com.velveria.oc.m01.ble.tools.track.TrackMessageSender;
import com.velveria.oc.m01.common.permissions.BluetoothPermissions;
import com.velveria.oc.m01.vendor.base.VendorOperations;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.encrypt.algorithm.Base64Utils;

import androidx.annotation.NonNull;

import app.blelog.BleLogger;

import kotlin.Unit;

import logging3.AppLogger;

import vendor2.VendorFactory;

/**
 * Lifecycle work sits in onCreate2, onStartCommand2, onBind, onUnbind2 and onDestroy2, each taking
 * the arguments of the matching Service callback, while the inner classes reach the controller's
 * fields directly or through the static bridges and accessors at the end. Nothing but the service
 * reference is set up until onCreate2 runs.
 */
public class BleKeyServiceController {
    private static final String TAG = "BleKeySimpleService";
    /**
     * Passed to showBleStatusNotification by onStartCommand2 and cleared right after, so only the
     * first start after initService passes true; initService sets it back to true.
     */
    private boolean isFirstStart = true;
    /**
     * Set to the service itself in initService; onDestroy2 tests it for null before its preference
     * and vendor steps.
     */
    private Context context;
    private final BleKeyService service;
    private NotificationHelper notificationHelper;
    private BleHandleDataHelper bleToolsHelper;
    /**
     * Created once in initService and kept for the controller's life; releaseResources clears its
     * connection state but never replaces the object, so most callers use it without a null check.
     */
    private BleKeyHelper bleKeyHelper;
    private BroadcastHelper broadcastHelper;
    private BleIdleStatusManager idleStatusManager;
    /**
     * The BleStatusData singleton, assigned in initService; the inner classes mix this field with
     * direct BleStatusData.getSingleton() calls, which reach the same object once initService has
     * run.
     */
    private BleStatusData statusData;
    /**
     * Replaced by a new wrapper on every onStartCommand2 that gets past its early returns and null
     * until the first such call. The idle and control paths check it for null; the binder methods
     * need it to be set, and the helper callbacks find it set because onStartCommand2 installs
     * them after creating it.
     */
    private BleVerifyWrapper verifyWrapper;
    /**
     * Last scan failure code that was reported; onScanFailed sends a tracking event only when a
     * new code differs from this one, so a run of identical failures is reported once. Starts at 0
     * and is written nowhere else.
     */
    private int scanErrorCode;
    /**
     * Main-looper handler for the controller's delayed steps: the start runnable, the 50 ms verify
     * request, the 500 ms rescans and the 2000 ms idle disconnect. releaseResources clears all its
     * callbacks, so any release cancels work already queued, and callers that want a rescan after
     * a release post it afterwards.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stores only the owning service; onCreate2 must run before any other method, since the
     * helpers and statusData stay null until initService.
     */
    BleKeyServiceController(BleKeyService service) {
        this.service = service;
    }

    /**
     * Binder handed out by onBind, a new instance on each call; it lets a bound client write raw
     * bytes over the BLE link and wrap or unwrap business payloads with the current verify
     * wrapper.
     */
    public final class ParkingStatusBinder extends ParkingStatusInterface.ParkingStatusStub {
        private static final String TAG = "ParkingStatusBinder";

        private ParkingStatusBinder() {
        }

        /**
         * Writes nothing unless the vin argument is non-empty, the shared status is 13 (the value
         * syncVerifyStatus sets once verification succeeds) and the argument decodes as hex into a
         * non-null byte array. opCode 1 empties the helper's pending write queue before writing,
         * dropping packets still waiting; any other opCode just adds the new data.
         */
        @Override
        public void sendBleData(String vin, int opCode) throws RemoteException {
            AppLogger.infoConfigured(TAG, "sendBleData " + opCode, Disk.getSingleton());

            if (TextUtils.isEmpty(vin)) {
                return;
            }

            if (13 != statusData.getBleStatus()) {
                AppLogger.verboseConfigured(TAG, "sendBleData() unConnected", Disk.getSingleton());
                return;
            }

            // The string passed as vin is what gets sent: it is decoded from hex, not looked up as
            // a vehicle id.
            byte[] data = HexUtil.hexStringToBytes(vin);

            if (bleKeyHelper != null && null != data) {
                if (1 == opCode) {
                    bleKeyHelper.clearWriteQueue();
                    bleKeyHelper.startWrite(data);
                } else {
                    bleKeyHelper.startWrite(data);
                }
            }
        }

        /**
         * Passes straight through to the current verify wrapper, so it needs onStartCommand2 to
         * have created one; a later start command swaps in a new wrapper that answers from then
         * on.
         */
        @Override
        public byte[] unwrapBusinessData(boolean encrypt, byte[] data) throws RemoteException {
            return verifyWrapper.unwrapBusinessData(encrypt, data);
        }

        /**
         * Same pass-through as unwrapBusinessData; cmdId reaches the wrapper unchanged, as
         * buildControlPayload and getHeartbeatRequest do with their own command ids.
         */
        @Override
        public byte[] wrapBusinessData(boolean encrypt, byte cmdId, byte[] inputData) throws RemoteException {
            return verifyWrapper.wrapBusinessData(encrypt, cmdId, inputData);
        }
    }

    /**
     * Cancels the pending intent-less start first, so a start command arriving within the 1500 ms
     * after initService does not leave a second start queued. Without Bluetooth permissions it
     * drops the foreground state on Android O and later and calls stopSelf below O; it returns
     * nothing, so onStartCommand2 carries on with its own checks afterwards.
     */
    private void stopServiceIfNoPermission() {
        handler.removeCallbacks(startRunnable);
        if (!BluetoothPermissions.hasPermissions(BaseApplication.getInstance())) {
            AppLogger.verboseConfigured(TAG, "stop self non permission", Disk.getSingleton());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } else {
                service.stopSelf();
            }
        }
    }

    /**
     * Synchronized on the controller so rescan requests from callbacks and delayed posts run one
     * at a time. In idle state it returns before touching the status, leaving it as the idle path
     * set it; otherwise status 2 is written even when the controller is destroyed, and only a live
     * controller starts scanning.
     */
    private synchronized void rescan() {
        AppLogger.infoConfigured(TAG, String.format("rescan isIdle = %s,bleStatus = %s,isGpsOpen = %s",
                statusData.isCurrentIdleStatus(), statusData.getBleStatus(), statusData.isGpsOpen()), Disk.getSingleton());
        if (statusData.isCurrentIdleStatus()) {
            return;
        }

        statusData.setBleStatus(2);

        if (statusData.isDestroyed()) {
            return;
        }

        boolean serviceScanAbleSupport = BleBusinessData.getSingleton().isServiceScanAbleSupport();
        // startScan receives the inverse of isServiceScanAbleSupport.
        bleKeyHelper.startScan(!serviceScanAbleSupport);
    }

    /**
     * Application status becomes 1 only when the main process runs and the stored background flag
     * is false; for example a running main process with app_is_background_status true gives 0, and
     * no main process gives 0 without reading the flag. reportDisconnectReason treats values above
     * 0 as foreground and reportConnectDefeat treats values below 1 as background; startId only
     * feeds the log line.
     */
    private void refreshAppStatus(int startId) {
        final boolean isMainProcessRunning = AppBgActiveUtils.isMainProcessRunning(BaseApplication.getInstance());
        if (isMainProcessRunning) {
            boolean isBackGround = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool("app_is_background_status");
            statusData.setApplicationStatus(isBackGround ? 0 : 1);
        } else {
            statusData.setApplicationStatus(0x00);
        }
        AppLogger.infoConfigured(TAG, String.format("onStartCommand isMainProcessRunning:%s,isInteractive:%s,startId:%s,bleStatus:%s,versionName:%s",
                isMainProcessRunning, AppBgActiveUtils.getIsInteractive(BaseApplication.getInstance()), startId, statusData.getBleStatus(), bleToolsHelper.getAppVersionName()), Disk.getSingleton());
    }

    /**
     * initService clears the singleton's listeners before adding this one, so a controller created
     * again does not keep an older controller's listener on the shared BleStatusData.
     */
    public class BleStatusChangedListener extends AbsBleStatusChangedListener {
        private BleStatusChangedListener() {
        }

        @Override
        public String getSimpleName() {
            return "BleKeyService.MyIBleStatusChangedListener";
        }

        /**
         * Order matters: notifyStatus compares the new status with lastStatus and the vendor sync
         * receives the previous value, so setLastStatus has to run last. The vendor call is
         * wrapped so a thrown exception cannot skip the cancel and the lastStatus update; any
         * status other than 13 cancels notification 4, the id vehicleStatusCallback cancels when
         * the AP control mode is neither 3 nor 4.
         */
        @Override
        public void onBleStatusChanged(int status) {
            notifyStatus(status, false);
            try {
                bleToolsHelper.syncVendorConnectStates(BleBusinessData.getSingleton().getVin(), status,
                        BleKeyServiceController.this.statusData.getLastStatus());
            } catch (Exception e) {
                AppLogger.errorConfigured(TAG, "vendor error " + e, Disk.getSingleton());
            }
            if (status != 13) {
                notificationHelper.cancelNotification(4);
            }
            BleKeyServiceController.this.statusData.setLastStatus(status);
        }

        /**
         * Writes back_auto_disconnect_status "1" for the current vin whether the flag is true or
         * false; only true moves status to 14, which handleIdleRelease later turns into 6 and a
         * fresh verify request.
         */
        @Override
        public void onVehicleIdleStatusChanged(boolean isVehicleIdle) {
            AppLogger.infoConfigured(TAG, "vehicle idle status changed modify connect status, isVehicleIdle:" + isVehicleIdle, Disk.getSingleton());
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "1");
            if (isVehicleIdle) {
                BleStatusData.getSingleton().setBleStatus(14);
            }
        }
    }

    /**
     * Statuses 2 and 14 share the disconnected text, with a scan-error variant chosen by
     * isCurrentScanError; 3 shows connecting and cancels notification 2; 10 shows disconnected; 13
     * shows the connected notification with actions, cancels 2 and clears the scan failure
     * counter; 17 shows the Bluetooth-closed text. Any other status, such as 0 or 6, leaves the
     * current notification as it is.
     */
    private void showStatusNotification(int status) {
        if (status == 2 || status == 14) {
            if (BleStatusData.getSingleton().isCurrentScanError()) {
                notificationHelper.showActionNotification(context, BaseApplication.getInstance().getString(R.string.status_disconnect_scan_error));
            } else {
                notificationHelper.showActionNotification(context, BaseApplication.getInstance().getString(R.string.status_disconnect));
            }
        } else if (status == 3) {
            notificationHelper.showActionNotification(context, BaseApplication.getInstance().getString(R.string.status_connecting));
            notificationHelper.cancelNotification(2);
        } else if (status == 10) {
            notificationHelper.showActionNotification(context, BaseApplication.getInstance().getString(R.string.status_disconnect));
        } else if (status == 13) {
            showConnectedNotification();
            notificationHelper.cancelNotification(2);
            resetScanState();
        } else if (status == 17) {
            notificationHelper.showActionNotification(context, BaseApplication.getInstance().getString(R.string.status_bluetooth_closed));
        }
    }

    /**
     * With Bluetooth off the Bluetooth-closed text wins over any status; otherwise the
     * notification changes only when status differs from lastStatus. The broadcast goes out in
     * every case, so callers passing forceSend true (handleIdleRelease, onConnectResult, onReady)
     * resend the current status to receivers even when the notification stays put because status
     * equals lastStatus.
     */
    private void notifyStatus(int status, boolean forceSend) {
        if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
            notificationHelper.showActionNotification(context, BaseApplication.getInstance().getString(R.string.status_bluetooth_closed));
        } else if (statusData.getLastStatus() != status) {
            showStatusNotification(status);
        }
        broadcastHelper.sendServiceStatus(status, forceSend);
    }

    /**
     * Runs onStartCommand2 with a null intent, flags 1 and startId 0; posted by initService after
     * 1500 ms and by onErrorCode when no helper listener is installed, and removed by
     * stopServiceIfNoPermission.
     */
    private final Runnable startRunnable = () -> startCommandWithoutIntent();

    /**
     * Installed on bleKeyHelper by onStartCommand2 and drives the connection chain: onScanSuccess
     * connects and sets status 3, onConnectSuccess sets 6 and initialises the GATT services,
     * onServiceInitFinish starts notifications, and onStartNotifySuccess starts RSSI reads and
     * requests verification 50 ms later. Most failure callbacks release resources and rescan;
     * onConnectFailed and onStartNotifyFailed ignore late failures once status is 13.
     */
    public class BleHelperCallback implements IBleHelperListener {
        private BleHelperCallback() {
        }

        /**
         * reportDisconnectReason runs before status moves to 10 because it reads the status and
         * RSSI as they were while the link was up. The preference writes set this vin's
         * is_first_connect to "2" and is_receive_wakeup_background to "0"; releaseBle then clears
         * pending handler work and writes RSSI as unread, and triggerRescan sets status 2 and
         * scans unless idle.
         */
        @Override
        public void onDisconnect(BleKeyException exception) {
            AppLogger.debugConfigured(TAG, String.format("disconnect %s", exception.toString()), Disk.getSingleton());
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "is_first_connect", "2");
            reportDisconnectReason();
            statusData.setBleStatus(10);
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "is_receive_wakeup_background", "0");
            releaseBle(BleKeyServiceController.this);
            triggerRescan(BleKeyServiceController.this);
        }

        /**
         * The first matching branch picks the reason: idle gives 0, status 13 with RSSI below -85
         * gives 1, RSSI Integer.MAX_VALUE (the value releaseResources writes) gives 11, a status
         * other than 13 gives 12, and status 13 gives 13. Examples: status 13 at -90 gives 1,
         * status 13 at -60 gives 13, status 6 at -70 gives 12. Foreground state, RSSI and, when
         * known, the vehicle's control and summon fields are stored on the track status first.
         */
        private void reportDisconnectReason() {
            if (BleStatusData.getSingleton().getApplicationStatus() > 0) {
                ActionAnalysisHelper.getInstance().getTrackStatus().setForegroundDisconnectFlag(true);
            }
            ActionAnalysisHelper.getInstance().getTrackStatus().setDisconnectRssi(BleStatusData.getSingleton().getRssi());
            VehicleStatus vehicleStatus = BleStatusData.getSingleton().getCarStatus();
            if (vehicleStatus != null) {
                ActionAnalysisHelper.getInstance().getTrackStatus().setAPCtrlMode(vehicleStatus.getAPCtrlMode());
                ActionAnalysisHelper.getInstance().getTrackStatus().setDisconnectSummonState(vehicleStatus.getPhoneSummonState());
            }
            if (BleStatusData.getSingleton().isCurrentIdleStatus()) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(0));
            } else if (BleStatusData.getSingleton().getBleStatus() == 13 && BleStatusData.getSingleton().getRssi() < -85) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(1));
            } else if (BleStatusData.getSingleton().getRssi() == Integer.MAX_VALUE) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(11));
            } else if (BleStatusData.getSingleton().getBleStatus() != 13 && BleStatusData.getSingleton().getRssi() != Integer.MAX_VALUE) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(12));
            } else if (BleStatusData.getSingleton().getBleStatus() == 13) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(13));
            } else {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendDisconnectReason(-1));
            }
        }

        /**
         * Incoming notifications go to the verify wrapper as they arrive; this callback is
         * installed only after onStartCommand2 has created the wrapper, so the field is set
         * whenever this runs.
         */
        @Override
        public void onCharacteristicChanged(byte[] data) {
            verifyWrapper.onReceiveData(data);
        }

        /**
         * A notify failure after status 13 is logged and ignored so it cannot tear down a verified
         * link; otherwise failure code 2 is recorded, the same code sendBroadcast records when its
         * GATT server cannot start.
         */
        @Override
        public void onStartNotifyFailed(BleKeyException exception) {
            if (statusData.getBleStatus() == 13) {
                AppLogger.verboseConfigured(TAG, "notifyFailed while verified ", Disk.getSingleton());
                return;
            }
            ActionAnalysisHelper.getInstance().onConnectFailure(2);
            AppLogger.verboseConfigured(TAG, String.format("startNotifyFailed %s", exception.toString()), Disk.getSingleton());
            releaseBle(BleKeyServiceController.this);
            triggerRescan(BleKeyServiceController.this);
        }

        /**
         * RSSI polling fills statusData's RSSI, which the disconnect and defeat reports read
         * later. The verify request is posted 50 ms later on the controller handler, so a release
         * in that window cancels it.
         */
        @Override
        public void onStartNotifySuccess() {
            bleKeyHelper.startReadRssi(new RssiReadCallback());
            BleHandleDataHelper.initKeys(BleBusinessData.getSingleton().getVin());

            handler.postDelayed(() -> requestVerify(), 50);
        }

        /**
         * Write failures are not acted on here.
         */
        @Override
        public void onWriteFailed(BleKeyException exception) {
        }

        @Override
        public void onWriteSuccess(int currentWritePackNum, int totalPackNum, byte[] lastWritePackData) {
            AppLogger.info(TAG, "onWriteSuccess()");
        }

        @Override
        public void onStartConnect() {
        }

        /**
         * Type 1 stores the current time under this vin's broadcast-connect upper-limit key. The
         * tracking event is one-shot: the ble_has_support_scan_un_connect flag suppresses repeats
         * until onScanSuccess sets it false, after which the next such event reports again.
         */
        @Override
        public void onScanUnConnectDevice(int type, int status) {
            if (type == 1) {
                BlePreferencesHelper.getInstance(getContext(BleKeyServiceController.this))
                        .setLong(DigitalCacheKey.KEY_BLE_BROADCAST_CONNECT_UPPER_LIMIT_TIME(BleBusinessData.getSingleton().getVin()), System.currentTimeMillis());
            }

            if (BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool("ble_has_support_scan_un_connect")) {
                return;
            }

            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanResult(1));
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool("ble_has_support_scan_un_connect", true);
        }

        /**
         * Notifications start only when the helper reports a successful GATT init; otherwise the
         * attempt is dropped and scanning restarts.
         */
        @Override
        public void onServiceInitFinish() {
            if (bleKeyHelper.isInitGattSuccess()) {
                AppLogger.debugConfigured(TAG, "startNotify", Disk.getSingleton());
                bleKeyHelper.startBleNotifyService();
            } else {
                releaseBle(BleKeyServiceController.this);
                triggerRescan(BleKeyServiceController.this);
            }
        }

        /**
         * Resends the data sendBroadcast stored in BleStatusData on its previous call, so it
         * relies on an earlier sendBroadcast having set it.
         */
        @Override
        public void onStartBroadFailed(BleKeyException exception) {
            platformWrapper.sendBroadcast(BleStatusData.getSingleton().getBroadcastData());
        }

        @Override
        public void onStartBroadSuccess() {
            AppLogger.info(TAG, "onStartBroadSuccess()");
        }

        /**
         * Stores the code on the shared track status without further action.
         */
        @Override
        public void onDisconnectCodeReport(int code) {
            ActionAnalysisHelper.getInstance().getTrackStatus().setDisconnectCode(code);
        }

        /**
         * Notification 3 is cancelled on every call, the same id resetScanState cancels. The
         * status 6 guard makes a repeated success callback skip a second GATT init.
         */
        @Override
        public void onConnectSuccess() {
            notificationHelper.cancelNotification(3);
            if (statusData.getBleStatus() == 6) {
                AppLogger.infoConfigured(TAG, "on connect success repeat.", Disk.getSingleton());
                return;
            }

            statusData.setBleStatus(6);
            bleKeyHelper.initGattServiceAndCharacteristics();
        }

        /**
         * The wrapper is re-initialised with this vin's stored BLE version, cast to a byte, before
         * each request; handleIdleRelease repeats these same three steps when it leaves status 14.
         */
        private void requestVerify() {
            ActionAnalysisHelper.getInstance().getTrackStatus().setAuthRequestTime(System.currentTimeMillis());
            verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()));
            verifyWrapper.requestVerify();
        }

        /**
         * Delegates to reportConnectDefeat through the static bridge.
         */
        @Override
        public void connectDefeatReport(int code) {
            reportDefeat(BleKeyServiceController.this, code);
        }

        /**
         * Same late-failure guard as onStartNotifyFailed; failure code 1 marks a connect failure,
         * against the notify failure's 2.
         */
        @Override
        public void onConnectFailed(BleKeyException exception) {
            if (statusData.getBleStatus() == 13) {
                AppLogger.verboseConfigured(TAG, "connectFailed while verified ", Disk.getSingleton());
                return;
            }
            ActionAnalysisHelper.getInstance().onConnectFailure(1);
            releaseBle(BleKeyServiceController.this);
            triggerRescan(BleKeyServiceController.this);
        }

        /**
         * The scan failure counter is reset even for results that are then ignored. Status 3 or
         * above means an attempt is already under way or finished, so later hits are dropped;
         * onStartCommand2 also calls this directly with a device parsed from its intent. A false
         * return from connect releases and rescans at once. The method locks this callback object,
         * not the controller that rescan locks.
         */
        @Override
        public synchronized void onScanSuccess(BleDevice device) {
            triggerResetScan(BleKeyServiceController.this);
            if (statusData.getBleStatus() >= 3) {
                return;
            }

            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanResult(0));
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool("ble_has_support_scan_un_connect", false);

            bleKeyHelper.setBleDevice(device);
            statusData.setBleStatus(3);
            ActionAnalysisHelper.getInstance().onScanSuccess();
            if (!bleKeyHelper.connect()) {
                releaseBle(BleKeyServiceController.this);
                triggerRescan(BleKeyServiceController.this);
            }
        }

        /**
         * Only statuses up to 2, 10 and 17 are handled; for example status 6 returns here while
         * status 10 counts the failure. The retry is posted 500 ms later on the controller
         * handler, so a release in that time cancels it, and scanCannotRegisterTimes grows until
         * resetScanState sets it back to 0.
         */
        @Override
        public void onScanFailed(BleKeyException e) {
            if (statusData.getBleStatus() > 2 && statusData.getBleStatus() != 10 && statusData.getBleStatus() != 17) {
                AppLogger.info(TAG, "scanFailed status logic return");
                return;
            }

            if (getScanErrorCode(BleKeyServiceController.this) != e.getCode()) {
                setScanErrorCode(BleKeyServiceController.this, e.getCode());
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanFailedNew(e.getCode()));
            }

            statusData.setScanCannotRegisterTimes(statusData.getScanCannotRegisterTimes() + 1);
            AppLogger.verboseConfigured(TAG, String.format("scanFailed times:%s", statusData.getScanCannotRegisterTimes()), Disk.getSingleton());
            handler.postDelayed(() -> triggerRescan(BleKeyServiceController.this), 500);
        }
    }

    /**
     * Installed on the idle manager by onStartCommand2; idle entry disconnects after a delay and
     * idle release resumes scanning or verification depending on the status.
     */
    public class IdleStatusCallback implements BleIdleStatusManager.OnIdleStatusChangedCallback {
        private IdleStatusCallback() {
        }

        @Override
        public void onIdleStatusChanged(boolean idleStatus) {
            AppLogger.infoConfigured(TAG, "on idle status changed, isIdle:" + idleStatus, Disk.getSingleton());
            if (idleStatus) {
                handleIdleEntered(0);
            } else {
                handleIdleRelease();
            }
        }

        /**
         * Only reason 0 does anything, and the only caller passes 0. The idle flag is set at once
         * so rescan refuses to scan from then on, and the disconnect follows 2000 ms later on the
         * controller handler; a release in between cancels it.
         */
        private void handleIdleEntered(int reason) {
            if (reason == 0) {
                statusData.setCurrentIdleStatus(true);
                BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "1");
                handler.postDelayed(this::activeDisconnect, 2000);
            }
        }

        /**
         * Status 2 is written before the release and no rescan follows; the idle flag set in
         * handleIdleEntered keeps later rescans from scanning until handleIdleRelease clears it.
         */
        private void activeDisconnect() {
            String carName = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVehicleName(BleBusinessData.getSingleton().getVin());
            notificationHelper.showPromptNotification(getContext(BleKeyServiceController.this), carName);

            statusData.setBleStatus(2);
            releaseBle(BleKeyServiceController.this);
            AppLogger.verboseConfigured(TAG, "active disconnect", Disk.getSingleton());
        }

        /**
         * The idle flag is cleared first so the rescan below is not refused. Bluetooth on with
         * status at most 2 or equal to 10 rescans; status 13 resets the heartbeat timer with true;
         * status 14 returns to 6 and requests verification again; anything else is only logged,
         * for example status 2 with Bluetooth off. The final forced notify resends the resulting
         * status to broadcast receivers.
         */
        private void handleIdleRelease() {
            statusData.setCurrentIdleStatus(false);
            ActionAnalysisHelper.getInstance().getTrackStatus().setOpenAppTime(System.currentTimeMillis());
            boolean isDisconnect = statusData.getBleStatus() <= 2 || statusData.getBleStatus() == 10;
            AppLogger.infoConfigured(TAG, String.format("on idle status release,bleStatus:%s isDisconnect:%S", statusData.getBleStatus(), isDisconnect), Disk.getSingleton());
            if (BtUtils.isBluetoothEnable(BaseApplication.getInstance()) && isDisconnect) {
                AppLogger.infoConfigured(TAG, "idle release rescan", Disk.getSingleton());
                triggerRescan(BleKeyServiceController.this);
            } else if (13 == statusData.getBleStatus()) {
                if (verifyWrapper != null) {
                    verifyWrapper.resetHeartbeatTimer(true);
                }
            } else if (14 == statusData.getBleStatus()) {
                statusData.setBleStatus(6);
                ActionAnalysisHelper.getInstance().getTrackStatus().setAuthRequestTime(System.currentTimeMillis());
                verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()));
                verifyWrapper.requestVerify();
            } else {
                AppLogger.infoConfigured(TAG, String.format("idle release defeat btStatus:%s bleStatus:%s", BtUtils.isBluetoothEnable(BaseApplication.getInstance()), statusData.getBleStatus()), Disk.getSingleton());
            }
            notifyStatus(statusData.getBleStatus(), true);
        }

        /**
         * With vehicle idle logic on, the heartbeat timer is reset with false; scanning stops only
         * when a vendor instance exists and reports isBleSupported.
         */
        @Override
        public void onNeedRelease() {
            if (verifyWrapper != null && BleBusinessData.getSingleton().isVehicleIdleLogic()) {
                verifyWrapper.resetHeartbeatTimer(false);
            }
            if (isBackgroundRelease()) {
                if (bleKeyHelper != null) {
                    bleKeyHelper.stopScan();
                } else {
                    AppLogger.infoConfigured(TAG, "onNeedRelease() mBleKeyHelper is null ", Disk.getSingleton());
                }
            }
        }

        /**
         * False without a vendor instance; otherwise the vendor's isBleSupported answer.
         */
        private boolean isBackgroundRelease() {
            if (VendorFactory.getInstance() == null) {
                AppLogger.infoConfigured(TAG, String.format("isBackgroundRelease:%s", false), Disk.getSingleton());
                return false;
            }
            boolean isBackgroundRelease = VendorFactory.getInstance().isBleSupported();
            AppLogger.infoConfigured(TAG, String.format("isBackgroundRelease:%s", isBackgroundRelease), Disk.getSingleton());
            return isBackgroundRelease;
        }
    }

    /**
     * Set on broadcastHelper in initService, so its events can arrive before onStartCommand2 has
     * created the verify wrapper or installed the helper callbacks, and several methods here check
     * verifyWrapper or the helper listener first.
     */
    public class ServiceControlListener implements BleConnectListener {

        /**
         * Clears idle state and the connect timeout count and sets status 2 before rescanning, so
         * rescan does not return early for idle.
         */
        @Override
        public void onScanStart() {
            statusData.setCurrentIdleStatus(false);
            statusData.setConnectTimeoutTimes(0);
            statusData.setBleStatus(2);
            triggerResetScan(BleKeyServiceController.this);
            triggerRescan(BleKeyServiceController.this);
        }

        /**
         * The helper's device is removed from the manager's connected and connecting lists before
         * the release, then status becomes 17, the value sendBroadcast also sets when Bluetooth is
         * off and that showStatusNotification maps to the Bluetooth-closed text.
         */
        @Override
        public void onScanStop() {
            BleBluetooth bleBluetooth = BleManager.getInstance().getBleBluetooth(bleKeyHelper.getBleDevice());
            MultipleBluetoothController multipleBluetoothController = BleManager.getInstance().getMultipleBluetoothController();
            if (multipleBluetoothController != null) {
                multipleBluetoothController.removeBleBluetooth(bleBluetooth);
                multipleBluetoothController.removeConnectingBle(bleBluetooth);
            }
            releaseBle(BleKeyServiceController.this);
            statusData.setBleStatus(17);
        }

        /**
         * The error code is stored as the application status, so reports testing for a value above
         * 0 read it too, for example 1 counts as foreground; 0 also clears the foreground
         * disconnect flag. When the helper has no listener, the start runnable is posted so
         * onStartCommand2 installs the callbacks.
         */
        @Override
        public void onErrorCode(int errorCode) {
            statusData.setApplicationStatus(errorCode);
            if (errorCode == 0) {
                ActionAnalysisHelper.getInstance().getTrackStatus().setForegroundDisconnectFlag(false);
            }
            if (bleKeyHelper.getBleHelperListener() == null) {
                AppLogger.debugConfigured(TAG, "listener is null, execute command, mHandler == null " + (handler == null), Disk.getSingleton());
                handler.post(getStartRunnable(BleKeyServiceController.this));
            }
        }

        /**
         * Built once per listener with leaveParkingLockTick as its task; startLoopTimer stops it
         * 1100 ms after each start.
         */
        final LoopUtil loopUtil = new LoopUtil(500, this::leaveParkingLockTick);

        /**
         * A handler of its own, so releaseResources clearing the controller handler does not
         * cancel the scheduled loop stop.
         */
        private final Handler loopStopHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onConnectStart() {
            startLoopTimer();
        }

        private void startLoopTimer() {
            loopUtil.startLoop();
            loopStopHandler.postDelayed(loopUtil::stopLoop, 1100L);
        }

        /**
         * Writes the control packet only while status is 13, a vehicle status is cached and its AP
         * control mode is 4, the mode for which vehicleStatusCallback shows leave-parking variant
         * 1; every path returns null for the Kotlin Unit result.
         */
        private Unit leaveParkingLockTick() {
            if (BleStatusData.getSingleton().getBleStatus() != 13) {
                AppLogger.warn(TAG, "leave parking lock control ble is not connect.");
                return null;
            }

            if (BleStatusData.getSingleton().getCarStatus() == null) {
                AppLogger.warn(TAG, "leave parking lock control vehicle status is null.");
                return null;
            }

            if (BleStatusData.getSingleton().getCarStatus().getAPCtrlMode() != 4) {
                AppLogger.warn(TAG, "leave parking lock control invalid apCtrlMode, apCtrlMode:" +
                        (int) BleStatusData.getSingleton().getCarStatus().getAPCtrlMode());
                return null;
            }

            byte[] controlData = buildControlPayload();
            bleKeyHelper.startWrite(controlData);
            return null;
        }

        /**
         * The payload is eight bytes, first byte 0x10 and the rest zero, wrapped with encryption
         * under command id 0x4B; without a verify wrapper an empty array comes back instead.
         */
        private byte[] buildControlPayload() {
            byte[] rawData = new byte[8];
            final byte SEND_CONTROL = 0x4B;
            rawData[0] = 0x10;
            if (verifyWrapper != null) {
                return verifyWrapper.wrapBusinessData(true, SEND_CONTROL, rawData);
            }
            return new byte[0];
        }

        /**
         * The checkingProblem flag blocks re-entry while a check runs. At status 13 a null problem
         * is broadcast and the link is left alone; otherwise status goes to 2, resources are
         * released and a problem check starts, and both outcomes clear the flag, release again and
         * rescan. The passed result carries code 0, the message passed and this controller's class
         * name.
         */
        @Override
        public void onDisconnect2() {
            if (statusData.isCheckingProblem()) {
                return;
            }

            if (statusData.getBleStatus() == 13) {
                broadcastHelper.sendBleProblem(null);
            } else {
                statusData.setCheckingProblem(true);
                statusData.setBleStatus(2);
                releaseBle(BleKeyServiceController.this);
                new BleProblemChecker(getContext(BleKeyServiceController.this)).check(new IBleProblemCheckListener() {
                    @Override
                    public void onCheckPassed(int duration) {
                        BleProblem problem = new BleProblem();
                        problem.setCode(0);
                        problem.setCheckerName(BleKeyServiceController.this.getClass().getSimpleName());
                        problem.setMsg("passed");
                        broadcastHelper.sendBleProblem(problem);
                        statusData.setCheckingProblem(false);
                        releaseBle(BleKeyServiceController.this);
                        triggerRescan(BleKeyServiceController.this);
                    }

                    @Override
                    public void onCheckBlocked(BleProblem problem) {
                        broadcastHelper.sendBleProblem(problem);
                        statusData.setCheckingProblem(false);
                        releaseBle(BleKeyServiceController.this);
                        triggerRescan(BleKeyServiceController.this);
                    }
                });
            }
        }

        /**
         * Forwards the status as a control byte. 1 and 2 are remembered as the last control, 5 is
         * followed by a second control 0x0B, 1 also stamps the unlock time and 12 resets the
         * heartbeat timer with true. 1, 2 and 3 are the action values showConnectedNotification
         * attaches to its buttons.
         */
        @Override
        public void onStatusChanged(int status) {
            if (verifyWrapper == null) {
                AppLogger.errorConfigured(TAG, "onSendControl mVerifyHelper is null.", ErrorLogWriter.getInstance());
                return;
            }

            verifyWrapper.sendControl((byte) status);
            if (status == 1 || status == 2) {
                statusData.setLastControl(status);
            }

            if (status == 5) {
                verifyWrapper.sendControl((byte) 0x0B);
            }
            if (status == 1) {
                ActionAnalysisHelper.getInstance().getTrackStatus().setBleUnlockStructTime(System.currentTimeMillis());
            }
            if (status == 12) {
                verifyWrapper.resetHeartbeatTimer(true);
            }
        }

        /**
         * The vin is re-read from preferences, applied and its keys reloaded before the link is
         * released. The rescan is posted only after the release, because releaseResources clears
         * the handler and would drop an earlier post.
         */
        @Override
        public void onExtrasReceived(Bundle bundle) {
            String vinCode = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin();
            AppLogger.infoConfigured(TAG, String.format("refresh secret key ble_status:%s vin:%s", statusData.getBleStatus(), vinCode), Disk.getSingleton());

            BleHandleDataHelper.getInstance().applyVin(vinCode);
            BleHandleDataHelper.initKeys(vinCode);
            releaseBle(BleKeyServiceController.this);

            handler.postDelayed(() -> triggerRescan(BleKeyServiceController.this), 500);

            if (getBleToolsHelper(BleKeyServiceController.this).isBleOpen2()) {
                getBleToolsHelper(BleKeyServiceController.this).initCarlink();
            }
        }

        /**
         * Resends the current status first; a true result rescans only when status is at most 2,
         * Bluetooth is on and idle is off, and a false result does nothing more.
         */
        @Override
        public void onConnectResult(boolean result) {
            notifyStatus(statusData.getBleStatus(), true);
            if (result) {
                if (statusData.getBleStatus() <= 2) {
                    if (BtUtils.isBluetoothEnable(BaseApplication.getInstance()) && !statusData.isCurrentIdleStatus()) {
                        triggerRescan(BleKeyServiceController.this);
                    }
                }
            }
        }

        /**
         * Only the send_control_with_key topic is handled, with the same rules as onStatusChanged
         * for 1, 2 and 5 but without the unlock time stamp or the heartbeat reset for 12; for
         * example data "5" sends 5 and then 0x0B.
         */
        @Override
        public void onDataReceived(String topic, String data) {
            if ("send_control_with_key".equals(topic)) {
                // A digit string beyond int range is ignored. The byte cast keeps the low 8 bits,
                // so 257 sends 1.
                if (StringUtils2.isDigitsOnly(data) && verifyWrapper != null) {
                    int command;
                    try {
                        command = Integer.parseInt(data);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    verifyWrapper.sendControl((byte) command);
                    if (command == 1 || command == 2) {
                        statusData.setLastControl(command);
                    }

                    if (command == 5) {
                        verifyWrapper.sendControl((byte) 0x0B);
                    }
                }
            }
        }

        /**
         * Resends the current status to broadcast receivers.
         */
        @Override
        public void onReady() {
            notifyStatus(statusData.getBleStatus(), true);
        }
    }

    /**
     * Zeroes the scan failure counter that onScanFailed increments and cancels notification 3; it
     * runs on status 13, on each scan success and on scan start.
     */
    private void resetScanState() {
        statusData.setScanCannotRegisterTimes(0);
        notificationHelper.cancelNotification(3);
    }

    /**
     * A locked vehicle gets an unlock action with value 1, otherwise a lock action with value 2;
     * the search action uses 3. vehicleStatusCallback calls this again whenever the computed lock
     * state changes, so the button follows the vehicle.
     */
    private void showConnectedNotification() {
        String lockString = BaseApplication.getInstance().getString(R.string.notification_action_lock);
        int lockAction = 2;
        if (statusData.isCurrentLockStatus()) {
            lockString = BaseApplication.getInstance().getString(R.string.notification_action_unlock);
            lockAction = 1;
        }
        String searchCarString = BaseApplication.getInstance().getString(R.string.notification_action_search);
        notificationHelper.showActionNotification(context,
                BaseApplication.getInstance().getString(R.string.status_connected),
                notificationHelper.createAction(context, lockString, lockAction),
                notificationHelper.createAction(context, searchCarString, 3));
    }

    /**
     * On a read failure polling stops and the last RSSI stays in statusData until releaseResources
     * writes Integer.MAX_VALUE; each success overwrites it.
     */
    public class RssiReadCallback extends BleRssiCallback {
        private RssiReadCallback() {
        }

        @Override
        public void onRssiFailure(BleException exception) {
            AppLogger.verboseConfigured(TAG, "rssiFailure" + exception.toString(), Disk.getSingleton());
            getBleKeyHelper(BleKeyServiceController.this).stopReadRssi();
        }

        @Override
        public void onRssiSuccess(int rssi) {
            getBleStatusData(BleKeyServiceController.this).setRssi(rssi);
        }
    }

    /**
     * Logs the intent and does nothing else.
     */
    public void onUnbind2(Intent intent) {
        if (null != intent) {
            AppLogger.infoFormat("BleKeyService onUnbind() intent: " + intent);
        } else {
            AppLogger.infoFormat("BleKeyService onUnbind()");
        }
    }

    /**
     * Each bind gets a new ParkingStatusBinder; all instances work on the same controller state.
     */
    public IBinder onBind(Intent intent) {
        if (null != intent) {
            AppLogger.infoFormat("BleKeyService  onBind arg0: " + intent);
        } else {
            AppLogger.infoFormat("BleKeyService  onBind");
        }

        return new ParkingStatusBinder();
    }

    public void onCreate2() {
        AppLogger.info(TAG, "onCreate()");
        initService();
    }

    /**
     * Counters and the current defeat code are reset on every call, whatever is reported. A fault
     * is sent only when the code differs from the stored last defeat code and the RSSI magnitude
     * is under 85 or there is no reading, since Math.abs keeps Integer.MAX_VALUE. Example: RSSI
     * -80 gives 80 and reports, -90 gives 90 and is skipped. Code 1001 adds a verify-link-failed
     * event, any other code a verify-failed event with that code; syncVerifyStatus stores 0 as the
     * last code, so the first defeat after a success passes for any nonzero code.
     */
    private void reportConnectDefeat(int code) {
        statusData.setBleUncommentTimes(0);
        statusData.setUnreceivedBleTimes(0);
        statusData.setCurrentDefeatCode(code);
        int lastDefeatCode = BlePreferencesHelper.getInstance(context).getLastDefeatCode(BleBusinessData.getSingleton().getVin());
        int rssi = Math.abs(statusData.getRssi());
        // 增加后台连接标识
        if (BleStatusData.getSingleton().getApplicationStatus() < 1) {
            ActionAnalysisHelper.getInstance().getTrackStatus().setBackgroundConnectError(true);
        }
        AppLogger.verboseConfigured(TAG, String.format("report connect defeat %s %s %s", lastDefeatCode, code, rssi), Disk.getSingleton());
        if (lastDefeatCode != code && (rssi < 85 || rssi == Integer.MAX_VALUE)) {
            TrackMessageManager.getSingleton().safetySendBleFaults(TrackUtils.sendBleFault(code, BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin())));
            if (1001 == code) {
                TrackMessageManager.getSingleton().safetySendTrackParams(com.velveria.oc.m01.ble.lib.tools.track.TrackUtils.sendBleVerifyLinkFailed(1));
            } else {
                TrackMessageManager.getSingleton().safetySendTrackParams(com.velveria.oc.m01.ble.lib.tools.track.TrackUtils.sendBleVerifyFailedCode(code));
            }
        }
    }

    /**
     * The shared status listeners are cleared before this controller's listener is added, and
     * status, lastStatus and the destroyed flag are reset only after it is in place, so rescan and
     * the later start see a live controller. The first start is deferred 1500 ms through
     * startRunnable; an explicit start command in the meantime cancels it.
     */
    private void initService() {
        isFirstStart = true;
        statusData = BleStatusData.getSingleton();
        bleToolsHelper = BleHandleDataHelper.getInstance();
        AppLogger.infoConfigured(TAG, "onCreate", Disk.getSingleton());
        context = service;
        notificationHelper = new NotificationHelper(service);
        statusData.clearBleStatusChangedListener();
        bleToolsHelper.setApplication(this.service.getApplication());
        Disk.getSingleton().initFile(context);
        broadcastHelper = new BroadcastHelper(context);
        broadcastHelper.registerReceivers();
        broadcastHelper.setBleEventCallback(new ServiceControlListener());
        bleKeyHelper = new BleKeyHelper(context);
        idleStatusManager = new BleIdleStatusManager(context);
        TrackMessageManager.getSingleton().init(service, new TrackMessageSender());

        statusData.addBleStatusChangedListener(new BleStatusChangedListener());
        statusData.setBleStatus(0);
        statusData.setLastStatus(0);
        statusData.setDestroyed(false);

        handler.postDelayed(startRunnable, 1500);
    }

    /**
     * The destroyed flag is set first, so a rescan reached during teardown writes status 2 but
     * starts no scan. When BLE is not enabled for the current vin, scanning is handed to the
     * vendor instance if one exists. The process is killed at the end, so nothing runs after this
     * method and any other components in the same process stop with it.
     */
    public void onDestroy2() {
        AppLogger.infoConfigured(TAG, "onDestroy", Disk.getSingleton());
        statusData.setDestroyed(true);
        statusData.setBleStatus(0);
        releaseResources();
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        notificationHelper.cancelBleNotification();

        handler.removeCallbacksAndMessages(null);
        if (null == context) {
            return;
        }
        String vin = BleBusinessData.getSingleton().getVin();
        vin = TextUtils.isEmpty(vin) ? "" : vin;

        if (!BlePreferencesHelper.getInstance(context).isBleOpen(vin)) {
            VendorOperations vendorOperations = VendorFactory.getInstance();
            if (null != vendorOperations) {
                vendorOperations.startScan(context, BleBusinessData.getSingleton().getVin());
            }
        }

        if (null != broadcastHelper) {
            broadcastHelper.unregisterReceivers();
        }

        TrackMessageManager.getSingleton().recycle();

        ActivityManager am = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != am) {
            // Heap figures in MiB: bytes divided by 1024 * 1024, so 268435456 bytes gives 256.0.
            float max = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));

            float total = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));

            float free = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));

            AppLogger.infoConfigured(TAG, String.format("destroy %s %s %s", max, total, free), Disk.getSingleton());
        }

        statusData.clearBleStatusChangedListener();

        AppLogger.infoFormat("BleKeyService onDestroy() end");

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Returns early, only refreshing the notification, when status is above 2 and not 10 or 17, so
     * a start command during or after a connection leaves it alone; status 6 returns here, status
     * 10 goes on. Past that, BLE disabled without adjust mode stops the service; otherwise the
     * call builds a new verify wrapper, initialises the helper, installs callbacks, reports
     * success, then scans, connects to a device from the intent, or marks status 17 when Bluetooth
     * is off. Exceptions are caught and logged so a failing start does not propagate out.
     */
    public void onStartCommand2(Intent intent, int flags, int startId) {
        AppLogger.info(TAG, "onStartCommand() flags:" + flags);
        stopServiceIfNoPermission();

        try {
            Disk.getSingleton().initFile(context);

            refreshAppStatus(startId);
            if (statusData.getBleStatus() > 2 && statusData.getBleStatus() != 10 && statusData.getBleStatus() != 17) {
                notificationHelper.showBleStatusNotification(context, isFirstStart);
                isFirstStart = false;
                return;
            }

            // 获取数据
            bleToolsHelper.applyStartParams(intent);

            // 设置数据和蓝牙设置
            BleBusinessData.getSingleton().setBleDataHandler(new BleDataHandlerImpl());

            // 检查ble是否开启
            boolean isBleOpen = bleToolsHelper.isBleOpen2();
            boolean bleAdjust = BleBusinessData.getSingleton().isBleAdjust();

            if (!isBleOpen && !bleAdjust) {
                stopOnLoginSwitch();
                return;
            }

            if (bleAdjust) {
                AppLogger.infoConfigured(TAG, "onStartCommand custom adjust", Disk.getSingleton());
            }

            // 通知栏状态显示
            notificationHelper.showBleStatusNotification(context, isFirstStart);
            isFirstStart = false;

            BleHandleDataHelper.initKeys(BleBusinessData.getSingleton().getVin());

            // A new wrapper replaces the previous one on each start that gets this far;
            // platformWrapper is attached before init so the wrapper has its capabilities from the
            // first call.
            verifyWrapper = new BleVerifyWrapper();
            verifyWrapper.setPlatformCapable(platformWrapper);
            verifyWrapper.init((byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()));

            bleKeyHelper.initBle(service.getApplication(), bleToolsHelper.createKeyInitProperty());

            // Callbacks are installed only here, after the wrapper exists; onErrorCode treats a
            // helper without a listener as a start that has not reached this point.
            BleHelperCallback listener = new BleHelperCallback();
            bleKeyHelper.setBleHelperListener(listener);
            IdleStatusCallback idleStatusCallback = new IdleStatusCallback();
            idleStatusManager.setOnIdleStatusChangedCallback(idleStatusCallback);

            // 发送成功状态
            broadcastHelper.sendData(0, "success");

            if (BtUtils.isBluetoothEnable(BaseApplication.getInstance()) && !statusData.isCurrentIdleStatus()) {
                // A device carried by the intent skips scanning: the running scan is stopped and
                // statuses 10 or 17, the only ones at 3 or above that get this far, are lowered to
                // 2 so onScanSuccess does not drop the device.
                BleDevice device = BleHandleDataHelper.getInstance().parseDevice(intent);

                if (null == device) {
                    rescan();
                } else {
                    BleLogger.logScanSuccess(BleBusinessData.getSingleton().getVin(), device.getRssi(),
                            BleStatusData.getSingleton().getApplicationStatus() > 0, Disk.getSingleton());
                    bleKeyHelper.stopScan();
                    if (statusData.getBleStatus() >= 3) {
                        statusData.setBleStatus(2);
                    }
                    ActionAnalysisHelper.getInstance().recordBackgroundWakeup();
                    listener.onScanSuccess(device);
                }
            } else if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
                statusData.setBleStatus(17);

            } else {
                AppLogger.infoConfigured(TAG, "is idle status return", Disk.getSingleton());
            }

            // Carlink setup runs only when BLE is enabled, so a start let through by adjust mode
            // alone skips it.
            if (isBleOpen) {
                bleToolsHelper.initCarlink();
            }

            AppLogger.infoFormat("BleKeyService onStartCommand end");

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.infoFormat("BleKeyService exception message = " + e.getMessage());
        }
    }

    /**
     * Same version split as stopServiceIfNoPermission: on Android O and later the foreground state
     * is dropped, below O the service stops itself.
     */
    private void stopOnLoginSwitch() {
        AppLogger.infoConfigured(TAG, "onStartCommand switch login return", Disk.getSingleton());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            service.stopSelf();
        }
    }

    private void startCommandWithoutIntent() {
        onStartCommand2(null, 1, 0);
    }

    /**
     * The handler is cleared first, cancelling queued verify requests, rescans, idle disconnects
     * and the start runnable. Integer.MAX_VALUE marks RSSI as unread, the value
     * reportDisconnectReason and reportConnectDefeat test for. The verify wrapper is null-checked
     * because a release can run before onStartCommand2 has created it.
     */
    private void releaseResources() {
        handler.removeCallbacksAndMessages(null);
        bleKeyHelper.stopReadRssi();
        statusData.setRssi(Integer.MAX_VALUE);
        statusData.setCurrentVehicleIdleStatus(false);
        if (null != idleStatusManager) {
            idleStatusManager.resetAutoDisconnectManager();
        }

        if (null != verifyWrapper) {
            verifyWrapper.clear();
        }

        bleKeyHelper.clear();
    }

    /**
     * Static bridges used by the inner classes; each calls the instance method on the controller
     * passed in, which at every call site is the enclosing controller.
     */
    private static void releaseBle(BleKeyServiceController service) {
        service.releaseResources();
    }

    private static void reportDefeat(BleKeyServiceController service, int code) {
        service.reportConnectDefeat(code);
    }

    /**
     * Capability object given to each new verify wrapper in onStartCommand2, supplying logging,
     * RSA, cached and basic key data, outgoing writes, heartbeat requests and the vehicle, custom
     * data and verify status callbacks that feed this controller's state.
     */
    private final IPlatformCapableWrapper platformWrapper = new IPlatformCapableWrapper() {
        // Each log method writes through the Disk-backed logger when saveInLocal is true and
        // through the plain logger otherwise.
        @Override
        public void i(@NonNull String tag, @NonNull String msg, boolean saveInLocal) {
            if (saveInLocal) {
                AppLogger.infoConfigured(tag, msg, Disk.getSingleton());
            } else {
                AppLogger.info(tag, msg);
            }
        }

        @Override
        public void e(@NonNull String tag, @NonNull String msg, boolean saveInLocal) {
            if (saveInLocal) {
                AppLogger.errorConfigured(tag, msg, Disk.getSingleton());
            } else {
                AppLogger.error(tag, msg);
            }
        }

        // Saved warnings go through the verbose Disk-backed call, unsaved ones through warn.
        @Override
        public void w(@NonNull String tag, @NonNull String msg, boolean saveInLocal) {
            if (saveInLocal) {
                AppLogger.verboseConfigured(tag, msg, Disk.getSingleton());
            } else {
                AppLogger.warn(tag, msg);
            }
        }

        @Override
        public void d(@NonNull String tag, @NonNull String msg, boolean saveInLocal) {
            if (saveInLocal) {
                AppLogger.debugConfigured(tag, msg, Disk.getSingleton());
            } else {
                AppLogger.debug(tag, msg);
            }
        }

        // Encryption treats the key bytes as a public key and uses the split encrypt call;
        // decryption treats them as a private key. Any exception yields an empty array instead of
        // a throw, so an empty result is the failure signal callers see.
        @NonNull
        @Override
        public byte[] rsa(boolean encrypt, @NonNull byte[] publicOrPrivateKey, @NonNull byte[] inputData) {
            if (encrypt) {
                try {
                    return RSAEncrypt.encryptSplit(inputData, RSAEncrypt.testCreatRsaWithPubKey(publicOrPrivateKey));
                } catch (Exception e) {
                    AppLogger.error(TAG, "rsa() encrypt failed: " + e);
                    return new byte[0];
                }
            } else {
                try {
                    return RSAEncrypt.decrypt(inputData, RSAEncrypt.testLoadPrivateKeyByStr(publicOrPrivateKey));
                } catch (Exception e) {
                    AppLogger.error(TAG, "rsa() decrypt failed: " + e);
                    return new byte[0];
                }
            }
        }

        // The data is stored in BleStatusData before anything else so onStartBroadFailed can
        // resend it. When the GATT server starts, the helper sends the broadcast; when it cannot
        // and Bluetooth is off, status becomes 17; otherwise failure code 2 is recorded and
        // resources are released with no rescan.
        @Override
        public void sendBroadcast(@NonNull byte[] broadcastData) {
            BleStatusData.getSingleton().setBroadcastData(broadcastData);
            if (initGattServer(broadcastData)) {
                getBleKeyHelper(BleKeyServiceController.this).sendBroadcastData();
            } else if (!BtUtils.isBluetoothEnable(BaseApplication.getInstance())) {
                getBleStatusData(BleKeyServiceController.this).setBleStatus(17);
            } else {
                ActionAnalysisHelper.getInstance().onConnectFailure(2);
                AppLogger.verboseConfigured(TAG, "checkBroadcast defeat", Disk.getSingleton());
                releaseBle(BleKeyServiceController.this);
            }
        }

        // Builds the GATT server for this broadcast data through the helper's initGATTServer,
        // passing the arguments 2 and 3 unchanged.
        private boolean initGattServer(byte[] broadcastData) {
            BleKeyHelper bleKeyHelper = getBleKeyHelper(BleKeyServiceController.this);
            return bleKeyHelper.initGATTServer(getContext(BleKeyServiceController.this), broadcastData, 2, 3);
        }

        // Version 2 checks driver and passenger doors for 1; otherwise all checked doors must report 0.
        private boolean isVehicleLocked(VehicleStatus vehicleStatus) {
            if (BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(BleBusinessData.getSingleton().getVin()) == 2) {
                return vehicleStatus.getBCM_DriverDoorLockStatus() == 1 && vehicleStatus.getBCM_PassenDoorLockStatus() == 1;
            }
            // With the valid flag at 1 the passenger lock field is not read: driver, FR, RL and RR
            // all at 0 count as locked even when the passenger field is 1.
            if (vehicleStatus.getBCM_PassenLockValidFlg() == 1) {
                return vehicleStatus.getBCM_DriverDoorLockStatus() == 0 && vehicleStatus.getBCM_FRDoorLockStatus() == 0
                        && vehicleStatus.getBCM_RLDoorLockStatus() == 0 && vehicleStatus.getBCM_RRDoorLockStatus() == 0;
            }
            return vehicleStatus.getBCM_DriverDoorLockStatus() == 0 && vehicleStatus.getBCM_PassenDoorLockStatus() == 0;
        }

        // An empty key gives an empty array. Any key ending in master_key reads the current vin's
        // master_key_encrypt entry whatever its prefix, then falls back to the plain vin MASTERKEY
        // entry and then the plain global MASTERKEY entry; putCache writes only the first.
        // Example: key ABCmaster_key with current vin XYZ reads XYZmaster_key_encrypt. Other keys
        // read the encrypted entry of the key itself, and a null hex decode gives an empty array.
        @NonNull
        @Override
        public byte[] getCache(@NonNull String key) {
            if (TextUtils.isEmpty(key)) {
                return new byte[0];
            } else if (key.endsWith("master_key")) {
                String masterKey = BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(BleBusinessData.getSingleton().getVin() + "master_key_encrypt");
                if (TextUtils.isEmpty(masterKey)) {
                    masterKey = BleBusinessData.getSingleton().getBleDataHandler().getString(BleBusinessData.getSingleton().getVin() + "MASTERKEY");
                }
                byte[] b = HexUtil.hexStringToBytes(TextUtils.isEmpty(masterKey) ? BleBusinessData.getSingleton().getBleDataHandler().getString("MASTERKEY") : masterKey);
                if (null == b) {
                    b = new byte[0];
                }
                return b;
            } else {
                byte[] value = HexUtil.hexStringToBytes(BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(key));
                if (null == value) {
                    value = new byte[0];
                }

                AppLogger.infoFormat("getCache() key = " + key);

                return value;
            }
        }

        // The key is logged before the empty check, and an empty key writes nothing. Values are
        // stored as hex text, matching the hex decode in getCache; any master_key key lands on the
        // current vin's master_key_encrypt entry.
        @Override
        public void putCache(@NonNull String key, @NonNull byte[] value) {
            AppLogger.infoFormat("putCache() key = " + key);

            if (TextUtils.isEmpty(key)) {
                return;
            }

            if (key.endsWith("master_key")) {
                BleBusinessData.getSingleton().getBleDataHandler().setStringEncrypt(BleBusinessData.getSingleton().getVin() + "master_key_encrypt", HexUtil.encodeHexStr(value));
            } else {
                BleBusinessData.getSingleton().getBleDataHandler().setStringEncrypt(key, HexUtil.encodeHexStr(value));
            }
        }

        // Keys other than current_vin match only as the current vin followed by a suffix, so a
        // request for another vehicle falls through to the empty array at the end. The vin becomes
        // bytes one char at a time keeping the low 8 bits, which is the plain byte value for ASCII
        // characters. Base64 entries turn a null decode into an empty array; device_type is the
        // single byte 0x02 and ble_version the stored version cast to one byte.
        @NonNull
        @Override
        public byte[] getBasicData(@NonNull String key) {
            String currentVin = BleBusinessData.getSingleton().getVin();

            if ("current_vin".equals(key)) {
                byte[] currentVinData = new byte[currentVin.length()];
                for (int i = 0; i < currentVin.length(); i++) {
                    byte b = (byte) currentVin.charAt(i);
                    currentVinData[i] = b;
                }
                return currentVinData;
            } else if ((currentVin + "bt_key").equals(key)) {
                byte[] btKey = Base64Utils.decode(BleSecretKey.sBtKey);
                if (null == btKey) {
                    btKey = new byte[0];
                }
                return btKey;
            } else if ((currentVin + "bt_key_sign").equals(key)) {
                byte[] btKeySign = Base64Utils.decode(BleSecretKey.sBtKeySign);
                if (null == btKeySign) {
                    btKeySign = new byte[0];
                }
                return btKeySign;
            } else if ((currentVin + "dk_iv").equals(key)) {
                return VerifyUtilsV3.getRandomA();
            } else if ((currentVin + "ncu_key_nonce").equals(key)) {
                String randomKeyStr = BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(DigitalCacheKey.KEY_NCU_KEY_NONCE(currentVin));
                byte[] randomKey = Base64Utils.decode(randomKeyStr);
                return randomKey == null ? new byte[0] : randomKey;
            } else if ((currentVin + "ncu_dk").equals(key)) {
                String ncuKeyStr = BleBusinessData.getSingleton().getBleDataHandler().getStringEncrypt(DigitalCacheKey.KEY_NCU_DK(currentVin));
                byte[] ncuDk = Base64Utils.decode(ncuKeyStr);

                return ncuDk == null ? new byte[0] : ncuDk;
            } else if ((currentVin + "bt_key_index").equals(key)) {
                byte[] index = VerifyUtilsV3.intToOcBytes(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBtKeyIndex(currentVin));
                if (null == index) {
                    index = new byte[0];
                }
                return index;
            } else if ((currentVin + "ca_lib_data").equals(key)) {
                String currentSignature = BleBusinessData.getSingleton().getBleDataHandler().getString(DigitalCacheKey.KEY_SIGNAL_DATA(currentVin));
                return StandardSizeHelper.getStandardSize(currentSignature);
            } else if ((currentVin + "phone_pub").equals(key)) {
                byte[] rsaPublicKeyData = Base64Utils.decode(BleSecretKey.sPhonePub);
                if (null == rsaPublicKeyData) {
                    rsaPublicKeyData = new byte[0];
                }
                return rsaPublicKeyData;
            } else if ((currentVin + "se_pub").equals(key)) {
                byte[] sePub = Base64Utils.decode(BleSecretKey.sSePub);
                if (null == sePub) {
                    sePub = new byte[0];
                }
                return sePub;
            } else if ((currentVin + "device_type").equals(key)) {
                return new byte[]{0x02};
            } else if ((currentVin + "phone_pri").equals(key)) {
                byte[] rsaPrivateKeyData = Base64Utils.decode(BleSecretKey.sPhonePri);
                if (null == rsaPrivateKeyData) {
                    rsaPrivateKeyData = new byte[0];
                }
                return rsaPrivateKeyData;
            } else if ((currentVin + "ble_version").equals(key)) {
                return new byte[]{(byte) BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBleVersion(currentVin)};
            } else if ((currentVin + "server_pub").equals(key)) {
                byte[] serverPub = Base64Utils.decode(BleSecretKey.sServerPub);
                if (null == serverPub) {
                    serverPub = new byte[0];
                }
                return serverPub;
            } else if ((currentVin + "server_pub_sign").equals(key)) {
                byte[] serverPubSign = Base64Utils.decode(BleSecretKey.sServerPubSign);
                if (null == serverPubSign) {
                    serverPubSign = new byte[0];
                }
                return serverPubSign;
            } else {
                return new byte[0];
            }
        }

        // Empty arrays are not written, and nothing is sent while the helper is null.
        @Override
        public void sendData(@NonNull byte[] data) {
            if (null != getBleKeyHelper(BleKeyServiceController.this)) {
                if (data.length > 0) {
                    getBleKeyHelper(BleKeyServiceController.this).startWrite(data);
                }
            }
        }

        // Builds this vin's heartbeat payload and wraps it with encryption under command id 0x46
        // through the current verify wrapper.
        @NonNull
        @Override
        public byte[] getHeartbeatRequest() {
            HeartbeatProducer heartbeatProducer = new HeartbeatProducer();
            return getVerifyWrapper(BleKeyServiceController.this).wrapBusinessData(true, (byte) 0x46,
                    heartbeatProducer.generateHeartbeatData(BaseApplication.getInstance(), BleBusinessData.getSingleton().getVin()));
        }

        // Tag 19 carries a defeat code in its first byte offset by 1300; the byte is signed, so
        // 0x05 gives 1305 and 0xFF gives 1299, and an empty tag 19 payload is logged and dropped.
        // Other tags are forwarded with the tag byte prepended, so tag 7 with 01 02 becomes 07 01
        // 02, along with the raw data.
        @Override
        public void receiveCustomData(byte tag, @NonNull byte[] customData, @NonNull byte[] rawData) {
            AppLogger.info(TAG, "receiveCustomData() tag:" + tag);
            if (tag == 19) {
                if (customData.length < 1) {
                    AppLogger.verboseConfigured(TAG, "receiveCustomData defeat code length is 0", Disk.getSingleton());
                    return;
                }
                int code = customData[0] + 1300;
                reportDefeat(BleKeyServiceController.this, code);
            } else {
                getBroadcastHelper(BleKeyServiceController.this).sendCustomData2(BleKeyStringUtil.appendBytes(new byte[]{tag}, customData), rawData);
            }
        }

        // The leave-parking notification appears only on a transition into AP control mode 3
        // (variant 0) or 4 (variant 1), judged against the cached vehicle status, so these checks
        // must run before setCarStatus replaces it; staying in 3 or 4 does nothing and any other
        // mode cancels notification 4. Example: cached 3 and new 3 shows nothing, cached null and
        // new 4 shows variant 1.
        @Override
        public void vehicleStatusCallback(@NonNull VehicleStatus vehicleStatus) {
            if (vehicleStatus.getAPCtrlMode() == 3 && (BleStatusData.getSingleton().getCarStatus() == null ||
                    (BleStatusData.getSingleton().getCarStatus() != null && BleStatusData.getSingleton().getCarStatus().getAPCtrlMode() != 3))) {
                getNotificationHelper(BleKeyServiceController.this).showLeaveParkingNotification(getContext(BleKeyServiceController.this), BleBusinessData.getSingleton().getVin(), 0);
            } else if (vehicleStatus.getAPCtrlMode() == 4 && (BleStatusData.getSingleton().getCarStatus() == null ||
                    (BleStatusData.getSingleton().getCarStatus() != null && BleStatusData.getSingleton().getCarStatus().getAPCtrlMode() != 4))) {
                getNotificationHelper(BleKeyServiceController.this).showLeaveParkingNotification(getContext(BleKeyServiceController.this), BleBusinessData.getSingleton().getVin(), 1);
            } else if (vehicleStatus.getAPCtrlMode() != 3 && vehicleStatus.getAPCtrlMode() != 4) {
                getNotificationHelper(BleKeyServiceController.this).cancelNotification(4);
            }

            getBroadcastHelper(BleKeyServiceController.this).sendData(113, HexUtil.encodeHexStr(HexUtil.hexStringToBytes(vehicleStatus.getSourceHeartbeat())));
            ActionAnalysisHelper.getInstance().onVehicleStatusChanged(getContext(BleKeyServiceController.this), vehicleStatus, getBleStatusData(BleKeyServiceController.this).getApplicationStatus());

            // The connected notification is rebuilt only when the computed lock state differs from
            // the stored one.
            if (isVehicleLocked(vehicleStatus) != getBleStatusData(BleKeyServiceController.this).isCurrentLockStatus()) {
                getBleStatusData(BleKeyServiceController.this).setCurrentLockStatus(isVehicleLocked(vehicleStatus));
                triggerConnectedNotification(BleKeyServiceController.this);
            }
            // Vehicle idle is true only when XCUParkingDisconnectState is 1.
            BleStatusData.getSingleton().setCurrentVehicleIdleStatus(vehicleStatus.getXCUParkingDisconnectState() == 1);
            BleStatusData.getSingleton().setCurrentArea(vehicleStatus.getBLE_VkeyLocation());
            // 缓存车辆状态
            BleStatusData.getSingleton().setCarStatus(vehicleStatus);

            boolean isBackgroundActive = AppBgActiveUtils.isAppActive(getContext(BleKeyServiceController.this));
            // 车机状态是否开启车机休眠
            boolean isVehicleIdle = BleBusinessData.getSingleton().isVehicleIdleLogic();

            // 检测到 app 退出，且车机状态开启车机休眠
            if (!isBackgroundActive && isVehicleIdle) {
                AppLogger.infoConfigured(TAG, "background receive heartbeat back, no heartbeat.", Disk.getSingleton());
                // This reset passes false, as onNeedRelease does, while handleIdleRelease and
                // control 12 pass true.
                if (getVerifyWrapper(BleKeyServiceController.this) != null) {
                    getVerifyWrapper(BleKeyServiceController.this).resetHeartbeatTimer(false);
                }
            }
        }

        // A verify status of 0 changes nothing. Otherwise the defeat state is cleared, the cached
        // vehicle status is dropped so the next vehicleStatusCallback treats its AP mode as a
        // fresh transition, and status becomes 13; back_auto_disconnect_status is set to "2",
        // against the "1" written on idle entry. When the vin is known, BLE is not enabled for it
        // and adjust mode is off, the service leaves the foreground on Android O and later or
        // stops itself below O.
        @Override
        public void syncVerifyStatus(byte verifyStatus, byte verifyType) {
            AppLogger.infoConfigured(TAG, String.format("syncVerifyStatus verifyStatus:%s verifyType:%s", verifyStatus, verifyType), Disk.getSingleton());
            if (verifyStatus == 0x00) {
                return;
            }
            BlePreferencesHelper.getInstance(getContext(BleKeyServiceController.this)).setLastDefeatCode(BleBusinessData.getSingleton().getVin(), 0);
            getBleStatusData(BleKeyServiceController.this).setBleUncommentTimes(0);
            getBleStatusData(BleKeyServiceController.this).setUnreceivedBleTimes(0);
            getBleStatusData(BleKeyServiceController.this).setCurrentDefeatCode(0);
            BleStatusData.getSingleton().setCarStatus(null);
            getBleStatusData(BleKeyServiceController.this).setBleStatus(13);
            BleLogger.logVerifyFinish(BleBusinessData.getSingleton().getVin(), BleStatusData.getSingleton().getRssi(), BleStatusData.getSingleton().getApplicationStatus() > 0, verifyType, Disk.getSingleton());
            ActionAnalysisHelper.getInstance().getTrackStatus().setConnectVin(BleBusinessData.getSingleton().getVin());
            ActionAnalysisHelper.getInstance().onAuthSuccess(getBleStatusData(BleKeyServiceController.this).getApplicationStatus());
            TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendVerifyFinish(getContext(BleKeyServiceController.this), verifyType, ActionAnalysisHelper.getInstance().getTrackStatus()));
            ActionAnalysisHelper.getInstance().getTrackStatus().setForegroundDisconnectFlag(false);

            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString("foreground_vehicle_vin", "");

            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(BleBusinessData.getSingleton().getVin() + "back_auto_disconnect_status", "2");

            // 增加后台连接标识
            ActionAnalysisHelper.getInstance().getTrackStatus().setBackgroundConnectError(false);

            if (!TextUtils.isEmpty(BleBusinessData.getSingleton().getVin()) && !BlePreferencesHelper.getInstance(getContext(BleKeyServiceController.this)).isBleOpen(BleBusinessData.getSingleton().getVin()) && !BleBusinessData.getSingleton().isBleAdjust()) {
                AppLogger.verboseConfigured(TAG, "verifyFinish stop ble service", Disk.getSingleton());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getService(BleKeyServiceController.this).stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    getService(BleKeyServiceController.this).stopSelf();
                }
            }
        }
    };

    /**
     * Accessors taking the controller explicitly; each call site passes the enclosing controller.
     */
    private BleKeyService getService(BleKeyServiceController ctrl) {
        return ctrl.service;
    }

    private int getScanErrorCode(BleKeyServiceController ctrl) {
        return ctrl.scanErrorCode;
    }

    private BleKeyHelper getBleKeyHelper(BleKeyServiceController ctrl) {
        return ctrl.bleKeyHelper;
    }

    private BleStatusData getBleStatusData(BleKeyServiceController ctrl) {
        return ctrl.statusData;
    }

    private BleVerifyWrapper getVerifyWrapper(BleKeyServiceController ctrl) {
        return ctrl.verifyWrapper;
    }

    private BroadcastHelper getBroadcastHelper(BleKeyServiceController ctrl) {
        return ctrl.broadcastHelper;
    }

    private Context getContext(BleKeyServiceController ctrl) {
        return ctrl.context;
    }

    private BleHandleDataHelper getBleToolsHelper(BleKeyServiceController ctrl) {
        return ctrl.bleToolsHelper;
    }

    private NotificationHelper getNotificationHelper(BleKeyServiceController ctrl) {
        return ctrl.notificationHelper;
    }

    private Runnable getStartRunnable(BleKeyServiceController ctrl) {
        return ctrl.startRunnable;
    }

    private static void setScanErrorCode(BleKeyServiceController ctrl, int errorCode) {
        ctrl.scanErrorCode = errorCode;
    }

    static {
        // Sets BleLog.isPrint to false once, when the class is loaded.
        BleLog.isPrint = false;
    }

    /**
     * rescan is synchronized on the controller, so calls through this bridge from callbacks and
     * delayed posts do not overlap.
     */
    private static void triggerRescan(BleKeyServiceController ctrl) {
        ctrl.rescan();
    }

    private static void triggerResetScan(BleKeyServiceController ctrl) {
        ctrl.resetScanState();
    }

    private static void triggerConnectedNotification(BleKeyServiceController ctrl) {
        ctrl.showConnectedNotification();
    }
}
