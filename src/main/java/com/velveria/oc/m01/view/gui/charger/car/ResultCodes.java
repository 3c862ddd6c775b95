/*
 * Integer result codes kept as constants; STATUS_BAD_REQUEST matches the 400 that
 * ResponseSubscriber uses when no response arrives.
 */
package com.velveria.oc.m01.view.gui.charger.car;

public class ResultCodes {
    public static final int CODE_240312 = 240312;
    public static final int CODE_240312_FLAG = 1;
    public static final int CODE_240003 = 240003;
    public static final int CODE_240003_FLAG = 1;
    public static final int CODE_150403 = 150403;
    public static final int STATUS_BAD_REQUEST = 400;
    public static final int STATUS_SUCCESS = 0;
}
