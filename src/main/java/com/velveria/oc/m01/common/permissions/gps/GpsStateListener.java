/*
 * Receives GpsPresenter's reports; isOpen is true when the GPS or network location provider is
 * enabled.
 */
package com.velveria.oc.m01.common.permissions.gps;

public interface GpsStateListener {
    void gpsSwitchState(boolean isOpen);
}
