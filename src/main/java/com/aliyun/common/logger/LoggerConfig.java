/*
 * Holds mutable logging settings: level, printer, stack method count and offset, and a thread-info
 * flag. Every setter returns this, so calls such as setMethodCount(3).setLogLevel(level) can be
 * chained. The deprecated Legacy setters only delegate to their current counterparts.
 */
package com.aliyun.common.logger;

public final class LoggerConfig {

    /**
     * Defaults are FULL level, two methods, offset zero and thread info shown.
     */
    private LogLevel logLevel = LogLevel.FULL;
    private LogPrinter printer;
    private int methodCount = 2;
    private int methodOffset = 0;
    private boolean showThreadInfo = true;

    public LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * Created lazily on first read when no printer is set, so a prior setPrinter(null) also falls
     * back to AndroidLogPrinter here.
     */
    public LogPrinter getPrinter() {
        if (printer == null) {
            printer = new AndroidLogPrinter();
        }
        return printer;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    /**
     * This is a one-way switch: nothing in this class sets showThreadInfo back to true.
     */
    public LoggerConfig hideThreadInfo() {
        showThreadInfo = false;
        return this;
    }

    public boolean isThreadInfoEnabled() {
        return showThreadInfo;
    }

    public LoggerConfig setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LoggerConfig setPrinter(LogPrinter printer) {
        this.printer = printer;
        return this;
    }

    public LoggerConfig setMethodCount(int methodCount) {
        // Negative counts clamp to zero, so -3 is stored as 0; setMethodOffset applies no such
        // bound.
        if (methodCount < 0) {
            methodCount = 0;
        }
        this.methodCount = methodCount;
        return this;
    }

    public LoggerConfig setMethodOffset(int methodOffset) {
        this.methodOffset = methodOffset;
        return this;
    }


    /**
     * @deprecated use {@link #setLogLevel(LogLevel)} instead
     */
    @Deprecated
    public LoggerConfig setLogLevelLegacy(LogLevel logLevel) {
        return setLogLevel(logLevel);
    }

    /**
     * @deprecated use {@link #setMethodCount(int)} instead
     */
    @Deprecated
    public LoggerConfig setMethodCountLegacy(int methodCount) {
        return setMethodCount(methodCount);
    }


    /**
     * @deprecated use {@link #setMethodOffset(int)} instead
     */
    @Deprecated
    public LoggerConfig setMethodOffsetLegacy(int methodOffset) {
        return setMethodOffset(methodOffset);
    }
}
