/*
 * Holds one page of a member list as plain mutable data. The outer object carries paging and count
 * fields plus a list of ResultsBean entries, and each entry may carry LabelInfoVoListDTO labels.
 * All three classes implement Serializable and have no logic beyond getters and setters, so
 * whatever fills them, whether by setters or by a field-based mapper, decides what the values
 * mean. Nothing checks values: absent numbers and flags stay 0 or false, and absent strings and
 * lists stay null.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only works end to end if every object reachable from this bean can also be
 * serialized, which is why the nested classes implement it too. One element that cannot be
 * serialized makes writing the whole bean fail with NotSerializableException.
 */
public class VoteMemberListBean implements Serializable {

    /**
     * Returned exactly as stored, so a caller gets null when no value was set.
     */
    private String next;
    /**
     * Kept apart from results, so nothing here keeps total equal to results.size().
     */
    private int total;
    private String version;
    private List<ResultsBean> results;

    public String getNext() {
        return next;
    }

    /**
     * Returns the stored list itself, not a copy, or null if nothing was set, so adding to or
     * removing from it changes this bean.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public String getVersion() {
        return version;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested, so an instance holds no reference to an outer VoteMemberListBean and can be
     * built, stored or serialized on its own.
     */
    public static class ResultsBean implements Serializable {

        private String accountId;
        /**
         * Boolean fields named with an is prefix get the accessors isAttention() and
         * setAttention(). A mapper that works on fields sees the name isAttention, while one that
         * goes through getters and setters sees attention. The same split holds for isAttentioned
         * and isSpecial.
         */
        private boolean isAttention;
        private int attentionSum;
        private boolean isAttentioned;
        private String avatar;
        private String avatarBadge;
        private int birthdayStamp;
        private String communityRole;
        private int communityRoleId;
        private String createTime;
        private String easemobId;
        private int fansSum;
        private int favourSum;
        private int gender;
        private String introduction;
        private boolean isSpecial;
        private int issueSum;
        private int level;
        private int locked;
        private String nickname;
        private String region;
        /**
         * The three lists are stored as passed in and returned as they are, so each is null until
         * set and is the same object as the caller's list.
         */
        private List<LabelInfoVoListDTO> labelInfoVoList;
        private List<UserRes.VehicleLabelsBean> vehicleLabels;
        private List<Integer> userIdentities;

        public String getAccountId() {
            return accountId;
        }

        public int getAttentionSum() {
            return attentionSum;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarBadge() {
            return avatarBadge;
        }

        public int getBirthdayStamp() {
            return birthdayStamp;
        }

        public String getCommunityRole() {
            return communityRole;
        }

        public int getCommunityRoleId() {
            return communityRoleId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEasemobId() {
            return easemobId;
        }

        public int getFansSum() {
            return fansSum;
        }

        public int getFavourSum() {
            return favourSum;
        }

        public int getGender() {
            return gender;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIssueSum() {
            return issueSum;
        }

        public int getLevel() {
            return level;
        }

        public List<LabelInfoVoListDTO> getLabelInfoVoList() {
            return labelInfoVoList;
        }

        public int getLocked() {
            return locked;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRegion() {
            return region;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public boolean isAttentioned() {
            return isAttentioned;
        }

        public boolean isSpecial() {
            return isSpecial;
        }

        public List<Integer> getUserIdentities() {
            return userIdentities;
        }

        public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
            return vehicleLabels;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setAttentionSum(int attentionSum) {
            this.attentionSum = attentionSum;
        }

        public void setAttentioned(boolean attentioned) {
            isAttentioned = attentioned;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarBadge(String avatarBadge) {
            this.avatarBadge = avatarBadge;
        }

        public void setBirthdayStamp(int birthdayStamp) {
            this.birthdayStamp = birthdayStamp;
        }

        public void setCommunityRole(String communityRole) {
            this.communityRole = communityRole;
        }

        public void setCommunityRoleId(int communityRoleId) {
            this.communityRoleId = communityRoleId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEasemobId(String easemobId) {
            this.easemobId = easemobId;
        }

        public void setFansSum(int fansSum) {
            this.fansSum = fansSum;
        }

        public void setFavourSum(int favourSum) {
            this.favourSum = favourSum;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIssueSum(int issueSum) {
            this.issueSum = issueSum;
        }

        public void setLabelInfoVoList(List<LabelInfoVoListDTO> labelInfoVoList) {
            this.labelInfoVoList = labelInfoVoList;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSpecial(boolean special) {
            isSpecial = special;
        }

        public void setUserIdentities(List<Integer> userIdentities) {
            this.userIdentities = userIdentities;
        }

        public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
            this.vehicleLabels = vehicleLabels;
        }

        /**
         * A plain pair of an int id and a name, static and Serializable so that entries of
         * labelInfoVoList serialize with the ResultsBean that owns them.
         */
        public static class LabelInfoVoListDTO implements Serializable{

            private int labelId;
            private String labelName;

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
