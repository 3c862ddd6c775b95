/*
 * Carries a single avatar string through a getter and setter with no validation; an unset value
 * stays null.
 */
package com.jalsania.user.entity.requestbody;

/**
 * <p>
 * 修改头像请求
 * </p>
 */

public class AvatarReq {

    /**
     * 头像Base64字符串
     */
    private String avatarBase64;

    public String getAvatarBase64() {
        return avatarBase64;
    }

    public void setAvatarBase64(String avatarBase64) {
        this.avatarBase64 = avatarBase64;
    }
}
