/*
 * Listener told of changes in BLE status, signal strength, application status, vehicle idle state
 * and area; it can also report a simple name.
 */
package com.velveria.lib.ble.tools.status;

/**
 * ble status interface
 *
 */
public interface IBleStatusChangedListener {

    public void onBleStatusChanged(int status);

    public void onBleRssiChanged(int rsii);

    public void onApplicationStatusChanged(int status);

    public void onVehicleIdleStatusChanged(boolean isIdle);


    public void onCurrentAreaChanged(int area);

    public String getSimpleName();
}
