/*
 * A mutable profile bean. Nickname and avatar are written through setters. Introduction, gender
 * and birthday are only read through getters here.
 */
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

    private String introduction;
    private String gender;
    /**
     * The birthday is a long and is 0 on a fresh object.
     */
    private long birthday;

    public String getIntroduction() {
        return introduction;
    }


    public String getGender() {
        return gender;
    }


    public long getBirthday() {
        return birthday;
    }

}
