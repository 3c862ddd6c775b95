/*
 * Holds four connection settings as mutable fields with defaults, read and changed through getters
 * and setters. The setters do no validation, so any value, including zero or a negative number, is
 * stored as given.
 */
package com.velveria.lib.ble.tools.business;

import android.bluetooth.le.ScanSettings;

public class ConfigBean {
    /**
     * A fresh instance starts with 2000, 62, 100 and the balanced scan mode from ScanSettings. The
     * no-argument constructor leaves these initial values in place.
     */
    private long delayTime = 2000;
    private int mtuSize = 62;
    private int packageInterval = 100;
    private int scanMode = ScanSettings.SCAN_MODE_BALANCED;

    public ConfigBean() {
    }

    public long getDelayTime() {
        return delayTime;
    }

    public int getMtuSize() {
        return mtuSize;
    }

    public int getPackageInterval() {
        return packageInterval;
    }

    public int getScanMode() {
        return scanMode;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setMtuSize(int mtuSize) {
        this.mtuSize = mtuSize;
    }

    public void setPackageInterval(int packageInterval) {
        this.packageInterval = packageInterval;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    @Override
    public String toString() {
        return "ConfigBean{" +
                "delayTime=" + delayTime +
                ", mtuSize=" + mtuSize +
                ", packageInterval=" + packageInterval +
                ", scanMode=" + scanMode +
                '}';
    }
}
