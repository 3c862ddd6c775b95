/*
 * A serializable holder for one vehicle record: ids and status codes as ints, times and
 * descriptive text as Strings, with direct accessors and no checks. Unset int fields read as 0 and
 * unset Strings as null, so a missing status and a status of 0 look the same to callers.
 */
package com.velveria.car.entity.responsebody;

import java.io.Serializable;

public class MyVehiclesRes implements Serializable {
    /**
     * activateTime : 时间戳
     * vin : 车辆vin码
     */

    private int activateStatus;
    /**
     * activateTime is a String even though its doc calls it a timestamp, so getActivateTime
     * returns the text as received; turning it into a number is left to callers, and
     * Long.parseLong throws NumberFormatException on non-numeric text.
     */
    private String activateTime;
    private String channel;
    private String config;
    private String createTime;
    /**
     * logisticsStatus, vehicleStatus and vehicleType are raw int codes; no constants or ranges are
     * defined here, so any int value is accepted.
     */
    private int logisticsStatus;
    /**
     * ownerId and userId are separate ints with no check that they match or differ.
     */
    private int ownerId;
    private String updateTime;
    private int userId;
    private String vehicleName;
    private int vehicleStatus;
    private int vehicleType;
    private String vin;

    public int getActivateStatus() {
        return activateStatus;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public String getChannel() {
        return channel;
    }

    public String getConfig() {
        return config;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public void setActivateStatus(int activateStatus) {
        this.activateStatus = activateStatus;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
