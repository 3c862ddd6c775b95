/*
 * Describes an update for a vehicle: current and target version strings, a description, an int
 * type, an upgrade time and the vehicle model and series numbers, all through plain accessors.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class CarUpdateInforRes {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Versions are Strings and this class offers no ordering, so any comparison between current
     * and target must be done by callers.
     */
    private String currentVersion;
    private String description;
    private String targetVersion;
    /**
     * Primitive int defaulting to 0; no constants for its values are defined in this class.
     */
    private int type;
    /**
     * A long defaulting to 0 until set; this class fixes no unit or epoch for it.
     */
    private long upgradeTime;
    /** 车辆型号 */
    private String vehModelNo;
    /** 车系号 */
    private String vehSeriesNo;
    private String vin;

    public String getCurrentVersion() {
        return this.currentVersion;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTargetVersion() {
        return this.targetVersion;
    }

    public int getType() {
        return this.type;
    }

    public long getUpgradeTime() {
        return this.upgradeTime;
    }

    public String getVehModelNo() {
        return this.vehModelNo;
    }

    public String getVehSeriesNo() {
        return this.vehSeriesNo;
    }

    public String getVin() {
        return this.vin;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpgradeTime(long upgradeTime) {
        this.upgradeTime = upgradeTime;
    }

    public void setVehModelNo(String vehModelNo) {
        this.vehModelNo = vehModelNo;
    }

    public void setVehSeriesNo(String vehSeriesNo) {
        this.vehSeriesNo = vehSeriesNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
