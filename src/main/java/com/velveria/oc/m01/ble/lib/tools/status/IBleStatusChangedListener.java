/*
 * Receives values pushed by BleStatusData's notifying setters; getSimpleName gives the key it is
 * stored under there.
 */
package com.velveria.oc.m01.ble.lib.tools.status;

public interface IBleStatusChangedListener {

    void onBleStatusChanged(int newStatus);

    void onBleRssiChanged(int newRssi);

    void onApplicationStatusChanged(int newStatus);

    void onCurrentAreaChanged(int newArea);

    void onVehicleIdleStatusChanged(boolean currentVehicleIdleStatus);

    String getSimpleName();
}
