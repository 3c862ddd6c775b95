package com.velveria.oc.m01.ble.lib.fastble.callback;

import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;

public abstract class BleRssiCallback {
    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
