/*
 * Holds the same st, txId, isCertificate and isSetSafetyCode values as QrLoginRes, but behind
 * private fields and accessors and without Serializable. The boolean accessors isIsCertificate and
 * isIsSetSafetyCode make bean-based tools see properties named isCertificate and isSetSafetyCode.
 */
package com.jalsania.user.entity.responsebody;

public class QrAuthorizationRes {

    private String st;
    private String txId;
    private boolean isCertificate;
    private boolean isSetSafetyCode;

    public String getSt() {
        return st;
    }

    public String getTxId() {
        return txId;
    }

    public boolean isIsCertificate() {
        return isCertificate;
    }

    public boolean isIsSetSafetyCode() {
        return isSetSafetyCode;
    }

    public void setIsCertificate(boolean isCertificate) {
        this.isCertificate = isCertificate;
    }

    public void setIsSetSafetyCode(boolean isSetSafetyCode) {
        this.isSetSafetyCode = isSetSafetyCode;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }
}
