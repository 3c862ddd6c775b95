/*
 * Receives scan outcomes: a found device, a BleKeyException failure, or an unconnected device with
 * a reason code such as the two constants.
 */
package com.velveria.oc.m01.ble.lib.tools.scanner;

import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.model.BleKeyException;

public interface IBleScanCallback {

    int UN_CONNECT_REASON_RSSI = 0;
    int UN_CONNECT_REASON_DEVICE_COUNT = 1;

    void onScanSuccess(BleDevice bleDevice);

    void onScanFailed(BleKeyException exception);

    void onScanUnConnectDevice(int reason, int identification);

}
