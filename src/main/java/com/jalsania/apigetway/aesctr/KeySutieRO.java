/*
 * Models a JSON key-exchange response for Gson. An outer envelope with code, msg, success and data
 * wraps a key suite, request id, signature, public key, public key signature and a temporary AES
 * key and IV. The key suite holds a key id, validity bounds and a KeySecret with AES and HMAC key
 * strings. The classes only store values and perform no checks on them.
 */
package com.jalsania.apigetway.aesctr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class KeySutieRO {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boxed types here and below stay null when the key is absent from the JSON, so unboxing code,
     * success, validFrom or validTo without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public KeyExchangeData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    @Expose
    @SerializedName("data")
    private KeyExchangeData data;
    /**
     * The JSON key is "msg" while the field is message; the annotation, not the field name,
     * decides what Gson reads.
     */
    @Expose
    @SerializedName("msg")
    private String message;
    @Expose
    @SerializedName("success")
    private Boolean success;




    public void setCode ( Integer code) {
        this.code = code;
    }

    public void setData( KeyExchangeData data) {
        this.data = data;
    }

    public void setMessage( String message) {
        this.message = message;
    }

    public void setSuccess( Boolean success) {
        this.success = success;
    }

    /**
     * A non-static inner class, so Java code needs an enclosing KeySutieRO instance to create one,
     * as in outer.new KeyExchangeData().
     */
    public class KeyExchangeData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        @SerializedName("keySuite")
        private KeySuite keySuite;
        @Expose
        @SerializedName("requestId")
        private String requestId;
        @Expose
        @SerializedName("sign")
        private String sign;
        @Expose
        @SerializedName("spPublicKey")
        private String spPublicKey;
        @Expose
        @SerializedName("spPublicKeySign")
        private String spPublicKeySign;
        @Expose
        @SerializedName("tempAesKey")
        private String tempAesKey;
        @Expose
        @SerializedName("tempIv")
        private String tempIv;


        public KeySuite getKeySuite() {
            return keySuite;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getSign() {
            return sign;
        }

        public String getSpPublicKey() {
            return spPublicKey;
        }

        public String getSpPublicKeySign() {
            return spPublicKeySign;
        }

        public String getTempAesKey() {
            return tempAesKey;
        }

        public String getTempIv() {
            return tempIv;
        }




        public void setKeySuite( KeySuite keySuite) {
            this.keySuite = keySuite;
        }

        public void setRequestId( String requestId) {
            this.requestId = requestId;
        }

        public void setSign( String sign) {
            this.sign = sign;
        }

        public void setSpPublicKey( String spPublicKey) {
            this.spPublicKey = spPublicKey;
        }

        public void setSpPublicKeySign( String spPublicKeySign) {
            this.spPublicKeySign = spPublicKeySign;
        }

        public void setTempAesKey( String tempAesKey) {
            this.tempAesKey = tempAesKey;
        }

        public void setTempIv( String tempIv) {
            this.tempIv = tempIv;
        }
    }

    /**
     * Static nested, unlike KeyExchangeData, so it can be built without an outer instance;
     * DataSigner.appendDKApiResponseData takes this type.
     */
    public static class KeySuite {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        @SerializedName("keyId")
        private String keyId;
        @Expose
        @SerializedName("keySecret")
        private KeySecret keySecret;
        /**
         * No unit is fixed by this code for validFrom and validTo, and nothing here compares them
         * with the current time.
         */
        @Expose
        @SerializedName("validFrom")
        private Long validFrom;
        @Expose
        @SerializedName("validTo")
        private Long validTo;


        public String getKeyId() {
            return keyId;
        }

        public KeySecret getKeySecret() {
            return keySecret;
        }

        public Long getValidFrom() {
            return validFrom;
        }

        public Long getValidTo() {
            return validTo;
        }

        public void setKeyId( String keyId) {
            this.keyId = keyId;
        }

        public void setKeySecret( KeySecret keySecret) {
            this.keySecret = keySecret;
        }

        public void setValidFrom( Long validFrom) {
            this.validFrom = validFrom;
        }

        public void setValidTo( Long validTo) {
            this.validTo = validTo;
        }
    }

    public static class KeySecret implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String aesKey;
        private String hmacKey;


        public String getAesKey() {
            return aesKey;
        }

        public String getHmacKey() {
            return hmacKey;
        }

        public void setAesKey( String aesKey) {
            this.aesKey = aesKey;
        }

        public void setHmacKey( String hmacKey) {
            this.hmacKey = hmacKey;
        }
    }
}
