/*
 * Holds one vehicle review submission: purchase details, scores, fuel and electricity wear,
 * delivery time, free-text plots and a title, and two lists of dimension entries that reuse
 * PublishReq.IwomBean.DimensionsBean. String fields start as empty strings and numbers start at
 * zero, so unset text reads as "", not null. The two lists have no initializer and stay null until
 * set. Every getter returns the stored value directly, and every setter assigns without checks.
 */
package com.jalsania.community.entity.requestbody;

import java.util.List;

public class IwomReqBean {

    /**
     * buyCarPurpose :
     * buyCarScore :
     * cityCode :
     * cityName :
     * coreDimensions :
     * deliveryAt :
     * deliveryScore : 1
     * dimensions : 1
     * electricityWear : 1
     * oilWear : 1
     * surfacePlot : string
     * surfacePlotFixel : string
     * title : string
     * vehicleName : standard
     * vehicleType : string
     * vehicleVkt
     * 实际行驶公里 实际行驶公里(km), 如果是纯电车 则传0
     * vin
     */

    private String buyCarPurpose = "";
    /**
     * Primitive scores default to 0, so a missing score cannot be told apart from a real zero.
     */
    private int buyCarScore;
    private String cityCode = "";
    private String cityName = "";
    /**
     * Stored as a primitive long; the field's own comment gives no unit or epoch.
     */
    private long deliveryAt;
    private int deliveryScore;
    /**
     * Both wear values are doubles defaulting to 0.0, and either may stay at zero when only one
     * kind of consumption applies.
     */
    private double electricityWear;
    private double oilWear;
    private String surfacePlot = "";
    private String surfacePlotFixel = "";
    private String title = "";
    private String vehicleName = "";
    private String vehicleType = "";
    /**
     * As the field comment says, callers send 0 for a pure electric car, which is also the default
     * when unset.
     */
    private int vehicleVkt = 0;
    private String vin = "";
    /**
     * Unlike the string fields these start as null, so callers reading them must handle null as
     * well as empty.
     */
    private List<PublishReq.IwomBean.DimensionsBean> coreDimensions;
    private List<PublishReq.IwomBean.DimensionsBean> dimensions;

    public String getBuyCarPurpose() {
        return buyCarPurpose;
    }

    public int getBuyCarScore() {
        return buyCarScore;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns the same list object passed to the setter, so changes made through it change this
     * request.
     */
    public List<PublishReq.IwomBean.DimensionsBean> getCoreDimensions() {
        return coreDimensions;
    }

    public long getDeliveryAt() {
        return deliveryAt;
    }

    public int getDeliveryScore() {
        return deliveryScore;
    }

    public List<PublishReq.IwomBean.DimensionsBean> getDimensions() {
        return dimensions;
    }

    public double getElectricityWear() {
        return electricityWear;
    }

    public double getOilWear() {
        return oilWear;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public String getSurfacePlotFixel() {
        return surfacePlotFixel;
    }

    public String getTitle() {
        return title;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getVehicleVkt() {
        return vehicleVkt;
    }

    public String getVin() {
        return vin;
    }

    public void setBuyCarPurpose(String buyCarPurpose) {
        this.buyCarPurpose = buyCarPurpose;
    }

    public void setBuyCarScore(int buyCarScore) {
        this.buyCarScore = buyCarScore;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCoreDimensions(List<PublishReq.IwomBean.DimensionsBean> coreDimensions) {
        this.coreDimensions = coreDimensions;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setDeliveryAt(Long deliveryAt) {
        this.deliveryAt = deliveryAt;
    }

    public void setDeliveryScore(int deliveryScore) {
        this.deliveryScore = deliveryScore;
    }

    public void setDimensions(List<PublishReq.IwomBean.DimensionsBean> dimensions) {
        this.dimensions = dimensions;
    }

    public void setElectricityWear(double electricityWear) {
        this.electricityWear = electricityWear;
    }

    public void setOilWear(double oilWear) {
        this.oilWear = oilWear;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public void setSurfacePlotFixel(String surfacePlotFixel) {
        this.surfacePlotFixel = surfacePlotFixel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleVkt(int vehicleVkt) {
        this.vehicleVkt = vehicleVkt;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
