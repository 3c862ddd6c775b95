/*
 * Adapter with empty bodies for all five status callbacks, so a subclass overrides only the ones
 * it needs; getSimpleName stays abstract and becomes the key BleStatusData stores the listener
 * under.
 */
package com.velveria.oc.m01.ble.lib.tools.status;

import com.prilania.shield.ChangeQuickRedirect;

public abstract class AbsBleStatusChangedListener implements IBleStatusChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onBleStatusChanged(int status) {
    }

    @Override
    public void onBleRssiChanged(int rssi) {
    }

    @Override
    public void onApplicationStatusChanged(int status) {
    }

    @Override
    public void onCurrentAreaChanged(int currentArea) {
    }

    @Override
    public void onVehicleIdleStatusChanged(boolean isVehicleIdle) {
    }
}
