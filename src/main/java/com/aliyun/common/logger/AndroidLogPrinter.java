/*
 * Implements LogPrinter on top of android.util.Log: the verbose, debug, info, warning and error
 * methods return without producing output, and wtf passes tag and message straight to Log.wtf.
 */
package com.aliyun.common.logger;

import android.util.Log;

/**
 * Adaptor for android logcat. Only wtf messages are forwarded.
 */
public class AndroidLogPrinter implements LogPrinter {

    @Override
    public void v(String tag, String message) {
    }

    @Override
    public void d(String tag, String message) {
    }

    @Override
    public void i(String tag, String message) {
    }

    @Override
    public void w(String tag, String message) {
    }

    @Override
    public void e(String tag, String message) {
    }

    @Override
    public void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }

}
