/*
 * Holds insurance, rescue-service and next-maintenance details for one vehicle as plain
 * serializable data, alongside its name, VIN, SKU and a product image URL. Every time value is a
 * String, so nothing here parses, orders or compares dates; a start time later than its end time
 * would be kept as given. Accessors set and return fields with no checks.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleEnsureRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paired with insuredStartTime, as rescueEndTime is with rescueStartTime, to bound each
     * period; each value of a pair is stored independently.
     */
    private String insuredEndTime;
    private String insuredStartTime;
    private String nextMaintTime;
    /**
     * Primitive int, so a caller sees 0 when no value was set, which cannot be told apart from an
     * actual zero.
     */
    private int nextMileage;
    private String productImageUrl;
    private String rescueEndTime;
    private String rescueStartTime;
    private String sku;
    private String vehicleName;
    private String vin;


    public String getInsuredEndTime() {
        return insuredEndTime;
    }

    public void setInsuredEndTime(String insuredEndTime) {
        this.insuredEndTime = insuredEndTime;
    }

    public String getInsuredStartTime() {
        return insuredStartTime;
    }

    public void setInsuredStartTime(String insuredStartTime) {
        this.insuredStartTime = insuredStartTime;
    }

    public String getNextMaintTime() {
        return nextMaintTime;
    }

    public void setNextMaintTime(String nextMaintTime) {
        this.nextMaintTime = nextMaintTime;
    }

    public int getNextMileage() {
        return nextMileage;
    }

    public void setNextMileage(int nextMileage) {
        this.nextMileage = nextMileage;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getRescueEndTime() {
        return rescueEndTime;
    }

    public void setRescueEndTime(String rescueEndTime) {
        this.rescueEndTime = rescueEndTime;
    }

    public String getRescueStartTime() {
        return rescueStartTime;
    }

    public void setRescueStartTime(String rescueStartTime) {
        this.rescueStartTime = rescueStartTime;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
