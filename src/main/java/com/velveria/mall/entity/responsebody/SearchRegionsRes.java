package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * A region of the city search, with its pinyin and position.
 */
public class SearchRegionsRes implements Serializable {
    private int id;
    private String name;
    private String pinyin;
    private PositionBean position;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public static class PositionBean implements Serializable {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
