/*
 * A serializable request that pairs a vin with an integer switch state.
 */
package com.velveria.car.entity.requestbody;

import java.io.Serializable;

public class BatteryInsulationReq implements Serializable {

    public int switchState;
    public String vin;

}
