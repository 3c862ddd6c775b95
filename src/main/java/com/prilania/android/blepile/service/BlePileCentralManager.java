/*
 * Keeps one process-wide manager that scans for BLE charging piles and tracks their connectors. A
 * scan request first finds the topmost BaseSupportActivity so a Bluetooth and location permission
 * check can run, then creates a ScanTask whose filtered LE scan reports the first result whose
 * advertised name equals the config's serial number. The caller's listener is wrapped so that a
 * failure, a cancel or a find removes the task from scanTasks before being forwarded. A Bluetooth
 * state receiver registered at construction acts on a snapshot of the registered connectors.
 */
package com.prilania.android.blepile.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.jalsania.base.base.BaseSupportActivity;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.prilania.android.blepile.util.ByteUtils2;
import com.prilania.android.util.android.LXActivityStackManage;

import app.charge.BlePileConfig;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

//充电桩类 , 用于发现扫描连接 充电桩
public class BlePileCentralManager {

    private final Context context;
    /**
     * Connectors registered through addCentral; the Bluetooth on and off callbacks work on a copy
     * of this list taken under its lock.
     */
    private final List<BlePileConnector> centrals = new ArrayList<>();
    /**
     * Scan tasks not yet ended by a find, failure or cancel; stopScan3 searches it by connector
     * identity.
     */
    private final List<ScanTask> scanTasks = new ArrayList<>();

    private static BlePileCentralManager instance;


    /**
     * Private, so the receiver is registered once per instance, and getInstance creates at most
     * one instance.
     */
    private BlePileCentralManager(Context context) {
        this.context = context;
        registerBroadcast();
    }

    /**
     * ALL_MATCHES delivers a callback for every advertisement passing the filters, so the same
     * pile can be reported repeatedly and handleResult has to ignore later matches.
     */
    private ScanSettings buildScanSettings() {
        return new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build();
    }

    @SuppressLint("MissingPermission")
    private void doStartScan(BlePileConnector central, ScanListener listener) {
        // A null adapter means no Bluetooth hardware, and a disabled adapter gives no usable LE
        // scanner, so the listener gets ERROR_ADAPTER and no task is created.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            listener.onScanFailed2(ScanListener.ERROR_ADAPTER);
            AppLogger.debugFormat("LXBLEPileCentral doStartScan failed. %s", ByteUtils2.describeAdapter(adapter));
            return;
        }
        final BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
        ScanTask task = new ScanTask(leScanner, central);
        // The wrapper drops the task from scanTasks before forwarding, so a finished or cancelled
        // task cannot be cancelled again by stopScan3.
        task.start(new ScanListener() {
            @Override
            public void onScanStart() {
                listener.onScanStart();
            }

            @Override
            public void onScanFailed2(String errCode) {
                synchronized (scanTasks) {
                    scanTasks.remove(task);
                }
                listener.onScanFailed2(errCode);
            }

            @Override
            public void onCentralFound(BlePileConnector central) {
                synchronized (scanTasks) {
                    scanTasks.remove(task);
                }
                listener.onCentralFound(central);
            }
        });
        // The task is listed after start() has begun the scan, which makes it reachable from
        // stopScan3.
        scanTasks.add(task);
    }

    /**
     * Lazy creation under the class lock; only the first caller's context is stored and later
     * contexts are ignored.
     */
    public synchronized static BlePileCentralManager getInstance(Context context) {
        if (instance == null) {
            instance = new BlePileCentralManager(context);
        }
        return instance;
    }

    /**
     * One LE scan for one connector; start() sets the callback before the scan begins because
     * every scan callback reports through it.
     */
    public class ScanTask {
        private final BluetoothLeScanner leScanner;
        private final BlePileConnector central;
        private ScanListener callback;
        private ScanCallback scanCallback;

        public ScanTask(BluetoothLeScanner leScanner, BlePileConnector central) {
            this.leScanner = leScanner;
            this.central = central;

        }

        public BlePileConnector getCentral() {
            return central;
        }

        @SuppressLint({"MissingPermission", "NewApi"})
        private void startScan() {
            BlePileConfig config = central.getConfig();
            AppLogger.debugFormat("startScan:" + config);
            // only the first matching result is reported
            final boolean[] started = new boolean[]{false};
            scanCallback = new ScanCallback() {

                // A match needs the scan record's device name to equal config.getSn() exactly, so
                // a serial "A1" does not match a name "A12". The scan is stopped on each match,
                // and the started flag keeps results already queued or delivered in a batch from
                // being reported a second time.
                private void handleResult(ScanResult result) {
                    ScanRecord record = result.getScanRecord();
                    BluetoothDevice device = result.getDevice();
                    String deviceName = record.getDeviceName();
                    if(deviceName != null && deviceName.equals(config.getSn())) {
                        leScanner.stopScan(this);
                        if (started[0]) return;
                        started[0] = true;
                        // The connector gets the device and the full scan result before the
                        // listener is told, so the listener can use them at once.
                        central.setDevice(device, result);
                        callback.onCentralFound(central);
                    }

                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                    AppLogger.debugFormat("startScan onBatchScanResults:" + results);
                    for (ScanResult result : results) {
                        handleResult(result);
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    AppLogger.infoFormat("onScanResult onScanFailed:" + errorCode);
                    // The platform's numeric code is passed as text, so listeners see a numeric
                    // string here rather than one of the START_FAILED_ constants.
                    callback.onScanFailed2(String.valueOf(errorCode));
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    AppLogger.debugFormat("startScan onScanResult:" + callbackType + ",result:" + result);
                    handleResult(result);
                }
            };
            // Filters come from the connector's config; matching by name is still repeated in
            // handleResult.
            leScanner.startScan(config.buildScanFilters(), buildScanSettings(), scanCallback);
        }

        public void start(ScanListener callback) {
            this.callback = callback;
            startScan();
        }

        @SuppressLint("MissingPermission")
        public void stopScan4() {
            if(scanCallback != null) {
                try {
                    leScanner.stopScan(scanCallback);
                } catch (Exception e) {
                    AppLogger.errorFormat("stopScan failed:" + e);
                }
            }
            callback.onScanFailed2(ScanListener.ERROR_CANCEL);
        }

    }

    /**
     * Walks the activity stack from its last entry back to its first and returns the first
     * BaseSupportActivity it meets, or null when there is none.
     */
    private BaseSupportActivity findSupportActivity() {

        List<Activity> lastTasks = LXActivityStackManage.getInstance().getActivities();
        for (int i = lastTasks.size() - 1; i >= 0; i--) {
            Activity topActivityInTheStack = lastTasks.get(i);
            if (topActivityInTheStack instanceof BaseSupportActivity) {
                return (BaseSupportActivity) topActivityInTheStack;
            }
        }
        return null;
    }

    private void registerBroadcast() {
        BleBroadcast bc = new BleBroadcast(context);
        // Both callbacks copy the list under its lock and call the connectors outside it, so a
        // connector that calls removeCentral during onStop or disconnect does not change the list
        // being walked. Each call is wrapped so one failing connector does not stop the rest.
        bc.setCallback(new BleBroadcast.StatusCallback2() {
            @Override
            public void onBluetoothOn() {
                BlePileConnector[] centralsToClose;
                synchronized (centrals) {
                    centralsToClose = centrals.toArray(new BlePileConnector[centrals.size()]);
                }
                for (BlePileConnector central : centralsToClose) {
                    try {
                        central.onStop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBluetoothOff() {
                BlePileConnector[] centralsToClose;
                synchronized (centrals) {
                    centralsToClose = centrals.toArray(new BlePileConnector[centrals.size()]);
                }
                for (BlePileConnector central : centralsToClose) {
                    try {
                        central.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        bc.register();
    }

    /**
     * Duplicates are not checked; adding the same connector twice lists it twice.
     */
    public void addCentral(BlePileConnector central) {
        synchronized (centrals) {
            centrals.add(central);
        }
    }

    /**
     * The new connector is not registered here; it gets Bluetooth state handling only after
     * addCentral.
     */
    public BlePileConnector createCentral(BlePileConfig config) {
        return new BlePileConnector(this, config);
    }

    /**
     * List.remove drops one equal entry, so a connector added twice is still listed once.
     */
    public void removeCentral(BlePileConnector central) {
        synchronized (centrals) {
            centrals.remove(central);
        }
    }


    @SuppressLint("MissingPermission")
    public void requestStartScan(BlePileConnector central, ScanListener listener) {
        // With no such activity the request returns without calling the listener, so the caller
        // gets no callback at all.
        BaseSupportActivity reactActivity = findSupportActivity();
        if (reactActivity == null) {
            AppLogger.errorFormat("reactActivity is null");
            return;
        }

        // The scan starts only from the grant callback; a denial reports ERROR_PERMISSION instead.
        new M01PermissionHelper(reactActivity).checkBluetoothLocation(false, new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                AppLogger.debugFormat("onPermissionsGranted");
                doStartScan(central, listener);
            }

            @Override
            public void onPermissionDenied() {
                AppLogger.debugFormat("onPermissionDenied");
                listener.onScanFailed2(ScanListener.ERROR_PERMISSION);
            }
        });

    }

    /**
     * A snapshot is needed because stopScan4's cancel goes through the wrapper, which removes
     * tasks from scanTasks during the loop. Every task for this exact connector instance is
     * cancelled.
     */
    public void stopScan3(BlePileConnector central) {
        ScanTask[] tasks;
        synchronized (scanTasks) {
            tasks = scanTasks.toArray(new ScanTask[scanTasks.size()]);
        }
        for (ScanTask task : tasks) {
            if (task.getCentral() == central) {
                task.stopScan4();
            }
        }
    }

    /**
     * Failures arrive as strings: one of these constants, or the platform's numeric scan error
     * code as text.
     */
    public interface ScanListener {

        String ERROR_PERMISSION = "START_FAILED_PERMISSION";
        String ERROR_ADAPTER = "START_FAILED_ADAPTER";
        String ERROR_NOT_FOUND = "START_FAILED_NotFound";
        String ERROR_CANCEL = "START_FAILED_Cancel";

        void onScanStart();

        void onScanFailed2(String errCode);

        void onCentralFound(BlePileConnector central);
    }


}
