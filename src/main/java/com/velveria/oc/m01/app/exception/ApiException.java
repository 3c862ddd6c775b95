/*
 * Checked exception that wraps a cause with an integer type fixed at construction; the code and
 * display message are set afterwards.
 */
package com.velveria.oc.m01.app.exception;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * @Description:API异常类
 */
public class ApiException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String displayMessage;
    /**
     * code stays 0 and displayMessage stays null until their setters are called.
     */
    private int code;
    private int type;

    public ApiException(Throwable throwable, int type) {
        super(throwable);
        this.type = type;
    }

    public int getCode() {
        return this.code;
    }

    public String getDisplayMessage() {
        return this.displayMessage;
    }

    public int getType() {
        return this.type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
