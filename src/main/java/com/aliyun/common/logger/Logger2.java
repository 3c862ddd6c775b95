/*
 * Declares a logger that formats messages with varargs arguments and logs throwables, JSON and
 * XML. withTag returns a Logger2 for a given tag and method count, and getConfig exposes the
 * LoggerConfig that sets level and printer.
 */
package com.aliyun.common.logger;

public interface Logger2 {

    Logger2 withTag(String tag, int methodCount);

    void v(String msg, Object... args);

    void d(String msg, Object... args);

    void i(String msg, Object... args);

    void w(String msg, Object... args);

    void e(String msg, Object... args);

    void wtf(String msg, Object... args);

    void e(Throwable throwable, String msg, Object... args);

    void json(String json);

    void xml(String xml);

    void printThrowable(Throwable err);

    void clear();

    LoggerConfig getConfig();
}
