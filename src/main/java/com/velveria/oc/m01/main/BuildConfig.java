package com.velveria.oc.m01.main;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velveria.oc.m01";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 5050;
    public static final String VERSION_NAME = "8.18.0";
    public static final boolean LOG_ENABLED = true;
    public static final boolean CRASH_REPORT_ENABLED = true;
}
