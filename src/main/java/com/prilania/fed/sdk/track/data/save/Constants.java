/*
 * Holds shared storage constants; the level codes 1000, 2000 and 3000 select the error, user and
 * system log directories.
 */
package com.prilania.fed.sdk.track.data.save;

/**
 * 日志存储的公共常量：事件级别与日志目录、文件名。
 */
public class Constants {
    public static final int ERROR_TYPE = 1000;
    public static final int USER_TYPE = 2000;
    public static final int SYSTEM_TYPE = 3000;
    public static final String LOG_DIR = "/fedTrackLog/";
}
