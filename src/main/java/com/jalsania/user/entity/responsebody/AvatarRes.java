/*
 * A Serializable holder with a single avatar string, read and written through its getter and
 * setter.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * The avatar stored after an update.
 */
public class AvatarRes implements Serializable {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
