/*
 * Carries one store's location, region codes and names, and a few status values as plain mutable
 * fields. Each field is read and written through a matching getter and setter, with no checks or
 * derived values. A field that is never set keeps its Java default: null for text, 0 for the ints
 * and false for the flag. StoreMapDataRes holds a list of these objects.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class StoreInfoForMapRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Two coordinate pairs sit side by side, one under the baidu names and one under the gaode
     * names. Nothing here converts between them or checks that they agree. All four are text, so a
     * caller turning them into numbers must handle null or non-numeric values.
     */
    private String baiduLatitude;
    private String baiduLongitude;
    /**
     * capacityLatestDay is plain text, stored beside its description without either being derived
     * from the other.
     */
    private String capacityLatestDay;
    private String capacityLatestDayDesc;
    /**
     * cityCode and cityName are set apart from the storeProvince, storeCity and storeCounty
     * code-and-name pairs below. Nothing keeps any code in step with its name, or the two city
     * sets in step with each other.
     */
    private String cityCode;
    private String cityName;
    private String gaodeLatitude;
    private String gaodeLongitude;
    /**
     * The field is named isFree while its accessors are isFree() and setFree(boolean). Tools that
     * read fields see the name isFree, and tools that follow JavaBeans accessors see a property
     * called free.
     */
    private boolean isFree;
    private String storeCity;
    private String storeCityName;
    private String storeCode;
    private String storeCounty;
    private String storeCountyName;
    private String storeName;
    /**
     * storeNum and storeType default to 0 when never set, so a 0 read back can't be told apart
     * from a value that was never supplied.
     */
    private int storeNum;
    private String storeProvince;
    private String storeProvinceName;
    private int storeType;

    public String getBaiduLatitude() {
        return baiduLatitude;
    }

    public String getBaiduLongitude() {
        return baiduLongitude;
    }

    public String getCapacityLatestDay() {
        return capacityLatestDay;
    }

    public String getCapacityLatestDayDesc() {
        return capacityLatestDayDesc;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getGaodeLatitude() {
        return gaodeLatitude;
    }

    public String getGaodeLongitude() {
        return gaodeLongitude;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public String getStoreCityName() {
        return storeCityName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreCounty() {
        return storeCounty;
    }

    public String getStoreCountyName() {
        return storeCountyName;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public String getStoreProvince() {
        return storeProvince;
    }

    public String getStoreProvinceName() {
        return storeProvinceName;
    }

    public int getStoreType() {
        return storeType;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setBaiduLatitude(String baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public void setBaiduLongitude(String baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setCapacityLatestDay(String capacityLatestDay) {
        this.capacityLatestDay = capacityLatestDay;
    }

    public void setCapacityLatestDayDesc(String capacityLatestDayDesc) {
        this.capacityLatestDayDesc = capacityLatestDayDesc;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setGaodeLatitude(String gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    public void setGaodeLongitude(String gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    public void setStoreCityName(String storeCityName) {
        this.storeCityName = storeCityName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreCounty(String storeCounty) {
        this.storeCounty = storeCounty;
    }

    public void setStoreCountyName(String storeCountyName) {
        this.storeCountyName = storeCountyName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public void setStoreProvince(String storeProvince) {
        this.storeProvince = storeProvince;
    }

    public void setStoreProvinceName(String storeProvinceName) {
        this.storeProvinceName = storeProvinceName;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }
}
