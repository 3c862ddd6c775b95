/*
 * Bean describing one account: id, nickname, level, gender, mobile and avatar, a real name,
 * vehicle labels typed from UserRes, a list of identity codes and a nested JudgmentVoBean with a
 * status flag, a reason and an inviter id. Values are only stored and returned; nothing is derived
 * or checked.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;

import java.util.List;

public class IncludeLevelRes {

    private String accountId;
    private String nickname;
    /**
     * level and gender are ints with no mapping in this class, so an unset value reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int level;
    private int gender;
    private String mobile;
    private String avatar;
    private JudgmentVoBean judgmentVo;
    private String realName;
    private List<UserRes.VehicleLabelsBean> vehicleLabels;//车辆标签
    /**
     * Boxed Integers, so entries may be null and unboxing them without a check throws; the list
     * itself is null until set.
     */
    private List<Integer> userIdentities;

    public String getAccountId() {
        return accountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public JudgmentVoBean getJudgmentVo() {
        return judgmentVo;
    }

    public int getLevel() {
        return level;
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

    public List<Integer> getUserIdentities() {
        return userIdentities;
    }


    public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
        return vehicleLabels;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setJudgmentVo(JudgmentVoBean judgmentVo) {
        this.judgmentVo = judgmentVo;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setUserIdentities(List<Integer> userIdentities) {
        this.userIdentities = userIdentities;
    }

    /**
     * status is a primitive boolean, so false also stands for a value that was never set.
     * inviterAccountId is a long while the outer accountId is a String, so comparing the two needs
     * a conversion.
     */
    public static class JudgmentVoBean {

        private String reason;
        private boolean status;
        private long inviterAccountId;

        public long getInviterAccountId() {
            return inviterAccountId;
        }

        public String getReason() {
            return reason;
        }

        public boolean isStatus() {
            return status;
        }

        public void setInviterAccountId(long inviterAccountId) {
            this.inviterAccountId = inviterAccountId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
