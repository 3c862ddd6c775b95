/*
 * Stores fifteen string fields and two flags for one vehicle, each with a plain getter and setter
 * and no checks. It implements Serializable, so instances can be written with Java object
 * serialization. The static changeQuickRedirect is left out of that, because static fields are
 * never serialized. toString asks the patch proxy first, and otherwise renders every instance
 * field in declaration order.
 */
package com.velveria.oc.m01.vendor.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

public class VehicleInfoBean implements Serializable {

    /**
     * This is static, so it is shared by all instances and is not part of the serialized form.
     * toString hands it to PatchProxy.proxy on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String vin;
    private String alias;
    private String platNumber;
    private String carModelName;
    private String carModelCode;
    private String carModelId;
    private String powerType;
    private String carImg;
    private String bleKeyUuid;
    private String bleKeyName;
    private String carBrand;
    private String bleKeyCarImg;
    private String accountId;
    private String colorCode;
    private String wheelCode;
    /**
     * Has no initializer, so it starts false, like isBev below.
     */
    private boolean isOpenBle;
    /**
     * The explicit false is the same value an uninitialized boolean field gets, so a new instance
     * reports isBev() false until setBev(true) is called.
     */
    private boolean isBev = false;

    public String getAccountId() {
        return this.accountId;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getBleKeyCarImg() {
        return this.bleKeyCarImg;
    }

    public String getBleKeyName() {
        return this.bleKeyName;
    }

    public String getBleKeyUuid() {
        return this.bleKeyUuid;
    }

    public String getCarBrand() {
        return this.carBrand;
    }

    public String getCarImg() {
        return this.carImg;
    }

    public String getCarModelCode() {
        return this.carModelCode;
    }

    public String getCarModelId() {
        return this.carModelId;
    }

    public String getCarModelName() {
        return this.carModelName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getPlatNumber() {
        return this.platNumber;
    }

    public String getPowerType() {
        return this.powerType;
    }

    public String getVin() {
        return this.vin;
    }

    public String getWheelCode() {
        return this.wheelCode;
    }

    public boolean isBev() {
        return isBev;
    }

    public boolean isOpenBle() {
        return this.isOpenBle;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public void setAlias(final String alias) {
        this.alias = alias;
    }

    /**
     * Writes the field isBev, while the getter is isBev(). Under the JavaBeans boolean pattern,
     * tools that go by accessors see a property named bev, not isBev. setOpenBle and isOpenBle
     * follow the same pattern.
     */
    public void setBev(boolean bev) {
        isBev = bev;
    }

    public void setBleKeyCarImg(final String bleKeyCarImg) {
        this.bleKeyCarImg = bleKeyCarImg;
    }

    public void setBleKeyName(final String bleKeyName) {
        this.bleKeyName = bleKeyName;
    }

    public void setBleKeyUuid(final String bleKeyUuid) {
        this.bleKeyUuid = bleKeyUuid;
    }

    public void setCarBrand(final String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarImg(final String carImg) {
        this.carImg = carImg;
    }

    public void setCarModelCode(final String carModelCode) {
        this.carModelCode = carModelCode;
    }

    public void setCarModelId(final String carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarModelName(final String carModelName) {
        this.carModelName = carModelName;
    }

    public void setColorCode(final String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Writes the field isOpenBle. Reading it back goes through isOpenBle(), not a get-prefixed
     * method.
     */
    public void setOpenBle(final boolean isOpenBle) {
        this.isOpenBle = isOpenBle;
    }

    public void setPlatNumber(final String platNumber) {
        this.platNumber = platNumber;
    }

    public void setPowerType(final String powerType) {
        this.powerType = powerType;
    }

    public void setVin(final String vin) {
        this.vin = vin;
    }

    public void setWheelCode(final String wheelCode) {
        this.wheelCode = wheelCode;
    }

    @Override
    public String toString() {
        // Asks the proxy first, with no arguments and a String return type. When the result's
        // isSupported is true, that result is cast and returned, and the builder below never runs.
        PatchProxyResult result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017382, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Appends the fields in declaration order. Every string value is wrapped in single quotes,
        // and StringBuilder turns a null into the text null. For example, vin "A1" with alias
        // unset starts the output as VehicleInfoBean{vin='A1', alias='null'.
        StringBuilder builder = new StringBuilder();
        builder.append("VehicleInfoBean{vin='");
        builder.append(this.vin);
        builder.append('\'');
        builder.append(", alias='");
        builder.append(this.alias);
        builder.append('\'');
        builder.append(", platNumber='");
        builder.append(this.platNumber);
        builder.append('\'');
        builder.append(", carModelName='");
        builder.append(this.carModelName);
        builder.append('\'');
        builder.append(", carModelCode='");
        builder.append(this.carModelCode);
        builder.append('\'');
        builder.append(", carModelId='");
        builder.append(this.carModelId);
        builder.append('\'');
        builder.append(", powerType='");
        builder.append(this.powerType);
        builder.append('\'');
        builder.append(", carImg='");
        builder.append(this.carImg);
        builder.append('\'');
        builder.append(", bleKeyUuid='");
        builder.append(this.bleKeyUuid);
        builder.append('\'');
        builder.append(", bleKeyName='");
        builder.append(this.bleKeyName);
        builder.append('\'');
        builder.append(", carBrand='");
        builder.append(this.carBrand);
        builder.append('\'');
        builder.append(", bleKeyCarImg='");
        builder.append(this.bleKeyCarImg);
        builder.append('\'');
        builder.append(", accountId='");
        builder.append(this.accountId);
        builder.append('\'');
        builder.append(", colorCode='");
        builder.append(this.colorCode);
        builder.append('\'');
        builder.append(", wheelCode='");
        builder.append(this.wheelCode);
        builder.append('\'');
        // The two booleans are appended without quotes, so a default instance ends with
        // isOpenBle=false, isBev=false}.
        builder.append(", isOpenBle=");
        builder.append(this.isOpenBle);
        builder.append(", isBev=");
        builder.append(this.isBev);
        builder.append('}');
        return builder.toString();
    }
}
