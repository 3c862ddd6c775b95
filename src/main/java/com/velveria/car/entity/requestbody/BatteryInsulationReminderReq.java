package com.velveria.car.entity.requestbody;

/**
 * Body of the battery insulation reminder setting.
 */
public class BatteryInsulationReminderReq {
    public String vin;
    public int setting;
}
