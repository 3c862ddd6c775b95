package logging

import logging3.AppLogger
import logging3.AppLogger.ASSERT
import logging3.AppLogger.DEBUG
import logging3.AppLogger.ERROR
import logging3.AppLogger.INFO
import logging3.AppLogger.VERBOSE
import logging3.AppLogger.WARN
import logging3.AppLogger.emit

/**
 * Static logging facade of the app over logging3.AppLogger (AppLogger.emit does the work).
 * Every call writes one line at the
 * level its name says: v/verbose/trace verbose, d/debug/print debug, i/info/log/record info,
 * w/warn warn, e/error/exception error, fatal/wtf assert. The tag may be a String or a Class (its
 * simple name); calls without a tag use "M01". A LogWriter passed after the message (the ...To
 * and ...ToDisk calls, logProducer) also gets the line in its file, a Throwable is logged with its
 * stack trace, and any other value is appended to the message. A tag holding "%s" or "{}" is a
 * message format: the values after it fill it in.
 */
object Logger {
    @JvmStatic
    fun d(msg: Any?) = emit(DEBUG, null, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = emit(DEBUG, tag, msg)

    @JvmStatic
    fun debug(msg: Any?) = emit(DEBUG, null, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = emit(DEBUG, tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?, logProducer: Any?) = emit(DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun debugFormat(tag: String?, msg: Any?) = emit(DEBUG, tag, msg)

    @JvmStatic
    fun debugLog(tag: String?, msg: Any?) = emit(DEBUG, tag, msg)

    @JvmStatic
    fun debugToDisk(tag: String?, msg: Any?, logProducer: Any?) = emit(DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun e(tag: String?, msg: Any?) = emit(ERROR, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    @JvmStatic
    fun error(msg: Any?) = emit(ERROR, null, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?) = emit(ERROR, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    @JvmStatic
    fun errorTo(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    @JvmStatic
    fun errorToDisk(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    @JvmStatic
    fun errorTraced(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    @JvmStatic
    fun exception(msg: Any?) = emit(ERROR, null, msg)

    @JvmStatic
    fun exception(tag: String?, msg: Any?, logProducer: Any?) = emit(ERROR, tag, msg, logProducer)

    @JvmStatic
    fun i(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun info(msg: Any?) = emit(INFO, null, msg)

    @JvmStatic
    fun info(tag: Class<*>?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun infoTo(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun infoToDisk(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun infoTraced(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun log(msg: Any?) = emit(INFO, null, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun logError(tag: String?, msg: Any?) = emit(ERROR, tag, msg)

    @JvmStatic
    fun logThrowable(msg: Any?) = emit(ERROR, null, msg)

    @JvmStatic
    fun logTo(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun logToDisk(tag: String?, msg: Any?, logProducer: Any?) = emit(INFO, tag, msg, logProducer)

    @JvmStatic
    fun print(tag: String?, msg: Any?) = emit(DEBUG, tag, msg)

    @JvmStatic
    fun printException(msg: Any?) = emit(ERROR, null, msg)

    @JvmStatic
    fun record(tag: String?, msg: Any?) = emit(INFO, tag, msg)

    @JvmStatic
    fun trace(msg: Any?) = emit(VERBOSE, null, msg)

    @JvmStatic
    fun v(tag: String?, msg: Any?) = emit(VERBOSE, tag, msg)

    @JvmStatic
    fun verbose(msg: Any?) = emit(VERBOSE, null, msg)

    @JvmStatic
    fun verbose(tag: String?, msg: Any?) = emit(VERBOSE, tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: Any?) = emit(WARN, tag, msg)

    @JvmStatic
    fun w(tag: String?, msg: Any?, logProducer: Any?) = emit(WARN, tag, msg, logProducer)

    @JvmStatic
    fun warn(tag: Class<*>?, msg: Any?) = emit(WARN, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?) = emit(WARN, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?, logProducer: Any?) = emit(WARN, tag, msg, logProducer)

    @JvmStatic
    fun warnLog(tag: String?, msg: Any?) = emit(WARN, tag, msg)

    @JvmStatic
    fun warnTo(tag: String?, msg: Any?, logProducer: Any?) = emit(WARN, tag, msg, logProducer)

    @JvmStatic
    fun warnToDisk(tag: String?, msg: Any?, logProducer: Any?) = emit(WARN, tag, msg, logProducer)

    @JvmStatic
    fun warning(tag: String?, msg: Any?) = emit(WARN, tag, msg)

    @JvmStatic
    fun wtf(tag: String?, msg: Any?) = emit(ASSERT, tag, msg)
}
