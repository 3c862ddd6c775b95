package com.velveria.oc.m01.ble.lib.fastble.callback;

import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
