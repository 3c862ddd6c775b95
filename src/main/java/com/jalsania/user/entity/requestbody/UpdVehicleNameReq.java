/*
 * Serializable request body pairing a vehicle name with a vin; its only constructor takes both, so
 * there is no no-argument way to build one.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class UpdVehicleNameReq implements Serializable{
    private String vehicleName;
    private String vin;

    public UpdVehicleNameReq(String vehicleName, String vin) {
        this.vehicleName = vehicleName;
        this.vin = vin;
    }

    public String getVehiceName() {
        return vehicleName;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Writes vehicleName; this setter and its getter use the name VehiceName for the property.
     */
    public void setVehiceName(String vehiceName) {
        this.vehicleName = vehiceName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
