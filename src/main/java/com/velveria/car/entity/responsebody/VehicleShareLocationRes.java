package com.velveria.car.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to sharing a location with the car: the message to show.
 */
public class VehicleShareLocationRes implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
