/*
 * Carries one page of a blacklist query result: the four page counters say where the page sits in
 * the full result, and results holds one ResultsBean per listed account. Each field is reached
 * only through plain getters and setters with no checks. The object is filled by whatever sets or
 * deserializes it and is read back unchanged. Each entry carries a user profile, reuses label
 * types from the user package and marks itself as blacklisted by default.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;
import com.jalsania.user.problem.LabelInfoVoListBean;

import java.util.List;

public class BlackListRes {

    /**
     * The paging counters are stored exactly as set. Nothing here checks that pageNo stays within
     * pageCount or that totalCount matches the size of results.
     */
    private int pageCount;
    private int pageNo;
    private int pageSize;
    private int totalCount;
    /**
     * Stays null until setResults is called, and getResults returns that null rather than an empty
     * list, so callers must check it before iterating.
     */
    private List<ResultsBean> results;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One account in the list. Its counters, profile strings and label lists default to zero,
     * false or null when never set; isInBlackList is the only exception.
     */
    public static class ResultsBean {

        private int fansSum;
        private int favourSum;
        private String nickname;
        private String communityRole;
        private String avatar;
        private String accountId;
        /**
         * Held as a raw long number, not a date object. No unit or conversion is applied here.
         */
        private long birthdayStamp;
        private String introduction;
        private int issueSum;
        private int attentionSum;
        /**
         * gender and locked are plain ints passed through unchanged. Their meaning comes from
         * whatever fills them, not from this class.
         */
        private int gender;
        private int locked;
        private String region;
        /**
         * isMyself and isMySelf are two separate fields, each with its own getter and setter pair,
         * so setting one leaves the other unchanged.
         */
        private boolean isMyself;
        private boolean isMySelf;
        /**
         * Starts as true, so an entry built without calling setInBlackList reads as blacklisted.
         * Only setInBlackList(false) changes that.
         */
        private boolean isInBlackList = true;
        private int communityRoleId;
        /**
         * Both label lists reuse element types from the user package, stay null until set and are
         * returned as stored.
         */
        private List<UserRes.VehicleLabelsBean> vehicleLabels;
        private List<LabelInfoVoListBean> labelInfoVoList;

        public int getFansSum() {
            return fansSum;
        }

        public int getFavourSum() {
            return favourSum;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCommunityRole() {
            return communityRole;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAccountId() {
            return accountId;
        }

        public long getBirthdayStamp() {
            return birthdayStamp;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIssueSum() {
            return issueSum;
        }

        public int getAttentionSum() {
            return attentionSum;
        }

        public int getGender() {
            return gender;
        }

        public int getLocked() {
            return locked;
        }

        public String getRegion() {
            return region;
        }

        /**
         * Under the JavaBeans boolean is-prefix pattern this pair forms a property named myself,
         * while isMySelf and setMySelf below form a separate property named mySelf.
         */
        public boolean isMyself() {
            return isMyself;
        }

        public boolean isMySelf() {
            return isMySelf;
        }

        public int getCommunityRoleId() {
            return communityRoleId;
        }

        public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
            return vehicleLabels;
        }

        public List<LabelInfoVoListBean> getLabelInfoVoList() {
            return labelInfoVoList;
        }

        public boolean isInBlackList() {
            return isInBlackList;
        }

        public void setFansSum(int fansSum) {
            this.fansSum = fansSum;
        }

        public void setFavourSum(int favourSum) {
            this.favourSum = favourSum;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCommunityRole(String communityRole) {
            this.communityRole = communityRole;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setBirthdayStamp(long birthdayStamp) {
            this.birthdayStamp = birthdayStamp;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIssueSum(int issueSum) {
            this.issueSum = issueSum;
        }

        public void setAttentionSum(int attentionSum) {
            this.attentionSum = attentionSum;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setMyself(boolean myself) {
            isMyself = myself;
        }

        public void setMySelf(boolean mySelf) {
            isMySelf = mySelf;
        }

        public void setInBlackList(boolean inBlackList) {
            isInBlackList = inBlackList;
        }

        public void setCommunityRoleId(int communityRoleId) {
            this.communityRoleId = communityRoleId;
        }

        public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
            this.vehicleLabels = vehicleLabels;
        }

        public void setLabelInfoVoList(List<LabelInfoVoListBean> labelInfoVoList) {
            this.labelInfoVoList = labelInfoVoList;
        }
    }
}
