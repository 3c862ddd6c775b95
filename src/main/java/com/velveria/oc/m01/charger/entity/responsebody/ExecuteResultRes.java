/*
 * Holds an execution result as a serializable value: an int state, a response code and message,
 * and an execution time as a long.
 */
package com.velveria.oc.m01.charger.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class ExecuteResultRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unset, the ints read 0 and respMessage reads null.
     */
    private int state;
    private String respMessage;
    private int respCode;
    /**
     * A long, wide enough for millisecond timestamps, though nothing here fixes its unit.
     */
    private long executeTime;

    public int getState() {
        return state;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public int getRespCode() {
        return respCode;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }


}
