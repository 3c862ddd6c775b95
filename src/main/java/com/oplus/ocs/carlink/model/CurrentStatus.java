/*
 * Mutable holder for a status code and three text fields, filled either by the all-argument
 * constructor or through setters. With the no-argument constructor, code is 0 and the strings are
 * null until set.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class CurrentStatus {
    private int code;
    private String operation;
    private String subInfo;
    private String jumpUrl;

    public CurrentStatus() {}

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getJumpUrl() {
        return jumpUrl;
    }

    public final void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public final String getOperation() {
        return operation;
    }

    public final void setOperation(String operation) {
        this.operation = operation;
    }

    public final String getSubInfo() {
        return subInfo;
    }

    public final void setSubInfo(String subInfo) {
        this.subInfo = subInfo;
    }

    @Override
    @NonNull
    public final String toString() {
        // Plain string concatenation, so any unset text field prints as the word null rather than
        // failing.
        return "CurrentStatus: {" + "code='" + code + "', operation=" + operation + ", subInfo=" + subInfo + ", jumpUrl=" + jumpUrl + '\'' + '}';
    }

    /**
     * Sets all four fields in one step; no value is checked, so null strings are stored as given.
     */
    public CurrentStatus(int code, String operation, String subInfo, String jumpUrl) {
        this.code = code;
        this.operation = operation;
        this.subInfo = subInfo;
        this.jumpUrl = jumpUrl;
    }
}
