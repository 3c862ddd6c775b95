package com.velveria.oc.m01.view.gui.mall;

/**
 * Operations an order offers (the codes in its operation's mains and others lists).
 */
public enum OrderButtonContents {
    /** Book the install or survey appointment of the order's service. */
    APPOINT_AB_SERVICE("APPOINT_AB_SERVICE");

    private final String code;

    OrderButtonContents(String code) {
        this.code = code;
    }

    public String code() {
        return code;
    }
}
