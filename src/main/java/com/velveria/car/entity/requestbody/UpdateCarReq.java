/*
 * Holds a plate number and a vehicle nickname as public strings, with no accessors.
 */
package com.velveria.car.entity.requestbody;

public class UpdateCarReq {
    public String plateNumber;
    public String vehicleNickname;

}
