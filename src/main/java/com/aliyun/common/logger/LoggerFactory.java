/*
 * Builds a LoggerImpl with the given tag and a method count of three, at level FULL when enableLog
 * is true and NONE otherwise.
 */
package com.aliyun.common.logger;

public class LoggerFactory {

    public static LoggerImpl createLogger(String tag, boolean enableLog) {
        LoggerImpl logger = new LoggerImpl();
        logger.setTag(tag);
        LogLevel level = enableLog ? LogLevel.FULL : LogLevel.NONE;
        logger.getConfig()
                .setMethodCount(3)
                .setLogLevel(level);
        return logger;
    }
}
