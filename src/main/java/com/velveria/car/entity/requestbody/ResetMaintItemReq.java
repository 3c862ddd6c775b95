/*
 * A public-field request naming a maintenance item, its mileage type and the vin.
 */
package com.velveria.car.entity.requestbody;

public class ResetMaintItemReq {

    public int maintMileageType;
    public String itemNo;
    public String vin;
}
