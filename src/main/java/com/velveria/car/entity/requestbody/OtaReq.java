/*
 * An OTA upgrade request with public fields; the timestamp is held as a String.
 */
package com.velveria.car.entity.requestbody;

public class OtaReq {
    public String targetVersion; // OTA升级的目标版本号
    public String upgradeTimestamp; // OTA升级的目标版本的时间戳
    public int upgradeType; // OTA升级类型
    public String vin; // 车辆的vin
}
