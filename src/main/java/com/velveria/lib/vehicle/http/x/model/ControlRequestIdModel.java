package com.velveria.lib.vehicle.http.x.model;

import java.io.Serializable;

/**
 * Answer of the remote-control send-command request: the id under which the command's result is
 * then polled.
 */
public class ControlRequestIdModel implements Serializable {
    private String requestId; // 请求ID

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
