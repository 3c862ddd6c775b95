/*
 * Callback contract for device scanning: scan start and stop, errors with an option-type code, and
 * devices found, with their scan result, or lost.
 */
package com.oplus.ocs.carlink;

import android.bluetooth.le.ScanResult;

import com.oplus.ocs.carlink.utils.Annotations;

@Deprecated
public interface ScanListener {

    void onScanStart();

    void onScanError(CarLinkDevice device, @Annotations.OptionType int error);

    void onDeviceLost(CarLinkDevice device);

    void onDeviceFound(ScanResult scanResult, CarLinkDevice device);

    void onScanStop();
}
