/*
 * Carries the state of one verification step, keyed by a task id that is fixed at construction.
 * Type and data may be given up front or set later. Security code length, freeze time, code, msg
 * and enable are set only through setters and keep their Java defaults until then. toString
 * renders every field and prints msg without quotes.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public class VerifyData {
    /**
     * code starts at 0, which equals VERIFY_OK, so a new object reads as successful until setCode
     * stores another value such as VERIFY_CANCEL.
     */
    public static final int VERIFY_OK = 0;
    public static final int VERIFY_CANCEL = -1;
    /**
     * Assignable only in the constructors, so one object stays bound to the same task for its
     * whole life; it is still null if null is passed.
     */
    private final String taskId;
    private String type;
    private int securityCodeLength;
    private String data;
    /**
     * Defaults to 0 and is held as a long count of seconds; no range is checked.
     */
    private long freezeTimeSeconds;
    private int code;
    private String msg;
    /**
     * Starts true, unlike the other fields that take Java defaults, so only an explicit
     * setEnable(false) turns it off.
     */
    private boolean enable = true;

    public VerifyData(String taskId) {
        this.taskId = taskId;
    }

    public VerifyData(String taskId, String type) {
        this.taskId = taskId;
        this.type = type;
    }

    public VerifyData(String taskId, String type, String data) {
        this.taskId = taskId;
        this.type = type;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public long getFreezeTimeSeconds() {
        return freezeTimeSeconds;
    }

    public String getMsg() {
        return msg;
    }

    public int getSecurityCodeLength() {
        return securityCodeLength;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setFreezeTimeSeconds(long freezeTimeSeconds) {
        this.freezeTimeSeconds = freezeTimeSeconds;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSecurityCodeLength(int securityCodeLength) {
        this.securityCodeLength = securityCodeLength;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "VerifyData{" +
                "taskId='" + taskId + '\'' +
                ", type='" + type + '\'' +
                ", securityCodeLength=" + securityCodeLength +
                ", data='" + data + '\'' +
                ", freezeTimeSeconds=" + freezeTimeSeconds +
                ", code=" + code +
                ", msg=" + msg +
                ", enable=" + enable +
                '}';
    }
}
