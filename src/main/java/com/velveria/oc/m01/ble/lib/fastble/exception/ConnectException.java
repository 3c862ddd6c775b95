package com.velveria.oc.m01.ble.lib.fastble.exception;

import android.bluetooth.BluetoothGatt;

/** The link dropped while connecting; carries the GATT status. */
public class ConnectException extends BleException {
    private final BluetoothGatt bluetoothGatt;
    private final int gattStatus;

    public ConnectException(BluetoothGatt bluetoothGatt, int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred! ");
        this.bluetoothGatt = bluetoothGatt;
        this.gattStatus = gattStatus;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public int getGattStatus() {
        return gattStatus;
    }

    @Override
    public String toString() {
        return "ConnectException{gattStatus=" + gattStatus + "} " + super.toString();
    }
}
