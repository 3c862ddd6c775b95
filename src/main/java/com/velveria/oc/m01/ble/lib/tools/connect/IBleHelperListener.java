/*
 * Callback contract for a Bluetooth LE key link. It adds connection, broadcast, notification,
 * write and data-change events to the scan callbacks it inherits.
 */
package com.velveria.oc.m01.ble.lib.tools.connect;

import com.velveria.oc.m01.ble.lib.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.scanner.IBleScanCallback;

public interface IBleHelperListener extends IBleScanCallback {
    /**
     * 开始连接
     */
    void onStartConnect();

    /**
     * 连接失败
     */
    void onConnectFailed(BleKeyException exception);

    /**
     * 连接成功
     */
    void onConnectSuccess();

    /**
     * 断开
     */
    void onDisconnect(BleKeyException isActiveDisConnected);

    /**
     * 初始化完成
     */
    void onServiceInitFinish();

    /**
     * 开始广播
     */
    void onStartBroadSuccess();

    /**
     * Failure counterpart of onStartBroadSuccess, carrying the exception that describes the
     * failure.
     */
    void onStartBroadFailed(BleKeyException exception);

    /**
     * 开始监听
     */
    void onStartNotifySuccess();

    void onStartNotifyFailed(BleKeyException exception);

    void onWriteFailed(BleKeyException exception);

    /**
     * The group and operation ints travel with the written bytes, so a listener can tell which
     * command succeeded.
     */
    void onWriteSuccess(int group, int operation, byte[] data);

    /**
     * Receives the raw bytes of a changed characteristic value.
     */
    void onCharacteristicChanged(byte[] value);

    /**
     * report
     */
    void connectDefeatReport(int status);

    /**
     * report
     */
    void onDisconnectCodeReport(int status);
}
