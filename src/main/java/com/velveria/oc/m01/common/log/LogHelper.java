/*
 * Static entry points that build the app's LogConfig with fixed settings and hand log uploads to
 * LogUploader or LogUploader2. Uploads run only when the boolean flag is true; otherwise a fixed
 * message string is returned without contacting either uploader.
 */
package com.velveria.oc.m01.common.log;

import android.app.Application;

import app.net.ResultCallback2;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

/**
 * 日志初始化与上传。
 */
public class LogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化日志库。
     *
     * @param application 当前应用的Application
     * @param debugMode   true-开发模式，false-发布模式
     * @param console     true打印到控制台
     */
    public static void initLog(Application application, boolean debugMode, boolean console) {
        // Booleans are passed to PatchProxy boxed as Byte 1 or 0; a supported result skips the
        // body.
        PatchProxyResult popo = PatchProxy.proxy(new Object[]{application, Byte.valueOf(debugMode ? (byte) 1 : (byte) 0), Byte.valueOf(console ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5018536, new Class[]{Application.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        if (popo.isSupported) {
            return;
        }
        // The built LogConfig is discarded because building alone installs the logger and file
        // limit. maxLogCount 0 survives only in debug mode, and 10485760 bytes is 10 MiB, above
        // the 1 MiB threshold, so it becomes the directory limit.
        new LogConfig.LogConfigBuilder(application)
                .setDebugMode(debugMode)
                .setPackageName("M01Application")
                .setMaxLogCount(0)
                .setConsoleLogging(console) //是否以控制台方式输出日志，true表示向控制台输出日志
                .setLevel("E") //日志级别
                .setEncrypted(false) //是否加密日志文件
                .setMaxFileSize(10485760)//日志文件最大容量, 10M
                .build();
    }

    /**
     * 上传日志到服务器
     *
     * @param wifiOnly true-日志上传已开启，false-未开启
     * @param callback 请求结果回调
     * @param tags     日志标记
     */
    public static String uploadLogs(Application application, DialTestService dialTestService, boolean wifiOnly, ResultCallback2<Boolean> callback, String... tags) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{application, dialTestService, Byte.valueOf(wifiOnly ? (byte) 1 : (byte) 0), callback, tags}, null, changeQuickRedirect, true, 5018537, new Class[]{Application.class, DialTestService.class, Boolean.TYPE, ResultCallback2.class, String[].class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }

        // This first check only logs which branch applies; the second one performs the upload.
        if (wifiOnly == true) {
            AppLogger.warnFormat("upLoad() 日志上传已开启");
        } else {
            AppLogger.warnFormat("upLoad() 日志上传未开启");
        }

        if (wifiOnly == true) {
            LogUploader uploader = new LogUploader();
            // Returns whatever string LogUploader produces; the callback is handed over there and
            // is not called in this method.
            return uploader.uploadLog(application, dialTestService, callback, tags);
        }

        // Returned when wifiOnly is false; the callback is never invoked on this path.
        return "日志上传未开启";
    }

    /**
     * 上传日志到服务器
     *
     * @param application 应用Application
     * @param appName     应用名称
     * @param appVersion  应用版本
     * @param wifiOnly    true-日志上传已开启，false-未开启
     * @param tags        日志标记
     */
    public static String uploadLogsWithTag(Application application, DialTestService dialTestService, String appName, String appVersion, boolean wifiOnly, String... tags) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{application, dialTestService, appName, appVersion, Byte.valueOf(wifiOnly ? (byte) 1 : (byte) 0), tags}, null, changeQuickRedirect, true, 5018538, new Class[]{Application.class, DialTestService.class, String.class, String.class, Boolean.TYPE, String[].class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }

        if (wifiOnly == true) {
            AppLogger.warnFormat("upLoad() 日志上传已开启");
        } else {
            AppLogger.warnFormat("upLoad() 日志上传未开启");
        }

        if (wifiOnly == true) {
            // Same flow as uploadLogs, but through LogUploader2 with appName and appVersion and no
            // callback.
            LogUploader2 uploader = new LogUploader2();
            return uploader.uploadLogs(application, dialTestService, appName, appVersion, tags);
        }
        // Same fixed message as uploadLogs when the flag is false.
        return "日志上传未开启";
    }

}
