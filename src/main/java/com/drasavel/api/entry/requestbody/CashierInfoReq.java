/*
 * Request body whose product code is fixed at construction and has no setter, while the order
 * number and order type are set by the caller.
 */
package com.drasavel.api.entry.requestbody;

public class CashierInfoReq {

    private String payProdCode;//product code
    private String platOrderNo;

    private String platOrderType;

    public String getPayProdCode() {
        return payProdCode;
    }

    public String getPlatOrderNo() {
        return platOrderNo;
    }

    public String getPlatOrderType() {
        return platOrderType;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }

    public void setPlatOrderType(String platOrderType) {
        this.platOrderType = platOrderType;
    }

    public CashierInfoReq() {
        super();
        // Only this constructor assigns payProdCode, so every instance carries "CASHIER_APP".
        this.payProdCode = "CASHIER_APP";
    }
}
