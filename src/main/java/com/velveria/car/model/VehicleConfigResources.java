/*
 * Serializable pair of public url and desc strings, with no behaviour.
 */
package com.velveria.car.model;

import java.io.Serializable;

public class VehicleConfigResources implements Serializable {
    public String url;
    public String desc;
}
