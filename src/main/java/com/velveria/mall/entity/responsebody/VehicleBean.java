/*
 * Holds one vehicle record as Serializable fields with plain setters and getters. The getters for
 * existLifetimeWarranty, hesitant, materialCode and plateNo turn null into "". All other getters
 * return the field as stored, null included. purchasable is the only boolean and reads false until
 * set.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class VehicleBean implements Serializable {

    private String alias;
    private String avatar;
    private String desc;
    /**
     * Kept as a String, not a boolean, so callers must compare its text; null reaches them as "".
     */
    private String existLifetimeWarranty;
    /**
     * String as well; the getter maps null to "" but applies no other parsing.
     */
    private String hesitant;
    private String materialCode;
    private String plateNo;
    /**
     * Defaults to false, so a record built without calling setPurchasable reads as not
     * purchasable.
     */
    private boolean purchasable;
    private String salesOrderId;
    private String status;
    private String statusName;
    private String type;
    private String vin;


    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getExistLifetimeWarranty() {
        // Null becomes "", so an unset value and an empty one look the same to callers.
        return existLifetimeWarranty == null ? "" : existLifetimeWarranty;
    }

    public String getHesitant() {
        return hesitant == null ? "" : hesitant;
    }

    public String getMaterialCode() {
        return materialCode == null ? "" : materialCode;
    }

    public String getPlateNo() {
        return plateNo == null ? "" : plateNo;
    }

    public String getSalesOrderId() {
        // Returns null when unset; unlike plateNo and materialCode, there is no "" fallback.
        return salesOrderId;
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

    public String getVin() {
        // Returned as stored with no null substitution or format check.
        return vin;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExistLifetimeWarranty(String existLifetimeWarranty) {
        this.existLifetimeWarranty = existLifetimeWarranty;
    }

    public void setHesitant(String hesitant) {
        this.hesitant = hesitant;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPurchasable(boolean purchasable) {
        this.purchasable = purchasable;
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

    public void setVin(String vin) {
        this.vin = vin;
    }
}
