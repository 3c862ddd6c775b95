/*
 * Receives a notification of the GPS switch state as a single boolean.
 */
package com.velveria.lib.ble.tools.check.checkers.gps;

public interface GpsInterface {

    void gpsSwitchState(boolean open);
}
