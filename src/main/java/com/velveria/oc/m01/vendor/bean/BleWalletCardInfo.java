/*
 * Holds one vehicle card's data as plain mutable state: seven string fields and one boolean. The
 * fields are filled either by the seven-argument constructor or by setters after the no-argument
 * constructor. Nothing is validated, so any string may stay null. toString asks the patch proxy
 * first and builds its own text only when the proxy declines.
 */
package com.velveria.oc.m01.vendor.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class BleWalletCardInfo {

    /**
     * This is static and public, so every instance shares it and any code may replace it. toString
     * passes it to PatchProxy.proxy on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves every string null and isRequireRegister false until the setters fill them.
     */
    public BleWalletCardInfo() {
    }

    private String vin;
    private String alias;
    private String platNumber;
    private String carImage;
    private String moduleCode;
    private String moduleName;
    private String macAddress;
    /**
     * Starts false. The seven-argument constructor never sets it and toString never prints it, so
     * only setRequireRegister changes it.
     */
    private boolean isRequireRegister;

    public String getAlias() {
        return alias;
    }

    public String getCarImage() {
        return carImage;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPlatNumber() {
        return platNumber;
    }

    public String getVin() {
        return vin;
    }

    public boolean isRequireRegister() {
        return isRequireRegister;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPlatNumber(String platNumber) {
        this.platNumber = platNumber;
    }

    public void setRequireRegister(boolean requireRegister) {
        isRequireRegister = requireRegister;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @NonNull
    @Override
    public String toString() {
        // Calls the proxy with no arguments and String as the return type. If the result reports
        // isSupported, its value is returned in place of the built text.
        Object result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017381, new Class[0], String.class);
        if (((PatchProxyResult)result).isSupported) {
            return (String)((PatchProxyResult)result).result;
        }
        // A null field prints as the word null inside the quotes; for example, alias null gives
        // alias='null'.
        return "BleWalletCardInfo{vin='" + this.vin + '\'' + ", alias='" + this.alias + '\'' + ", platNumber='" + this.platNumber + '\'' + ", carImage='" + this.carImage + '\'' + ", moduleCode='" + this.moduleCode + '\'' + ", moduleName='" + this.moduleName + '\'' + ", macAddress='" + this.macAddress + '\'' + '}';
    }

    public BleWalletCardInfo(String vin, String alias, String platNumber, String carImage, String moduleCode, String moduleName, String macAddress) {
        this.vin = vin;
        this.alias = alias;
        this.platNumber = platNumber;
        this.carImage = carImage;
        this.moduleCode = moduleCode;
        this.moduleName = moduleName;
        this.macAddress = macAddress;
    }
}
