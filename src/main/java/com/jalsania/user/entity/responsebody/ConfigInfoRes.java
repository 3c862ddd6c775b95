/*
 * Holds an accountMfaStatus object and a havingPassword flag, which is exposed only through the
 * getter isHavingPassword.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class ConfigInfoRes implements Serializable {
    /**
     * This field is public and is also returned by getAccountMfaStatus, so it can be read either
     * way.
     */
    public AccountMfaStatusRes accountMfaStatus;
    private boolean havingPassword;

    /**
     * A different type from CarLoginQrRes.AccountMfaStatusRes despite having the same fields, so
     * one cannot be assigned to the other. Because it is non-static, each instance needs an
     * enclosing ConfigInfoRes.
     */
    public class AccountMfaStatusRes implements Serializable {
        public boolean isSetFacial;
        public boolean isSetFingerprint;
        public boolean isSetSafetyCode;
    }


    public AccountMfaStatusRes getAccountMfaStatus() {
        return this.accountMfaStatus;
    }

    public boolean isHavingPassword() {
        return this.havingPassword;
    }
}
