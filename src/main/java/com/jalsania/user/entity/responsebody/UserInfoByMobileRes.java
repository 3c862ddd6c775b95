/*
 * Holds one user's profile: String ids and contact values, birthday and registeredAt as Strings,
 * int cardType and gender, three boolean flags and a list of LabelsBean entries. Every field has a
 * plain getter and setter with no logic. The class is not Serializable.
 */
package com.jalsania.user.entity.responsebody;

import java.util.List;

public class UserInfoByMobileRes {

    private String accountId;
    private String avatar;
    /**
     * birthday and registeredAt are kept as raw Strings and nothing here parses them. Callers
     * needing dates or numbers must convert them and deal with malformed or null text.
     */
    private String birthday;
    private int cardType;
    /**
     * certificate, havingPassword and identified start false and use is-prefixed getters, so their
     * JavaBeans property names match the field names.
     */
    private boolean certificate;
    private String email;
    private int gender;
    private boolean havingPassword;
    private boolean identified;
    private String imAccountId;
    private String introduction;
    /**
     * setLabels stores the given list reference and getLabels returns it unchanged, so changes
     * through either reference show in both. It is null until set, so iterating callers must check
     * first.
     */
    private List<LabelsBean> labels;
    private String mobile;
    private String nickname;
    private String realName;
    private String region;
    private String registeredAt;

    public String getAccountId() {
        return accountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCardType() {
        return cardType;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getImAccountId() {
        return imAccountId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegion() {
        return region;
    }

    public String getRegisteredAt() {
        return registeredAt;
    }

    public boolean isCertificate() {
        return certificate;
    }

    public boolean isHavingPassword() {
        return havingPassword;
    }

    public boolean isIdentified() {
        return identified;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCertificate(boolean certificate) {
        this.certificate = certificate;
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

    public void setIdentified(boolean identified) {
        this.identified = identified;
    }

    public void setImAccountId(String imAccountId) {
        this.imAccountId = imAccountId;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegisteredAt(String registeredAt) {
        this.registeredAt = registeredAt;
    }

    /**
     * Because it is a static nested class, a LabelsBean can be built without an outer instance. It
     * holds an int id, a name String and a default flag.
     */
    public static class LabelsBean {

        private int labelId;
        private String labelName;
        private boolean isDefault;

        public int getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        /**
         * isIsDefault and setIsDefault yield the JavaBeans property name isDefault, which is the
         * same as the field name.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
