package com.velveria.oc.m01.ble.lib.fastble.callback;

import com.velveria.oc.m01.ble.lib.fastble.exception.BleException;

public abstract class BleWriteCallback {
    /** One packet of a (split) write went out: its number from 1, the packet count, its bytes. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
