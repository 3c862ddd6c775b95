/*
 * Holds the reply to a vehicle-control command: an operation ID string and an execution time as a
 * long, in a serializable object.
 */
package com.velveria.oc.m01.charger.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 车控指令反馈对象
 */
public class OperateRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * executeTime defaults to 0 when unset, and operationId to null.
     */
    private long executeTime;
    private String operationId;

    public long getExecuteTime() {
        return executeTime;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
