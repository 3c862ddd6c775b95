/*
 * Defines the integer error codes as plain constants. ERROR_NONE is 0 and every other value is
 * positive, so any nonzero code marks an error. Prefixed names group values into bands: 1100 for
 * BT_PAIR, 1201 to 1208 for CAR, 5200 to 5400 for KEY and KEY_BACKUP, and 6001 to 6002 for
 * SERVICE. The remaining codes run from 400 to 1063. Nothing checks that a received code appears
 * in this list.
 */
package com.oplus.ocs.carlink.utils;

/**
 * 错误码定义。
 */
public final class ErrorCodes {

    public static final int ERROR_NONE = 0;
    public static final int ERROR_BAD_REQUEST = 400;
    public static final int ERROR_TIMEOUT = 1000;
    public static final int ERROR_SERVER = 500;
    public static final int ERROR_UNKNOWN = 999;
    /**
     * Constants named only by their number carry no meaning beyond that value.
     */
    public static final int ERROR_1002 = 1002;
    public static final int ERROR_1003 = 1003;
    public static final int ERROR_1004 = 1004;
    public static final int ERROR_1005 = 1005;
    public static final int ERROR_1014 = 1014;
    public static final int ERROR_1015 = 1015;
    public static final int ERROR_1020 = 1020;
    public static final int ERROR_1021 = 1021;
    public static final int ERROR_1023 = 1023;
    public static final int ERROR_1024 = 1024;
    public static final int ERROR_1030 = 1030;
    public static final int ERROR_1032 = 1032;
    public static final int ERROR_1038 = 1038;
    public static final int ERROR_1039 = 1039;
    public static final int ERROR_1040 = 1040;
    public static final int ERROR_1043 = 1043;
    public static final int ERROR_1045 = 1045;
    public static final int ERROR_1046 = 1046;
    public static final int ERROR_1047 = 1047;
    public static final int ERROR_1054 = 1054;
    public static final int ERROR_1063 = 1063;
    /**
     * Holds the same value as ERROR_KEY_5200, so a code of 5200 compares equal to both names, and
     * one switch cannot use both as case labels.
     */
    public static final int ERROR_KEY_BACKUP_5200 = 5200;
    public static final int ERROR_BT_PAIR_1100 = 1100;
    public static final int ERROR_CAR_1201 = 1201;
    public static final int ERROR_CAR_1202 = 1202;
    public static final int ERROR_CAR_1203 = 1203;
    public static final int ERROR_CAR_1204 = 1204;
    public static final int ERROR_CAR_1205 = 1205;
    public static final int ERROR_CAR_1206 = 1206;
    public static final int ERROR_CAR_1207 = 1207;
    public static final int ERROR_CAR_1208 = 1208;
    /**
     * Duplicates ERROR_KEY_BACKUP_5200 above.
     */
    public static final int ERROR_KEY_5200 = 5200;
    public static final int ERROR_KEY_5201 = 5201;
    public static final int ERROR_KEY_5300 = 5300;
    public static final int ERROR_KEY_5400 = 5400;
    public static final int ERROR_SERVICE_6001 = 6001;
    public static final int ERROR_SERVICE_6002 = 6002;

}
