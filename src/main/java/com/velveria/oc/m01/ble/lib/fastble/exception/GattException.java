package com.velveria.oc.m01.ble.lib.fastble.exception;

/** A GATT operation answered with a failing status. */
public class GattException extends BleException {
    private final int gattStatus;

    public GattException(int gattStatus) {
        super(ERROR_CODE_GATT, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }

    public int getGattStatus() {
        return gattStatus;
    }

    @Override
    public String toString() {
        return "GattException{gattStatus=" + gattStatus + "} " + super.toString();
    }
}
