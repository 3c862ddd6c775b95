// Stand-in for CityPicker (com.zaaach:citypicker, not served): a city of the picker's list, with the
// index section its pinyin gives.
package com.zaaach.citypicker.model;

import android.text.TextUtils;

public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;
    private String latitude;
    private String longitude;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    /** The index letter: the pinyin's first letter upper-cased; "#" when there is none. */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String c = pinyin.substring(0, 1);
        if (c.matches("[a-zA-Z]")) {
            return c.toUpperCase();
        }
        // The located and hot rows carry their header text as pinyin.
        return TextUtils.equals(c, "定") || TextUtils.equals(c, "热") ? pinyin : "#";
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
}
