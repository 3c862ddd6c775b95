/*
 * Runs one Android BLE scan for a device advertising the service UUID set through setBleUuid, and
 * hands the first hit to the listener held in mBleScanCallback. startScan builds a one-entry
 * service-UUID filter and balanced settings, then registers a fresh WatchScanCallback. The inner
 * callback reads the outer scanner fields, so it can stop the scan itself. On a result it stops
 * the scan, wraps the device with its RSSI and raw scan record in a BleDevice, and calls
 * onScanSuccess. Failures are logged, sent to tracking once per distinct code, and forwarded as
 * BleKeyException.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import androidx.annotation.RequiresApi;

import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.scanner.AbstractBleScanner;
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager;
import com.velveria.oc.m01.ble.lib.utils.TrackUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Scans for the watch by its BLE service UUID and stops at the first match.
 */
public class BleWatchScanner extends AbstractBleScanner {
    /**
     * Passed to each PatchProxy.proxy call below. When the proxy reports isSupported, the method
     * returns early, or returns the proxy's result, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "l";
    private BluetoothLeScanner bluetoothLeScanner;
    private WatchScanCallback scanCallback;
    /**
     * Last failure code sent to tracking, with 0 for none since the last result. Each result
     * resets it, so the sequence codes 2, 2, result, 2 produces two tracking events.
     */
    private int lastErrorCode = 0;
    /**
     * Read only when startScan builds the filter, so it must be set before startScan, and changing
     * it later does not affect a running scan.
     */
    private String bleUuid;


    public void setBleUuid(String mBleUuid) {
        this.bleUuid = mBleUuid;
    }


    @Override
    @RequiresApi(api = 26)
    public void startScan(boolean isScanByName) {
        if (PatchProxy.proxy(new Object[]{new Byte(isScanByName ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5003960, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // getBluetoothLeScanner returns null while Bluetooth is off, so the adapter has to be
        // enabled first. A new callback replaces any earlier reference, so stopScan can only stop
        // the scan started last.
        bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        scanCallback = new WatchScanCallback();
        bluetoothLeScanner.startScan(buildScanFilters(bleUuid), buildScanSettings(), scanCallback);
    }

    @Override
    public void stopScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003961, new Class[0], void.class).isSupported) {
            return;
        }
        // Stopping is skipped while the adapter is off. Clearing scanCallback makes a second
        // stopScan call a no-op, while the scanner reference is kept.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            if (bluetoothLeScanner != null && scanCallback != null) {
                bluetoothLeScanner.stopScan(scanCallback);
                scanCallback = null;
            }
        }
    }

    @RequiresApi(26)
    private List<ScanFilter> buildScanFilters(String strUuid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strUuid}, this, changeQuickRedirect, false, 5003962,
                new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<ScanFilter> scanFilters = new ArrayList<>();
        // fromString throws if bleUuid is null or not a valid UUID string, so startScan fails
        // before any scan is registered.
        ParcelUuid uuid = ParcelUuid.fromString(strUuid);
        scanFilters.add(new ScanFilter.Builder().setServiceUuid(uuid).build());
        return scanFilters;
    }

    @RequiresApi(26)
    private ScanSettings buildScanSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003963,
                new Class[0], ScanSettings.class);
        if (result.isSupported) {
            return (ScanSettings) result.result;
        }
        // CALLBACK_TYPE_ALL_MATCHES reports every matching advertisement, which is why the
        // callback stops the scan itself after the first one.
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build();
        return scanSettings;
    }

    /**
     * Non-static inner class, so it can use bluetoothLeScanner and update lastErrorCode of the
     * scanner that created it. The private constructor lets only that scanner create instances.
     */
    public class WatchScanCallback extends ScanCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WatchScanCallback() {
        }

        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            if (PatchProxy.proxy(new Object[]{new Integer(callbackType), result}, this, changeQuickRedirect, false,
                    5003957, new Class[]{int.class, ScanResult.class}, void.class).isSupported) {
                return;
            }
            super.onScanResult(callbackType, result);
            BluetoothDevice device = result.getDevice();
            // Any device is taken as the watch without further checks, because the scan filter
            // already limits results to the service UUID.
            if (device != null) {
                lastErrorCode = 0;
                AppLogger.debugConfigured(TAG, "Watch Oreo onScanResult() result = " + device.getName() + "==== rssi = " + result.getRssi(), Disk.getSingleton());
                BleDevice saveBleDevice = new BleDevice(device);
                saveBleDevice.setRssi(result.getRssi());
                if (result.getScanRecord() != null) {
                    saveBleDevice.setScanRecord(result.getScanRecord().getBytes());
                }
                // The scan is stopped before the listener is notified, so the first match is the
                // only success delivered. This callback object is the one registered in startScan.
                if (bluetoothLeScanner != null) {
                    bluetoothLeScanner.stopScan(this);
                }
                if (mBleScanCallback != null) {
                    mBleScanCallback.onScanSuccess(saveBleDevice);
                }
            } else {
                AppLogger.debugConfigured(TAG, "Watch onScanResult() result is null?", Disk.getSingleton());
                if (mBleScanCallback != null) {
                    // A result without a device is reported as a failure with code 0, and the scan
                    // keeps running.
                    mBleScanCallback.onScanFailed(new BleKeyException(0, "Oreo onScanResult() result is null?"));
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 5003958,
                    new Class[]{List.class}, void.class).isSupported) {
                return;
            }
            super.onBatchScanResults(results);
            if (results != null && results.size() > 0) {
                lastErrorCode = 0;
                // Only the first batch entry is used. If its device is null, the batch is dropped
                // without notifying the listener.
                BluetoothDevice bluetoothDevice = results.get(0).getDevice();
                if (bluetoothDevice == null) {
                    return;
                }
                AppLogger.debugConfigured(TAG, "Watch Oreo onBatchScanResults() results[0] = " + bluetoothDevice.getName(), Disk.getSingleton());
                BleDevice bleDevice = new BleDevice(bluetoothDevice);
                bleDevice.setRssi(results.get(0).getRssi());
                if (results.get(0).getScanRecord() != null) {

                    ScanRecord scanRecord = results.get(0).getScanRecord();
                    Objects.requireNonNull(scanRecord);
                    bleDevice.setScanRecord(scanRecord.getBytes());
                }
                if (null != bluetoothLeScanner) {
                    bluetoothLeScanner.stopScan(this);
                }
                if (null != mBleScanCallback) {
                    mBleScanCallback.onScanSuccess(bleDevice);
                }
            } else {
                AppLogger.debugConfigured(TAG, "Watch Oreo onBatchScanResults() results is empty", Disk.getSingleton());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5003959,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            super.onScanFailed(errorCode);
            AppLogger.verboseConfigured(TAG, "Watch Oreo onScanFailed() errorCode = " + errorCode, Disk.getSingleton());
            // Tracking is sent only when the code differs from the previous one.
            if (lastErrorCode != errorCode) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendScanFailedNew(errorCode));
                lastErrorCode = errorCode;
            }
            if (mBleScanCallback == null) return;
            // Code 1 is ScanCallback.SCAN_FAILED_ALREADY_STARTED, meaning such a scan is already
            // running, so it is not passed to the listener. Every other code is.
            switch (errorCode) {
                case 1:
                    break;
                default:
                    mBleScanCallback.onScanFailed(new BleKeyException(errorCode, "Watch Oreo Scan defeat code = " + errorCode));
                    break;
            }
        }
    }
}
