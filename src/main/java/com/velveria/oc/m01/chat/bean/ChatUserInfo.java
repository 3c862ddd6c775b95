/*
 * Deprecated mutable holder for extra profile fields attached to a chat user: identity strings,
 * display name and avatar link, level and status as ints, and labels, staff label and store name
 * as strings. Each field has a plain getter and setter with no validation. Unlike the two
 * Serializable beans in this package, it cannot be put into an Intent as a Serializable extra.
 */
package com.velveria.oc.m01.chat.bean;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * <p>
 * 环信userInfo的拓展字段
 * </P>
 */

@Deprecated
public class ChatUserInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * hxId :
     * nickName :
     * avatarUrl :
     * accountId:
     * level:         等级
     * status:        状态
     * labels:        标签
     * empLabel：     员工特殊标签
     * storeName:     门店名称
     */

    private String hxId;
    private String nickName;
    private String avatarUrl;
    private String accountId;
    /**
     * level and status are primitive ints, so a value that was never set reads as 0; this class
     * gives no meaning to particular numbers.
     */
    private int level;
    private int status;
    /**
     * labels is one String, not a list, and this class does no splitting into separate labels.
     */
    private String labels;
    private String empLabel;
    private String storeName;

    public String getAccountId() {
        return accountId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmpLabel() {
        return empLabel;
    }

    public String getHxId() {
        return hxId;
    }

    public String getLabels() {
        return labels;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setEmpLabel(String empLabel) {
        this.empLabel = empLabel;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
