/*
 * Implements LeveledLogger by forwarding each call to the global com.orhanobut Logger, whose
 * adapter list it resets on construction. It adds an optional disk adapter that accepts only
 * priorities above DEBUG, plus a Logcat adapter gated by a mutable flag. setLogcatEnabled flips
 * that flag on the instance that AppLogger currently holds. Construction also launches a coroutine
 * that deletes files in the logger folder older than LogConfig.maxAgeDays. Because the adapter
 * list is global, building a second instance replaces the first instance's adapters.
 */
package com.prilania.android.log.logcat

import android.content.Context
import android.util.Log
import app.diagnostics.LogFileManager
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.Logger
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging3.AppLogger

/**
 * LX 日志记录器
 *
 * 提供基于 Logger 库的多级别、多输出日志功能
 * 支持调试日志、信息日志、警告日志、错误日志等多种级别
 * 同时支持 Logcat 输出和磁盘文件记录
 *
 * @param context 应用上下文
 * @param isLogcatEnable 是否启用 Logcat 输出
 * @param enableDiskLog 是否启用磁盘日志记录
 */
class LXLogger(context: Context, isLogcatEnable: Boolean, enableDiskLog: Boolean) : LeveledLogger {

    /**
     * 磁盘日志适配器
     */
    class DiskLogAdapter(formatStrategy: FormatStrategy) : com.orhanobut.logger.DiskLogAdapter(formatStrategy) {
        /**
         * Log.DEBUG is 3, so INFO, WARN, ERROR and ASSERT are written to disk while VERBOSE and
         * DEBUG are not.
         */
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            return priority > Log.DEBUG
        }
    }

    companion object LogHelper {
        private val TAG = "LXLogger"

        /**
         * 用于删除超过指定天数的日志
         */
        fun deleteExpiredFiles(folder: File, config: LogConfig) {
            val maxAge = LogcatUtils.daysToMillis(config.maxAgeDays)
            val currentTime = System.currentTimeMillis()

            if (!folder.exists() || !folder.isDirectory) {
                return
            }

            // File.listFiles returns null on an I/O error, hence the safe call.
            val files = folder.listFiles()
            files?.let {
                for (file in it) {
                    // File names must encode a date that parseDateMillis can read; a -1 result
                    // means it could not, and such files are always kept.
                    val logTimeMillis = LogcatUtils.parseDateMillis(file.name)
                    if (logTimeMillis == -1L) {
                        continue // 无法解析的文件名跳过
                    }
                    // 判断是否为未来时间
                    if (currentTime > logTimeMillis) {
                        // Only past-dated files older than maxAge are deleted; files dated now or
                        // in the future are left alone.
                        val timeDiff = currentTime - logTimeMillis // 获取当前日志距离目前时间的差异
                        if (timeDiff > maxAge) {
                            LogFileManager.deletePath(file) // 删除过期文件
                        }
                    }
                }
            }
        }

        /**
         * 动态设置当前是否打印Logcat日志
         */
        @JvmStatic
        fun setLogcatEnabled(enabled: Boolean) {
            // Acts only when AppLogger's current logger is an LXLogger; any other logger just
            // produces a warning.
            val logger = AppLogger.getLogger()
            if (logger is LXLogger) {
                logger.logcatEnabled = enabled
                AppLogger.info(TAG, "setLogcatEnable isLogcatEnable:$enabled")
            } else {
                AppLogger.warn(TAG, "setLogcatEnable _getLogcat is null")
            }
        }
    }

    /**
     * Read by the Logcat adapter on every call, so a change takes effect at once without
     * rebuilding adapters.
     */
    private var logcatEnabled: Boolean

    /**
     * Clearing first leaves the global Logger holding only this instance's adapters.
     */
    init {
        this.logcatEnabled = isLogcatEnable

        // 清理之前添加的日志适配器
        Logger.clearLogAdapters()

        // 启用本地打印
        if (enableDiskLog) {
            val formatter: FormatStrategy = CsvLogFormatter.newBuilder().methodOffset(3).build(context)
            Logger.addLogAdapter(DiskLogAdapter(formatter))
        }

        // 启用Logcat打印
        Logger.addLogAdapter(object : LogcatAdapter() {
            // Ignores priority, so when the flag is on every level, including VERBOSE, goes to
            // Logcat.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return logcatEnabled
            }
        })

        // A fresh LogConfig, so cleanup here always uses its default of 30 days.
        val logConfig = LogConfig()
        // 清理过期日志文件
        GlobalScope.launch {
            try {
                // Runs in GlobalScope, detached from any lifecycle; failures such as an
                // unavailable path are only printed.
                val loggerPath = LogFileManager.getLoggerPath(context, "logger")
                val logFile = File(loggerPath)
                deleteExpiredFiles(logFile, logConfig)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun d(msg: String?, vararg args: Any?) {
        // Null messages become an empty string before reaching Logger; the other level methods
        // below do the same.
        Logger.d(msg ?: "", *args)
    }

    override fun v(msg: String?, vararg args: Any?) {
        Logger.v(msg ?: "", *args)
    }

    override fun i(msg: String?, vararg args: Any?) {
        Logger.i(msg ?: "", *args)
    }

    override fun w(msg: String?, vararg args: Any?) {
        Logger.w(msg ?: "", *args)
    }

    override fun e(msg: String?, vararg args: Any?) {
        Logger.e(msg ?: "", *args)
    }

    override fun e(throwable: Throwable?, msg: String?, vararg args: Any?) {
        Logger.e(throwable, msg ?: "", *args)
    }

    /**
     * Unlike the level methods, this passes tag and message through unchanged, including null.
     */
    override fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        Logger.log(priority, tag, message, throwable)
    }

    /**
     * Logcat 适配器
     * 实现 LogAdapter 接口，通过 ChunkedLogPrinter 格式化输出
     */
    open class LogcatAdapter : LogAdapter {

        /**
         * Each adapter instance builds its own ChunkedLogPrinter formatter.
         */
        private val formatter: FormatStrategy = ChunkedLogPrinter.PrinterBuilder().methodOffset(3).build()

        override fun isLoggable(priority: Int, tag: String?): Boolean {
            return true
        }

        /**
         * Prints whatever it receives; gating is left to isLoggable, which the subclass in init
         * overrides.
         */
        override fun log(priority: Int, tag: String?, message: String) {
            // 直接交给 formatter 输出
            formatter.log(priority, tag, message)
        }
    }
}
