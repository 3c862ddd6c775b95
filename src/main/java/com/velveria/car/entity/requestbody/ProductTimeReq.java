/*
 * A request holding a sales order id, a store code and an integer upgrade type, all read and
 * written through getters and setters.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

public class ProductTimeReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String salesOrderId;
    /**
     * upgradeType is a primitive int, so it reads 0 unless setUpgradeType is called.
     */
    private int upgradeType;
    private String storeCode;

    public String getSalesOrderId() {
        return this.salesOrderId;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public int getUpgradeType() {
        return this.upgradeType;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }
}
