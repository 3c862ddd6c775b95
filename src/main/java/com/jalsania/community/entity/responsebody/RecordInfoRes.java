/*
 * Holds a list response made of a next string, a totalNum count, one UserInfoBean and a list of
 * RecordBean entries. UserInfoBean and RecordBean declare the same nine fields with the same
 * accessors but are distinct types. An entry therefore cannot move between userInfo and record
 * without copying each field, and a field change in one class needs the same change in the other
 * to keep them alike. All three classes implement Serializable.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class RecordInfoRes implements Serializable {

    /**
     * next is returned as stored and may be null; this class does not parse or check it.
     */
    private String next;
    /**
     * totalNum is set on its own and is not the size of record: a list of 10 entries may come with
     * totalNum 57, or any other value.
     */
    private int totalNum;
    private UserInfoBean userInfo;
    private List<RecordBean> record;

    public String getNext() {
        return next;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean implements Serializable {

        /**
         * accountId is a String here, unlike the long accountId in
         * RecommendAttentionsRes.ResultsBean, and checkInAt is also kept as a String with no
         * parsing.
         */
        private String accountId;
        private String avatar;
        private String checkInAt;
        /**
         * The accessors isIsAttention and isIsAttentioned keep the is prefix, so under JavaBeans
         * naming the properties are isAttention and isAttentioned, matching the fields.
         */
        private boolean isAttention;
        private boolean isAttentioned;
        private int level;
        private String nickname;
        private int rank;
        /**
         * userIdentities holds boxed Integer values; an element that is null throws
         * NullPointerException if it is unboxed to int.
         */
        private List<Integer> userIdentities;

        public String getAccountId() {
            return accountId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCheckInAt() {
            return checkInAt;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }

        public List<Integer> getUserIdentities() {
            return userIdentities;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public boolean isIsAttentioned() {
            return isAttentioned;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCheckInAt(String checkInAt) {
            this.checkInAt = checkInAt;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsAttentioned(boolean isAttentioned) {
            this.isAttentioned = isAttentioned;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUserIdentities(List<Integer> userIdentities) {
            this.userIdentities = userIdentities;
        }
    }

    /**
     * One record entry with the same fields and accessor names as UserInfoBean. The rules noted
     * there for accountId, checkInAt, the two attention flags and userIdentities hold here as
     * well.
     */
    public static class RecordBean implements Serializable {

        private String accountId;
        private String avatar;
        private String checkInAt;
        private boolean isAttention;
        private boolean isAttentioned;
        private int level;
        private String nickname;
        private int rank;
        private List<Integer> userIdentities;

        public String getAccountId() {
            return accountId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCheckInAt() {
            return checkInAt;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }

        public List<Integer> getUserIdentities() {
            return userIdentities;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public boolean isIsAttentioned() {
            return isAttentioned;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCheckInAt(String checkInAt) {
            this.checkInAt = checkInAt;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsAttentioned(boolean isAttentioned) {
            this.isAttentioned = isAttentioned;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUserIdentities(List<Integer> userIdentities) {
            this.userIdentities = userIdentities;
        }
    }
}
