/*
 * Carries descriptive data for one vehicle as a Serializable getter/setter bean: brand, model,
 * series, colour, plate, VIN, nickname, status flags, pictures and an OTA upgrade record. Each
 * setter only stores its argument and each getter returns the stored value, with no checks or
 * conversions, so whatever fills the object decides what every field holds. Its picture list uses
 * a nested bean with an identifier and URL but no numeric id, unlike the one in
 * VehiclePicturesRes.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class VehiclesInfoRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String brand;
    private String carModel;
    private String carSeries;
    private String color;
    private String desc;
    private String deviceId;
    /**
     * isOld and vehicleStatus are plain ints, so when never set they read as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int isOld;
    private String mainPictureUrl;
    private String materialNumber;
    /**
     * Typed with the nested OtaUpgradeInfo class of DynamicinfoRes, so this response and that one
     * share a single type for the upgrade record.
     */
    private DynamicinfoRes.OtaUpgradeInfo otaUpgradeInfo;
    private String plateNumber;
    private String vehicleNickname;
    /**
     * Uses the nested bean declared at the bottom of this class, not
     * VehiclePicturesRes.VehiclePicturesBean; the two are distinct types, and a list of one cannot
     * be assigned to a field of the other.
     */
    private List<VehiclePicturesBean> vehiclePictures;
    private int vehicleStatus;
    private String vin;
    private String vehicleStatusCopy;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getIsOld() {
        return isOld;
    }

    public void setIsOld(int isOld) {
        this.isOld = isOld;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public DynamicinfoRes.OtaUpgradeInfo getOtaUpgradeInfo() {
        return otaUpgradeInfo;
    }

    public void setOtaUpgradeInfo(DynamicinfoRes.OtaUpgradeInfo otaUpgradeInfo) {
        this.otaUpgradeInfo = otaUpgradeInfo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleNickname() {
        return vehicleNickname;
    }

    public void setVehicleNickname(String vehicleNickname) {
        this.vehicleNickname = vehicleNickname;
    }

    public List<VehiclePicturesBean> getVehiclePictures() {
        // Returns the stored list reference rather than a copy, so a caller that adds or removes
        // entries changes this object.
        return vehiclePictures;
    }

    public void setVehiclePictures(List<VehiclePicturesBean> vehiclePictures) {
        this.vehiclePictures = vehiclePictures;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVehicleStatusCopy() {
        return vehicleStatusCopy;
    }

    /**
     * Static nested, so instances need no enclosing VehiclesInfoRes; it carries only an identifier
     * and a picture URL.
     */
    public static class VehiclePicturesBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String identifier;
        private String pictureUrl;

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }


}
