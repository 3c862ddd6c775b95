/*
 * Three no-argument events that BackAutoDisconnectManager raises and BleIdleStatusManager
 * receives.
 */
package com.velveria.oc.m01.ble.lib.tools.idle;

public interface OnIdleStatusChangedListener {
    void onNeedAutoConnect();

    void onNeedAutoDisconnect();

    void onNeedRelease();
}
