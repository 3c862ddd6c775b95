/*
 * Holds one page of friend-style user entries: a next string, a version string and a list of
 * FriendsResBean entries, each carrying profile text, relationship flags, counters and a list of
 * labels. The outer fields are public and written directly, while the nested beans keep private
 * fields behind getters and setters. All three classes are Serializable, so an entry and its
 * labels are written together when the outer object is serialized. No method validates or derives
 * a value; each accessor only stores or returns its field as given.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class FriendsRes implements Serializable {


    /**
     * Left null until assigned; no method here reads or checks it.
     */
    public String next;
    public String version;
    /**
     * May be null; unlike the map result classes in this package, nothing here swaps in an empty
     * list.
     */
    public List<FriendsResBean> results;

    /**
     * Static nested, so an entry can be created without an enclosing FriendsRes instance.
     */
    public static class FriendsResBean implements Serializable{

        private String accountId;
        private String nickname;
        private String pinyin;
        private String region;
        /**
         * The is-prefixed boolean fields get accessors such as isIsAttention and setIsAttention,
         * so bean-based tools see properties named isAttention and isFriend. isSpecial is exposed
         * through isSpecial and setSpecial instead, which those tools see as a property named
         * special.
         */
        private boolean isAttention;
        private boolean isFriend;
        private String avatar;
        private String introduction;
        /**
         * Stored as an int with no conversion, so a value outside the int range cannot be held
         * here.
         */
        private int birthdayStamp;
        private int gender;
        private int issueSum;
        private int favourSum;
        private int fansSum;
        private int attentionSum;
        private String communityRoleId;
        private String communityRole;
        private boolean isSpecial;
        private String easemobId;
        /**
         * An int rather than a boolean, so callers compare numeric values; this class defines
         * none.
         */
        private int locked;
        /**
         * The getter and setter pass the same list reference, so edits a caller makes to the list
         * also show up in this bean.
         */
        private List<LabelInfoVoListBean> labelInfoVoList;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }


        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public boolean isIsFriend() {
            return isFriend;
        }

        public void setIsFriend(boolean isFriend) {
            this.isFriend = isFriend;
        }


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }


        public int getBirthdayStamp() {
            return birthdayStamp;
        }

        public void setBirthdayStamp(int birthdayStamp) {
            this.birthdayStamp = birthdayStamp;
        }

        public int getIssueSum() {
            return issueSum;
        }

        public void setIssueSum(int issueSum) {
            this.issueSum = issueSum;
        }

        public int getFavourSum() {
            return favourSum;
        }

        public void setFavourSum(int favourSum) {
            this.favourSum = favourSum;
        }

        public int getFansSum() {
            return fansSum;
        }

        public void setFansSum(int fansSum) {
            this.fansSum = fansSum;
        }

        public int getAttentionSum() {
            return attentionSum;
        }

        public void setAttentionSum(int attentionSum) {
            this.attentionSum = attentionSum;
        }

        public List<LabelInfoVoListBean> getLabelInfoVoList() {
            return labelInfoVoList;
        }

        public void setLabelInfoVoList(List<LabelInfoVoListBean> labelInfoVoList) {
            this.labelInfoVoList = labelInfoVoList;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getCommunityRoleId() {
            return communityRoleId;
        }

        public void setCommunityRoleId(String communityRoleId) {
            this.communityRoleId = communityRoleId;
        }

        public String getCommunityRole() {
            return communityRole;
        }

        public void setCommunityRole(String communityRole) {
            this.communityRole = communityRole;
        }

        public boolean isSpecial() {
            return isSpecial;
        }

        public void setSpecial(boolean special) {
            isSpecial = special;
        }

        public String getEasemobId() {
            return easemobId;
        }

        public void setEasemobId(String easemobId) {
            this.easemobId = easemobId;
        }

        public int getLocked() {
            return locked;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        /**
         * Static nested label entry that pairs a numeric id with a name; nothing links labelId to
         * labelName or checks either one.
         */
        public static class LabelInfoVoListBean implements Serializable {

            private int labelId;
            private String labelName;

            public int getLabelId() {
                return labelId;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }

}
