package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * State of a charge setting the car is applying.
 */
public class ChargeStatusLoopRes implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
