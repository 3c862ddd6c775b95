package com.prilania.android.log.logcat;

import android.content.Context;

/**
 * 将日志写入指定的文件接口
 */
public interface LogWriter {
    /**
     * 写类初始化
     */
    void initFile(Context context);

    /**
     * 写入一条日志
     */
    void write(String tag, String msg);

    /**
     * The class that called the logging method from which this is called (two frames up), or ""
     * when the stack is shorter.
     */
    static String getCallerClassName() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 0: getStackTrace, 1: this method, 2: the logging method, 3: its caller.
        return trace.length > 3 ? trace[3].getClassName() : "";
    }
}
