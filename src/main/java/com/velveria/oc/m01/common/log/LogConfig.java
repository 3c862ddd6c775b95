/*
 * Holds logging settings collected by LogConfigBuilder and applies them the moment the object is
 * constructed. build() passes every builder field to the private constructor, which stores them
 * and calls initLogger; that installs a new LXLogger as AppLogger's logger, may set
 * LogFileManager's directory size limit and initialises ErrorLogWriter's file. Each build()
 * therefore repeats these global side effects. The getters then expose the stored values, with
 * maxLogCount possibly replaced during initialisation.
 */
package com.velveria.oc.m01.common.log;

import android.app.Application;

import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.android.log.logcat.LXLogger;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import app.diagnostics.LogFileManager;

import logging3.AppLogger;
import logging3.ErrorReporter;

import java.io.File;
import java.util.HashMap;

public class LogConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean debugMode;
    private String packageName;
    private boolean uploadEnabled;
    private boolean consoleLogging;
    private String fileSuffix;
    private Application application;
    private File logDir;
    private String logDirName;
    private String level;
    private String[] tags;
    private boolean wifiOnly;
    /**
     * Number of log files as given to the builder, replaced by Integer.MAX_VALUE when debugMode is
     * false.
     */
    private int maxLogCount;
    private HashMap<String, String> extras;
    private boolean encrypted;
    private int maxFileSize;//日志文件最大容量
    private ErrorReporter logCallback;

    /**
     * 私有构造，必须由{@link LogConfigBuilder}创建
     */
    private LogConfig(String packageName, boolean debugMode, boolean consoleLogging,
                      boolean upload, int maxLogCount, Application application,
                      File logDir, String logDirName, String[] tags, String level, String fileSuffix,
                      HashMap<String, String> extras, boolean wifiOnly, boolean encrypted, int maxFileSize, ErrorReporter logCallback) {
        this.packageName = packageName;
        this.debugMode = debugMode;
        this.consoleLogging = consoleLogging;
        this.uploadEnabled = upload;
        this.maxLogCount = maxLogCount;
        this.application = application;
        this.logDir = logDir;
        this.logDirName = logDirName;
        this.tags = tags;
        this.level = level;
        this.fileSuffix = fileSuffix;
        this.extras = extras;
        this.wifiOnly = wifiOnly;
        this.encrypted = encrypted;
        this.maxFileSize = maxFileSize;
        this.logCallback = logCallback;

        // Called at the end of construction, so a LogConfig cannot exist without its settings
        // having been applied.
        initLogger();
    }

    private void initLogger() {
        PatchProxyResult popo = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018541, new Class[0], Void.TYPE);
        if (popo.isSupported) {
            return;
        }
        // In release mode the configured count is discarded, e.g. the 0 passed by
        // LogHelper.initLog becomes Integer.MAX_VALUE, which getMaxLogCount then returns.
        if (debugMode == false) {
            maxLogCount = Integer.MAX_VALUE;
        }
        // Replaces whichever logger AppLogger had; only debugMode and consoleLogging reach it from
        // here.
        AppLogger.setLogger(new LXLogger(application, debugMode, consoleLogging));
        // Threshold is 1048576 bytes: the 10485760 passed by LogHelper is applied, while the
        // builder default of 0 leaves maxDirSize unchanged.
        if (maxFileSize >= 1024 * 1024) {// 不小于1M时才采用配置的容量
            LogFileManager.maxDirSize = maxFileSize;
        }

        // Runs on every construction, after the logger and size limit are set.
        ErrorLogWriter.getInstance().initFile(application);
    }

    /**
     * Collects settings with defaults; values reach LogConfig only when build() is called, and
     * each setter returns this for chaining.
     */
    public static class LogConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults: upload on, Wi-Fi only on, debug and console output off, zero log count and
         * zero file size; tags, level and suffix stay null until set.
         */
        private boolean debugMode = false;
        private String packageName;
        private boolean consoleLogging = false;
        private boolean uploadEnabled = true;
        private int maxLogCount = 0;
        private Application application;
        private File logDir;
        private String logDirName;
        private String level;
        private String fileSuffix;
        /**
         * One map is created per builder and handed to every LogConfig it builds, not copied.
         */
        private HashMap<String, String> extras = new HashMap<String, String>();
        private String[] tags;
        private boolean wifiOnly = true;
        private boolean encrypted;
        private int maxFileSize;//日志文件最大容量
        private ErrorReporter logCallback;

        public LogConfigBuilder(@NonNull Application application) {
            super();
            this.application = application;
            // Package name defaults to the application's own; setPackageName overrides it.
            this.packageName = application.getPackageName();
        }

        /**
         * 根据当期配置构造LogConfig对象。<br />
         * 请注意此方法会为{@link AppLogger}设置日志输出实现
         *
         * @return LogConfig对象
         */
        public LogConfig build() {
            // When PatchProxy reports the call as supported, its result replaces the body below;
            // the same check opens the other proxied methods.
            PatchProxyResult popo = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018540, new Class[0], LogConfig.class);
            if (popo.isSupported) {
                return (LogConfig) popo.result;
            }
            // Every call creates a new LogConfig and so re-runs initLogger.
            return new LogConfig(packageName, debugMode, consoleLogging,
                    uploadEnabled, maxLogCount, application, logDir, logDirName, tags, level, fileSuffix,
                    extras, wifiOnly, encrypted, maxFileSize, logCallback);
        }

        /**
         * 设置日志文件存储的父目录。
         *
         * @param logDir 日志文件存储的父目录
         */
        public LogConfigBuilder setLogDir(@NonNull File logDir) {
            this.logDir = logDir;
            return this;
        }

        /**
         * 设置应用的日志子目录名。
         *
         * @param logDirName 应用的日志子目录名
         */
        public LogConfigBuilder setLogDirName(@NonNull String logDirName) {
            this.logDirName = logDirName;
            return this;
        }

        /**
         * 设置日志文件的最大容量
         *
         * @param maxFileSize 最大容量
         */
        public LogConfigBuilder setMaxFileSize(int maxFileSize) {
            // Values under 1048576 are stored but not applied to the log directory limit by
            // initLogger.
            this.maxFileSize = maxFileSize;
            return this;
        }

        /**
         * 是否对保存到文件的日志内容进行加密，默认为false。
         */
        public LogConfigBuilder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        /**
         * 设置日志文件名后缀。
         *
         * @param fileSuffix 文件名后缀
         */
        public LogConfigBuilder setFileSuffix(@NonNull String fileSuffix) {
            this.fileSuffix = fileSuffix;
            return this;
        }

        /**
         * 是否仅wifi连接才上传日志。<br />
         * 默认为true。
         */
        public LogConfigBuilder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        /**
         * 设置日志输出的级别。
         *
         * @param level 日志级别
         */
        public LogConfigBuilder setLevel(String level) {
            this.level = level;
            return this;
        }

        /**
         * 设置日志的附加信息。
         *
         * @param key   键名
         * @param value 键值
         */
        public LogConfigBuilder putExtra(@NonNull String key, String value) {
            PatchProxyResult popo = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5018539, new Class[]{String.class, String.class}, LogConfigBuilder.class);
            if (popo.isSupported) {
                return (LogConfigBuilder) popo.result;
            }
            // A repeated key overwrites the earlier value; the value may be null.
            extras.put(key, value);
            return this;
        }

        /**
         * 设置日志标记。
         *
         * @param tags 日志标记
         */
        public LogConfigBuilder setTags(@NonNull String... tags) {
            // Stores the varargs array itself; calling with no arguments gives an empty array, not
            // null.
            this.tags = tags;
            return this;
        }

        /**
         * 是否开启日志上传，默认为true。
         *
         * @param uploadEnabled true开启，false不开启
         */
        public LogConfigBuilder setUploadEnabled(boolean uploadEnabled) {
            this.uploadEnabled = uploadEnabled;
            return this;
        }

        /**
         * 是否开启控制台日志输出
         *
         * @param consoleLogging true开启
         */
        public LogConfigBuilder setConsoleLogging(boolean consoleLogging) {
            this.consoleLogging = consoleLogging;
            return this;
        }

        /**
         * 是否为调试模式，默认为false。
         *
         * @param debugMode true-为调试模式，false-发布模式
         */
        public LogConfigBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * @return packageName
         */
        public String getPackageName() {
            return packageName;
        }

        /**
         * 设置日志文件的最大数量，默认为0。
         */
        public LogConfigBuilder setMaxLogCount(int maxLogCount) {
            // Only kept when debugMode is true; release builds replace it in initLogger.
            this.maxLogCount = maxLogCount;
            return this;
        }

        /**
         * 设置回调
         */
        public LogConfigBuilder setCallback(ErrorReporter callback) {
            this.logCallback = callback;
            return this;
        }

        /**
         * 设置应用的包名。<br />
         * 若不设置，默认为Application的getPackageName()方法返回值。
         *
         * @param packageName 应用包名
         */
        public LogConfigBuilder setPackageName(@NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }
    }

    /**
     * @see LogConfigBuilder#application
     */
    public Application getApplication() {
        return application;
    }


    /**
     * @see LogConfigBuilder#fileSuffix
     */
    public String getFileSuffix() {
        return fileSuffix;
    }

    /**
     * @see LogConfigBuilder#level
     */
    public String getLevel() {
        // Stored as given, e.g. "E" from LogHelper.initLog.
        return level;
    }

    /**
     * @see LogConfigBuilder#maxLogCount
     */
    public int getMaxLogCount() {
        // Integer.MAX_VALUE whenever debugMode was false at construction, otherwise the builder's
        // value.
        return maxLogCount;
    }

    /**
     * @see LogConfigBuilder#packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * @see LogConfigBuilder#extras
     */
    public HashMap<String, String> getExtras() {
        // Returns the map held by the builder, so extras put through that builder after build()
        // appear here too.
        return extras;
    }

    /**
     * @see LogConfigBuilder#tags
     */
    public String[] getTags() {
        // Null if setTags was never called on the builder.
        return tags;
    }

    /**
     * False unless setEncrypted(true) was called on the builder.
     */
    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Also decides in initLogger whether maxLogCount is kept.
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isWifiOnly() {
        // True unless the builder's setWifiOnly(false) was called.
        return wifiOnly;
    }


}
