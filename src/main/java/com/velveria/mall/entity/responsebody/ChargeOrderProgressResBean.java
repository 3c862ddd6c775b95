package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * Progress of a charge order; type is the stage (15 starting, 30 and 40 ended, …).
 */
public class ChargeOrderProgressResBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
