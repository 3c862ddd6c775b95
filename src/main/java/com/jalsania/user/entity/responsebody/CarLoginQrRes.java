/*
 * Carries an account's identifiers, profile fields, cookie names, a token, and several password
 * and MFA flags as one serializable object. Each private field has a plain getter. Every field
 * except accountMfaStatus also has a setter that stores the argument as given, with no check or
 * conversion. Strings that were never set read as null, booleans as false and busiAccountRoleId as
 * 0. The three MFA flags sit in the inner class AccountMfaStatusRes, which is reached through
 * getAccountMfaStatus.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class CarLoginQrRes implements Serializable {
    private String accountHashId;
    private String accountId;
    private AccountMfaStatusRes accountMfaStatus;
    private String avatar;
    /**
     * This is a primitive int, so a role id that was never set reads as 0 rather than null.
     */
    private int busiAccountRoleId;
    private String conversionCode;
    private String cookieDeviceName;
    private String cookieTokenName;
    private String email;
    private String gender;
    private boolean havingPassword;
    private boolean havingSecondaryPassword;
    /**
     * This field is kept apart from passwordErrorLimited. setPwdErrorLimit and
     * setPasswordErrorLimited each write only their own field, so the two flags can hold different
     * values.
     */
    private boolean isPwdErrorLimit;
    private String mobile;
    private String nickname;
    private boolean passwordErrorLimited;
    private String token;

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing CarLoginQrRes and
     * must be created as outer.new AccountMfaStatusRes(). Java serialization of it also writes
     * that enclosing object. Its three flags are public fields with no accessors, and they default
     * to false. It is a different type from ConfigInfoRes.AccountMfaStatusRes even though the
     * fields match.
     */
    public class AccountMfaStatusRes implements Serializable {
        public boolean isSetFacial;
        public boolean isSetFingerprint;
        public boolean isSetSafetyCode;
    }

    public String getAccountHashId() {
        return this.accountHashId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public AccountMfaStatusRes getAccountMfaStatus() {
        return this.accountMfaStatus;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getBusiAccountRoleId() {
        return this.busiAccountRoleId;
    }

    public String getConversionCode() {
        return this.conversionCode;
    }

    public String getCookieDeviceName() {
        return this.cookieDeviceName;
    }

    public String getCookieTokenName() {
        return this.cookieTokenName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getGender() {
        return this.gender;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getToken() {
        return this.token;
    }

    public boolean isHavingPassword() {
        return this.havingPassword;
    }

    public boolean isHavingSecondaryPassword() {
        return this.havingSecondaryPassword;
    }

    public boolean isPasswordErrorLimited() {
        return this.passwordErrorLimited;
    }

    /**
     * Reads the isPwdErrorLimit field. The getter drops the field's own is prefix, so by bean
     * naming this pair maps to a property called pwdErrorLimit.
     */
    public boolean isPwdErrorLimit() {
        return this.isPwdErrorLimit;
    }

    public void setAccountHashId(String accountHashId) {
        this.accountHashId = accountHashId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBusiAccountRoleId(int busiAccountRoleId) {
        this.busiAccountRoleId = busiAccountRoleId;
    }

    public void setConversionCode(String conversionCode) {
        this.conversionCode = conversionCode;
    }

    public void setCookieDeviceName(String cookieDeviceName) {
        this.cookieDeviceName = cookieDeviceName;
    }

    public void setCookieTokenName(String cookieTokenName) {
        this.cookieTokenName = cookieTokenName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHavingPassword(boolean havingPassword) {
        this.havingPassword = havingPassword;
    }

    public void setHavingSecondaryPassword(boolean havingSecondaryPassword) {
        this.havingSecondaryPassword = havingSecondaryPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPasswordErrorLimited(boolean passwordErrorLimited) {
        this.passwordErrorLimited = passwordErrorLimited;
    }

    public void setPwdErrorLimit(boolean isPwdErrorLimit) {
        this.isPwdErrorLimit = isPwdErrorLimit;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
