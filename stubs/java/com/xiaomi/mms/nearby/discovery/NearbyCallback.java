// Stand-in for Xiaomi's nearby SDK scan callback.
package com.xiaomi.mms.nearby.discovery;

import android.bluetooth.le.ScanResult;

import com.android.bluetooth.ble.app.MiuiNearbyScanInfoV2;

public abstract class NearbyCallback {
    public void onDeviceFound(ScanResult scanResult, MiuiNearbyScanInfoV2 info) {
    }

    public void onScanStart() {
    }

    public void onScanStop() {
    }

    public void onSdkState(int state) {
    }
}
