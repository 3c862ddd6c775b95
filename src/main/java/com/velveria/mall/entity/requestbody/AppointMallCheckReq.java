/*
 * Request body identifying a vehicle by sales order id and VIN, together with a store code. All
 * three getters return null when the field was never set, unlike the empty-string getters used
 * elsewhere in this package.
 */
package com.velveria.mall.entity.requestbody;

public class AppointMallCheckReq {

    private String salesOrderId;
    private String vin;
    private String storeCode;

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getVin() {
        return vin;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
