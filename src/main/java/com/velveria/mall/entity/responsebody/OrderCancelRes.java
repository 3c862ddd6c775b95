package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * A reason to cancel an order, and whether the user picked it.
 */
public class OrderCancelRes implements Serializable {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
