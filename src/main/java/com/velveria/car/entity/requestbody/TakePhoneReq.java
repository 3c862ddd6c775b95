package com.velveria.car.entity.requestbody;

/**
 * Body of asking the car to take a photo.
 */
public class TakePhoneReq {
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
