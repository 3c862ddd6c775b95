package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * The delivery (installation) contact of an order.
 */
public class AffirmDeliveryContactsBean implements Serializable {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
