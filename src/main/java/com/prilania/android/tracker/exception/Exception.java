/*
 * Defines an unchecked exception that is itself named Exception, so inside this package it takes
 * the place of java.lang.Exception. Each constructor passes its arguments straight to
 * RuntimeException.
 */
package com.prilania.android.tracker.exception;

/**
 * 统一自定义异常类
 */
public class Exception extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public Exception() {
        super();
    }

    public Exception(String detailMessage) {
        super(detailMessage);
    }

    public Exception(Throwable throwable) {
        super(throwable);
    }

    public Exception(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
