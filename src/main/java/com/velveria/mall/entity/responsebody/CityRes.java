package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * A city of the shipping-region list, with the pinyin the list is indexed by.
 */
public class CityRes implements Serializable {
    private String id;
    private String name;
    private String pinyin;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
