/*
 * Serializable holder for an account's profile values plus a token string, each with a plain
 * getter and setter. No method computes or checks anything.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class UpdatePwdRes implements Serializable {

    /**
     * accountId, birthday and registerTimeAt are longs here, whereas UserInfoByMobileRes keeps
     * accountId, birthday and registeredAt as Strings. Values moved between the two types need
     * explicit conversion, and malformed text must be handled at that point.
     */
    private long accountId;
    private String avatar;
    private long birthday;
    private String email;
    private int gender;
    /**
     * Both password flags use is-prefixed getters, giving the JavaBeans properties havingPassword
     * and havingSecondaryPassword; both are false until set.
     */
    private boolean havingPassword;
    private boolean havingSecondaryPassword;
    private String introduction;
    private String mobile;
    private String nickname;
    private String region;
    private long registerTimeAt;
    private String token;

    public long getAccountId() {
        return accountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegion() {
        return region;
    }

    public long getRegisterTimeAt() {
        return registerTimeAt;
    }

    public String getToken() {
        return token;
    }

    public boolean isHavingPassword() {
        return havingPassword;
    }

    public boolean isHavingSecondaryPassword() {
        return havingSecondaryPassword;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHavingPassword(boolean havingPassword) {
        this.havingPassword = havingPassword;
    }

    public void setHavingSecondaryPassword(boolean havingSecondaryPassword) {
        this.havingSecondaryPassword = havingSecondaryPassword;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegisterTimeAt(long registerTimeAt) {
        this.registerTimeAt = registerTimeAt;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
