/*
 * Body for reportBleFaults: an error code and message, free log text, a vin, a version and a
 * creation time, plus a nested BleInfoBean holding key data. It is a plain mutable bean with no
 * validation and only the implicit no-arg constructor, so callers fill it through setters, and
 * whatever is set when the request is sent is what gets serialized.
 */
package com.selvinor.ble.model;

public class BleFaultsReq {

    /**
     * Stays null unless setBleInfo is called. The nested bean is held by reference, so later
     * changes to that same BleInfoBean object also show up in this request.
     */
    private BleInfoBean bleInfo;
    /**
     * This is a primitive int, so an unset version reads as 0 and can't be told apart from a real
     * 0. The same holds for errCode and createdTimestamp.
     */
    private int bleVersion;
    /**
     * Held as a long, unlike DkOpenRes, which keeps its timestamps as strings. No unit is fixed
     * anywhere in this class.
     */
    private long createdTimestamp;
    private int errCode;
    private String errMessage;
    private String logText;
    private String vin;

    public BleInfoBean getBleInfo() {
        return bleInfo;
    }

    public int getBleVersion() {
        return bleVersion;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public String getLogText() {
        return logText;
    }

    public String getVin() {
        return vin;
    }

    public void setBleInfo(BleInfoBean bleInfo) {
        this.bleInfo = bleInfo;
    }

    public void setBleVersion(int bleVersion) {
        this.bleVersion = bleVersion;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setLogText(String logText) {
        this.logText = logText;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Static nested class, so it can be built without an enclosing BleFaultsReq. Every field is a
     * String except index, the two timestamps and customConfig.
     */
    public static class BleInfoBean {
        private String appBleCipher;
        private String phonePrivateKey;
        private int index;
        private String bleProtocolNum;
        /**
         * Kept apart from BleFaultsReq.vin, and nothing here keeps the two values in step.
         */
        private String vin;
        private String sePublicKey;
        private String signalData;
        /**
         * Nothing checks that startsTimestamp comes before expiresTimestamp, and both stay 0 when
         * unset.
         */
        private long expiresTimestamp;
        private String phonePublicKey;
        private String encryptedKeySign;
        private CustomConfigBean customConfig;
        private String publicKey;
        private String publicKeySign;
        private long startsTimestamp;

        public String getAppBleCipher() {
            return appBleCipher;
        }

        public String getPhonePrivateKey() {
            return phonePrivateKey;
        }

        public int getIndex() {
            return index;
        }

        public String getBleProtocolNum() {
            return bleProtocolNum;
        }

        public String getVin() {
            return vin;
        }

        public String getSePublicKey() {
            return sePublicKey;
        }

        public String getSignalData() {
            return signalData;
        }

        public long getExpiresTimestamp() {
            return expiresTimestamp;
        }

        public String getPhonePublicKey() {
            return phonePublicKey;
        }

        public String getEncryptedKeySign() {
            return encryptedKeySign;
        }

        public CustomConfigBean getCustomConfig() {
            return customConfig;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getPublicKeySign() {
            return publicKeySign;
        }

        public long getStartsTimestamp() {
            return startsTimestamp;
        }

        public void setAppBleCipher(String appBleCipher) {
            this.appBleCipher = appBleCipher;
        }

        public void setPhonePrivateKey(String phonePrivateKey) {
            this.phonePrivateKey = phonePrivateKey;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setBleProtocolNum(String bleProtocolNum) {
            this.bleProtocolNum = bleProtocolNum;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setSePublicKey(String sePublicKey) {
            this.sePublicKey = sePublicKey;
        }

        public void setSignalData(String signalData) {
            this.signalData = signalData;
        }

        public void setExpiresTimestamp(long expiresTimestamp) {
            this.expiresTimestamp = expiresTimestamp;
        }

        public void setPhonePublicKey(String phonePublicKey) {
            this.phonePublicKey = phonePublicKey;
        }

        public void setEncryptedKeySign(String encryptedKeySign) {
            this.encryptedKeySign = encryptedKeySign;
        }

        public void setCustomConfig(CustomConfigBean customConfig) {
            this.customConfig = customConfig;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setPublicKeySign(String publicKeySign) {
            this.publicKeySign = publicKeySign;
        }

        public void setStartsTimestamp(long startsTimestamp) {
            this.startsTimestamp = startsTimestamp;
        }

        public static class CustomConfigBean {
        }
    }
}
