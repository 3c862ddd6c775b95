package com.velveria.oc.m01.model.bean;

/**
 * One push message as the push trampoline reads it: title and summary, the action's type, url,
 * image and car, and the message category.
 */
public class CPushMessageSub {
    private String title;
    private String content;
    private int type;
    private String url;
    private String imgUrl;
    private String vin;
    private String category;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
