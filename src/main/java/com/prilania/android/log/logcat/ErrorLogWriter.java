/*
 * Provides one lazily created DiskLogWriter instance that writes to the file named error_logger.
 * The instance is created when getInstance first touches SingletonHolder.
 */
package com.prilania.android.log.logcat;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * 写入 error_logger 文件的日志类
 */
public class ErrorLogWriter extends DiskLogWriter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ErrorLogWriter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final ErrorLogWriter INSTANCE = new ErrorLogWriter();

        private SingletonHolder() {}
    }

    @Override
    public String getFileName() {
        return "error_logger";
    }
}
