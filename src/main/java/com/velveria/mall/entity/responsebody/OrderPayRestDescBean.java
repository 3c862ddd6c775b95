/*
 * Wraps one desc string; getDesc returns an empty string instead of null, so callers can use the
 * result directly.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class OrderPayRestDescBean implements Serializable {


    private String desc;

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
