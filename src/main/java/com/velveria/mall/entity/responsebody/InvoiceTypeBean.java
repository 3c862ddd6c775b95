package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * One invoice type offered for an order: its type code and name.
 */
public class InvoiceTypeBean implements Serializable {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
