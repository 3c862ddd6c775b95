package com.velveria.car.entity.requestbody;

/**
 * Body of claim requests for a car.
 */
public class ClaimReq {
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
