/*
 * A serializable toggle for scheduled charging on one vin, with a version string.
 */
package com.velveria.car.entity.requestbody;

import java.io.Serializable;

public class OnOffUpdateReq implements Serializable {

    public int chargeOnOff; // 开启预约充电，1-开启，0-关闭
    public String version ;
    public String vin ; // 车辆vin码
}
