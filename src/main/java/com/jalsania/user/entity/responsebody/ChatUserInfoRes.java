/*
 * Holds a user's chat profile: account and im ids, avatar, nickname, four boolean relation flags
 * and a list of vehicle labels of type UserRes.VehicleLabelsBean. Each accessor stores or returns
 * its field unchanged.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class ChatUserInfoRes implements Serializable {
    /**
     * The accessors copy the snake_case names as getAccount_id and getIm_id. Anything that binds
     * by bean property name therefore sees the properties account_id and im_id.
     */
    private String account_id;
    private String avatar;
    private String im_id;
    /**
     * The boolean fields carry the is prefix in their own names, so their getters read
     * isIsAttention, isIsBlackList and so on, and their setters read setIsAttention and so on.
     * Each flag defaults to false.
     */
    private boolean isAttention;
    private boolean isAttentioned;
    private boolean isBlackList;
    private boolean isChitchat;
    private String nickname;
    private List<UserRes.VehicleLabelsBean> vehicleLabels;

    public String getAccount_id() {
        return this.account_id;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getIm_id() {
        return this.im_id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public List<UserRes.VehicleLabelsBean> getVehicleLabels() {
        return this.vehicleLabels;
    }

    public boolean isIsAttention() {
        return this.isAttention;
    }

    public boolean isIsAttentioned() {
        return this.isAttentioned;
    }

    public boolean isIsBlackList() {
        return this.isBlackList;
    }

    public boolean isIsChitchat() {
        return this.isChitchat;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsAttentioned(boolean isAttentioned) {
        this.isAttentioned = isAttentioned;
    }

    public void setIsBlackList(boolean isBlackList) {
        this.isBlackList = isBlackList;
    }

    public void setIsChitchat(boolean isChitchat) {
        this.isChitchat = isChitchat;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list show through
     * getVehicleLabels, and a null argument is kept as null.
     */
    public void setVehicleLabels(List<UserRes.VehicleLabelsBean> vehicleLabels) {
        this.vehicleLabels = vehicleLabels;
    }
}
