package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * An agreement of an order: its code and title.
 */
public class AgreementBean implements Serializable {
    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
