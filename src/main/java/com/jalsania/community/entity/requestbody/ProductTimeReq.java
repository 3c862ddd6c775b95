/*
 * Holds a store code and upgrade type behind plain accessors, with no checks.
 */
package com.jalsania.community.entity.requestbody;

public class ProductTimeReq {
    // 经销商代码
    private String storeCode;
    // 升级类型:0-固件和地图,1-固件,2-地图
    private int upgradeType;

    public String getStoreCode() {
        return storeCode;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Any int is stored; an unset type reads 0, the firmware-and-map case.
     */
    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }
}
