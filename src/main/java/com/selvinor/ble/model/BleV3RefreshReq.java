/*
 * Body for refreshBleKey: a refresh token and a vin, both null until their setters are called.
 */
package com.selvinor.ble.model;

public class BleV3RefreshReq {

    private String refreshToken;
    private String vin;

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getVin() {
        return vin;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
