/*
 * Callback through which standard helpers send data and read stored X01 data.
 */
package com.velveria.lib.ble.tools.standard;

public interface IStandardCallback {
    void sendData(byte[] data);

    byte[] wrapBusinessData (boolean hasResponse, byte businessId, byte[] data);

    String getX01TempStandardData();
}
