/*
 * Thrown when a new RSSI read starts while the previous platform request is still unresolved.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect;

public final class RssiReadInFlightException extends IllegalStateException {
    public RssiReadInFlightException() {
        super("Previous platform RSSI request is still unresolved");
    }
}
