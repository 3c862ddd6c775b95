/*
 * Serializable response for an activation status: integer status and type, txid, vin, device and
 * account ids, two ble key strings, a guide-page flag and a nested VehicleBasicVo with its picture
 * list. vehicleBasicVo, bleKeySafeToken and isShowBleGuidePage have getters but no setters here,
 * so they keep null or false unless their fields are written directly.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class ActivateStatusRes implements Serializable {

    private boolean isShowBleGuidePage;
    private int status;
    private String txid;
    private int type;
    private VehicleBasicVo vehicleBasicVo;
    private String bleKeySt;
    private String vin;
    private String bleKeySafeToken;
    private String deviceId;
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getBleKeySafeToken() {
        return bleKeySafeToken;
    }

    public String getBleKeySt() {
        return bleKeySt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStatus() {
        return status;
    }

    public String getTxid() {
        return txid;
    }

    public int getType() {
        return type;
    }

    public VehicleBasicVo getVehicleBasicVo() {
        return vehicleBasicVo;
    }

    public String getVin() {
        return vin;
    }

    /**
     * The bean property from this getter is showBleGuidePage, while the field keeps the is prefix.
     */
    public boolean isShowBleGuidePage() {
        return isShowBleGuidePage;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBleKeySt(String bleKeySt) {
        this.bleKeySt = bleKeySt;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Static nested holder with public fields and no accessors; being static, it needs no
     * ActivateStatusRes instance to exist.
     */
    public static class VehicleBasicVo {

        public String vin;
        public String vehicleNickname;
        public String mainPictureUrl;
        public String vehicleStatus;
        public String plateNumber;
        public String materialNumber;
        /**
         * Each VehiclePicturesBean pairs an identifier with a pictureUrl; the list is null until
         * assigned.
         */
        public List<VehiclePicturesBean> vehiclePictures;

        public static class VehiclePicturesBean {

            public String identifier;
            public String pictureUrl;
        }
    }
}
