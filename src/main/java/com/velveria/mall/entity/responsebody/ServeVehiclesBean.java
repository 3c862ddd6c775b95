/*
 * Describes one vehicle with its model id, numeric role id, plate number, type, VIN, nickname and
 * main picture URL. Every accessor reads or writes its field directly with no null guard, so unset
 * strings come back as null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class ServeVehiclesBean implements Serializable {

    private String modelId;
    /**
     * Primitive int, so a bean without a role id reads 0 rather than null.
     */
    private int roleId;
    private String plateNumber;
    private String type;
    private String vin;
    private String vehicleNickname;//车辆昵称
    /**
     * Stored as a string, and nothing here checks its form.
     */
    private String mainPictureUrl;//车辆主图

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public String getVehicleNickname() {
        return vehicleNickname;
    }

    public void setVehicleNickname(String vehicleNickname) {
        this.vehicleNickname = vehicleNickname;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getModelId() {
        return modelId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }
}
