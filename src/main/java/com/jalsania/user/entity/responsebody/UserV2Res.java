/*
 * Holds one user's profile in a second response shape. Compared with UserRes it drops the avatar
 * badge, easemob ID, vehicle labels and identities, and it adds a group count, a mobile number,
 * two label lists and enterprise identity info. Setters store and getters return fields unchanged,
 * with no null substitution. The two label lists, the mobile number and the MFA status have
 * getters but no setters. The nested AccountTripartiteBindStatus and AccountMfaStatusRes are
 * distinct types from the same-named ones in UserRes, so instances cannot be passed from one class
 * to the other.
 */
package com.jalsania.user.entity.responsebody;

import com.jalsania.user.problem.LabelInfoVoListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a declared serialVersionUID, so changing the fields changes the
 * derived serialization ID.
 */
public class UserV2Res implements Serializable {

    /**
     * Has no default here, unlike the one in UserRes, so getAccountId returns null until the
     * setter is called.
     */
    private String  accountId;
    /**
     * No setter is declared in this class, so the field stays null unless it is written some other
     * way.
     */
    private AccountMfaStatusRes accountMfaStatus;
    private AccountTripartiteBindStatus accountTripartiteBindStatus;
    private long            attentionSum;//动态关注数
    private String          avatar;//头像
    private String          communityRole;//社区角色名
    private String          communityRoleId;//社区角色ID

    private boolean         isAttention;//当前用户是否被关注
    private boolean         isAttentioned;//当前用户是否关注了其他用户 互相关注，单项关注 陌生人
    private boolean         isBlackList;//当前用户是否被拉黑

    private long                      fansSum;//动态粉丝数
    private long                      favourSum;//动态点赞数

    private String                    gender;//male、female
    /**
     * A primitive long, so a missing group count reads as 0.
     */
    private long                      groupSum;//群聊数

    private long                      birthday;//生日时间戳
    /**
     * Both the field and its getter are deprecated, but setImAccountId still writes the field.
     */
    @Deprecated private String        imAccountId;//环信账号
    private String                    introduction;//个人描述
    private long                      issueSum;//动态发布数
    /**
     * Read through getLabelInfoCommentVoList, not through the getter with the matching name.
     */
    private List<LabelInfoVoListBean> labelInfoVoList;//小圈用的数据
    /**
     * Read through getLabelInfoVoList. Neither label list has a setter in this class.
     */
    private List<LabelInfoVoListBean> labels;//小程序用的数据

    private int                        locked;//账号是否被lock(1是，0否)
    /**
     * Only a getter is declared, so the value stays null unless the field is written some other
     * way.
     */
    private String                     mobile;//手机号
    private String                     nickname;//昵称
    private String                     realName;//姓名
    private String                     region;//所属地区
    private boolean                    identified;//是否实名认证 默认false
    private boolean                    certificate;//务工是否已认证
    /**
     * Any int is accepted, and the default of 0 matches none of the listed codes.
     */
    private int                        status;//账号状态，10：草稿，20：完成项目资料待审核，30，审核拒绝，40：审核通过
    private int                        level;//会员等级
    private EnterpriseIdentityInfoBean enterpriseIdentityInfo;


    /**
     * The accessors drop the is prefix, so bean tools see the properties as attention, attentioned
     * and blackList.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    public boolean isIdentified() {
        return identified;
    }

    public AccountMfaStatusRes getAccountMfaStatus() {
        return accountMfaStatus;
    }

    public boolean isCertificate() {
        return certificate;
    }

    public boolean isBlackList() {
        return isBlackList;
    }

    public static class AccountTripartiteBindStatus implements Serializable {
        public  String weChatNickname;
        public  boolean isBindWeChat;
    }

    public AccountTripartiteBindStatus getAccountTripartiteBindStatus() {
        return accountTripartiteBindStatus;
    }

    public static class AccountMfaStatusRes implements Serializable {
        public boolean isSetFingerprint;
        public boolean isSetSafetyCode;
        public boolean isSetFacial;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAvatar() {
        return avatar;
    }

    @Deprecated
    public String getImAccountId() {
        return imAccountId;
    }

    public int getStatus() {
        return status;
    }

    public long getFansSum() {
        return fansSum;
    }

    public String getRealName() {
        return realName;
    }

    public int getLocked() {
        return locked;
    }

    public long getFavourSum() {
        return favourSum;
    }

    public String  getNickname(){ return nickname;}

    public String getIntroduction() {
        return introduction;
    }

    public String getGender() {
        return gender;
    }

    public long getIssueSum() {
        return issueSum;
    }

    /**
     * Despite its name, this returns the labelInfoVoList field.
     */
    public List<LabelInfoVoListBean> getLabelInfoCommentVoList() {
        return labelInfoVoList;
    }

    /**
     * Returns the labels field, not labelInfoVoList, even though the method name matches that
     * field.
     */
    public List<LabelInfoVoListBean> getLabelInfoVoList() {
        return labels;
    }

    public int getLevel() {
        return level;
    }

    public long getAttentionSum() {
        return attentionSum;
    }

    /**
     * Returns the birthday field, which both setBirthday and setBirthdayStamp write.
     */
    public long getBirthdayStamp() {
        return birthday;
    }

    public long getGroupSum() {
        return groupSum;
    }

    public String getRegion() {
        return region;
    }

    public String getCommunityRole() {
        return communityRole;
    }

    public String getCommunityRoleId() {
        return communityRoleId;
    }

    public String getMobile() {
        return mobile;
    }

    public EnterpriseIdentityInfoBean getEnterpriseIdentityInfo() {
        return enterpriseIdentityInfo;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountTripartiteBindStatus(AccountTripartiteBindStatus accountTripartiteBindStatus) {
        this.accountTripartiteBindStatus = accountTripartiteBindStatus;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setAttentionSum(long attentionSum) {
        this.attentionSum = attentionSum;
    }

    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * Writes the same field as setBirthday, so whichever of the two runs last decides the value.
     */
    public void setBirthdayStamp(long birthdayStamp) {
        this.birthday = birthdayStamp;
    }

    public void setBlackList(boolean blackList) {
        isBlackList = blackList;
    }

    public void setCertificate(boolean certificate) {
        this.certificate = certificate;
    }

    public void setCommunityRole(String communityRole) {
        this.communityRole = communityRole;
    }

    public void setCommunityRoleId(String communityRoleId) {
        this.communityRoleId = communityRoleId;
    }

    public void setEnterpriseIdentityInfo(EnterpriseIdentityInfoBean enterpriseIdentityInfo) {
        this.enterpriseIdentityInfo = enterpriseIdentityInfo;
    }

    public void setFansSum(long fansSum) {
        this.fansSum = fansSum;
    }

    public void setFavourSum(long favourSum) {
        this.favourSum = favourSum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroupSum(long groupSum) {
        this.groupSum = groupSum;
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

    public void setIssueSum(long issueSum) {
        this.issueSum = issueSum;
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

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegion(String region) {
        this.region = region;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
