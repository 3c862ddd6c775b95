/*
 * Wraps one vehicle's summary: its own flat fields such as alias, plate and status, plus an
 * optional nested VehicleInfoBean that takes precedence. When vehicleInfo is set, the getters for
 * alias, avatar, material code, plate number, series number, owner transfer and vehicle status
 * read from it instead of the flat fields, and the matching setters write both the flat field and
 * the nested object. Other getters read only their own field. Call order matters: setVehicleInfo
 * copies nothing, so flat values set earlier are hidden afterwards. All three classes are
 * Serializable, so a bean with its nested info and owner transfer object can be serialized as a
 * whole.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class VehiclesBaseBean implements Serializable {
    /**
     * alias : V车主（别名）
     * avatar : （车辆头像）
     * materialCode : AAAAA（物料代码）
     * modelId : coolray（车型代码）
     * modelName : coolray（车型名称）
     * plateNo : 京A-XXX（车牌号）
     * salesOrderId : 1234（销售订单号）
     * seriesId : 1234（车系id）
     * seriesNo : 1234（车系号）
     * status : delivered（交车）
     * type : car（车辆类型：摩托车，汽车）
     */

    private String alias;
    private String avatar;
    private String materialCode;
    private String modelId;
    private String modelName;
    private String plateNo;
    private String salesOrderId;
    private String seriesId;
    private String seriesNo;
    private String status;
    private String type;
    /**
     * When non-null, this object is the source for the delegating getters. When null, those
     * getters fall back to the flat fields.
     */
    private VehicleInfoBean vehicleInfo;
    /**
     * 车主信息
     */
    private VehicleOwnerTransferBean vehicleOwnerTransferRes;

    /**
     * 车状态
     */
    private String statusName;

    /**
     * Plain int with no mapping in this class; an unset role reads as 0.
     */
    private int vehicleRoleId;


    /**
     * 1:已交车  0:未交车
     */
    private int vehicleStatus;


    //车型
    private String vehicleType;

    //vin码
    private String vin;
    /**
     * Read with isMUnActive and written with setMUnActive; defaults to false until set.
     */
    private boolean isMUnActive;


    /**
     * Returns vehicleInfo's nickname whenever vehicleInfo exists, even if that nickname is null.
     * Example: setAlias("A") while vehicleInfo is null, then setVehicleInfo with a nickname that
     * was never set, and getAlias returns null, not "A".
     */
    public String getAlias() {
        if (vehicleInfo != null) {
            return vehicleInfo.getVehicleNickname();
        }
        return alias;
    }

    /**
     * Same precedence as getAlias: the nested mainPictureUrl wins whenever vehicleInfo is
     * non-null, null value or not.
     */
    public String getAvatar() {
        if (vehicleInfo != null) {
            return vehicleInfo.getMainPictureUrl();
        }
        return avatar;
    }

    public String getMaterialCode() {
        if (vehicleInfo != null) {
            return vehicleInfo.getMaterialNumber();
        }

        return materialCode;
    }

    /**
     * modelId and modelName never consult vehicleInfo, even though it carries carModel and
     * modelNo, so setting vehicleInfo does not change what these return.
     */
    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlateNo() {
        if (vehicleInfo != null) {
            return vehicleInfo.getPlateNumber();
        }

        return plateNo;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    /**
     * Never returns null: a missing seriesId becomes "". Unlike getSeriesNo, this getter does not
     * look at vehicleInfo.
     */
    public String getSeriesId() {
        if (seriesId == null) {
            return "";
        }
        return seriesId;
    }

    /**
     * There is no matching write-through, because setSeriesNo exists only on the flat field. A
     * seriesNo set on this object is therefore hidden once vehicleInfo is present.
     */
    public String getSeriesNo() {
        if (vehicleInfo != null) {
            return vehicleInfo.getSeriesNo();
        }
        return seriesNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getType() {
        return type;
    }

    public VehicleInfoBean getVehicleInfo() {
        return vehicleInfo;
    }

    /**
     * With vehicleInfo present, returns its ownerTransferInfo. When set through
     * setVehicleOwnerTransferRes, that is the same object stored in the flat field.
     */
    public VehicleOwnerTransferBean getVehicleOwnerTransferRes() {

        if (vehicleInfo != null) {
            return vehicleInfo.getOwnerTransferInfo();
        }
        return vehicleOwnerTransferRes;
    }

    public int getVehicleRoleId() {
        return vehicleRoleId;
    }

    public int getVehicleStatus() {
        if (vehicleInfo != null) {
            return vehicleInfo.getVehicleStatus();
        }

        return vehicleStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Returns only this object's vin field; vehicleInfo's own vin is neither read nor written from
     * here.
     */
    public String getVin() {
        return vin;
    }

    public boolean isMUnActive() {
        return isMUnActive;
    }

    /**
     * Writes the flat field first, then mirrors the value into vehicleInfo if present, so getAlias
     * returns the new value in both cases. The avatar, material code, plate, owner transfer and
     * vehicle status setters follow the same pattern.
     */
    public void setAlias(String alias) {
        this.alias = alias;
        if (vehicleInfo != null) {
            vehicleInfo.setVehicleNickname(alias);
        }
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        if (vehicleInfo != null) {
            vehicleInfo.setMainPictureUrl(avatar);
        }
    }

    public void setMUnActive(boolean MUnActive) {
        isMUnActive = MUnActive;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
        if (vehicleInfo != null) {
            vehicleInfo.setMaterialNumber(materialCode);
        }
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        if (vehicleInfo != null) {
            vehicleInfo.setPlateNumber(plateNo);
        }
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the reference only. Nothing is copied between the flat fields and the new object in
     * either direction, so whatever the new object holds now drives every delegating getter.
     */
    public void setVehicleInfo(VehicleInfoBean vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    /**
     * The same transfer object is stored in both places, so later changes to its from or to values
     * are seen through either path.
     */
    public void setVehicleOwnerTransferRes(VehicleOwnerTransferBean vehicleOwnerTransferRes) {
        this.vehicleOwnerTransferRes = vehicleOwnerTransferRes;
        if (vehicleInfo != null) {
            vehicleInfo.setOwnerTransferInfo(vehicleOwnerTransferRes);
        }
    }

    public void setVehicleRoleId(int vehicleRoleId) {
        this.vehicleRoleId = vehicleRoleId;
    }

    /**
     * Mirrors the int into vehicleInfo when present, so getVehicleStatus returns the new value
     * whether or not vehicleInfo is set.
     */
    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
        if (vehicleInfo != null) {
            vehicleInfo.setVehicleStatus(vehicleStatus);
        }
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * A pair of Strings for the previous and new owner side of a transfer, with no checks on
     * either. It is Serializable because both the outer bean and VehicleInfoBean hold it in
     * fields.
     */
    public static class VehicleOwnerTransferBean implements Serializable {
        private String from;
        private String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }


    /**
     * Detailed vehicle record whose field names match the sample above. Most fields are plain
     * Strings returned as set. Five of its properties are also reached through the outer bean's
     * delegating accessors: nickname, main picture, material number, plate number and owner
     * transfer, together with seriesNo (read only) and vehicleStatus.
     */
    public static class VehicleInfoBean implements Serializable {
        /**
         * brand :
         * brandNo : 2000101
         * carModel : coolray
         * carSeries : C-Evo BEV
         * color : 神秘黑
         * colorCode : nmh
         * deviceId :
         * isOld : 0
         * mainPictureUrl :
         * materialNumber : WA001P72117570-2
         * modelNo : 1001001
         * ownerTransferInfo : {"from":"","to":""}
         * plateNumber :
         * plateNumberTime :
         * seriesNo : 100700
         * usageType : 0
         * variableModel : coolray
         * variableModelNo : 1001001
         * vehicleNickname :
         * vehicleStatus : 0
         * vin :
         * wheelCode : R18-3301
         */

        private String brand;
        private String brandNo;
        private String carModel;
        private String carSeries;
        private String color;
        private String colorCode;
        private String deviceId;
        /**
         * int flags and codes (isOld, usageType, vehicleStatus) default to 0 when not set, which
         * matches the sample values of 0, so an unset value and a received 0 look alike.
         */
        private int isOld;
        private String mainPictureUrl;
        private String materialNumber;
        private String modelNo;
        /**
         * May be the very object also held in the outer bean's vehicleOwnerTransferRes, since the
         * outer setter stores one reference in both.
         */
        private VehicleOwnerTransferBean ownerTransferInfo;
        private String plateNumber;
        private String plateNumberTime;
        private String seriesNo;
        private int usageType;
        private String variableModel;
        private String variableModelNo;
        private String vehicleNickname;
        private int vehicleStatus;
        private String vin;
        private String wheelCode;

        public String getBrand() {
            return brand;
        }

        public String getBrandNo() {
            return brandNo;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public String getColor() {
            return color;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getIsOld() {
            return isOld;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public String getMaterialNumber() {
            return materialNumber;
        }

        public String getModelNo() {
            return modelNo;
        }

        public VehicleOwnerTransferBean getOwnerTransferInfo() {
            return ownerTransferInfo;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getPlateNumberTime() {
            return plateNumberTime;
        }

        public String getSeriesNo() {
            return seriesNo;
        }

        public int getUsageType() {
            return usageType;
        }

        public String getVariableModel() {
            return variableModel;
        }

        public String getVariableModelNo() {
            return variableModelNo;
        }

        public String getVehicleNickname() {
            return vehicleNickname;
        }

        public int getVehicleStatus() {
            return vehicleStatus;
        }

        public String getVin() {
            return vin;
        }

        public String getWheelCode() {
            return wheelCode;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrandNo(String brandNo) {
            this.brandNo = brandNo;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setIsOld(int isOld) {
            this.isOld = isOld;
        }

        public void setMainPictureUrl(String mainPictureUrl) {
            this.mainPictureUrl = mainPictureUrl;
        }

        public void setMaterialNumber(String materialNumber) {
            this.materialNumber = materialNumber;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public void setOwnerTransferInfo(VehicleOwnerTransferBean ownerTransferInfo) {
            this.ownerTransferInfo = ownerTransferInfo;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setPlateNumberTime(String plateNumberTime) {
            this.plateNumberTime = plateNumberTime;
        }

        public void setSeriesNo(String seriesNo) {
            this.seriesNo = seriesNo;
        }

        public void setUsageType(int usageType) {
            this.usageType = usageType;
        }

        public void setVariableModel(String variableModel) {
            this.variableModel = variableModel;
        }

        public void setVariableModelNo(String variableModelNo) {
            this.variableModelNo = variableModelNo;
        }

        public void setVehicleNickname(String vehicleNickname) {
            this.vehicleNickname = vehicleNickname;
        }

        public void setVehicleStatus(int vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setWheelCode(String wheelCode) {
            this.wheelCode = wheelCode;
        }
    }
}
