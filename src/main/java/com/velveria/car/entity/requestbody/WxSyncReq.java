/*
 * Holds an int status, a version string and a vin as public fields.
 */
package com.velveria.car.entity.requestbody;

public class WxSyncReq {
    public int status;
    public String version;
    public String vin;

}
