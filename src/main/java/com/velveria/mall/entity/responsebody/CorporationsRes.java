/*
 * Holds one company entry with an id, a name and a tax number, all strings returned as stored and
 * null when unset.
 */
package com.velveria.mall.entity.responsebody;

/**
 * 公司列表
 */
public class CorporationsRes {

    private String corpId;
    private String name;
    /**
     * The tax number is kept as text, so leading zeros and letters are preserved exactly.
     */
    private String taxNo;

    public String getCorpId() {
        return corpId;
    }

    public String getName() {
        return name;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }
}
