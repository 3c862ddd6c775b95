/*
 * Holds a single URL, read back as an empty string when null.
 */
package com.velveria.mall.entity.responsebody;

public class LoanUrlRes {

    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
