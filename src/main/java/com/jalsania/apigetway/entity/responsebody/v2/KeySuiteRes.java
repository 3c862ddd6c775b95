/*
 * Serializable v2 form of the key activation response, with the same request id, signature, sp
 * public key, temporary AES key and IV fields. It holds the v2 KeySuite and adds a jwt token.
 */
package com.jalsania.apigetway.entity.responsebody.v2;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change breaks compatibility with data serialized earlier.
 */
public class KeySuiteRes implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private KeySuite keySuite;
    private String requestId;
    private String sign;
    private String spPublicKey;
    private String spPublicKeySign;
    private String tempAesKey;
    private String tempIv;
    /**
     * Public, with no getter or setter, so callers read and write it directly.
     */
    public  String jwt;

    public KeySuite getKeySuite() {
        return this.keySuite;
    }

    public void setKeySuite(KeySuite keySuite) {
        this.keySuite = keySuite;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSpPublicKey() {
        return this.spPublicKey;
    }

    public void setSpPublicKey(String spPublicKey) {
        this.spPublicKey = spPublicKey;
    }

    public String getSpPublicKeySign() {
        return this.spPublicKeySign;
    }

    public void setSpPublicKeySign(String spPublicKeySign) {
        this.spPublicKeySign = spPublicKeySign;
    }

    public String getTempAesKey() {
        return this.tempAesKey;
    }

    public void setTempAesKey(String tempAesKey) {
        this.tempAesKey = tempAesKey;
    }

    public String getTempIv() {
        return this.tempIv;
    }

    public void setTempIv(String tempIv) {
        this.tempIv = tempIv;
    }

}
