package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * The owner named on an order: name, owner type and the certificate's type and number.
 */
public class OwnerBean implements Serializable {
    private String name;
    private String type;
    private String certType;
    private String certId;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertId() {
        return certId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }
}
