package com.velveria.car.entity.requestbody;

/**
 * Body of waking the car's head unit. No caller builds one yet, so no field is mapped.
 */
public class HUWakeUpReq {
}
