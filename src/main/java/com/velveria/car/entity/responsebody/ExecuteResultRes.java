/*
 * Records the outcome of an executed command as an execution time, a state, and a response code
 * and message.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class ExecuteResultRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long executeTime;
    /**
     * respCode and respMessage have only getters, so through this class they can be read but not
     * set; unset they are 0 and null.
     */
    private int respCode;
    private String respMessage;
    private int state;

    public long getExecuteTime() {
        return executeTime;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public int getState() {
        return state;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public void setState(int state) {
        this.state = state;
    }
}
