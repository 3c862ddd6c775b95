/*
 * Each function picks one of six AppLogger levels (VERBOSE, DEBUG, INFO, WARN, ERROR or ASSERT)
 * and passes the tag, message and any producer or extra arguments to AppLogger.emit unchanged. The
 * object has no fields, so calls need no setup and no order. The tag is a String, a Class or null,
 * and emit decides what to make of each. Functions with the same level and parameters differ only
 * in name, so switching a caller between them changes nothing that reaches emit.
 */
package logging

import logging3.AppLogger

/**
 * Second static logging facade (the BLE, vehicle, mall and RN modules call it): the same lines,
 * levels and writers as [Logger]; AppLogger.emit does the work.
 */
object Logger2 {
    /**
     * The one-argument forms pass a null tag. d, debug, print and printLog all end in the same
     * emit call at DEBUG for the same message.
     */
    @JvmStatic
    fun d(msg: Any?) = AppLogger.emit(AppLogger.DEBUG, null, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg)

    /**
     * logProducer goes to emit as a fourth argument without being examined here. Every
     * three-argument form in this object does the same.
     */
    @JvmStatic
    fun d(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun debug(msg: Any?) = AppLogger.emit(AppLogger.DEBUG, null, msg)

    /**
     * From Java or Kotlin, a bare null tag matches both this Class overload and the String one, so
     * the call needs a cast to compile. The same holds for error, i, info, warn and log.
     */
    @JvmStatic
    fun debug(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg, logProducer)

    /**
     * Makes exactly the call that debug(tag, msg, logProducer) makes. Whether anything reaches
     * disk is decided by emit and its writers.
     */
    @JvmStatic
    fun debugToDisk(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg, logProducer)

    @JvmStatic
    fun debugWithTag(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg)

    /**
     * Writes at INFO, not at a level of its own.
     */
    @JvmStatic
    fun disk(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun error(msg: Any?) = AppLogger.emit(AppLogger.ERROR, null, msg)

    @JvmStatic
    fun error(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.ERROR, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.ERROR, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.ERROR, tag, msg, logProducer)

    @JvmStatic
    fun errorToDisk(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.ERROR, tag, msg, logProducer)

    /**
     * Maps to ASSERT, since there is no separate fatal level.
     */
    @JvmStatic
    fun fatal(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.ASSERT, tag, msg, logProducer)

    @JvmStatic
    fun i(msg: Any?) = AppLogger.emit(AppLogger.INFO, null, msg)

    @JvmStatic
    fun i(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun info(msg: Any?) = AppLogger.emit(AppLogger.INFO, null, msg)

    @JvmStatic
    fun info(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, logProducer)

    /**
     * Chosen only when two or more extra arguments follow msg, or when an array is passed. With
     * one extra argument, the logProducer overload above is the more specific match. With none,
     * info(tag, msg) is.
     */
    @JvmStatic
    fun info(tag: String?, msg: Any?, vararg args: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, *args)

    @JvmStatic
    fun infoToDisk(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun i(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun log(msg: Any?) = AppLogger.emit(AppLogger.INFO, null, msg)

    @JvmStatic
    fun log(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun logClass(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun logFor(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun logTag(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    @JvmStatic
    fun logToDisk(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun logWithOptions(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, logProducer)

    @JvmStatic
    fun logWithTag(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg)

    /**
     * print and printLog log at DEBUG, while log and writeLog log at INFO, so moving a message
     * between these names changes its level.
     */
    @JvmStatic
    fun print(msg: Any?) = AppLogger.emit(AppLogger.DEBUG, null, msg)

    @JvmStatic
    fun printLog(msg: Any?) = AppLogger.emit(AppLogger.DEBUG, null, msg)

    @JvmStatic
    fun printWithClass(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg)

    @JvmStatic
    fun printWithTag(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.DEBUG, tag, msg)

    @JvmStatic
    fun record(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.INFO, tag, msg, logProducer)

    /**
     * trace and verbose are the only entry points that log at VERBOSE.
     */
    @JvmStatic
    fun trace(msg: Any?) = AppLogger.emit(AppLogger.VERBOSE, null, msg)

    @JvmStatic
    fun trace(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.VERBOSE, tag, msg)

    @JvmStatic
    fun verbose(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.VERBOSE, tag, msg, logProducer)

    @JvmStatic
    fun w(msg: Any?) = AppLogger.emit(AppLogger.WARN, null, msg)

    @JvmStatic
    fun w(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.WARN, tag, msg)

    @JvmStatic
    fun warn(msg: Any?) = AppLogger.emit(AppLogger.WARN, null, msg)

    @JvmStatic
    fun warn(tag: Class<*>?, msg: Any?) = AppLogger.emit(AppLogger.WARN, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?) = AppLogger.emit(AppLogger.WARN, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.WARN, tag, msg, logProducer)

    @JvmStatic
    fun warnToDisk(tag: String?, msg: Any?, logProducer: Any?) = AppLogger.emit(AppLogger.WARN, tag, msg, logProducer)

    @JvmStatic
    fun writeLog(msg: Any?) = AppLogger.emit(AppLogger.INFO, null, msg)
}
