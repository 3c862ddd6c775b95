/*
 * Serializable holder that pairs an execution time with an operation identifier; both use plain
 * accessors and stay 0 and null until set.
 */
package com.velveria.lib.vehicle.m.model.res;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class OperateRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long executeTime;
    private String operationId;

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
