/*
 * Serializable record of one key set: an id, a FedKeySecret carrying the AES and HMAC keys, and a
 * validity window given as boxed Long start and end values. Any of these may be null until set,
 * and every value is filled in through the setters after the no-argument constructor.
 */
package com.prilania.fed.sdk.track.network.crypto;

import java.io.Serializable;

/**
 * 数据加密使用的密钥单元。
 */
public class FedKeySuite implements Serializable {

    /**
     * 密钥 ID
     */
    private String keyId;

    /**
     * 密钥
     */
    private FedKeySecret keySecret;

    /**
     * 密钥有效期开始时间
     */
    private Long validFrom;

    /**
     * 密钥有效期截止时间
     */
    private Long validTo;

    public String getKeyId() {
        return keyId;
    }

    public FedKeySecret getKeySecret() {
        return keySecret;
    }

    public Long getValidFrom() {
        return validFrom;
    }

    public Long getValidTo() {
        return validTo;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setKeySecret(FedKeySecret keySecret) {
        this.keySecret = keySecret;
    }

    public void setValidFrom(Long validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(Long validTo) {
        this.validTo = validTo;
    }

    /**
     * Nests the secret's own toString output, so the key strings appear in this result too.
     */
    @Override
    public String
    toString() {
        return "FedKeySuite{" +
                "keyId='" + keyId + '\'' +
                ", keySecret=" + keySecret +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                '}';
    }
}
