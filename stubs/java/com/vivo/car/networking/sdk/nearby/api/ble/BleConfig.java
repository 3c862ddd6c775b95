// Stand-in for the vivo car networking SDK: one car the nearby service scans for.
package com.vivo.car.networking.sdk.nearby.api.ble;

import android.bluetooth.le.ScanFilter;

import com.google.gson.Gson;
import com.vivo.car.networking.sdk.util.CarAttributeBuilder;

public class BleConfig {
    public String carUUID;
    public String custom;
    public int min_rssi;
    public String carTypeCode;
    public transient ScanFilter scanFilter;
    public transient CarAttributeBuilder carAttributeBuilder;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
