/*
 * A request body that carries only a vehicle vin as a public field.
 */
package com.velveria.car.entity.requestbody;

public class CarReq {

    public String vin;
}
