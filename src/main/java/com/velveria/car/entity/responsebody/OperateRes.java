/*
 * Pairs an operation id with executeTime, a long that reads 0 until setExecuteTime is called, so 0
 * also marks an unset time.
 */
package com.velveria.car.entity.responsebody;

import java.io.Serializable;

public class OperateRes implements Serializable {
    private String operationId;
    /**
     * 预计操作执行时间
     */
    private long executeTime;

    public String getOperationId() {
        return operationId;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }
}
