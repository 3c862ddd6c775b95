/*
 * Holds an int type and a vin; the fields are public and also have accessors, so both routes read
 * and write the same state.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleChangeReq implements Serializable {


    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    /**
     * vin
     */
    public String vin;

    public int getType() {
        return this.type;
    }

    public String getVin() {
        return this.vin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
