/*
 * Base scanner that keeps the callback from setScanCallback in a protected field for subclasses,
 * which still implement startScan and stopScan.
 */
package com.velveria.oc.m01.ble.lib.tools.scanner;

import com.prilania.shield.ChangeQuickRedirect;

public abstract class AbstractBleScanner implements IBleScanner {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected IBleScanCallback mBleScanCallback;

    @Override
    public void setScanCallback(IBleScanCallback bleScanCallback) {
        mBleScanCallback = bleScanCallback;
    }
}
