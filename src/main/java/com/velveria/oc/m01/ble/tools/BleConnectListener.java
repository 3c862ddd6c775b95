/*
 * Callbacks an implementer receives for BLE scan start and stop, connect start and result,
 * readiness, data with its UUID, disconnect, extras bundles, status changes and error codes.
 */
package com.velveria.oc.m01.ble.tools;

import android.os.Bundle;

public interface BleConnectListener {

    void onScanStart();

    void onScanStop();

    void onConnectStart();

    void onConnectResult(boolean isBtConnect);

    void onReady();

    /**
     * 接收数据回调
     */
    void onDataReceived(String data,String uuid);


    /**
     * 设备被断开蓝牙连接调用
     */
    void onDisconnect2();
    void onExtrasReceived(Bundle extras);
    void onStatusChanged(int status);

    void onErrorCode(int code);
}
