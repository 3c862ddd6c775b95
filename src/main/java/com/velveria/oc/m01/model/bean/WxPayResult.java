/*
 * Pairs an int type with a message in public, mutable fields.
 */
package com.velveria.oc.m01.model.bean;

public class WxPayResult {
    public int type;
    public String msg;

    public WxPayResult(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
