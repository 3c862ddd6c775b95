/*
 * A Serializable holder for a WeChat nickname and avatar url, read and written through getters and
 * setters with no checks.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * The WeChat profile of the user: nickname and avatar.
 */
public class WxInfoRes implements Serializable {
    private String nickName;
    private String headImgUrl;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
