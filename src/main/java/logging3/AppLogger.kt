/*
 * Logging facade over one optional LeveledLogger installed with setLogger; until then, every call
 * that goes through that field does nothing. Level methods pass numeric priorities, either
 * directly or through emit. emit sorts its arguments into a Throwable, a LogWriter and message
 * parts. It may use the tag as a format pattern, then logs the line and copies it to the writer.
 * The *Configured, debugToFile and logException calls go to LogcatLogger's static methods and do
 * not read the logger field.
 */
package logging3

import com.prilania.android.log.logcat.DiskLogWriter
import com.prilania.android.log.logcat.LeveledLogger
import com.prilania.android.log.logcat.LogWriter
import com.prilania.android.log.logcat.LogcatLogger

/**
 * 应用日志管理类
 * 管理日志输出，可配置日志输出的 writer 和 level
 */
object AppLogger {
    /**
     * Null until setLogger runs, so the `logger?.` calls skip silently and emit still feeds a
     * LogWriter.
     */
    private var logger: LeveledLogger? = null

    /**
     * Seen from Java as static getLog(); it returns the same value as getLogger().
     */
    @JvmStatic
    val log: LeveledLogger?
        get() = logger

    @JvmStatic
    fun setLogger(logger: LeveledLogger) {
        // Replaces any earlier logger; every later call uses the new one.
        this.logger = logger
    }

    @JvmStatic
    fun errorForClass(any: Class<*>?, msg: String?) {
        // 6 is the error priority (ERROR below); the tag is the class's simple name, or null when
        // no class is given.
        logger?.log(6, any?.simpleName, msg, null)
    }

    @JvmStatic
    fun errorFormat(format: String?, vararg args: Any?) {
        // Formatting here is left to the logger's own e(), not to emit's placeholder handling.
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
        // Calls LogcatLogger directly with the given disk writer, so it does not depend on
        // setLogger having run.
        LogcatLogger.verboseByTag(tag, msg, writer)
    }

    @JvmStatic
    fun debugConfigured(tag: String?, msg: String?, writer: DiskLogWriter?) {
        LogcatLogger.debugByTag(tag, msg, writer)
    }

    @JvmStatic
    fun infoConfigured(tag: String?, msg: String?, writer: DiskLogWriter?) {
        LogcatLogger.infoByTag(tag, msg, writer)
    }

    @JvmStatic
    fun warnConfigured(tag: Class<*>, msg: String?, writer: DiskLogWriter?) {
        LogcatLogger.warnByTag(tag.simpleName, msg, writer)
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

    @JvmStatic
    fun getLogger(): LeveledLogger? = logger

    @JvmStatic
    fun log(msg: Any?) = emit(INFO, null, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun logInfo(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    /**
     * msg is the message, not a pattern, so a "%s" inside it is printed as is.
     */
    @JvmStatic
    fun logInfoFormat(msg: Any?) = emit(INFO, null, msg)

    @JvmStatic
    fun logWarnFormat(msg: Any?) = emit(WARN, null, msg)

    /**
     * msg arrives as the tag and e as the only extra, so no parts remain and msg becomes the text,
     * e.g. logThrowable("failed", e) logs "failed" with e under "M01"; a null msg logs
     * e.toString().
     */
    @JvmStatic
    fun logThrowable(msg: String?, e: Throwable?) = emit(ERROR, msg, e)

    @JvmStatic
    fun info(msg: Any?) = emit(INFO, null, msg)

    /**
     * logProducer is attached when it is a Throwable and copied into when it is a LogWriter; any
     * other value is appended, e.g. info("Net", "code", 200) logs "code 200" under "Net".
     */
    @JvmStatic
    fun info(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun infoTag(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun infoWithTag(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun debug(msg: Any?) = emit(DEBUG, null, msg)

    @JvmStatic
    fun d(msg: Any?) = emit(DEBUG, null, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = emit(DEBUG, tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?, logProducer: Any?) = emit(DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun verbose(tag: String?, msg: Any?) = emit(VERBOSE, tag, msg)

    @JvmStatic
    fun verbose(tag: String?, msg: Any?, logProducer: Any?) = emit(VERBOSE, tag, msg, logProducer)

    @JvmStatic
    fun v(tag: String?, msg: Any?, logProducer: Any?) = emit(VERBOSE, tag, msg, logProducer)

    @JvmStatic
    fun warn(tag: String?, msg: Any?, logProducer: Any?) = emit(WARN, tag, msg, logProducer)

    @JvmStatic
    fun w(tag: String?, msg: Any?) = emit(WARN, tag, msg)

    @JvmStatic
    fun error(msg: Any?) = emit(ERROR, null, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    @JvmStatic
    fun errorForApp(tag: String?, msg: Any?) = emit(ERROR, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) = emit(ERROR, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    /** Logs the line at info level and writes it to [writer]'s file. */
    @JvmStatic
    fun writeLog(tag: String?, msg: Any?, writer: Any?) = emit(INFO, tag, msg, writer)

    /** Like [writeLog]; the writer appends on its own thread pool, never on the caller's thread. */
    @JvmStatic
    fun writeLogByThread(tag: String?, msg: Any?, writer: Any?) = emit(INFO, tag, msg, writer)

    /**
     * Only a LogWriter gets file output; any other non-null writer value is appended to the
     * message text instead.
     */
    @JvmStatic
    fun logToWriter(tag: String?, msg: Any?, writer: Any?) = emit(INFO, tag, msg, writer)

    /**
     * Same numbers as the android.util.Log priorities; the raw-number methods above pass these
     * values directly.
     */
    internal const val VERBOSE = 2
    internal const val DEBUG = 3
    internal const val INFO = 4
    internal const val WARN = 5
    internal const val ERROR = 6
    internal const val ASSERT = 7
    /**
     * Used whenever emit ends with no tag: none was given, or the tag was used up as a pattern or
     * as the message.
     */
    private const val DEFAULT_TAG = "M01"
    /**
     * Matches %s, %d, %f, %x or {}; a tag containing any of these is treated as a format pattern
     * rather than a tag.
     */
    private val PLACEHOLDER = Regex("%[sdfx]|\\{\\}")

    /**
     * Writes one line: see logging.Logger. Tag may be a String or a Class; after the message, a
     * LogWriter also gets the line, a Throwable is logged with it, other values are appended or
     * fill a "%s"/"{}" format given as tag.
     */
    internal fun emit(level: Int, tag: Any?, msg: Any?, vararg extras: Any?) {
        var throwable: Throwable? = null
        var writer: LogWriter? = null
        val parts = ArrayList<Any?>()
        // msg and extras are scanned together; a later Throwable or LogWriter replaces an earlier
        // one, and nulls stay in parts.
        for (value in listOf(msg, *extras)) {
            when (value) {
                is Throwable -> throwable = value
                is LogWriter -> writer = value
                else -> parts.add(value)
            }
        }
        var tagText = if (tag is Class<*>) tag.simpleName else tag?.toString()
        val text: String
        if (tagText != null && PLACEHOLDER.containsMatchIn(tagText)) {
            // The tag is used up as the pattern, e.g. i("user {} id {}", "bob", 3) logs "user bob
            // id 3" under "M01".
            text = format(tagText, parts)
            tagText = null
        } else if (parts.isEmpty() || (parts.size == 1 && parts[0] == null && throwable != null)) {
            // log(e.message, e): the first argument is the message itself
            text = tagText ?: throwable?.toString().orEmpty()
            // The tag string became the text, so the line goes out under DEFAULT_TAG; e.g. e("X",
            // null, ex) logs "X" with ex. With no tag, the throwable's toString is used, and with
            // neither the text is empty.
            tagText = null
        } else {
            // Nulls print as "null", e.g. d("T", null, "x") logs "null x" under "T".
            text = parts.joinToString(" ")
        }
        val lineTag = tagText ?: DEFAULT_TAG
        logger?.log(level, lineTag, text, throwable)
        // The writer gets the line even without a logger, with only the throwable's toString
        // appended, not its stack trace.
        writer?.write(lineTag, if (throwable == null) text else "$text $throwable")
    }

    private fun format(pattern: String, args: List<Any?>): String {
        // "{}" wins over % specifiers, which stay literal then; extra args are dropped, and
        // missing ones leave "{}" as is, e.g. "a {} b {}" with ["x"] gives "a x b {}".
        if (pattern.contains("{}")) {
            val out = StringBuilder()
            var start = 0
            for (arg in args) {
                val at = pattern.indexOf("{}", start)
                if (at < 0) break
                out.append(pattern, start, at).append(arg)
                start = at + 2
            }
            return out.append(pattern, start, pattern.length).toString()
        }
        return try {
            // Too few args or a wrong type throws IllegalFormatException, and the fallback joins
            // pattern and args, e.g. "%d" with "abc" gives "%d abc".
            String.format(pattern, *args.toTypedArray())
        } catch (e: java.util.IllegalFormatException) {
            (listOf(pattern) + args).joinToString(" ")
        }
    }
}
