package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

/**
 * A certificate sent with the owner's data: type, holder name and number.
 */
public class CertificatesReq implements Serializable {
    private int type;
    private String name;
    private String certId;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCertId() {
        return certId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }
}
