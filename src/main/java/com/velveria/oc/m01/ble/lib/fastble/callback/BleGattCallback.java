package com.velveria.oc.m01.ble.lib.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;

/** What becomes of a connection, told on the main thread. */
public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
