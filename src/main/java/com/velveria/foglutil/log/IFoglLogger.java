package com.velveria.foglutil.log;

/**
 * Where the SDK's log lines go.
 */
public interface IFoglLogger {
    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
