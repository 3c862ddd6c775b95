/*
 * Holds a contact description and a telephone number as plain strings; both getters return null
 * when unset, with no fallback to an empty string.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class ContactUsRes implements Serializable {

    private String desc;
    private String tel;

    public String getDesc() {
        return desc;
    }

    public String getTel() {
        return tel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
