/*
 * Holds one certificate record under two groups of fields: cid, name, type and typeName, and
 * certId, certType and certTypeName. Only the cid, type and typeName getters substitute an empty
 * string for null. name, certId and certTypeName return null when unset, and certType reads 0.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class CertificateBean implements Serializable {

    private String cid;
    private String name;
    private String type;
    private String typeName;
    private String certId;
    /**
     * certType is an int while type is a String, so the two type fields cannot be compared without
     * a conversion.
     */
    private int certType;
    private String certTypeName;

    public String getCid() {
        if (cid ==null){
            return "";
        }
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        if (type ==null){
            return "";
        }
        return type;
    }

    public String getTypeName() {
        if (typeName ==null){
            return "";
        }
        return typeName;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCertTypeName() {
        return certTypeName;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }
}
