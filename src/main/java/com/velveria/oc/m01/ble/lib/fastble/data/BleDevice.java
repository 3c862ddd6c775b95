package com.velveria.oc.m01.ble.lib.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A found car: the Bluetooth device with the signal strength and advertisement of its last scan. */
public class BleDevice {
    private final BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getName() {
        return mDevice == null ? null : mDevice.getName();
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    /** Name and address together: the key of a connection. */
    public String getKey() {
        return mDevice == null ? "" : mDevice.getName() + mDevice.getAddress();
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + getName() + ", mac=" + getMac() + ", rssi=" + mRssi + "}";
    }
}
