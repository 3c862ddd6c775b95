/*
 * Holds five public strings: source code, compatible source code and version, payload and vin.
 */
package com.velveria.car.entity.requestbody;

public class WakeupReq {
    public String compatibleSourceCode;
    public String compatibleVersion;
    public String payload;
    public String sourceCode;
    public String vin;

}
