package com.velveria.car.entity.responsebody;

/**
 * 唤醒应答占位类，无字段
 */
public class HUWakeUpRes {
}
