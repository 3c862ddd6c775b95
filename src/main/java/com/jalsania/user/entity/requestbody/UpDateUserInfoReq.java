package com.jalsania.user.entity.requestbody;

/**
 * Body of updating the user's profile; only the fields set are sent.
 */
public class UpDateUserInfoReq {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
