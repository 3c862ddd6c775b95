package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * An avatar picture the system offers.
 */
public class SystemAvatarRes implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
