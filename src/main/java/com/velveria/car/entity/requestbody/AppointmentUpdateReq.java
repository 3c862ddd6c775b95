/*
 * A serializable appointment update with public start and end times, the vin, a long-term validity
 * flag and the charge on/off number.
 */
package com.velveria.car.entity.requestbody;

import java.io.Serializable;

public class AppointmentUpdateReq implements Serializable {

    public String startTime ; // 开始时间
    public String endTime ; // 结束时间
    public String vin ; // 车辆vin码
    public Boolean isContinue ; // 是否长期有效
    public int chargeOnOff; // 开启预约充电
}
