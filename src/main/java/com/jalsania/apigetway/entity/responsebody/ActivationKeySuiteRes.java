/*
 * Serializable response body for key activation. It carries a KeySutieRO.KeySuite, the request id,
 * a signature, an sp public key with its own signature, and a temporary AES key and IV as strings.
 * The accessors only store and return references, with no checks, so every field stays null until
 * it is set.
 */
package com.jalsania.apigetway.entity.responsebody;

import com.jalsania.apigetway.aesctr.KeySutieRO;
import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class ActivationKeySuiteRes implements Serializable {

    /**
     * Static hook field that stays null unless it is assigned elsewhere; no method in this class
     * reads it.
     */
    public static com.prilania.shield.ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as KeySutieRO.KeySuite rather than the v2 KeySuite, so this response and KeySuiteRes
     * cannot be swapped for each other.
     */
    private KeySutieRO.KeySuite keySuite;
    private String requestId;
    private String sign;
    private String spPublicKey;
    private String spPublicKeySign;
    private String tempAesKey;
    private String tempIv;

    public KeySutieRO.KeySuite getKeySuite() {
        return  keySuite;
    }

    public String getRequestId() {
        return  requestId;
    }

    public String getSign() {
        return  sign;
    }

    public String getSpPublicKey() {
        return  spPublicKey;
    }

    public String getSpPublicKeySign() {
        return  spPublicKeySign;
    }

    public String getTempAesKey() {
        return  tempAesKey;
    }

    public String getTempIv() {
        return  tempIv;
    }

    public void setKeySuite(KeySutieRO.KeySuite keySuiteParam) {
        this.keySuite = keySuiteParam;
    }

    public void setRequestId(String requestIdParam) {
        this.requestId = requestIdParam;
    }

    public void setSign(String signParam) {
        this.sign = signParam;
    }

    public void setSpPublicKey(String SpPublicKeyParam) {
        this.spPublicKey = SpPublicKeyParam;
    }

    public void setSpPublicKeySign(String SpPublicKeySignParam) {
        this.spPublicKeySign = SpPublicKeySignParam;
    }

    public void setTempAesKey(String tempAesKeyParam) {
        this.tempAesKey = tempAesKeyParam;
    }

    public void setTempIv(String tempIvParam) {
        this.tempIv = tempIvParam;
    }
}
