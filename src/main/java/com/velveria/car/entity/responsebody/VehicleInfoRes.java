/*
 * Carries a vehicle's identity and head-unit upgrade details as serializable plain data. These
 * cover brand, series and model names and codes, engine and motor numbers, the VIN, the current
 * and target upgrade versions with their description, and an upgrade event type. Each field has a
 * matching getter and setter that copy the value without checks, and none of them derives one
 * field from another.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleInfoRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with targetVersion nowhere in this class; deciding whether an upgrade is due is
     * left to callers.
     */
    private String baseVersion;  // 车机基础升级版本号
    private String brandName;  // 品牌名称
    private String brandNo;  // 品牌型号
    /**
     * engineNum and motorNum are stored side by side; nothing here requires either one to be set,
     * so one or both may be null.
     */
    private String engineNum;  // 发动机编号
    private String modelName;  // 车型名称
    private String modelNo;  // 车型型号
    private String motorNum;  // 电机编号
    private String seriesName;  // 汽车系列名称
    private String seriesNo;  // 汽车系列型号
    private String targetVersion;  // 车机最新升级版本号
    /**
     * An int, so it holds at most 2,147,483,647: a seconds count fits, but a milliseconds value
     * such as 1,700,000,000,000 would not fit and must not be passed in.
     */
    private int timestamp;  // 时间戳
    private String updateInfo;  // 本次升级版本的升级功能描述
    /**
     * Stored as a raw int code with no range check; it reads 0 until set.
     */
    private int upgradeEventType;  // 车机待升级事件类型
    private String vihicleName;  // 车辆名称
    private String vin;  // 车架号

    public String getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandNo() {
        return brandNo;
    }

    public void setBrandNo(String brandNo) {
        this.brandNo = brandNo;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getMotorNum() {
        return motorNum;
    }

    public void setMotorNum(String motorNum) {
        this.motorNum = motorNum;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesNo() {
        return seriesNo;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public int getUpgradeEventType() {
        return upgradeEventType;
    }

    public void setUpgradeEventType(int upgradeEventType) {
        this.upgradeEventType = upgradeEventType;
    }

    public String getVihicleName() {
        return vihicleName;
    }

    public void setVihicleName(String vihicleName) {
        this.vihicleName = vihicleName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
