/*
 * Holds an st string and a boolean isValidateCertificate, both stored and returned unchanged.
 * Because the field name already starts with is, its accessors are isIsValidateCertificate and
 * setIsValidateCertificate, so the bean property is named isValidateCertificate.
 */
package com.jalsania.user.entity.responsebody;

public class VerifySmsAuthCodeRes {
    private String st;
    private boolean isValidateCertificate;


    public String getSt() {
        return st;
    }

    public boolean isIsValidateCertificate() {
        return isValidateCertificate;
    }

    public void setIsValidateCertificate(boolean isValidateCertificate) {
        this.isValidateCertificate = isValidateCertificate;
    }

    public void setSt(String st) {
        this.st = st;
    }
}
