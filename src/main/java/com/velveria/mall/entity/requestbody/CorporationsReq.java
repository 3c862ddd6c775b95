/*
 * Request body carrying a company name and a tax number, both returned as stored and null when
 * unset.
 */
package com.velveria.mall.entity.requestbody;

public class CorporationsReq {

    private String name;
    private String taxNo;

    public String getName() {
        return name;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }
}
