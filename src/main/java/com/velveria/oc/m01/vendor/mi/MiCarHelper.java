/*
 * Adapts the vendor-helper interface to Xiaomi's Nearby discovery SDK. init creates the
 * DiscoveryClient once and registers MiScanCallback. registerCarFoundOption and startScan do not
 * touch the client directly; they queue work on scanDispatcher, which sets or clears a nearby scan
 * config for a VIN. The callback's onSdkState marks that queue ready only when the SDK reports
 * state 0. Found devices are passed to the inherited vendorCallback. sendCommand maps two commands
 * to connection-status notifications, and most other interface methods are empty or return fixed
 * values.
 */
package com.velveria.oc.m01.vendor.mi;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.ParcelUuid;

import com.jalsania.base.base.BaseApplication;
import com.android.bluetooth.ble.app.MiuiNearbyScanInfoV2;
import com.velveria.oc.m01.common.util.ProcessUtils;
import com.velveria.oc.m01.vendor.base.AbstractVendorHelper;
import com.velveria.oc.m01.vendor.bean.BleWalletCardInfo;
import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.velveria.oc.m01.vendor.bean.VehicleStatusBean;
import com.selvinor.ble.model.BleVendorTipsModel;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.xiaomi.mms.nearby.Nearby;
import com.xiaomi.mms.nearby.discovery.DiscoveryClient;
import com.xiaomi.mms.nearby.discovery.NearbyCallback;

import annotation.NullAllowed;
import logging3.AppLogger;
import taskqueue.TaskQueue;
import app.util2.MaskUtil;

import java.util.UUID;

public class MiCarHelper extends AbstractVendorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LOG_TAG = "MiCarHelper";
    /**
     * Action string passed to setNearbyScanConfig along with each scan config.
     */
    private static final String SCAN_RESULT_ACTION = "com.hihonor.bluetooth.bleAgent.scanResult";
    /**
     * Null until init runs; each public path that uses it checks for null first.
     */
    private DiscoveryClient discoveryClient;
    /**
     * Single queue for scan-config work; only enqueue and setReady are called on it, with
     * readiness coming from onSdkState.
     */
    private final TaskQueue scanDispatcher = new TaskQueue();

    public MiCarHelper(Context context) {
        super(context);
    }

    private int registerScanConfig(String plateNo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{plateNo}, this, changeQuickRedirect, false, 5017447, new Class[]{String.class}, int.class);
        if (result.isSupported) return (Integer) result.result;
        // UUID.fromString throws IllegalArgumentException unless toHexSerial gives text in UUID
        // form, and that exception would escape from the queued task. The client must already
        // exist here; callers ensure this by checking it before they enqueue.
        int configResult = discoveryClient.setNearbyScanConfig(new ParcelUuid(UUID.fromString(MaskUtil.toHexSerial(plateNo))),
                SCAN_RESULT_ACTION, decodeVin(plateNo));
        AppLogger.infoConfigured(LOG_TAG, "registerConfig() setConfigResult = " + configResult, ErrorLogWriter.getInstance());
        return configResult;
    }

    private void unregisterScanConfig(String plateno) {
        if (PatchProxy.proxy(new Object[]{plateno}, this, changeQuickRedirect, false, 5017448, new Class[]{String.class}, Void.TYPE).isSupported) return;
        // The result of clearNearbyScanConfig is only written to the log and is not returned.
        AppLogger.infoConfigured(LOG_TAG, "unregisterBleCarFound() vin = " + plateno + "=== result = " + discoveryClient.clearNearbyScanConfig(decodeVin(plateno)), ErrorLogWriter.getInstance());
    }

    private void registerCarAsync(BleWalletCardInfo bleWalletCardInfo) {
        if (PatchProxy.proxy(new Object[]{bleWalletCardInfo}, this, changeQuickRedirect, false, 5017450, new Class[]{BleWalletCardInfo.class}, void.class).isSupported) return;
        // The card's VIN is the key for the scan config; the int result of registerScanConfig is
        // discarded.
        String cardId = bleWalletCardInfo.getVin();
        registerScanConfig(cardId);
    }

    private void unregisterCarAsync(String cardId) {
        if (PatchProxy.proxy(new Object[]{cardId}, this, changeQuickRedirect, false, 5017449, new Class[]{String.class}, Void.TYPE).isSupported) return;

        unregisterScanConfig(cardId);
    }

    @Override
    public void reset() {

    }

    @Override
    public void startScan(Context context, String vin) {
        if (PatchProxy.proxy(new Object[]{context, vin}, this, changeQuickRedirect, false, 5017444, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) return;

        // Before init, the call returns without queuing anything.
        if (discoveryClient == null) {
            return;
        }
        // Queues removal of the scan config for this VIN rather than adding one.
        scanDispatcher.enqueue(() -> {
            unregisterCarAsync(vin);
        });
    }

    @Override
    public boolean isBleReady() {
        return true;
    }

    @Override
    public boolean registerCarFoundOption(BleWalletCardInfo bleWalletCardInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bleWalletCardInfo}, this, changeQuickRedirect, false, 5017443, new Class[]{BleWalletCardInfo.class}, boolean.class);
        if (result.isSupported) return (Boolean) result.result;

        // Returns false for null input, and before init, before anything is queued.
        if (bleWalletCardInfo == null) {
            return false;
        }
        if (discoveryClient == null) {
            return false;
        }
        scanDispatcher.enqueue(() -> {
            registerCarAsync(bleWalletCardInfo);
        });
        // True means only that the task was queued; the SDK result from registerScanConfig never
        // reaches the caller.
        return true;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017446, new Class[0], Void.TYPE).isSupported) return;

        // Later calls return early, so the client and its callback are created only once.
        if (discoveryClient != null) {
            return;
        }
        discoveryClient = Nearby.getDiscoveryClient(getContext());
        discoveryClient.initSDK(new MiScanCallback());
    }

    @Override
    public void onBleStateChanged(int state) {

    }

    @Override
    public void onBleConnectionChanged(boolean flag, String vin, int code, String extra) {

    }

    @Override
    public void onCommandResult(String vin, int cmd) {

    }

    @Override
    public void onDataReceived(int type, String vin, String data, long time) {

    }

    @Override
    public int getBleState(int state) {

        return 0;
    }

    @Override
    @NullAllowed
    public BleVendorTipsModel getTipsModel() {

        return null;
    }

    @Override
    public void sendCommand(String vin, int cmd, int param) {
        if (PatchProxy.proxy(new Object[]{vin, new Integer(cmd), new Integer(param)}, this, changeQuickRedirect, false, 5017445, new Class[]{String.class, int.class, int.class}, Void.TYPE).isSupported) return;

        if (discoveryClient != null) {
            // cmd is tested before param. For example, cmd 13 with param 13 sends status 1, while
            // cmd 5 with param 13 sends status 0; anything else is only logged.
            if (cmd == 13) {
                AppLogger.infoConfigured(LOG_TAG, String.format("verify_ed %s %s %s", vin, cmd, param), ErrorLogWriter.getInstance());
                discoveryClient.notifyDeviceConnectionStatus(decodeVin(vin), 1);
            } else if (param == 13) {
                AppLogger.infoConfigured(LOG_TAG, String.format("disconnect %s %s %s", vin, cmd, param), ErrorLogWriter.getInstance());
                discoveryClient.notifyDeviceConnectionStatus(decodeVin(vin), 0);
            } else {
                AppLogger.infoFormat(LOG_TAG, String.format("un catch_ed %s %s %s", vin, cmd, param));
            }
        } else {
            // Without a client, the call only logs whether the current process is the BLE keys
            // process.
            AppLogger.infoFormat(LOG_TAG, String.format("mDiscoveryClient is null is ble process: %s", ProcessUtils.isBlekeysProcess(BaseApplication.getInstance())));
        }
    }

    @Override
    public void writeData(String vin, int type, int len) {

    }

    @Override
    public boolean hasBleKey() {

        return false;
    }

    @Override
    public boolean isVinSupported(String vin) {
        return true;
    }

    @Override
    public String getVendorType() {
        return "mi";
    }

    @Override
    public void onVehicleInfo(VehicleInfoBean vehicleInfoBean) {

    }

    @Override
    public void onVehicleStatus(VehicleStatusBean vehicleStatusBean) {

    }

    @Override
    public void clear() {

    }

    /**
     * A non-static inner class, so it reads the outer helper's vendorCallback and scanDispatcher.
     * Its private constructor means it is only created inside MiCarHelper, in init.
     */
    public class MiScanCallback extends NearbyCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private MiScanCallback() {
        }

        @Override
        public void onDeviceFound(ScanResult scanResult, MiuiNearbyScanInfoV2 miuiNearbyScanInfoV2) {
            if (PatchProxy.proxy(new Object[]{scanResult, miuiNearbyScanInfoV2}, this, changeQuickRedirect, false, 5017441, new Class[]{ScanResult.class, MiuiNearbyScanInfoV2.class}, Void.TYPE).isSupported) return;

            // The device name is read before the vendorCallback null check, so a null ScanResult
            // or device would throw here.
            AppLogger.infoConfigured(LOG_TAG, "onDeviceFound() " + scanResult.getDevice().getName() + " mBleFoundCallback == null " + (vendorCallback == null),
                    ErrorLogWriter.getInstance());
            if (vendorCallback != null) {
                // Forwards the vendor tag "mi", the raw scan result and the car id from the Xiaomi
                // scan info.
                vendorCallback.onScanResult("mi", scanResult, miuiNearbyScanInfoV2.getCarId());
            } else {
                AppLogger.errorForApp(LOG_TAG, "onDeviceFound() mBleFoundCallback is null.");
            }
        }

        @Override
        public void onScanStart() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017439, new Class[0], Void.TYPE).isSupported) return;

            AppLogger.debug(LOG_TAG, "onScanStart()");
        }

        @Override
        public void onScanStop() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017440, new Class[0], Void.TYPE).isSupported) return;

            AppLogger.debug(LOG_TAG, "onScanStop()");
        }

        @Override
        public void onSdkState(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5017442, new Class[]{int.class}, Void.TYPE).isSupported) return;

            AppLogger.debug(LOG_TAG, "onSdkState() i = " + i);
            // Any state other than 0 marks the queue not ready; state 0 marks it ready.
            scanDispatcher.setReady((i == 0));
        }
    }
}
