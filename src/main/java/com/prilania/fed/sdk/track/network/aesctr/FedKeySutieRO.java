/*
 * Gson-mapped model of a key-exchange response. It has a top-level envelope of code, msg, success
 * and a data payload. The payload carries a request id, signatures, a public key, a temporary AES
 * key and IV, and a KeySuite. The KeySuite pairs a key id and validity bounds with a KeySecret
 * that holds the AES and HMAC key strings. Gson fills the fields directly by their serialized
 * names. The accessors are plain reads and writes, so nothing here checks or transforms the
 * values.
 */
package com.prilania.fed.sdk.track.network.aesctr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FedKeySutieRO {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when the response omitted success, and unboxing that null directly in a
     * condition would throw a NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }



    /**
     * A static nested class, so it can be created without an envelope instance; both key strings
     * are kept exactly as received.
     */
    public static class KeySecret {

        @SerializedName("aesKey")
        @Expose
        private String aesKey;
        @SerializedName("hmacKey")
        @Expose
        private String hmacKey;

        /**
         * No args constructor for use in serialization
         *
         */
        public KeySecret() {
        }

        public String getAesKey() {
            return aesKey;
        }

        public void setAesKey(String aesKey) {
            this.aesKey = aesKey;
        }

        public String getHmacKey() {
            return hmacKey;
        }

        public void setHmacKey(String hmacKey) {
            this.hmacKey = hmacKey;
        }

    }

    public static class KeySuite {

        @SerializedName("keyId")
        @Expose
        private String keyId;
        @SerializedName("keySecret")
        @Expose
        private KeySecret keySecret;
        /**
         * Kept as boxed Longs so that an absent bound stays null; this class does not fix what
         * unit the values are in.
         */
        @SerializedName("validFrom")
        @Expose
        private Long validFrom;
        @SerializedName("validTo")
        @Expose
        private Long validTo;

        /**
         * No args constructor for use in serialization
         *
         */
        public KeySuite() {
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public KeySecret getKeySecret() {
            return keySecret;
        }

        public void setKeySecret(KeySecret keySecret) {
            this.keySecret = keySecret;
        }

        public Long getValidFrom() {
            return validFrom;
        }

        public void setValidFrom(Long validFrom) {
            this.validFrom = validFrom;
        }

        public Long getValidTo() {
            return validTo;
        }

        public void setValidTo(Long validTo) {
            this.validTo = validTo;
        }

    }

    /**
     * Unlike KeySecret and KeySuite, this is an inner (non-static) class, so creating one in code
     * needs an enclosing FedKeySutieRO, as in envelope.new Data().
     */
    public class Data {

        @SerializedName("keySuite")
        @Expose
        private KeySuite keySuite;
        @SerializedName("requestId")
        @Expose
        private String requestId;
        @SerializedName("sign")
        @Expose
        private String sign;
        @SerializedName("spPublicKey")
        @Expose
        private String spPublicKey;
        @SerializedName("spPublicKeySign")
        @Expose
        private String spPublicKeySign;
        @SerializedName("tempAesKey")
        @Expose
        private String tempAesKey;
        @SerializedName("tempIv")
        @Expose
        private String tempIv;

        /**
         * No args constructor for use in serialization
         *
         */
        public Data() {
        }

        public KeySuite getKeySuite() {
            return keySuite;
        }

        public void setKeySuite(KeySuite keySuite) {
            this.keySuite = keySuite;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSpPublicKey() {
            return spPublicKey;
        }

        public void setSpPublicKey(String spPublicKey) {
            this.spPublicKey = spPublicKey;
        }

        public String getSpPublicKeySign() {
            return spPublicKeySign;
        }

        public void setSpPublicKeySign(String spPublicKeySign) {
            this.spPublicKeySign = spPublicKeySign;
        }

        public String getTempAesKey() {
            return tempAesKey;
        }

        public void setTempAesKey(String tempAesKey) {
            this.tempAesKey = tempAesKey;
        }

        public String getTempIv() {
            return tempIv;
        }

        public void setTempIv(String tempIv) {
            this.tempIv = tempIv;
        }

    }

}
