/*
 * Carries an account's ids, profile fields, cookie names, a token and several password flags, with
 * plain accessors for each field. The one conversion is havePassword, which is stored as an int
 * but exposed as a boolean. It is separate from the boolean havingPassword, so the two can
 * disagree. Strings that were never set read null, booleans false and havePassword 0.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class ForgetPwdRes implements Serializable {
    private String accountHashId;
    private String accountId;
    private String avatar;
    private String cookieDeviceName;
    private String cookieTokenName;
    private String email;
    private String gender;
    /**
     * The int form of a password flag, kept independent of havingPassword. setHavePassword stores
     * any int, and getHavePassword turns it into a boolean.
     */
    private int havePassword;
    private boolean havingPassword;
    private boolean havingSecondaryPassword;
    private String mobile;
    private String nickname;
    private boolean passwordErrorLimited;
    private String token;

    public String getAccountHashId() {
        return this.accountHashId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAvatar() {
        return this.avatar;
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

    /**
     * Returns true only when the stored value is exactly 1. A value of 1 gives true, while 0, 2 or
     * -1 all give false, and a never-set field (0) gives false.
     */
    public boolean getHavePassword() {
        return this.havePassword == 1;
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

    public void setAccountHashId(String accountHashId) {
        this.accountHashId = accountHashId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    /**
     * Takes an int even though the getter returns a boolean, so passing 1 is the only way to make
     * getHavePassword return true.
     */
    public void setHavePassword(int havePassword) {
        this.havePassword = havePassword;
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

    public void setToken(String token) {
        this.token = token;
    }
}
