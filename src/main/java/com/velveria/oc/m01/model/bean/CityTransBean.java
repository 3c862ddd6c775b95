package com.velveria.oc.m01.model.bean;

/**
 * A city the user picked, as the city picker hands it to the order screens (event and result):
 * its id and name.
 */
public class CityTransBean {
    private String cityId;
    private String name;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
