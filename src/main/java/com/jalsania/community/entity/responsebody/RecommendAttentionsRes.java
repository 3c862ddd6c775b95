/*
 * Holds one page of account results: the paging numbers pageCount, pageNo, pageSize and
 * totalCount, plus a results list of ResultsBean, each describing one account with its counters,
 * flags, labels and vehicle labels. LabelInfoVo supplies the label entries inside each
 * ResultsBean. All values are stored as given, and none is computed from another. Only the two
 * nested classes implement Serializable; the outer page wrapper does not, so Java serialization
 * works on single ResultsBean or LabelInfoVo objects, not on a whole page.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;

import java.io.Serializable;
import java.util.List;

public class RecommendAttentionsRes {

    /**
     * The four paging numbers are independent fields. With totalCount 45 and pageSize 20,
     * pageCount is whatever was set, not a computed 3, and pageNo has no range check.
     */
    private int pageCount;
    private int pageNo;
    private int pageSize;
    private int totalCount;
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

    public List<ResultsBean> getResults() {
        return results;
    }

    public int getTotalCount() {
        return totalCount;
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

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One account entry. Every member is a field with a getter and setter and no logic. Its list
     * getters hand back the same list objects that were set, so changes made through a getter show
     * up in this bean.
     */
    public static class ResultsBean implements Serializable {

        private long accountId;
        private long attentionSum;
        private String avatar;
        private String avatarBadge;
        private long birthdayStamp;
        private String introduction;
        /**
         * isAttention has accessors isAttention and setAttention, so its JavaBeans property name
         * is attention, not isAttention.
         */
        private boolean isAttention;
        private long issueSum;
        private int level;
        /**
         * locked is a raw long, stored and returned without interpretation; birthdayStamp and
         * gender are longs handled the same way.
         */
        private long locked;
        private String nickname;
        private String region;
        /**
         * labelInfoVoList and vehicleLabels stay null when not set, so code reading them has to
         * check before iterating.
         */
        private List<LabelInfoVo> labelInfoVoList;
        private List<UserRes.VehicleLabelsBean> vehicleLabels;
        private String communityRole;
        /**
         * communityRole holds a String and communityRoleId an int, and the class keeps them side
         * by side without checking that they agree.
         */
        private int communityRoleId;

        private long favourSum;
        private long fansSum;
        private long gender;//性别

        public String getCommunityRole() {
            return communityRole;
        }

        public int getCommunityRoleId() {
            return communityRoleId;
        }

        public long getFavourSum() {
            return favourSum;
        }

        public long getFansSum() {
            return fansSum;
        }

        public long getGender() {
            return gender;
        }

        public void setCommunityRole(String communityRole) {
            this.communityRole = communityRole;
        }

        public void setCommunityRoleId(int communityRoleId) {
            this.communityRoleId = communityRoleId;
        }

        public void setFansSum(long fansSum) {
            this.fansSum = fansSum;
        }

        public void setFavourSum(long favourSum) {
            this.favourSum = favourSum;
        }

        public void setGender(long gender) {
            this.gender = gender;
        }

        public long getAccountId() {
            return accountId;
        }

        public long getAttentionSum() {
            return attentionSum;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarBadge() {
            return avatarBadge;
        }

        public long getBirthdayStamp() {
            return birthdayStamp;
        }

        public String getIntroduction() {
            return introduction;
        }


        public long getIssueSum() {
            return issueSum;
        }

        public int getLevel() {
            return level;
        }

        public long getLocked() {
            return locked;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRegion() {
            return region;
        }

        public List<LabelInfoVo> getLabelInfoVoList() {
            return labelInfoVoList;
        }

        public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
            return vehicleLabels;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setAttentionSum(long attentionSum) {
            this.attentionSum = attentionSum;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarBadge(String avatarBadge) {
            this.avatarBadge = avatarBadge;
        }

        public void setBirthdayStamp(long birthdayStamp) {
            this.birthdayStamp = birthdayStamp;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }


        public void setIssueSum(long issueSum) {
            this.issueSum = issueSum;
        }

        public void setLabelInfoVoList(List<LabelInfoVo> labelInfoVoList) {
            this.labelInfoVoList = labelInfoVoList;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLocked(long locked) {
            this.locked = locked;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
            this.vehicleLabels = vehicleLabels;
        }
    }

    /**
     * A label as an id-name pair. labelId is a long that defaults to 0 when unset, so 0 cannot be
     * told apart from a missing id.
     */
    public static class LabelInfoVo implements Serializable {

        private long labelId;
        private String labelName;

        public long getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelId(long labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
