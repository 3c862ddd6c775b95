package com.velveria.oc.m01.vendor.base;

/**
 * Told the outcome of a request to turn a vendor key's BLE wakeup on or off.
 */
public interface VendorWakeupCallback {

    void onResult(VendorWakeupResult result);
}
