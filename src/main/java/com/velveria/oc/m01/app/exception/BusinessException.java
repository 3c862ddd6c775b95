package com.velveria.oc.m01.app.exception;

/**
 * A server answer that arrived but reports failure: its message and code.
 */
public class BusinessException extends RuntimeException {

    private final int code;

    public BusinessException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
