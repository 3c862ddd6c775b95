/*
 * Request body pairing a bill code with a version string; both getters return an empty string in
 * place of null, so callers never receive null from them.
 */
package com.velveria.mall.entity.requestbody;

public class CheckBillVersionReq {

    private String billCode;
    private String version;


    public String getBillCode() {
        return billCode == null ? "" : billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
