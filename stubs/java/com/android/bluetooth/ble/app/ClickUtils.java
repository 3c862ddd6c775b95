/*
 * Stand-in for MIUI's Bluetooth nearby service AIDL types: the scan callback the service calls
 * when a configured car is found. No MIUI service runs here.
 */
package com.android.bluetooth.ble.app;

import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.RemoteException;

public class ClickUtils {
    private ClickUtils() {
    }

    public abstract static class ScanCallback extends Binder {
        public abstract void onDeviceFound(ScanResult scanResult, MiuiNearbyScanInfoV2 info) throws RemoteException;

        public abstract void onScanStart() throws RemoteException;

        public abstract void onScanStop() throws RemoteException;
    }
}
