/*
 * Declares one output method per log level, verbose through wtf, each taking a tag and a finished
 * message.
 */
package com.aliyun.common.logger;

public interface LogPrinter {

    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void wtf(String tag, String message);

}
