/*
 * Paged list of user summaries: page metadata whose next and version getters never return null,
 * plus ResultsBean entries. Each entry holds an account id, avatar and badge, counts
 * (attentionSum, fansSum, favourSum, issueSum), gender, birthday timestamp, community role, level,
 * lock state, and label lists reused from the user module's types.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;
import com.jalsania.user.problem.LabelInfoVoListBean;

import java.util.List;

public class AttentionRes {
    private String next;
    private int pageCount;
    private int pageNo;
    private int pageSize;
    private List<ResultsBean> results;
    private int totalCount;
    private String version;

    /**
     * A null marker becomes an empty string, as in getVersion. The numeric page fields default to
     * 0, and results stays null until set.
     */
    public String getNext() {
        return next == null ? "" : next;
    }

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

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setNext(String next) {
        this.next = next;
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

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One user summary, filled field by field through its setters.
     */
    public static class ResultsBean {

        private String accountId;
        private int attentionSum;
        private String avatar;
        private String avatarBadge;
        /**
         * Four independent flags: isAttention and isAttentioned are separate fields, and isMySelf
         * and isMyself differ only in letter case. Each flag has its own getter and setter, so
         * setting one never changes another.
         */
        private boolean isAttention;
        private boolean isAttentioned;
        private boolean isMySelf;
        private boolean isMyself;
        /**
         * Long timestamp whose unit this class does not fix; reads 0 when unset.
         */
        private long birthdayStamp;
        /**
         * The role is held both as a display string and as an int id, and nothing here keeps the
         * two consistent.
         */
        private String communityRole;
        private int communityRoleId;
        private int fansSum;
        private int favourSum;
        private int gender;
        private String introduction;
        private int issueSum;
        /**
         * Labels reuse LabelInfoVoListBean, and vehicleLabels reuse UserRes.VehicleLabelsBean, so
         * changes to those types reshape this response too.
         */
        private List<LabelInfoVoListBean> labelInfoVoList;
        private int level;
        /**
         * Lock state is an int rather than a boolean; its values are not interpreted here.
         */
        private int locked;
        private String nickname;
        private String region;
        private List<UserRes.VehicleLabelsBean> vehicleLabels;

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

        public long getBirthdayStamp() {
            return birthdayStamp;
        }

        public String getCommunityRole() {
            return communityRole;
        }

        public int getCommunityRoleId() {
            return communityRoleId;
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

        public List<LabelInfoVoListBean> getLabelInfoVoList() {
            return labelInfoVoList;
        }

        public int getLevel() {
            return level;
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

        public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
            return vehicleLabels;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public boolean isAttentioned() {
            return isAttentioned;
        }

        public boolean isMySelf() {
            return isMySelf;
        }

        /**
         * Reads the lowercase-s field; isMySelf() reads a different field, so the two can
         * disagree.
         */
        public boolean isMyself() {
            return isMyself;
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

        public void setBirthdayStamp(long birthdayStamp) {
            this.birthdayStamp = birthdayStamp;
        }

        public void setCommunityRole(String communityRole) {
            this.communityRole = communityRole;
        }

        public void setCommunityRoleId(int communityRoleId) {
            this.communityRoleId = communityRoleId;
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

        public void setLabelInfoVoList(List<LabelInfoVoListBean> labelInfoVoList) {
            this.labelInfoVoList = labelInfoVoList;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public void setMySelf(boolean mySelf) {
            isMySelf = mySelf;
        }

        public void setMyself(boolean myself) {
            isMyself = myself;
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
}
