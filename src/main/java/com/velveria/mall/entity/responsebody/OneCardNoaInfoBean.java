package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * The NOA card of an order: title, subtitle and the page it opens.
 */
public class OneCardNoaInfoBean implements Serializable {
    private String title;
    private String subTitle;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
