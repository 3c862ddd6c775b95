/*
 * Static string slots shared by the whole process. Each starts as an empty string and can be read
 * or overwritten by any caller.
 */
package com.velveria.oc.m01.ble.lib.model;

public class BleSecretKey {
    public static String sPhonePub = "";
    public static String sPhonePri = "";
    public static String sServerPub = "";
    public static String sServerPubSign = "";
    public static String sSePub = "";
    public static String sBtKey = "";
    public static String sBtKeySign = "";
}
