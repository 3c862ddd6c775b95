package logging3

import com.prilania.android.log.logcat.DiskLogWriter
import com.prilania.android.log.logcat.LeveledLogger
import com.prilania.android.log.logcat.LogcatLogger

/**
 * 应用日志管理类
 * 管理日志输出，可配置日志输出的 writer 和 level
 */
object AppLogger {

    /**
     * Null until setLogger runs; until then every logger-based method here drops its message
     * without error.
     */
    private var logger: LeveledLogger? = null

    @JvmStatic
    val log: LeveledLogger?
        get() = logger

    @JvmStatic
    fun setLogger(logger: LeveledLogger) {
        this.logger = logger
    }

    @JvmStatic
    fun errorForClass(any: Class<*>?, msg: String?) {
        // Level 6 is used by every error method here; 5 is warn, 4 info, 3 debug.
        logger?.log(6, any?.simpleName, msg, null)
    }

    @JvmStatic
    fun errorFormat(format: String?, vararg args: Any?) {
        // The format methods hand format and args to the logger unchanged.
        logger?.e(format, *args)
    }

    @JvmStatic
    fun errorFormatThrowable(e: Throwable?, format: String?, vararg args: Any?) {
        logger?.e(e, format, *args)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        logger?.log(6, tag, msg, null)
    }

    @JvmStatic
    fun errorThrowable(tag: String?, msg: String?, e: Throwable?) {
        logger?.log(6, tag, msg, e)
    }

    @JvmStatic
    fun infoForClass(any: Class<*>?, msg: String?) {
        logger?.log(4, any?.simpleName, msg, null)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        logger?.log(4, tag, msg, null)
    }

    @JvmStatic
    fun infoThrowable(tag: String?, msg: String?, e: Throwable?) {
        logger?.log(4, tag, msg, e)
    }

    /**
     * info 日志支持格式化字符串
     */
    @JvmStatic
    fun infoFormat(format: String?, vararg args: Any?) {
        logger?.i(format, *args)
    }

    @JvmStatic
    fun warnForClass(any: Class<*>?, msg: String?) {
        logger?.log(5, any?.simpleName, msg, null)
    }

    @JvmStatic
    fun warnFormat(format: String?, vararg args: Any?) {
        logger?.w(format, *args)
    }

    @JvmStatic
    fun debugForClass(any: Class<*>?, msg: String?) {
        logger?.log(3, any?.simpleName, msg, null)
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        logger?.log(3, tag, msg, null)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        logger?.log(5, tag, msg, null)
    }

    @JvmStatic
    fun warnThrowable(tag: String?, msg: String?, e: Throwable?) {
        logger?.log(5, tag, msg, e)
    }

    /**
     * 支持自定义日志级别输出
     */
    @JvmStatic
    fun logWithLevel(level: Int, tag: String?, msg: String?, e: Throwable?) {
        // level is passed through unchanged; callers supply the same numbers used above.
        logger?.log(level, tag, msg, e)
    }

    /**
     * verbose 日志支持格式化字符串
     */
    @JvmStatic
    fun verboseFormat(format: String?, vararg args: Any?) {
        logger?.v(format, *args)
    }

    /**
     * debug 日志支持格式化字符串
     */
    @JvmStatic
    fun debugFormat(format: String?, vararg args: Any?) {
        logger?.d(format, *args)
    }

    @JvmStatic
    fun verboseConfigured(tag: String?, msg: String?, writer: DiskLogWriter?) {
        // The Configured methods and those below call LogcatLogger directly, so they log even
        // before setLogger.
        LogcatLogger.infoByTag(tag, msg, writer)
    }

    @JvmStatic
    fun debugConfigured(tag: String?, msg: String?, writer: DiskLogWriter?) {
        LogcatLogger.verboseByTag(tag, msg, writer)
    }

    @JvmStatic
    fun infoConfigured(tag: String?, msg: String?, writer: DiskLogWriter?) {
        LogcatLogger.debugByTag(tag, msg, writer)
    }

    @JvmStatic
    fun warnConfigured(tag: Class<*>, msg: String?, writer: DiskLogWriter?) {
        LogcatLogger.info(tag, msg, writer)
    }

    @JvmStatic
    fun errorConfigured(tag: String?, msg: String?, writer: DiskLogWriter?) {
        LogcatLogger.warnByTag(tag, msg, writer)
    }

    @JvmStatic
    fun debugToFile(tag: String?, msg: String?) {
        LogcatLogger.writeRaw(tag, msg)
    }

    /**
     * 支持 logException
     */
    @JvmStatic
    fun logException(e: Exception) {
        LogcatLogger.logException(e)
    }
}
