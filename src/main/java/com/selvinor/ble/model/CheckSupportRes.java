/*
 * Payload of checkSupport: six flags about BLE support for the vin, plus the model and
 * bleModuleCode strings. It only carries values filled by the response converter or by setters, so
 * each flag is false and each string null until set.
 */
package com.selvinor.ble.model;

public class CheckSupportRes {

    /**
     * The fields and getters keep the is prefix but the setters drop it, for example field
     * isExistSelf, isExistSelf() and setExistSelf(). A converter that maps by field name matches
     * keys that have the prefix.
     */
    private boolean isVehicleSupportBle;
    private boolean isVehicleVersionSupportBle;
    private boolean isExistOfficial;
    private boolean isSupportSelfConfig;
    private boolean isExistSelf;
    private String model;
    private String bleModuleCode;
    private boolean isSupportSafeMode;


    public String getBleModuleCode() {
        return bleModuleCode;
    }

    public String getModel() {
        return model;
    }

    public boolean isExistOfficial() {
        return isExistOfficial;
    }

    public boolean isExistSelf() {
        return isExistSelf;
    }

    public boolean isSupportSafeMode() {
        return isSupportSafeMode;
    }

    public boolean isSupportSelfConfig() {
        return isSupportSelfConfig;
    }

    public boolean isVehicleSupportBle() {
        return isVehicleSupportBle;
    }

    public boolean isVehicleVersionSupportBle() {
        return isVehicleVersionSupportBle;
    }

    public void setExistOfficial(boolean existOfficial) {
        isExistOfficial = existOfficial;
    }

    public void setExistSelf(boolean existSelf) {
        isExistSelf = existSelf;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSupportSafeMode(boolean supportSafeMode) {
        isSupportSafeMode = supportSafeMode;
    }

    public void setSupportSelfConfig(boolean supportSelfConfig) {
        isSupportSelfConfig = supportSelfConfig;
    }

    public void setVehicleSupportBle(boolean vehicleSupportBle) {
        isVehicleSupportBle = vehicleSupportBle;
    }

    public void setVehicleVersionSupportBle(boolean vehicleVersionSupportBle) {
        isVehicleVersionSupportBle = vehicleVersionSupportBle;
    }

    public void setBleModuleCode(String bleModuleCode) {
        this.bleModuleCode = bleModuleCode;
    }

    /**
     * Prints six of the eight fields: bleModuleCode and isSupportSafeMode are left out, so log
     * lines built from it won't show them.
     */
    @Override
    public String toString() {
        return "CheckSupportRes{" +
               "isVehicleSupportBle=" + isVehicleSupportBle +
               ", isVehicleVersionSupportBle=" + isVehicleVersionSupportBle +
               ", isExistOfficial=" + isExistOfficial +
               ", isSupportSelfConfig=" + isSupportSelfConfig +
               ", isExistSelf=" + isExistSelf +
               ", model='" + model + '\'' +
               '}';
    }
}
