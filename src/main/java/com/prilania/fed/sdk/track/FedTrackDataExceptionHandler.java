/*
 * Acts as the process-wide uncaught exception handler. The constructor saves whatever handler was
 * installed before it and then installs itself, and init makes sure this happens only once. When a
 * thread dies and enableAppCrash has been called, it formats the full stack trace and sends a
 * crash event through LiTrack with level 1000. Whether or not a crash was reported, it then calls
 * commitActivityCount(0), waits one second, and passes the crash to the earlier handler, or kills
 * the process if there was none.
 */
package com.prilania.fed.sdk.track;

import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.network.utils.FedMd5Utils;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class FedTrackDataExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final int SLEEP_TIMEOUT_MS = 1000;

    private static FedTrackDataExceptionHandler sInstance;
    /**
     * Static and false until enableAppCrash is called; while it is false, crashes are passed on
     * without being reported.
     */
    private static boolean isTrackCrash = false;
    /**
     * The handler that was installed before this one, which may be null; every crash is passed on
     * to it after reporting.
     */
    private Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

    private FedTrackDataExceptionHandler() {
        // 获取默认的异常处理器 UncaughtExceptionHandler
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 将此类设置为程序中默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Synchronized with a null check, so a second call can't install a second instance that would
     * take this one as its previous handler.
     */
    synchronized static void init() {
        if (sInstance == null) {
            sInstance = new FedTrackDataExceptionHandler();
        }
    }

    // 开启app崩溃埋点
    static void enableAppCrash() {
        isTrackCrash = true;
    }

    private void killProcessAndExit() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Exception ignored) {
            // ignore
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (isTrackCrash) {
                try {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    e.printStackTrace(printWriter);
                    // The loop adds each cause's own trace to the same writer after the top-level
                    // trace.
                    Throwable cause = e.getCause();
                    // 循环着把所有的异常信息写入writer中
                    while (cause != null) {
                        cause.printStackTrace(printWriter);
                        cause = cause.getCause();
                    }
                    printWriter.close();// 记得关闭
                    String result = stringWriter.toString();
                    String crashIdsStrs = e.toString();
                    JSONObject properties = new JSONObject();
                    // The id is FedMd5Utils.Bit32 of e.toString(), so crashes with the same
                    // exception class and message get the same crash_id.
                    properties.put("crash_id", FedMd5Utils.Bit32(crashIdsStrs));
                    properties.put("crash_name", crashIdsStrs);
                    properties.put("crash_stack", result);
                    properties.put("current_url",LiTrack.sharedInstance().getCurrentUrl());
                    properties.put("refer_url", LiTrack.sharedInstance().getReferUrl());
                    properties.put("page_session_id", LiTrack.sharedInstance().getPageSessionId());
                    LiTrack.sharedInstance().trackInternal(1000, AssemblyDataUtils.getErrorTrackData(properties.toString(),LiTrack.sharedInstance().mAndroidId,LiTrack.sharedInstance().getSessionIndex()));
                } catch (Exception trackError) {
                    try {
                        FedLog.printStackTrace(trackError);
                    } catch (Exception logError) {
                        FedLog.printStackTrace(logError);
                    }
                }
            }
            // This runs even when crash reporting is off.
            try {
                FedTrackDatabaseHelper.getInstance().commitActivityCount(0);
            } catch (Exception commitError) {
                FedLog.printStackTrace(commitError);
            }
            try {
                // Waits one second before the crash is handed on or the process is killed.
                Thread.sleep(SLEEP_TIMEOUT_MS);
            } catch (InterruptedException interrupted) {
                FedLog.printStackTrace(interrupted);
            }
            if (mDefaultExceptionHandler != null) {
                mDefaultExceptionHandler.uncaughtException(t, e);
            } else {
                killProcessAndExit();
            }
        } catch (Exception ignored) {
        }
    }
}
