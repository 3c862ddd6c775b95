/*
 * Serializable owner details used by IntentReq and ModifyBuyCarPlanReq: certificate id, type and
 * type name, owner name, owner id and owner type.
 */
package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

/**
 * 车主信息实体类
 */
public class OwnerReqBean implements Serializable {
    private String certId;
    private String certType;
    private String certTypeName;
    private String name;
    private String ownerId;
    private String type;

    public String getCertId() {
        return certId == null ? "" : certId;
    }

    /**
     * certType and type are the only two getters here without a null guard. They can return null,
     * while the other four getters return an empty string instead.
     */
    public String getCertType() {
        return certType;
    }

    public String getCertTypeName() {
        return certTypeName == null ? "" : certTypeName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOwnerId() {
        return ownerId == null ? "" : ownerId;
    }

    public String getType() {
        return type;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
