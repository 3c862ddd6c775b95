/*
 * Serializable holder that pairs an AES key string with an HMAC key string. Both fields are plain
 * mutable strings, set either through the two-argument constructor or through the setters, and
 * either may stay null.
 */
package com.prilania.fed.sdk.track.network.crypto;

import java.io.Serializable;

/**
 * 密钥结构。统一封装 AES / HMAC KEY 结构。
 */
public class FedKeySecret implements Serializable {

    private static final long serialVersionUID = 5434644196812702228L;
    /**
     * AES key
     */
    private String aesKey;

    /**
     * Hmac key
     */
    private String hmacKey;

    public FedKeySecret() {
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getHmacKey() {
        return hmacKey;
    }


    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setHmacKey(String hmacKey) {
        this.hmacKey = hmacKey;
    }


    /**
     * Includes both key values in the returned text; a null key prints as null.
     */
    @Override
    public String
    toString() {
        return "KeySecret{" +
                "aesKey='" + aesKey + '\'' +
                ", hmacKey='" + hmacKey + '\'' +
                '}';
    }

    public FedKeySecret(String aesKey, String hmacKey) {
        this.aesKey = aesKey;
        this.hmacKey = hmacKey;
    }


}
