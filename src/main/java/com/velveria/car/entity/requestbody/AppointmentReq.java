package com.velveria.car.entity.requestbody;

/**
 * Body of a charge appointment: window, full-charge flag (status) and switch (type).
 */
public class AppointmentReq {
    public String vin;
    public String startTime;
    public String endTime;
    public String status;
    public String type;
}
