/*
 * Holds a user profile made up of counters, flags, a level and levelZh, badge and label lists, an
 * Object userAgreement and an AccountMfaStatus, mostly behind plain getters and setters. The
 * getters for six String fields and for userBadgeVos turn a null field into an empty value, so
 * readers of those never see null. The other getters return fields exactly as stored. Three small
 * static nested classes expose public fields directly.
 */
package com.jalsania.user.entity.responsebody;

import java.util.ArrayList;
import java.util.List;

public class UserInfoV2Res {

    private String accountId;
    private boolean isAttention;
    private long attentionSum;
    private boolean isAttentioned;
    private long badgeSum;
    private String birthday;
    private long collectSum;
    private String consumptionPoints;
    private long fansSum;
    private long favourSum;
    private int gender;
    private long groupSum;
    private long invitationBuyCarSum;
    private long invitationSum;
    private boolean isBlackList;
    private long issueSum;
    private int level;
    private String levelZh;
    private long totalBadge;

    /**
     * Returns "" when ipRegion is null. The field is declared further down, which Java permits for
     * instance fields used in methods. getLevelZh, getConsumptionPoints, getActivityTitle,
     * getEasemobId and getAvatarBadge follow the same null-to-empty rule.
     */
    public String getIpRegion() {
        return ipRegion == null ? "" : ipRegion;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    private String avatar;
    private String activityTitle;

    private String ipRegion;

    private String easemobId;

    private String avatarBadge;

    /**
     * Because it is typed as Object, any value can be stored here, and readers must check its type
     * and cast before use.
     */
    private Object userAgreement;

    private List<UserRes.VehicleLabelsBean> vehicleLabels;

    private boolean isSpecial;

    private List<UserBadgeVos> userBadgeVos;


    public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
        return vehicleLabels;
    }

    public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
        this.vehicleLabels = vehicleLabels;
    }

    public Object getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(Object userAgreement) {
        this.userAgreement = userAgreement;
    }

    /**
     * This accessor pair names the JavaBeans property special, not isSpecial as the field is
     * named.
     */
    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public String getLevelZh() {
        return levelZh == null ? "" : levelZh;
    }

    public void setLevelZh(String levelZh) {
        this.levelZh = levelZh;
    }

    public String getConsumptionPoints() {
        return consumptionPoints == null ? "" : consumptionPoints;
    }

    public void setConsumptionPoints(String consumptionPoints) {
        this.consumptionPoints = consumptionPoints;
    }

    public String getActivityTitle() {
        return activityTitle == null ? "" : activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getEasemobId() {
        return easemobId == null ? "" : easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public static class AgreementVos {

        public boolean BADGE_DATA_COLLECTION;

    }

    /**
     * Plain holder with two public image Strings, both null until assigned.
     */
    public static class UserBadgeVos {
        public String avatarImg;

        public String detailImg;

    }

    public List<UserBadgeVos> getUserBadgeVos() {
        // When the field is null, each call returns a fresh empty ArrayList. Items added to that
        // list are not stored back, so only setUserBadgeVos fills the field.
        return userBadgeVos == null ? new ArrayList<>() : userBadgeVos;
    }

    public void setUserBadgeVos(List<UserBadgeVos> userBadgeVos) {
        this.userBadgeVos = userBadgeVos;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * This class declares no setter for accountMfaStatus, so this getter returns null unless the
     * field is assigned by reflection.
     */
    public AccountMfaStatus getAccountMfaStatus() {
        return accountMfaStatus;
    }

    private AccountMfaStatus accountMfaStatus;

    /**
     * Public boolean fields with no accessors; each is false on a new instance.
     */
    public static class AccountMfaStatus {
        public boolean isSetSafetyCode;
        public boolean isSetFacial;
        public boolean isSetFingerprint;
    }

    /**
     * setIsAttention and setAttention both write the isAttention field, so either one changes what
     * isAttention() returns. Bean introspection sees setIsAttention as a write-only property named
     * isAttention.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public long getAttentionSum() {
        return attentionSum;
    }

    public void setAttentionSum(long attentionSum) {
        this.attentionSum = attentionSum;
    }

    public long getFansSum() {
        return fansSum;
    }

    public void setFansSum(long fansSum) {
        this.fansSum = fansSum;
    }

    public long getCollectSum() {
        return collectSum;
    }

    public void setCollectSum(long collectSum) {
        this.collectSum = collectSum;
    }

    public long getIssueSum() {
        return issueSum;
    }

    public void setIssueSum(long issueSum) {
        this.issueSum = issueSum;
    }

    public long getInvitationSum() {
        return invitationSum;
    }

    public void setInvitationSum(long invitationSum) {
        this.invitationSum = invitationSum;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    /**
     * isIsBlackList and setIsBlackList give the JavaBeans property name isBlackList, matching the
     * field. isAttentioned() and setAttentioned give the name attentioned, which differs from the
     * field isAttentioned.
     */
    public void setIsBlackList(boolean blackList) {
        isBlackList = blackList;
    }

    public boolean isIsBlackList() {
        return isBlackList;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getBadgeSum() {
        return badgeSum;
    }

    public void setBadgeSum(long badgeSum) {
        this.badgeSum = badgeSum;
    }

    public long getInvitationBuyCarSum() {
        return invitationBuyCarSum;
    }

    public void setInvitationBuyCarSum(long invitationBuyCarSum) {
        this.invitationBuyCarSum = invitationBuyCarSum;
    }

    public long getFavourSum() {
        return favourSum;
    }

    public void setFavourSum(long favourSum) {
        this.favourSum = favourSum;
    }

    public long getGroupSum() {
        return groupSum;
    }

    public void setGroupSum(long groupSum) {
        this.groupSum = groupSum;
    }

    public long getTotalBadge() {
        return totalBadge;
    }

    public void setTotalBadge(long totalBadge) {
        this.totalBadge = totalBadge;
    }

    public String getAvatarBadge() {
        return avatarBadge == null ? "" : avatarBadge;
    }

    public void setAvatarBadge(String avatarBadge) {
        this.avatarBadge = avatarBadge;
    }
}
