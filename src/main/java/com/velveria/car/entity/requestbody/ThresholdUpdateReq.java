/*
 * Holds a vin and a target string in public fields, and can pass through Java serialization as
 * plain data.
 */
package com.velveria.car.entity.requestbody;

import java.io.Serializable;

public class ThresholdUpdateReq implements Serializable {

    /** vin */
    public String vin;
    public String target;
}
