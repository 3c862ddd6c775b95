package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * Confirmation text shown after an order is placed.
 */
public class AffirmConfirmRes implements Serializable {
    private String content;
    private String desc;

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
