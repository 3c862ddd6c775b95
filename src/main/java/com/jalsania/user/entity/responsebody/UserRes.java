/*
 * Holds one user's profile as a response object: identity, avatar and community role, social
 * counts, flags for the relationship with the viewer, account state, and owned vehicle labels.
 * Each setter stores its argument and each getter returns the stored field, with two exceptions:
 * getEasemobId and VehicleLabelsBean.getIcon turn null into an empty string. Three nested types
 * carry the MFA status, the WeChat binding and the vehicle-label entries. The first two of these
 * expose public fields and have no accessors.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java serialization derives the
 * ID from the class shape. Adding, removing or retyping a field changes that ID.
 */
public class UserRes implements Serializable {

    /**
     * Starts as an empty string rather than null, so getAccountId returns "" until setAccountId is
     * called. Passing null to the setter still stores null.
     */
    private  String  accountId = "";
    /**
     * No setter for this field is declared in the class, so a new instance returns null from
     * getAccountMfaStatus unless the field is written some other way.
     */
    private AccountMfaStatusRes accountMfaStatus;
    private AccountTripartiteBindStatus accountTripartiteBindStatus;
    /**
     * The count fields here and below are primitive longs, so an unset count reads as 0 and cannot
     * be told apart from a real zero.
     */
    private long    attentionSum;//动态关注数
    private String  avatar;//头像
    private String communityRole;//社区角色名
    private String communityRoleId;//社区角色ID
    private String  avatarBadge;//头像标识

    /**
     * The accessors drop the is prefix: isAttention() pairs with setAttention(boolean), so bean
     * tools see the property as attention. The same holds for attentioned and blackList.
     */
    private boolean isAttention;//当前用户是否被关注
    private boolean isAttentioned;//当前用户是否关注了其他用户 互相关注，单项关注 陌生人
    private boolean isBlackList;//当前用户是否被拉黑

    /**
     * Kept as given, null included. The getter substitutes "" on read.
     */
    private String   easemobId;
    private long    fansSum;//动态粉丝数
    private long    favourSum;//动态点赞数

    private String  gender;//male、female
    /**
     * Both setBirthday and setBirthdayStamp write this field, and getBirthdayStamp reads it. No
     * getBirthday is declared.
     */
    private long    birthday;//生日时间戳
    private String  imAccountId;//环信账号
    private String  introduction;//个人描述
    private long    issueSum;//动态发布数

    /**
     * An int, not a boolean. The setter accepts any value, so values other than 1 and 0 pass
     * through unchecked.
     */
    private int  locked;//账号是否被lock(1是，0否)
    private  String  nickname;//昵称
    private int  level;//会员等级，VIP等级
    private  String  realName;//姓名
    private  String  region;//所属地区
    private boolean identified;//是否实名认证 默认false
    private boolean certificate;//  车天下、亲友车天下、务工是否已认证
    /**
     * setStatus stores any int without checking it against the listed codes, and the default of 0
     * matches none of them.
     */
    private int  status;//账号状态，10：草稿，20：完成项目资料待审核，30，审核拒绝，40：审核通过
    /**
     * Null until setVehicleLabels is called. The setter stores the caller's list and the getter
     * returns that same reference, so changes made through either side are visible to the other.
     */
    private List<VehicleLabelsBean> vehicleLabels; // 拥有车型标签
    /**
     * Can hold several identity codes at once. Like vehicleLabels, the list is stored and returned
     * by reference and is null until set.
     */
    private List<Integer> userIdentities;//UID身份标志，1是车天下，2是亲友车天下，3是务工账号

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

    public List<Integer> getUserIdentities() {
        return userIdentities;
    }

    /**
     * Returns "" in place of null so callers can use the ID without a null check.
     */
    public String getEasemobId() {
        return easemobId == null? "" : easemobId;
    }

    public boolean isBlackList() {
        return isBlackList;
    }

    /**
     * One entry of vehicleLabels: a label code, a vehicle name and an icon. Only getIcon maps null
     * to "", so getVehicle can still return null.
     */
    public static class VehicleLabelsBean implements Serializable{
        private String icon; // icon图片
        /**
         * The default of 0 is also the first listed code, so an entry whose label was never set
         * reads the same as one set to 0.
         */
        private int label; // 标签  0.K码、1.商。车、2.技俩
        private String vehicle; // 车型名称

        public String getIcon() {
            return icon == null? "" : icon;
        }

        public int getLabel() {
            return label;
        }

        public String getVehicle() {
            return vehicle;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLabel(int label) {
            this.label = label;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }
    }

    /**
     * Callers read and write weChatNickname and isBindWeChat directly. isBindWeChat defaults to
     * false.
     */
    public static class AccountTripartiteBindStatus implements Serializable {
        public  String weChatNickname;
        public  boolean isBindWeChat;
    }

    public AccountTripartiteBindStatus getAccountTripartiteBindStatus() {
        return accountTripartiteBindStatus;
    }

    /**
     * Every flag is a public boolean that defaults to false, so a fresh instance reports that none
     * of fingerprint, safety code or facial setup is set.
     */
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

    public List<VehicleLabelsBean> getVehicleLabels() {
        return vehicleLabels;
    }

    public  String  getNickname(){ return nickname;}
    public String getIntroduction() {
        return introduction;
    }

    public String getGender() {
        return gender;
    }

    public long getIssueSum() {
        return issueSum;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatarBadge() {
        return avatarBadge;
    }

    public long getAttentionSum() {
        return attentionSum;
    }

    /**
     * Named for the stamp but returns the birthday field, which either birthday setter may have
     * written.
     */
    public long getBirthdayStamp() {
        return birthday;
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

    public void setAvatarBadge(String avatarBadge) {
        this.avatarBadge = avatarBadge;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * Writes the same field as setBirthday, so the later call wins. For example, setBirthday(100)
     * followed by setBirthdayStamp(200) leaves getBirthdayStamp returning 200.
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

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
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

    public void setUserIdentities(List<Integer> userIdentities) {
        this.userIdentities = userIdentities;
    }

    public void setVehicleLabels(List<VehicleLabelsBean> vehicleLabels) {
        this.vehicleLabels = vehicleLabels;
    }
}
