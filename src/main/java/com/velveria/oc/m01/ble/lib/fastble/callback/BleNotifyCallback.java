package com.velveria.oc.m01.ble.lib.fastble.callback;

import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
