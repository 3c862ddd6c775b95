/*
 * Describes the outcome of an operation as an int code, an optional ResultType, a message and an
 * optional data string. The code is final and fixed at construction, while type, message and data
 * can change through setters.
 */
package com.oplus.ocs.carlink.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class Result {
    /**
     * RESULT_OK and RESULT_ERROR are the only two codes named here, but the constructors accept
     * any int, so a code such as 0 matches neither.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_ERROR = 2;
    private final int code;
    /**
     * Null when the object is built with the one-argument constructor.
     */
    private ResultType type;
    /**
     * Empty unless the three- or four-argument constructor or setMessage sets it.
     */
    private String message = "";
    private String data = null;

    public Result(int code) {
        this.code = code;
    }

    public Result(int code, ResultType type) {
        this.code = code;
        this.type = type;
    }

    public Result(int code, ResultType type, String message) {
        this.code = code;
        this.type = type;
        this.message = message;
    }

    public Result(int code, ResultType type, String message, String data) {
        this.code = code;
        this.type = type;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public ResultType getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(ResultType type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        return "Result{" + "code=" + code + ", type=" + type + ", message='" + message + '\'' + ", data=" + data + '}';
    }

    /**
     * Source retention makes the compiler discard this marker, so it has no effect at runtime and
     * cannot be read by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultFlag {
    }
}
