/*
 * Serializable holder for two boolean flags and an st string, with plain accessors; the booleans
 * default to false and st to null.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class SettingPwdCheckRes implements Serializable {

    private boolean isValidateCertificate;
    private boolean passwordErrorLimited;
    private String st;

    public String getSt() {
        return st;
    }

    public boolean isPasswordErrorLimited() {
        return passwordErrorLimited;
    }

    /**
     * The accessors give the JavaBeans property name validateCertificate, while the field is named
     * isValidateCertificate, so binding by field name and binding by accessor see different names.
     */
    public boolean isValidateCertificate() {
        return isValidateCertificate;
    }

    public void setPasswordErrorLimited(boolean passwordErrorLimited) {
        this.passwordErrorLimited = passwordErrorLimited;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setValidateCertificate(boolean validateCertificate) {
        isValidateCertificate = validateCertificate;
    }
}
