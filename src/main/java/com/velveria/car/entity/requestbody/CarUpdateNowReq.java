/*
 * A serializable request to start an OTA upgrade for one vehicle. It holds the target version,
 * that version's timestamp as a long, the upgrade type and the vin, all through getters and
 * setters.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class CarUpdateNowReq implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String targetVersion; // OTA升级的目标版本号
    /**
     * The timestamp is a primitive long, so it reads 0 until setUpgradeTimesTamp is called. OtaReq
     * keeps the same value as a String instead.
     */
    private long upgradeTimesTamp; // OTA升级的目标版本的时间戳
    private int upgradeType; // OTA升级类型
    private String vin; // 车辆的vin

    public String getTargetVersion() {
        return targetVersion;
    }

    public long getUpgradeTimesTamp() {
        return upgradeTimesTamp;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getVin() {
        return vin;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setUpgradeTimesTamp(long upgradeTimesTamp) {
        this.upgradeTimesTamp = upgradeTimesTamp;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }



}
