/*
 * Carries a serializable execution result: a time, a state, and a response code with its message.
 */
package com.velveria.lib.vehicle.m.model.res;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class ExecuteResultRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long executeTime;

    private int state;

    /**
     * respCode and respMessage have getters but no setters, so they stay 0 and null unless their
     * fields are filled directly, as deserialization does.
     */
    private int respCode;

    private String respMessage;

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }
}
