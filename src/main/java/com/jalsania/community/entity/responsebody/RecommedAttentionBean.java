/*
 * Holds the data for one account entry: display strings (image, nick name, content, badge),
 * counters, role and level, several boolean flags, and vehicle labels of type
 * UserRes.VehicleLabelsBean. Every member is a plain field with a getter and setter, and nothing
 * is derived. The class does not implement Serializable, unlike
 * RecommendAttentionsRes.ResultsBean.
 */
package com.jalsania.community.entity.responsebody;

import com.jalsania.user.entity.responsebody.UserRes;

import java.util.List;

public class RecommedAttentionBean {

    /**
     * The boolean fields keep an is prefix but their accessors drop it (isAttention and
     * setAttention, isBigV and setBigV). As a result, the JavaBeans property names are attention,
     * bigV, boundV, employees and oneV rather than the field names.
     */
    private boolean isAttention;
    private boolean isBigV;
    private boolean isBoundV;
    private boolean isEmployees;
    private boolean isOneV;
    private int positionFeed;
    private String img;
    private String nickName;
    /**
     * id is an int and accountId is a long; they are separate values with no link between them in
     * this class.
     */
    private int id;
    private int communityRoleId;
    private long accountId;
    private long issueSum;
    private int level;
    /**
     * fans is a String while fansSum is a long; the two are set separately and nothing keeps them
     * in step.
     */
    private String fans;
    private long fansSum;
    private String content;
    private String avatarBadge;
    /**
     * The element type comes from UserRes in the user package, so a change to that nested class
     * changes what this list holds.
     */
    private List<UserRes.VehicleLabelsBean> vehicleLabels;

    public long getAccountId() {
        return accountId;
    }

    public String getAvatarBadge() {
        return avatarBadge;
    }

    public int getCommunityRoleId() {
        return communityRoleId;
    }

    public String getContent() {
        return content;
    }

    public String getFans() {
        return fans;
    }

    public long getFansSum() {
        return fansSum;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public long getIssueSum() {
        return issueSum;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPositionFeed() {
        return positionFeed;
    }


    public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
        return vehicleLabels;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isBigV() {
        return isBigV;
    }

    public boolean isBoundV() {
        return isBoundV;
    }

    public boolean isEmployees() {
        return isEmployees;
    }

    public boolean isOneV() {
        return isOneV;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setAvatarBadge(String avatarBadge) {
        this.avatarBadge = avatarBadge;
    }


    public void setBigV(boolean bigV) {
        isBigV = bigV;
    }

    public void setBoundV(boolean boundV) {
        isBoundV = boundV;
    }

    public void setCommunityRoleId(int communityRoleId) {
        this.communityRoleId = communityRoleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmployees(boolean employees) {
        isEmployees = employees;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFansSum(long fansSum) {
        this.fansSum = fansSum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIssueSum(long issueSum) {
        this.issueSum = issueSum;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOneV(boolean oneV) {
        isOneV = oneV;
    }

    public void setPositionFeed(int positionFeed) {
        this.positionFeed = positionFeed;
    }

    public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
        this.vehicleLabels = vehicleLabels;
    }
}
