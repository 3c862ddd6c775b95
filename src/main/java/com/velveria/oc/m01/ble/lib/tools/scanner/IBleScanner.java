/*
 * Contract: set a callback, start a scan with an isRefresh flag, stop it.
 */
package com.velveria.oc.m01.ble.lib.tools.scanner;

public interface IBleScanner {

    void setScanCallback(IBleScanCallback bleScanCallback);

    void startScan(boolean isRefresh);

    void stopScan();

}
