package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * State of an occupancy (idle fee) charge order.
 */
public class OccupyChargeOrderBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
