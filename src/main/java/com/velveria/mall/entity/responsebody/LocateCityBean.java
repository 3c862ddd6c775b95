package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * The city found for a location.
 */
public class LocateCityBean implements Serializable {
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
